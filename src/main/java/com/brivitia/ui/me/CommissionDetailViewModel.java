/*
 * Holds the state that CommissionDetailActivity and AgentDetailFragment share: the search query,
 * store id and commission total as LiveData, and the date range as plain strings.
 */
package com.brivitia.ui.me;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CommissionDetailViewModel extends ViewModel {

    private final MutableLiveData<Long> userId = new MutableLiveData<>();
    private final MutableLiveData<String> query = new MutableLiveData<>();
    private final MutableLiveData<String> date = new MutableLiveData<>();
    private final MutableLiveData<Double> monthMoney = new MutableLiveData<>();
    private final MutableLiveData<Integer> exStoreId = new MutableLiveData<>();


    /**
     * Plain "yyyy-MM-dd" fields, not LiveData; changing them triggers nothing, so callers follow a
     * change with a query update to reload.
     */
    public String start;
    public String end;


    public MutableLiveData<Double> getMonthMoney() {
        return monthMoney;
    }

    /**
     * LiveData.setValue must run on the main thread; the fragment calls this from its response
     * callback.
     */
    public void setMoneyValue(double money) {
        monthMoney.setValue(money);
    }

    public MutableLiveData<Long> getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId.setValue(userId);
    }

    public void setData(String date) {
        this.date.setValue(date);
    }

    public MutableLiveData<String> getDate() {
        return date;
    }

    public MutableLiveData<String> getQuery() {
        return query;
    }

    /**
     * Despite the parameter name, this sets the search query that the fragment observes.
     */
    public void setQueryValue(String date) {
        this.query.setValue(date);
    }

    public void setStoreId(int id) {
        exStoreId.setValue(id);
    }

    public MutableLiveData<Integer> getStoreId() {
        return exStoreId;
    }
}
