/*
 * Holds an order count, an order amount total and a list of stats rows, with plain getters and
 * setters and a clone that copies the bean.
 */
package com.brisario.data.model;

import com.brisario.domain.base.BaseBean;

import java.util.List;

public class IHomeOrderStatisticsBean extends BaseBean implements Cloneable{

    private int orderTotal;
    private double orderAmountTotal;
    private List<StatsInfoListBean> statsInfoList;

    public int getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getOrderAmountTotal() {
        return orderAmountTotal;
    }

    public void setOrderAmountTotal(double orderAmountTotal) {
        this.orderAmountTotal = orderAmountTotal;
    }

    public List<StatsInfoListBean> getStatsInfoList() {
        return statsInfoList;
    }

    public void setStatsInfoList(List<StatsInfoListBean> statsInfoList) {
        this.statsInfoList = statsInfoList;
    }

    /**
     * The Cloneable marker on this class lets super.clone copy the fields, and the copy keeps the
     * same statsInfoList reference, so changing that list shows in both beans; the widened return
     * type spares callers a cast, but CloneNotSupportedException must still be handled.
     */
    @Override
    protected IHomeOrderStatisticsBean clone() throws CloneNotSupportedException {
        return (IHomeOrderStatisticsBean) super.clone();
    }
}
