/*
 * Carries user-count totals and a list of nested UserStatsInfoBean rows, each row holding its own
 * counts, a department name and a creation time as text. All int fields default to 0, so an absent
 * value and a real zero read the same.
 */
package com.brisario.data.model;

import com.brisario.domain.base.BaseBean;

import java.util.List;

public class IHomeUserStatisticBean extends BaseBean {

    private int allOrderUserTotal;
    private int orderUserTotal;
    private int aldNewUserTotal;
    private int aldUserTotal;
    private int userTotal;
    private int newUserTotal;
    /**
     * Null until set; the getter returns the stored list itself, so callers edit the bean's own
     * list.
     */
    private List<UserStatsInfoBean> userStatsInfo;

    public int getAllOrderUserTotal() {
        return allOrderUserTotal;
    }

    public void setAllOrderUserTotal(int allOrderUserTotal) {
        this.allOrderUserTotal = allOrderUserTotal;
    }

    public int getOrderUserTotal() {
        return orderUserTotal;
    }

    public void setOrderUserTotal(int orderUserTotal) {
        this.orderUserTotal = orderUserTotal;
    }

    public int getAldNewUserTotal() {
        return aldNewUserTotal;
    }

    public void setAldNewUserTotal(int aldNewUserTotal) {
        this.aldNewUserTotal = aldNewUserTotal;
    }

    public int getAldUserTotal() {
        return aldUserTotal;
    }

    public void setAldUserTotal(int aldUserTotal) {
        this.aldUserTotal = aldUserTotal;
    }

    public int getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(int userTotal) {
        this.userTotal = userTotal;
    }

    public int getNewUserTotal() {
        return newUserTotal;
    }

    public void setNewUserTotal(int newUserTotal) {
        this.newUserTotal = newUserTotal;
    }

    public List<UserStatsInfoBean> getUserStatsInfo() {
        return userStatsInfo;
    }

    public void setUserStatsInfo(List<UserStatsInfoBean> userStatsInfo) {
        this.userStatsInfo = userStatsInfo;
    }

    /**
     * One row of userStatsInfo; static, so it holds no reference to an outer bean and can be built
     * on its own.
     */
    public static class UserStatsInfoBean {

        /**
         * Same names as the outer totals but per row; nothing here sums these into the outer
         * totals.
         */
        private int orderUserTotal;
        private int aldNewUserTotal;

        public int getOrderUserTotal() {
            return orderUserTotal;
        }

        public void setOrderUserTotal(int orderUserTotal) {
            this.orderUserTotal = orderUserTotal;
        }

        public int getAldNewUserTotal() {
            return aldNewUserTotal;
        }

        public void setAldNewUserTotal(int aldNewUserTotal) {
            this.aldNewUserTotal = aldNewUserTotal;
        }

        private String deptName;
        /**
         * Typed Object, so it holds whatever value was assigned; callers must check its runtime
         * type before treating it as a number, unlike the int regionNewUserTotal.
         */
        private Object regionUserTotal;
        private int regionNewUserTotal;
        /**
         * Kept as the raw string; nothing here parses or validates it.
         */
        private String createTime;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public Object getRegionUserTotal() {
            return regionUserTotal;
        }

        public void setRegionUserTotal(Object regionUserTotal) {
            this.regionUserTotal = regionUserTotal;
        }

        public int getRegionNewUserTotal() {
            return regionNewUserTotal;
        }

        public void setRegionNewUserTotal(int regionNewUserTotal) {
            this.regionNewUserTotal = regionNewUserTotal;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
