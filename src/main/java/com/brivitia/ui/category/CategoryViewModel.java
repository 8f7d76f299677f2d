/*
 * Holds state shared between the category screens: goods type, code, search key, store id, the
 * selected position, and the neighbouring entries kept in next and pre.
 */
package com.brivitia.ui.category;

import androidx.lifecycle.MutableLiveData;

import com.brisario.uiframework.base.BaseViewModel;
import com.brivitia.module.MaterielListBean;

/**
 * goodsType is a plain field read through getters, separate from the observable mGoodsType.
 */
public class CategoryViewModel extends BaseViewModel {

    /**
     * 商品类型
     */
    private int goodsType;

    /**
     * 商品类型
     */
    public MutableLiveData<Integer> mGoodsType = new MutableLiveData<>();

    public MutableLiveData<String> mutCode = new MutableLiveData<>();

    public MutableLiveData<String> searchKey = new MutableLiveData<>();

    public MutableLiveData<Long> mutStoreId = new MutableLiveData<>();

    /**
     * 选中的位置
     */
    public MutableLiveData<Integer> position = new MutableLiveData<>(0);

    /**
     * next and pre are plain fields, so assigning them notifies no observer.
     */
    public MaterielListBean next = null;

    public MaterielListBean pre = null;

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
