package com.brisario.uikit.view;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class ViewUtils {
    // 关闭 BottomNavigationView 的 shifting 模式
    @SuppressLint("RestrictedApi")
    public void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // Writes the private mShiftingMode field by reflection. If the field is absent, the
            // exception is printed and the view is left as it was.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Restores the field's accessibility flag after the write.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认标记设置方式
     *
     * @param layout   CommonTabLayout
     * @param position 标记显示位置
     * @param title    数量, 为 0 时隐藏标记
     */
    public static void setUnreadNum(CommonTabLayout layout, int position, int title) {
        // The default x margin is 2 - 21 = -19 px, and the y margin is 0.
        setUnreadNum(layout, position, title, 2 - 21, 0);
    }

    /**
     * 默认标记设置方式
     *
     * @param layout         CommonTabLayout
     * @param position       标记显示位置
     * @param title          数量, 为 0 时隐藏标记
     * @param wdPx           标记的 x 方向边距
     * @param offsetHeightPx 标记的 y 方向边距
     */
    public static void setUnreadNum(CommonTabLayout layout, int position, int title, int wdPx, int offsetHeightPx) {
        if (title == 0) {
            layout.hideMsg(position);
        } else {
            layout.showMsg(position, title);

            // Wider counts move the badge further along x. With the default margin, 150 gives -19
            // - 13 = -32. Counts 11 to 99 subtract 5, and counts up to 10 keep the margin
            // unchanged.
            if (title >= 100) {
                wdPx -= 13;
            } else if (title > 10) {
                wdPx -= 5;
            }

            // 坐标重新调整
            layout.setMsgMargin(position, wdPx, offsetHeightPx);
        }
    }

    /**
     * 设置提示文字及其大小
     *
     * @param edt     对象
     * @param hint    提示内容
     * @param fontDpi 文字大小(dp)
     */
    public static void setEditTextHintWithSize(EditText edt, String hint, int fontDpi) {
        //设置修饰符
        if (TextUtils.isEmpty(hint)) return;
        // Reached only with a non-empty hint. The span covers the whole hint, so all of it takes
        // fontDpi dp while typed text keeps its own size.
        SpannableString ss = new SpannableString(hint);
        //设置文本大小（true 表示大小以 dp 为单位）
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(fontDpi, true);
        //附加属性到整个提示文本
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edt.setHint(new SpannedString(ss));
    }

}
