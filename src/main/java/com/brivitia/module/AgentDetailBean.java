/*
 * Mutable holder for an agent's details: contact strings, an order count, a money total and a
 * nested DataInfoBean, each exposed through a plain getter and setter with no checks.
 */
package com.brivitia.module;

import com.brisario.domain.base.BaseBean;

public class AgentDetailBean extends BaseBean {

    /**
     * Primitive int, so it reads 0 until set and cannot tell an unset count from zero; moneyTotal
     * below is a boxed Double and stays null instead.
     */
    private int orderTotal;
    /**
     * Typed as Object, like proUserId and type, so callers must check the runtime type before
     * casting or risk a ClassCastException.
     */
    private Object userId;
    private Object proUserId;
    private String name;
    private String nickName;
    private String phone;
    private Double moneyTotal;
    private Object type;
    private DataInfoBean dataInfo;

    public int getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getProUserId() {
        return proUserId;
    }

    public void setProUserId(Object proUserId) {
        this.proUserId = proUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Double getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(Double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public DataInfoBean getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(DataInfoBean dataInfo) {
        this.dataInfo = dataInfo;
    }


}
