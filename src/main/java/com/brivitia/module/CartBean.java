/*
 * Mutable pair of a batch ID and a goods count; both are primitive ints, so each reads 0 until its
 * setter is called.
 */
package com.brivitia.module;

import com.brisario.domain.base.BaseBean;

public class CartBean extends BaseBean {

    private int batchId;
    private int goodsNum;

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
