/*
 * Holds one goods record that Gson fills from JSON by field name. The only exception is storeRate,
 * which Gson maps from a different key. Price mode and display price come from the PriceImp base
 * class. Apart from plain accessors, the only logic builds display strings: a code/name label, and
 * a title that joins the basic-information fields in a fixed order. The goodsList field lets a
 * record carry nested records of the same type.
 */
package com.brivitia.module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The two price overrides below delegate to getPriceMode() and getPriceOne(), both inherited from
 * PriceImp.
 */
public class GoodsBean extends PriceImp {

    private int status;
    private String commodityName;
    private String goodsCode;
    private double unitWeight;
    private int specialStatus;//推荐

    /**商品批次ID*/
    private int batchId;
    /**
     * Starts false. It is a separate flag from isSelect further down, so changing one never
     * changes the other.
     */
    private boolean isSelected;

    private String storePhone;
    private int goodsId;
    private String goodsPicUrl;
    private String videoUrl;
    private String goodsName;
    private  int tNSend;//折扣 0 关闭 1 开启
    private  double amount;//折扣金额
    private  int ifStick;
    /**箱子重量(kg)*/
    private double remainWeight;
    /**返利金额(分)*/
    private double returnsAmount;
    /**总返利金额(分)*/
    private double returnsTotalAmount;
    /**退货ID,app用于点击退货分享*/
    private int returnGoodsId;
    /**10采集,20进货,30过期,40损耗,50额外赠送*/
    private Integer returnGoodsType;
    /**
     * Stored as a String, unlike the numeric unitWeight, so any arithmetic on it needs parsing
     * first.
     */
    private String fxUnitWeight;
    private int id;
    private double orderEndPrice;// 订单零售价(元)
    private int openKfType;
    private int openJyType;
    private int isFenxiao;
    private int goodsNumber;//剩余多少箱(加钱或者失败判断)

    private String jyPicUrl;//校验图片
    private String remark;

    /**
     * This field has no initializer, so it stays null unless the JSON or a caller supplies a list.
     */
    private List<PicBean> addpicList;
    //下面基础信息
    /**商品名称*/
    private String name;
    /**商品code*/
    private String code;
    /**产地*/
    private String productArea;
    /**等级*/
    private String grade;
    /**规格*/
    private String specification;
    /**包装*/
    private String packing;
    /**品种*/
    private String varieties;
    /**颜色*/
    private String colour;
    /**
     * getGoodInfo appends this part last and wraps it in parentheses, unlike the other parts.
     */
    private String rests;
    /**特性*/
    private String features;
    /**创建时间*/
    private String createTime;
    /**更新时间*/
    private String updateTime;
    /**每箱称重总量*/
    private double productWeight;
    /**上架商品列表*/
    private List<GoodsBean> goodsList;

    /**活动开始类型。1、已结束  2、进行中  3、距离开始前2天， 4、距离开始前20天*/
    private Integer startType;
    /**购物车购买数量(箱)*/
    private Integer num;
    /**
     * Boxed, like num, startType and returnGoodsType, so it is null rather than 0 when absent, and
     * unboxing a null throws NullPointerException.
     */
    private Double sum;
    private long shoppingGoodsId;
    private double linePrice;
    /**
     * The field shares its type's name. In an expression the field wins, and the setter's
     * lowercase parameter keeps the assignment unambiguous.
     */
    private StoreAddress StoreAddress;
    /**
     * Gson reads and writes this value under the JSON key extractionAmount, not storeRate.
     */
    @SerializedName("extractionAmount")
    private double storeRate;
    private double oneRate;
    private double twoRate;


    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public StoreAddress getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(StoreAddress storeAddress) {
        StoreAddress = storeAddress;
    }

    public List<PicBean> getAddpicList() {
        return addpicList;
    }

    public void setAddpicList(List<PicBean> addpicList) {
        this.addpicList = addpicList;
    }

    public int getIsFenxiao() {
        return isFenxiao;
    }

    public void setIsFenxiao(int isFenxiao) {
        this.isFenxiao = isFenxiao;
    }

    public double getReturnsAmount() {
        return returnsAmount;
    }

    public void setReturnsAmount(double returnsAmount) {
        this.returnsAmount = returnsAmount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Sets isSelected only. setSelect and isSelect near the constructor handle the other flag.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Integer getReturnGoodsType() {
        return returnGoodsType;
    }

    public void setReturnGoodsType(Integer returnGoodsType) {
        this.returnGoodsType = returnGoodsType;
    }

    public double getReturnsTotalAmount() {
        return returnsTotalAmount;
    }

    public void setReturnsTotalAmount(double returnsTotalAmount) {
        this.returnsTotalAmount = returnsTotalAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIfStick() {
        return ifStick;
    }

    public void setIfStick(int ifStick) {
        this.ifStick = ifStick;
    }

    public double getStoreRate() {
        return storeRate;
    }

    public void setStoreRate(double storeRate) {
        this.storeRate = storeRate;
    }

    public double getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(double linePrice) {
        this.linePrice = linePrice;
    }

    public String getFxUnitWeight() {
        return fxUnitWeight;
    }

    public void setFxUnitWeight(String fxUnitWeight) {
        this.fxUnitWeight = fxUnitWeight;
    }

    /**
     * Returns the raw flag unchecked. Values other than the 0 and 1 described at the field pass
     * straight through.
     */
    public int gettNSend() {
        return tNSend;
    }

    public void settNSend(int tNSend) {
        this.tNSend = tNSend;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getKfPhone() {
        return kfPhone;
    }

    public void setKfPhone(String kfPhone) {
        this.kfPhone = kfPhone;
    }

    /**
     * Declared among the accessors, but Gson binds by field name, so this position has no effect
     * on parsing.
     */
    private String kfPhone;

    public int getOpenKfType() {
        return openKfType;
    }

    public void setOpenKfType(int openKfType) {
        this.openKfType = openKfType;
    }

    public double getOneRate() {
        return oneRate;
    }

    public void setOneRate(double oneRate) {
        this.oneRate = oneRate;
    }

    public double getTwoRate() {
        return twoRate;
    }

    public void setTwoRate(double twoRate) {
        this.twoRate = twoRate;
    }

    public int getReturnGoodsId() {
        return returnGoodsId;
    }

    public void setReturnGoodsId(int returnGoodsId) {
        this.returnGoodsId = returnGoodsId;
    }

    public long getShoppingGoodsId() {
        return shoppingGoodsId;
    }

    public void setShoppingGoodsId(long shoppingGoodsId) {
        this.shoppingGoodsId = shoppingGoodsId;
    }

    public Double getSum() {
        return sum;
    }

    public void setSum(Double sum) {
        this.sum = sum;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getOrderEndPrice() {
        return orderEndPrice;
    }

    public void setOrderEndPrice(double orderEndPrice) {
        this.orderEndPrice = orderEndPrice;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getOpenJyType() {
        return openJyType;
    }

    public void setOpenJyType(int openJyType) {
        this.openJyType = openJyType;
    }

    public String getJyPicUrl() {
        return jyPicUrl;
    }

    public void setJyPicUrl(String jyPicUrl) {
        this.jyPicUrl = jyPicUrl;
    }

    /**
     * Defaults to true, so a new bean counts as selected here until setSelect(false) is called.
     */
    private boolean isSelect = true;

    /**
     * Gson builds the object through this no-arg constructor, so the isSelect initializer runs and
     * an absent key leaves it true.
     */
    public GoodsBean() {
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getRemainWeight() {
        return remainWeight;
    }

    public void setRemainWeight(double remainWeight) {
        this.remainWeight = remainWeight;
    }

    public double getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(double productWeight) {
        this.productWeight = productWeight;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }



    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public double getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(double unitWeight) {
        this.unitWeight = unitWeight;
    }



    /**
     * Answers the mode-or-type query with getPriceMode() alone.
     */
    @Override
    public String getPriceModeOrType() {
        return getPriceMode();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSpecialStatus() {
        return specialStatus;
    }

    public void setSpecialStatus(int specialStatus) {
        this.specialStatus = specialStatus;
    }



    /**
     * The display price is the inherited getPriceOne() value.
     */
    @Override
    public double getDisPlayPrice() {
        return getPriceOne();
    }

    /**
     * Joins goodsCode (not the code field) and name with a slash. For example, goodsCode "A12" and
     * name "Pear" give "A12/Pear". If either is null or empty, the result is an empty string,
     * never null.
     */
    public String getCommodityCodeName() {
        if (!TextUtils.isEmpty(goodsCode) && !TextUtils.isEmpty(name)) {
            return goodsCode + "/" + name;
        }
        return "";
    }

    /**
     * Appends each non-empty part to name with no separators, in this order: productArea,
     * specification, grade, colour, packing, varieties, then rests in parentheses. For example,
     * name "Pear", productArea "Hebei", grade "A" and rests "large" give "PearHebeiA(large)". With
     * every part empty, it returns name unchanged.
     */
    public String getGoodInfo(){
        // These locals shadow the fields. goodsName here is a working copy of name and leaves the
        // goodsName field untouched.
        String goodsName = name;
        String productArea = this.productArea;
        String specification = this.specification;
        String grade = this.grade;
        String colour = this.colour;
        String packing = this.packing;
        String varieties = this.varieties;
        String rests = this.rests;

        if(!TextUtils.isEmpty(productArea)){
            goodsName += productArea;
        }
        if(!TextUtils.isEmpty(specification)){
            goodsName += specification;
        }
        if(!TextUtils.isEmpty(grade)){
            goodsName += grade;
        }
        if(!TextUtils.isEmpty(colour)){
            goodsName += colour;
        }
        if(!TextUtils.isEmpty(packing)){
            goodsName += packing;
        }
        if(!TextUtils.isEmpty(varieties)){
            goodsName += varieties;
        }
        if(!TextUtils.isEmpty(rests)){
            goodsName += ("("+rests+")");
        }
        return goodsName;
    }


    /**商品名称*/
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**code*/
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**颜色*/
    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    /**包装*/
    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    /**品种*/
    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getRests() {
        return rests;
    }

    public void setRests(String rests) {
        this.rests = rests;
    }

    /**产地*/
    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    /**规格*/
    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**等级*/
    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**特性*/
    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * May return null when the key was absent. The listed codes are not checked here.
     */
    public Integer getStartType() {
        return startType;
    }

    public void setStartType(Integer startType) {
        this.startType = startType;
    }
}
