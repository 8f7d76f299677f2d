/*
 * Holds the price, unit, tiered-range and promotion fields of a goods item as mapped by Gson, and
 * turns them into styled price text for Android views. Subclasses supply getPriceModeOrType, which
 * picks the fixed, market, range or tiered layout in getDisplayBuild, and getDisPlayPrice, which
 * is used only while goodsPrice is null. getType decides between the daily-send and promotion
 * branches taken by getActivityPrice, getActivityTip and getInventory. Boxed fields read as 0, 1
 * or an empty string through their getters when absent. Two counts also carry a second field under
 * another JSON key, which serves as a fallback.
 */
package com.brivitia.module;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.Utils;
import com.brisario.domain.base.BaseBean;
import com.brisario.utils.MathUtils;
import com.brisario.utils.StringUtil;
import com.brivitia.R;
import com.brivitia.utils.SUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public abstract class PriceImp extends BaseBean implements IPrice {

    public void setSelectionOne(String selectionOne) {
        this.selectionOne = selectionOne;
    }

    public String getSelectionOne() {
        // Null reads as "" so that the tiered format strings in getDisplayBuild never print the
        // word null; the other selection getters follow the same rule.
        return selectionOne == null ? "" : selectionOne;
    }

    public void setSelectionTwo(String selectionTwo) {
        this.selectionTwo = selectionTwo;
    }

    public String getSelectionTwo() {
        return selectionTwo == null ? "" : selectionTwo;
    }

    public void setSelectionThree(String selectionThree) {
        this.selectionThree = selectionThree;
    }

    public String getSelectionThree() {
        return selectionThree == null ? "" : selectionThree;
    }

    public void setSelectionFour(String selectionFour) {
        this.selectionFour = selectionFour;
    }

    public String getSelectionFour() {
        return selectionFour == null ? "" : selectionFour;
    }

    public void setSelectionFive(String selectionFive) {
        this.selectionFive = selectionFive;
    }


    public String getUnitName() {
        // Unlike the selection getters, this returns null unchanged when no unit name was set.
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    private String unitName;
    private String selectionOne;
    private String selectionTwo;
    private String selectionThree;
    private String selectionFour;
    private String selectionFive;
    /**
     * Boxed so that null can mean "no goods price"; getDisplayPriceFormat relies on that null to
     * choose between the goods price and the subclass display price.
     */
    private Double goodsPrice;
    private Double price;
    /**
     * Read through getPriceUnit, where null becomes 0; getPerUnit treats only 2 specially.
     */
    private Integer priceUnit;
    private Double priceOne;
    private Double priceTwo;
    private Double priceThree;
    private Double specialPrice;
    private int specialPriceNum;
    private int packingType;
    /**
     * Defaults to true, so hasPlatformPrice depends only on preferentialPrice until
     * setShowPlatformPrice(false) is called.
     */
    private boolean isShowPlatformPrice = true;

    public int getPackingType() {
        return packingType;
    }

    public void setPackingType(int packingType) {
        this.packingType = packingType;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }


    public void setPriceThree(double priceThree) {
        this.priceThree = priceThree;
    }

    public void setPriceOne(double priceOne) {
        this.priceOne = priceOne;
    }

    public void setPriceTwo(double priceTwo) {
        this.priceTwo = priceTwo;
    }

    private Integer unit;
    private String number;
    protected String type;
    private String priceType;
    /**
     * Stored as a double but exposed by getRemainNumber as an int truncated toward zero.
     */
    private double remainNumber;
    private String priceMode;
    @SerializedName("if_preferential")
    protected Integer isPreferential;
    private double goodsPriceMin;
    private String activityInfo;

    /**
     * Both fields hold the same amount under snake-case and camel-case JSON keys;
     * getActualElectAmount prefers this boxed one and falls back to actualElectAmount2 only when
     * this is null.
     */
    @SerializedName("actual_elect_amount")
    public Double actualElectAmount;

    @SerializedName("actualElectAmount")
    public double actualElectAmount2;

    /**
     * Paired with sendPromotionNumber2 in the same way; getSendPromotionNumber reads this one
     * first and uses the camel-case field only when this is null.
     */
    @SerializedName(value = "send_promotion_number")
    private Double sendPromotionNumber;

    @SerializedName("sendPromotionNumber")
    private double sendPromotionNumber2;

    @SerializedName(value = "activity_goods_number")
    private double activityGoodsNumber;
    private double yield;
    private double alreadyNumber;

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public void setIsPreferential(int isPreferential) {
        this.isPreferential = isPreferential;
    }

    /**
     * 单位名称
     */
    @Override
    public String getPerUnit() {
        // A priceUnit of 2 gives "/份"; any other value, including 0 when unset, gives "/斤".
        return getPriceUnit() == 2 ? "/份" : "/斤";
    }

    public String getNoEUnit() {
        return SUtils.getPrice(getUnit());
    }

    public int getUnit() {
        // An absent unit counts as 1.
        return unit == null ? 1 : unit;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(Double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int getSpecialPriceNum() {
        return specialPriceNum;
    }

    public void setSpecialPriceNum(int specialPriceNum) {
        this.specialPriceNum = specialPriceNum;
    }

    public double getAlreadyNumber() {
        return alreadyNumber;
    }

    public void setAlreadyNumber(double alreadyNumber) {
        this.alreadyNumber = alreadyNumber;
    }

    public int getYield() {
        // Truncates toward zero, so a stored yield of 3.9 returns 3.
        return (int) yield;
    }

    public void setYield(int yield) {
        this.yield = yield;
    }

    private String calculatePrice;
    private int calculateUnit;

    public String getCalculatePrice() {
        return calculatePrice;
    }

    public void setCalculatePrice(String calculatePrice) {
        this.calculatePrice = calculatePrice;
    }

    public int getCalculateUnit() {
        return calculateUnit;
    }

    public void setCalculateUnit(int calculateUnit) {
        this.calculateUnit = calculateUnit;
    }

    public boolean hasLandingPrice() {
        return !MathUtils.isZero(StringUtil.toDouble(getCalculatePrice()));
    }

    public double getPriceThree() {
        return priceThree == null ? 0 : priceThree;
    }

    public double getPrice() {
        return price == null ? 0 : price;

    }


    @Override
    public SpannableStringBuilder getDisplayPriceFormat() {
        // With a goods price set, it is shown in red through getGoodsPriceFormat with the prefix
        // "价格："; otherwise getDisplayPrice builds the orange, mode-dependent layout around
        // getDisPlayPrice().
        return goodsPrice == null ? getDisplayPrice("价格：") : getGoodsPriceFormat(goodsPrice);
    }

    public SpannableStringBuilder getDisplayPriceFormat(String prefix) {
        // The prefix is used only on the null-goodsPrice path; with a goods price the default
        // "价格：" label still appears, which is what getDisplayPriceFormat2 differs on.
        return goodsPrice == null ? getDisplayPrice(prefix) : getGoodsPriceFormat(goodsPrice);
    }

    public SpannableStringBuilder getDisplayPriceFormat2(String prefix) {
        // Passes the prefix to both branches.
        return goodsPrice == null ? getDisplayPrice(prefix) : getGoodsPriceFormat(goodsPrice, prefix);
    }

    public SpannableStringBuilder getDisplayPrice(String prefix) {
        return getDisplayPrice(getDisPlayPrice(), prefix);
    }

    public SpannableStringBuilder getGoodsPriceFormat(double price) {
        return getGoodsPriceFormat(price, "价格：");
    }

    public SpannableStringBuilder getGoodsPriceFormat(double price, String name) {

        // The colour is looked up through the application's resources on every call.
        int color = Utils.getApp().getResources().getColor(R.color.text_money_red);

        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(name);
        // For price 12.5 and priceUnit 0 this builds "价格：¥ 12.50/斤", with a small ¥, the amount
        // bold at size 15, and all of it in red.
        spanBuild.append(new SpecialTextUnit("¥ ", color).setTextSize(10));
        spanBuild.append(new SpecialTextUnit(getDisplayPriceFloat(price), color).setTextSize(15).useTextBold());
        spanBuild.append(new SpecialTextUnit(getPerUnit(), color).setTextSize(15));
        return spanBuild.build();
    }

    public double getPriceOne() {
        return priceOne == null ? 0 : priceOne;
    }

    public double getPriceTwo() {
        return priceTwo == null ? 0 : priceTwo;
    }

    public int getPriceUnit() {
        return priceUnit == null ? 0 : priceUnit;
    }


    public int getIsPreferential() {
        return isPreferential == null ? 0 : isPreferential;
    }

    public double getGoodsPrice() {
        return goodsPrice == null ? 0 : goodsPrice;
    }


    public String getSelectionFive() {
        return selectionFive == null ? "" : selectionFive;
    }


    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getDisplayPriceFloat(double price) {
        // Uses the device locale, so 3 becomes "3.00" in most locales, but gets a comma decimal
        // separator in locales that use one.
        return String.format(Locale.getDefault(), "%.2f", price);
    }

    public String getDisplayPriceUnit(double price) {
        // Adds a space before the unit: 12.5 with priceUnit 2 becomes "12.50 /份".
        return String.format(Locale.getDefault(), "%.2f %s", price, getPerUnit());
    }


    public SpannableStringBuilder getDisplayPrice(double price, String name) {
        return getDisplayBuild(price, name).build();
    }

    public SimplifySpanBuild getDisplayBuild(double price, String name) {
        // Defaults to the orange money colour; getGoodsPriceFormat uses red instead.
        return getDisplayBuild(price, name, R.color.text_money_orange);
    }

    public SimplifySpanBuild getDisplayBuild(double price, String name, int colorId) {

        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        int color = Utils.getApp().getResources().getColor(colorId);
        // The mode is compared as a string; a null or unknown mode matches no branch and falls to
        // the last else.
        if ("0".equals(getPriceModeOrType())) {
            spanBuild.append(name);
            spanBuild.append(new SpecialTextUnit("¥ ", color).setTextSize(9));
            spanBuild.append(new SpecialTextUnit(getDisplayPriceFloat(price), color).setTextSize(15).useTextBold());
            spanBuild.append(new SpecialTextUnit(getPerUnit(), color).setTextSize(15));

        } else if ("3".equals(getPriceModeOrType())) {

            String unit = getPerUnit();
            // Name is only tested for emptiness: when it is non-empty, the fixed label "价格:" is
            // used in place of it. With selections 1, 10, 11, 50, 51, this gives "价格:1~10/斤," then
            // "11~50/斤," then "51/斤以上,", and each is followed by its price.
            String text1 = String.format("%s%s~%s%s,", TextUtils.isEmpty(name) ? "" : "价格:", getSelectionOne(), getSelectionTwo(), unit);
            String text2 = String.format("%s~%s%s,", getSelectionThree(), getSelectionFour(), unit);
            String text3 = String.format("%s%s以上,", getSelectionFive(), unit);

            spanBuild.append(text1);
            spanBuild.append(new SpecialTextUnit("¥ ", color).setTextSize(9));
            // The three tiers use priceOne, priceTwo and priceThree in order; the price argument
            // is ignored in this mode.
            spanBuild.append(new SpecialTextUnit(getDisplayPriceUnit(getPriceOne()) + ";\n", color));
            spanBuild.append(text2);

            spanBuild.append(new SpecialTextUnit("¥ ", color).setTextSize(9));
            spanBuild.append(new SpecialTextUnit(getDisplayPriceUnit(getPriceTwo()) + ";", color));

            spanBuild.append(text3);
            spanBuild.append(new SpecialTextUnit("¥ ", color).setTextSize(9));
            spanBuild.append(new SpecialTextUnit(getDisplayPriceUnit(getPriceThree()) + ";", color));
        } else if ("1".equals(getPriceModeOrType())) {
            spanBuild.append(name);
            // Mode 1 shows the fixed word 行情价 in place of any number.
            spanBuild.append(new SpecialTextUnit("行情价", color).setTextSize(15));
        } else if ("2".equals(getPriceModeOrType())) {
            // Mode 2 joins the two doubles with Double.toString, not %.2f, so 1.5 and 2 give
            // "1.5~2.0". The unit is appended in the default colour, and no name is added.
            spanBuild.append(new SpecialTextUnit(getPriceOne() + ("~") + getPriceTwo(), color)).append(getPerUnit());
        } else {
            spanBuild.append(name);
            // The fallback prints priceOne as plain, uncoloured text and ignores the price
            // argument.
            spanBuild.append(getDisplayPriceUnit(getPriceOne()));
        }
        return spanBuild;
    }


    /**
     * Selects the getDisplayBuild layout; only "0", "1", "2" and "3" are recognised.
     */
    public abstract String getPriceModeOrType();

    /**
     * Supplies the amount shown when goodsPrice is null.
     */
    public abstract double getDisPlayPrice();

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }


    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public int getActualElectAmount() {
        // Truncates toward zero; with actualElectAmount null and actualElectAmount2 4.0 it returns
        // 4.
        return (int) (actualElectAmount == null ? getActualElectAmount2() : actualElectAmount);
    }

    public void setActualElectAmount(double actualElectAmount) {
        this.actualElectAmount = actualElectAmount;
    }

    public int getSendPromotionNumber() {
        return (int) (sendPromotionNumber == null ? getSendPromotionNumber2() : sendPromotionNumber);
    }

    public void setSendPromotionNumber(double sendPromotionNumber) {
        this.sendPromotionNumber = sendPromotionNumber;
    }

    public int getActivityGoodsNumber() {
        return (int) activityGoodsNumber;
    }

    public void setActivityGoodsNumber(double activityGoodsNumber) {
        this.activityGoodsNumber = activityGoodsNumber;
    }

    public double getActualElectAmount2() {
        return actualElectAmount2;
    }

    public void setActualElectAmount2(double actualElectAmount2) {
        this.actualElectAmount2 = actualElectAmount2;
    }

    public double getSendPromotionNumber2() {
        return sendPromotionNumber2;
    }

    public void setSendPromotionNumber2(double sendPromotionNumber2) {
        this.sendPromotionNumber2 = sendPromotionNumber2;
    }

    private boolean equals(String type) {
        // Overloads with a String parameter rather than overriding Object.equals; it compares
        // getType(), which is never null, with the given code.
        return TextUtils.equals(getType(), type);
    }

    public String getActivityTip() {
        // Any type other than "1", including an empty one, yields the promotion wording.
        return isDailySend() ? "每日派送" : "新品促销";
    }


    public boolean isActivity() {
        return equals("1") || equals("2");
    }


    /**
     * 每日派送
     */
    public boolean isDailySend() {
        return equals("1");
    }

    /**
     * 新品促销
     */
    public boolean isPromotion() {
        return equals("2");
    }


    public SpannableStringBuilder getActivityPrice() {
        // Daily-send items show "¥ 免费派送" in red instead of a price. Promotion items get an empty
        // builder. Everything else falls back to getDisplayPriceFormat.
        if (isDailySend()) {
            int color = Utils.getApp().getResources().getColor(R.color.text_money_red2);
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            simplifySpanBuild.append(new SpecialTextUnit("¥ ").setTextSize(11).setTextColor(color))
                    .append(new SpecialTextUnit("免费派送").setTextColor(color));
            return simplifySpanBuild.build();
        } else if (isPromotion()) {
            return new SpannableStringBuilder();
        }
        return getDisplayPriceFormat();
    }


    /**
     * 市场卸货费：¥ 7.00/件
     *
     * @return 市场卸货费：¥ 7.00/件
     */
    public String getLandingPrice() {
        // A calculateUnit of 1 gives 斤 and any other value gives 件; calculatePrice is inserted as
        // its raw string without reformatting.
        return String.format("市场卸货费：¥ %s/%s", getCalculatePrice(), getCalculateUnit() == 1 ? "斤" : "件");
    }

    private String packingCalculatePrice;

    public String getPackingCalculatePrice() {
        return packingCalculatePrice;
    }

    public void setPackingCalculatePrice(String packingCalculatePrice) {
        this.packingCalculatePrice = packingCalculatePrice;
    }

    public String getPackingPriceStr() {
        // Any value that parses to zero or less yields an empty string, so callers can hide the
        // line.
        if (StringUtil.toDouble(packingCalculatePrice) <= 0) {
            return "";
        }
        // Rounds to one decimal in the device locale, so "3" becomes "包装费：¥ 3.0/件".
        return String.format("包装费：¥ %s/件", String.format(Locale.getDefault(), "%.1f", StringUtil.toDouble(packingCalculatePrice)));
    }


    /*
     库存
     */
    public String getInventory() {
        // Daily-send items show the gift count, promotion items show nothing, and others show
        // truncated stock, for example "库存：12 件".
        return isDailySend() ? getDailyHint() : isPromotion() ? "" : String.format("库存：%s 件", getRemainNumber());
    }

    public String getPromotionHint() {
        // With a send-promotion number of 5 this reads "满5件送1件".
        return String.format("满%s件送1件", getSendPromotionNumber());
    }

    public String getDailyHint() {
        return "赠送件数：1 件";

    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getRemainNumber() {
        return (int) remainNumber;
    }

    public void setRemainNumber(int remainNumber) {
        this.remainNumber = remainNumber;
    }

    public double getGoodsPriceMin() {
        return goodsPriceMin;
    }

    public void setGoodsPriceMin(double goodsPriceMin) {
        this.goodsPriceMin = goodsPriceMin;
    }


    /**
     * 最低单价：1.3/斤
     */
    public CharSequence getLowPriceText() {
        int color = Utils.getApp().getResources().getColor(R.color.text_money_red2);
        // The minimum price is concatenated as a double, so 1.3 shows "1.3/斤" and 2 shows "2.0/斤".
        return new SimplifySpanBuild().append("最低单价：").append(new SpecialTextUnit(getGoodsPriceMin() + getPerUnit()).setTextColor(color)).build();

    }


    public Double getGoodsPriceInstance() {
        // Returns the boxed field, null when absent, whereas getGoodsPrice turns null into 0.
        return goodsPrice;
    }


    private double preferentialPrice;

    public double getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(double preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public boolean hasPlatformPrice() {
        // Requires both a preferential price that MathUtils.isZero does not treat as zero and the
        // show flag set.
        return !MathUtils.isZero(getPreferentialPrice()) && isShowPlatformPrice();
    }


    public boolean isShowPlatformPrice() {
        return isShowPlatformPrice;
    }


    public void setShowPlatformPrice(boolean showPlatformPrice) {
        isShowPlatformPrice = showPlatformPrice;
    }

}
