/*
 * Holds observable state for a home category screen: a selected value, a list of categories and a
 * select-all flag. The first two are created lazily on their first get, so every caller of a
 * getter shares one instance.
 */
package com.brivitia.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.brisario.uiframework.base.BaseViewModel;
import com.brivitia.module.CategoryBean;

import java.util.List;

public class HomeCategoryViewModel extends BaseViewModel {
    private MutableLiveData<String> mSelection;
    private MutableLiveData<List<CategoryBean>> mData;

    public MutableLiveData<String> getSelection() {
        if (null == mSelection) {
            mSelection = new MutableLiveData<>();
        }
        return mSelection;
    }

    public MutableLiveData<List<CategoryBean>> getData() {
        if (null == mData) {
            mData = new MutableLiveData<>();
        }
        return mData;
    }

    public MutableLiveData<Boolean> mSelectAll = new MutableLiveData<>();
}
