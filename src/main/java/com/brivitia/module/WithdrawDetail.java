/*
 * Maps one page of withdrawal records from JSON through Gson: "rows" fills the list of
 * WithdrawDetailBean entries, total holds the count, and "mapParams" fills a WithdrawTotal summary
 * object.
 */
package com.brivitia.module;

import com.brisario.domain.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WithdrawDetail extends BaseBean {

    @SerializedName("rows")
    private ArrayList<WithdrawDetailBean> list;
    private int total;
    @SerializedName("mapParams")
    private WithdrawTotal totalParam;

    public ArrayList<WithdrawDetailBean> getList() {
        return list;
    }

    public void setList(ArrayList<WithdrawDetailBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public WithdrawTotal getTotalParam() {
        return totalParam;
    }

    public void setTotalParam(WithdrawTotal totalParam) {
        this.totalParam = totalParam;
    }

}
