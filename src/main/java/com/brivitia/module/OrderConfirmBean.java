/*
 * Carries the values sent to confirm an order: delivery address, cart IDs, reorder source,
 * customer note, coupon, commission choice and channel. Only addressId and isUseCommission have
 * defaults. Every other field stays null until set.
 */
package com.brivitia.module;

import com.brisario.domain.base.BaseBean;

import java.util.List;

public class OrderConfirmBean extends BaseBean{

    /**
     * Starts at -1 rather than null, so an unset address is still serialised as -1 instead of
     * being omitted.
     */
    private Integer addressId = -1;//送货地址ID
    private List<Integer> carIds;//商品ID
    private String reorder;//商品再次购买原有ID
    private String customerNotes;//客户留言
    /**优惠券领取id*/
    private Integer rId;
    /**是否使用佣金金额 1 使用   0 不使用*/
    private Integer isUseCommission = 1;
    /**根据竞拍 抢购 团购确定拿到的渠道ID*/
    private Integer orderChannel;


    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public List<Integer> getCarIds() {
        return carIds;
    }

    public void setCarIds(List<Integer> carIds) {
        this.carIds = carIds;
    }

    public String getReorder() {
        return reorder;
    }

    public void setReorder(String reorder) {
        this.reorder = reorder;
    }

    public String getCustomerNotes() {
        return customerNotes;
    }

    public void setCustomerNotes(String customerNotes) {
        this.customerNotes = customerNotes;
    }

    public Integer getRId() {
        return rId;
    }

    public void setRId(Integer rId) {
        this.rId = rId;
    }

    /**
     * Defaults to 1, so commission is used unless a caller sets 0.
     */
    public Integer getIsUseCommission() {
        return isUseCommission;
    }

    public void setIsUseCommission(Integer isUseCommission) {
        this.isUseCommission = isUseCommission;
    }

    public Integer getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(Integer orderChannel) {
        this.orderChannel = orderChannel;
    }
}
