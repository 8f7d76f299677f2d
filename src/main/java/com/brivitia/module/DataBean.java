/*
 * Mutable holder for one order record: identifiers, contact strings, status codes, time values,
 * amounts and a list of GoodsBean items, each with a plain getter and setter that stores or
 * returns the field unchanged. Field types decide what a caller can rely on: primitive fields read
 * 0 until set, boxed Integer and Double fields read null, and Object fields may hold any type, so
 * each kind needs its own handling before use.
 */
package com.brivitia.module;

import com.brisario.domain.base.BaseBean;

import java.util.List;

public class DataBean extends BaseBean{

    /**
     * Primitive int, so an unset value and a real 0 look the same; userId further down is a long,
     * so the two IDs are not interchangeable without a cast.
     */
    private int proUserId;
    private String oneName;
    private String onePhone;
    private int oneOrderTotal;
    /**
     * A binary double, so money sums can carry rounding error, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before display or comparison.
     */
    private double oneMoneyTotal;
    /**
     * Boxed and null until set; assigning getOrderId() to an int on a fresh bean throws a
     * NullPointerException during unboxing.
     */
    private Integer orderId;
    private long userId;
    /**
     * This and the other Object-typed fields accept any value; a caller must check the runtime
     * type before casting, or the cast throws a ClassCastException.
     */
    private Object storeId;
    private Object exStoreId;
    private Object exCode;
    private Object exStoreName;
    private Object addressId;
    private String orderCode;
    private Object deliveryTime;
    private Object receivTime;
    /**
     * Unlike the other time fields, which are Object, addTime is a String and can be used as text
     * directly.
     */
    private String addTime;
    /**
     * Nullable Double, so arithmetic on it needs a null check first.
     */
    private Double orderEndPrice;
    private Object status;
    private Object returnStatus;
    private Object finishTime;
    private Object paymentTime;
    private Object receivReturnTime;
    private Object paymentReturnTime;
    private Object addReturnDate;
    private Object addReturnTime;
    private String orderPeople;
    private String orderTel;
    private Object orderAddress;
    private Object redValue;
    private Object isApplyStatus;
    private Object redPacketList;
    private String pcType;
    private Object pcCreateTime;
    private Object storeName;
    private Object userStoreName;
    private Object storeExtraction;
    /**
     * Boxed Integer: compare with equals, since == compares references and can be false for equal
     * values outside the cached range -128 to 127.
     */
    private Integer printOrderStatus;
    private Object customerNotes;
    private Object wareHouseNotes;
    /**
     * Nullable Double, unlike the primitive oneMoneyTotal; unboxing a null here throws.
     */
    private Double amount;
    private Integer yjStatus;
    private Object actualPayAmount;
    private Object payCommission;
    /**
     * Null until setGoodsList is called; its accessors sit after getOrderCode rather than at the
     * end.
     */
    private List<GoodsBean> goodsList;

    public int getProUserId() {
        return proUserId;
    }

    public void setProUserId(int proUserId) {
        this.proUserId = proUserId;
    }

    public String getOneName() {
        return oneName;
    }

    public void setOneName(String oneName) {
        this.oneName = oneName;
    }

    public String getOnePhone() {
        return onePhone;
    }

    public void setOnePhone(String onePhone) {
        this.onePhone = onePhone;
    }

    public int getOneOrderTotal() {
        return oneOrderTotal;
    }

    public void setOneOrderTotal(int oneOrderTotal) {
        this.oneOrderTotal = oneOrderTotal;
    }

    public double getOneMoneyTotal() {
        return oneMoneyTotal;
    }

    public void setOneMoneyTotal(double oneMoneyTotal) {
        this.oneMoneyTotal = oneMoneyTotal;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns 0 on a fresh bean, since the field is a primitive long.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Object getStoreId() {
        return storeId;
    }

    public void setStoreId(Object storeId) {
        this.storeId = storeId;
    }

    public Object getExStoreId() {
        return exStoreId;
    }

    public void setExStoreId(Object exStoreId) {
        this.exStoreId = exStoreId;
    }

    public Object getExCode() {
        return exCode;
    }

    public void setExCode(Object exCode) {
        this.exCode = exCode;
    }

    public Object getExStoreName() {
        return exStoreName;
    }

    public void setExStoreName(Object exStoreName) {
        this.exStoreName = exStoreName;
    }

    public Object getAddressId() {
        return addressId;
    }

    public void setAddressId(Object addressId) {
        this.addressId = addressId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean; may return null.
     */
    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through this bean.
     */
    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public Object getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Object deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Object getReceivTime() {
        return receivTime;
    }

    public void setReceivTime(Object receivTime) {
        this.receivTime = receivTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * May return null; callers unboxing to double must check first.
     */
    public Double getOrderEndPrice() {
        return orderEndPrice;
    }

    public void setOrderEndPrice(Double orderEndPrice) {
        this.orderEndPrice = orderEndPrice;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Object returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Object getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Object finishTime) {
        this.finishTime = finishTime;
    }

    public Object getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Object paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Object getReceivReturnTime() {
        return receivReturnTime;
    }

    public void setReceivReturnTime(Object receivReturnTime) {
        this.receivReturnTime = receivReturnTime;
    }

    public Object getPaymentReturnTime() {
        return paymentReturnTime;
    }

    public void setPaymentReturnTime(Object paymentReturnTime) {
        this.paymentReturnTime = paymentReturnTime;
    }

    public Object getAddReturnDate() {
        return addReturnDate;
    }

    public void setAddReturnDate(Object addReturnDate) {
        this.addReturnDate = addReturnDate;
    }

    public Object getAddReturnTime() {
        return addReturnTime;
    }

    public void setAddReturnTime(Object addReturnTime) {
        this.addReturnTime = addReturnTime;
    }

    public String getOrderPeople() {
        return orderPeople;
    }

    public void setOrderPeople(String orderPeople) {
        this.orderPeople = orderPeople;
    }

    /**
     * Returned as stored; no format or null check is applied.
     */
    public String getOrderTel() {
        return orderTel;
    }

    public void setOrderTel(String orderTel) {
        this.orderTel = orderTel;
    }

    public Object getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(Object orderAddress) {
        this.orderAddress = orderAddress;
    }

    public Object getRedValue() {
        return redValue;
    }

    public void setRedValue(Object redValue) {
        this.redValue = redValue;
    }

    public Object getIsApplyStatus() {
        return isApplyStatus;
    }

    public void setIsApplyStatus(Object isApplyStatus) {
        this.isApplyStatus = isApplyStatus;
    }

    public Object getRedPacketList() {
        return redPacketList;
    }

    public void setRedPacketList(Object redPacketList) {
        this.redPacketList = redPacketList;
    }

    public String getPcType() {
        return pcType;
    }

    public void setPcType(String pcType) {
        this.pcType = pcType;
    }

    public Object getPcCreateTime() {
        return pcCreateTime;
    }

    public void setPcCreateTime(Object pcCreateTime) {
        this.pcCreateTime = pcCreateTime;
    }

    public Object getStoreName() {
        return storeName;
    }

    public void setStoreName(Object storeName) {
        this.storeName = storeName;
    }

    public Object getUserStoreName() {
        return userStoreName;
    }

    public void setUserStoreName(Object userStoreName) {
        this.userStoreName = userStoreName;
    }

    public Object getStoreExtraction() {
        return storeExtraction;
    }

    public void setStoreExtraction(Object storeExtraction) {
        this.storeExtraction = storeExtraction;
    }

    /**
     * May return null; pair a null check with equals rather than == when testing a status value.
     */
    public Integer getPrintOrderStatus() {
        return printOrderStatus;
    }

    public void setPrintOrderStatus(Integer printOrderStatus) {
        this.printOrderStatus = printOrderStatus;
    }

    public Object getCustomerNotes() {
        return customerNotes;
    }

    public void setCustomerNotes(Object customerNotes) {
        this.customerNotes = customerNotes;
    }

    public Object getWareHouseNotes() {
        return wareHouseNotes;
    }

    public void setWareHouseNotes(Object wareHouseNotes) {
        this.wareHouseNotes = wareHouseNotes;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Nullable like printOrderStatus, and the same equals rule applies.
     */
    public Integer getYjStatus() {
        return yjStatus;
    }

    public void setYjStatus(Integer yjStatus) {
        this.yjStatus = yjStatus;
    }

    /**
     * Declared Object, unlike the Double amount, so its runtime type is whatever was last set.
     */
    public Object getActualPayAmount() {
        return actualPayAmount;
    }

    public void setActualPayAmount(Object actualPayAmount) {
        this.actualPayAmount = actualPayAmount;
    }

    /**
     * Also Object-typed; no conversion happens in the getter or setter.
     */
    public Object getPayCommission() {
        return payCommission;
    }

    public void setPayCommission(Object payCommission) {
        this.payCommission = payCommission;
    }



}
