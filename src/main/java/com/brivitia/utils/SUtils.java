/*
 * Static helpers for a goods-trading UI: converting between unit codes and unit names, building
 * styled price and product-description text with SimplifySpan, checking 11-digit phone numbers,
 * deriving the server root from the network base URL, and shrinking a bitmap to a byte budget by
 * JPEG quality. getProductInfo serializes any bean to JSON with the shared gson and reads fields
 * by name. It hands each field to setSpecialOfferIcon and the setTextStyle methods, which append
 * to one span builder in a fixed order. The isBriviTia flag, read by getPerPrice, and the url
 * field are static, so every caller shares them.
 */
package com.brivitia.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.Utils;
import com.brisario.uiframework.utils.ImageLoad;
import com.brisario.uiframework.utils.ViewUtils;
import com.brisario.uikit.dialog.DialogManager;
import com.brisario.utils.StringUtil;
import com.brivitia.R;
import com.brivitia.module.GoodsBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnero.rxretrofit.api.Url;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public class SUtils {

    /**
     * Public and mutable, so another caller can set it to null; getProductInfo rebuilds it in that
     * case.
     */
    public static Gson gson = new Gson();

    public static boolean isBriviTia() {
        return isBriviTia;

    }

    /**
     * Process-wide switch read through isBriviTia(); it only changes the unit name getPerPrice
     * gives for code 2.
     */
    public static boolean isBriviTia = false;

    /**
     * 判断应用是否在前台(用activity判断)
     *
     * @param activity
     * @return
     */
    public static boolean isForeground(Activity activity) {
        String className = activity.getClass().getName();
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is asked for, so the check passes only when this exact
        // activity class is the top activity of that task; a null or empty list gives false.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        // 判断无值情况
        if (taskInfo != null && taskInfo.size() > 0) {
            return className.equals(taskInfo.get(0).topActivity.getClassName());
        }
        return false;
    }

    public static String getPerPrice(int unit) {
        // Codes other than 1 and 2 also give "元/斤". Code 2 gives "元/份" when isBriviTia is set and
        // "元/件" otherwise.
        String unitStr = "斤";
        switch (unit) {
            case 1:
                unitStr = "斤";
                break;
            case 2:
                unitStr = SUtils.isBriviTia() ? "份" : "件";
                break;
        }
        String price = "元/%s";
        return String.format(price, unitStr);
    }

    public static String getSpecificationName(GoodsBean goodsBean) {
        int specialStatus = goodsBean.getSpecialStatus();
        // Any status other than 0, -1, 5 and 3 gives an empty string, so callers get no label for
        // it.
        switch (specialStatus) {
            case 0:
                return "特价申请中";
            case -1:
            case 5:
                return "申请特价";
            case 3:
                return "取消特价";
        }
        return "";
    }


    /**
     * 判断单位
     *
     * @param unit
     * @param isFfre true激活
     * @return
     */
    public static String getPrice(int unit, boolean isFfre) {
        // Only code 2 with the flag set returns here; every other combination falls through to
        // getPrice(int), so (5, true) gives the name for code 5.
        if (unit == 2 && isFfre) {
            return "份";
        } else {
            return getPrice(unit);
        }
    }


    // 单位名称转换为单位值,未知单位返回 -1
    public static int getUnitValue(String unit) {
        int value;
        // An empty name throws IllegalArgumentException with an empty message instead of returning
        // -1, so callers must check their input first.
        if (StringUtil.isEmpty(unit)) {
            throw new IllegalArgumentException("");
        }
        // Several spellings share one code (two names each for 2, 3 and 4), so a round trip
        // through getPrice(int) returns one spelling: "千克" gives 4, and getPrice(4) gives "kg".
        switch (unit) {
            case "斤":
                value = 1;
                break;
            case "件":
            case "份":
                value = 2;
                break;
            case "g":
            case "克":
                value = 3;
                break;
            case "kg":
            case "千克":
                value = 4;
                break;
            case "袋":
                value = 5;
                break;
            case "箱":
                value = 6;
                break;
            case "盒":
                value = 7;
                break;
            case "车":
                value = 8;
                break;
            case "其他":
                value = 20;
                break;
            default:
                value = -1;
                break;
        }
        return value;
    }

    public static SpannableStringBuilder display(double price, String unit) {
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        // The currency sign and the unit are drawn at size 10 around a bold price fixed to two
        // decimals, so price 3.5 with unit "元/斤" reads "¥ 3.50元/斤".
        spanBuild.append(new SpecialTextUnit("¥ ").setTextSize(10))
                .append(new SpecialTextUnit(String.format("%.2f", price)).useTextBold())
                .append(new SpecialTextUnit(unit).setTextSize(10));
        return spanBuild.build();
    }

    public static CharSequence getProductInfo(Context context, Object bean, boolean bgColor, TextView specialOfferTv) {
        // The boolean is passed on as isSpecInfo, so it decides whether the code field is shown;
        // the text color defaults to color_29.
        return getProductInfo(context, bean, bgColor, R.color.color_29, specialOfferTv);
    }


    /**
     * Report image path from the latest setSpecialOfferIcon call; it is reset on each call that
     * sees openJyType, so the click handler copies it into a local first.
     */
    private static String url = null;


    /**
     * 获取商品信息展示
     *
     * @param context
     * @param bean       商品对象
     * @param isSpecInfo 是否展示商品代码
     * @param color      //colors.xml
     * @return
     */
    public static CharSequence getProductInfo(Context context, Object bean, boolean isSpecInfo, int color, TextView specialOfferTv) {
        if (gson == null) {
            gson = new Gson();
        }
        // Going through JSON lets any bean with the expected field names be shown; Gson leaves out
        // null fields by default, so they are skipped like missing ones.
        String beanStr = gson.toJson(bean);
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        JsonParser jsonParser = new JsonParser();
        JsonElement factJson = jsonParser.parse(beanStr);
        // Input that does not serialize to a JSON object gives empty text.
        if (factJson != null && factJson.isJsonObject()) {
            // Fields are appended back to back with no separator, so the call order below is the
            // display order. Specification, grade, varieties and rests pass false, so they are
            // drawn in color_F02948 rather than the caller's color.
            JsonObject jb = factJson.getAsJsonObject();
            // 特价展示
            setSpecialOfferIcon(context, spanBuild, jb, specialOfferTv);
            // 产品名称
            setTextStyle(context, "name", jb, spanBuild, color);
            // 产地
            setTextStyle(context, "productArea", jb, spanBuild, color);
            // 规格 或者单位
            setTextStyle(context, "specification", jb, spanBuild, false, color);
            // 等级
            setTextStyle(context, "grade", jb, spanBuild, false, color);
            // 颜色
            setTextStyle(context, "colour", jb, spanBuild, color);
            // 包装
            setTextStyle(context, "packing", jb, spanBuild, color);
            // 品种
            setTextStyle(context, "varieties", jb, spanBuild, false, color);
            // 产品代码
            if (isSpecInfo) {
                setTextStyle(context, "code", jb, spanBuild, color);
            }
            setTextStyle2(context, "rests", jb, spanBuild, false, color);
        }
        return spanBuild.build();
    }

    /**
     * 设置特价展示标签
     *
     * @param context
     * @param spanBuild
     * @param jb
     */
    private static void setSpecialOfferIcon(Context context, SimplifySpanBuild spanBuild, JsonObject jb, TextView specialOfferTv) {
        // Nothing is added unless the openJyType key exists; a key present with a JSON null value
        // leaves the type at 0, which adds nothing either.
        if (jb.get("openJyType") != null) {
            url=null;
            int openJyType = 0;
            // A value of the wrong type is caught and logged, leaving openJyType at 0 or url at
            // null, depending on how far parsing got.
            try {
                if (jb.get("openJyType") != null && !jb.get("openJyType").isJsonNull()) {
                    openJyType = jb.get("openJyType").getAsInt();
                }
                if (jb.get("jyPicUrl") != null && !jb.get("jyPicUrl").isJsonNull()) {
                    url = jb.get("jyPicUrl").getAsString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (openJyType == 1) {
                // Only type 1 shows the report icon, built from a bundled bitmap at its natural
                // size.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_check_report);

                SpecialImageUnit unit = new SpecialImageUnit(context, bitmap, bitmap.getWidth(), bitmap.getHeight(), 80);
                // 设置检测报告点击
                if (specialOfferTv != null) {
                    // The static field is copied now, so the listener keeps this bean's path even
                    // after later calls reset SUtils.url.
                    final String url = SUtils.url;
                    //防双击
                    ClickUtils.applySingleDebouncing(specialOfferTv, v -> {
                        //检测报告
                        if (url != null && !TextUtils.isEmpty(url)) {
                            //查看检测报告
                            Dialog dialog = DialogManager.createDialogById(context, R.layout.dialog_report, 0.9f);
                            dialog.show();
                            ClickUtils.applySingleDebouncing(dialog.findViewById(R.id.iv_close), view -> dialog.dismiss());
                            ClickUtils.applySingleDebouncing(dialog.findViewById(R.id.iv_report), view -> {
                                //图片浏览
                                List<String> list = new ArrayList<>(1);
                                // The viewer gets the path prefixed with the server URL, while the
                                // dialog's image view below is loaded with the path as it is.
                                list.add(ImageLoad.getServerUrl() + url);
                                ViewUtils.imageBrower(context, 0, list);
                            });
                            ImageLoad.errorLoading(context, url, (ImageView) dialog.findViewById(R.id.iv_report));
                        }
                    });
                }
                // The icon is appended even when no TextView is given; only the click handling
                // needs one.
                spanBuild.append(unit).append(" ");
            }
        }
    }



    /**
     * 设置文本样式
     * <p>
     *
     * @param context  上下文
     * @param type     指定的内容
     * @param jb       数据
     * @param spanBuil
     * @param color
     */
    private static void setTextStyle(Context context, String type, JsonObject jb, SimplifySpanBuild spanBuil, int color) {
        setTextStyle(context, type, jb, spanBuil, true, color);
    }


    /**
     * 设置文本样式
     * <p>
     *
     * @param context  上下文
     * @param type     指定的内容
     * @param jb       数据
     * @param spanBuil
     * @param dav      是否带有默认颜色
     * @param color
     */
    private static void setTextStyle(Context context, String type, JsonObject jb, SimplifySpanBuild spanBuil, boolean dav, int color) {
        // A missing key gives an empty value and appends nothing; numeric JSON values are shown in
        // their string form.
        String value = jb.get(type) == null ? "" : jb.get(type).getAsString();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Passing false replaces the caller's color with the fixed color_F02948.
        if (!dav) {
            color = R.color.color_F02948;
        }
        Resources resources = context.getResources();
        spanBuil.append(new SpecialTextUnit(value, resources.getColor(color)));
    }

    private static void setTextStyle2(Context context, String type, JsonObject jb, SimplifySpanBuild spanBuil, boolean dav, int color) {
        String value = jb.get(type) == null ? "" : jb.get(type).getAsString();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (!dav) {
            color = R.color.color_F02948;
        }
        Resources resources = context.getResources();
        // The empty appends add no characters, so the visible text matches what setTextStyle would
        // append.
        spanBuil.append("");
        spanBuil.append(new SpecialTextUnit(value, resources.getColor(color)));
        spanBuil.append("");

    }

    public static CharSequence toRedContent(String prefix, String content) {
        // Null or empty content shows as an empty bold part after the prefix; the color comes from
        // the application object, so no Context is needed.
        String text = StringUtil.isEmptyNull(content) ? "" : content;
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        final int color = Utils.getApp().getResources().getColor(R.color.__font_red);
        spanBuild.append(prefix).append(new SpecialTextUnit(text, color).useTextBold());
        return spanBuild.build();
    }


    /**
     * 检验输入手机号段
     */
    public static boolean isValid(EditText valid) {
        // The number must be eleven digits starting with 1: 13800000000 passes, while 12345 or a
        // 12-digit number fails. The input is trimmed first.
        String operLetters = "^1\\d{10}$";
        String handPhone = valid.getText().toString().trim();
        if (handPhone.length() > 0 && Pattern.matches(operLetters, handPhone)) {
            return true;
        }
        return false;
    }

    /**
     * 检验输入手机号段
     */
    public static boolean isPhoneValid(String phone) {
        // Unlike isValid, the string is not trimmed, so surrounding spaces make it fail; a null
        // phone throws NullPointerException.
        String operLetters = "^1\\d{10}$";
        if (phone.length() > 0 && Pattern.matches(operLetters, phone)) {
            return true;
        }
        return false;
    }


    public static String getDevUrl() {
        // Resolving "/" keeps the base URL's scheme, host and port and drops its path, so the
        // result is the server root; HttpUrl.get throws IllegalArgumentException if the base URL
        // is not well formed.
        HttpUrl httpUrl = HttpUrl.get(Url.baseUrl);
        return httpUrl.resolve("/").toString();
    }

    /**
     * 图片压缩
     *
     * @param image
     * @param maxSize
     */
    public static byte[] compressByQuality(final Bitmap image, final long maxSize, final boolean recycle) {
        // Returns JPEG bytes no larger than maxSize where that is possible. When recycle is true,
        // the bitmap is recycled on every return path, so callers must not draw it afterwards.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Full quality already fits, so no search is needed.
        if (baos.size() <= maxSize) {
            if (recycle && !image.isRecycled()) {
                image.recycle();
            }
            return baos.toByteArray();
        }
        baos.reset();
        image.compress(Bitmap.CompressFormat.JPEG, 0, baos);
        // Even quality 0 is too big, so the smallest encoding is returned although it exceeds
        // maxSize.
        if (baos.size() >= maxSize) {
            if (recycle && !image.isRecycled()) {
                image.recycle();
            }
            return baos.toByteArray();
        }

        int start = 0;
        int end = 100;
        int i = 0;
        // Binary search over quality. An encoding that is too big moves end below the probe, and
        // one that fits moves start above it: if quality 50 is too big, the next probe is (0 + 49)
        // / 2 = 24. An exact size hit stops the search at once.
        while (start < end) {
            i = (start + end) / 2;
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, i, baos);
            long size = baos.size();
            if (size == maxSize) {
                break;
            } else if (size > maxSize) {
                end = i - 1;
            } else {
                start = i + 1;
            }
        }
        // If the last probe was too big, end equals that probe minus one, so the image is
        // re-encoded at start; otherwise the stream already holds the last probe, which fitted.
        if (end == --i) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, start, baos);
        }
        if (recycle && !image.isRecycled()) {
            image.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * 判断单位
     *
     * @param unit
     * @return
     */
    public static String getPrice(int unit) {
        // Unknown codes fall back to " 斤" with a leading space, unlike code 1; code 2 is always
        // "份" here, whatever isBriviTia says.
        String price = " 斤";
        switch (unit) {
            case 1:
                price = "斤";
                break;
            case 2:
                price = "份";
                break;
            case 20:
                price = "其他";
                break;
            case 3:
                price = "g";
                break;
            case 4:
                price = "kg";
                break;
            case 5:
                price = "袋";
                break;
            case 6:
                price = "箱";
                break;
            case 7:
                price = "盒";
                break;
            case 8:
                price = "车";
                break;
        }
        return price;
    }
}
