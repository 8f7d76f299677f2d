/*
 * Static helpers that build Dialogs from a layout id or a view. They cover centred dialogs sized
 * to a fraction of the screen width, full-width dialogs pinned to the top or bottom with slide
 * animations, and a two-button prompt. createDialogById returns the dialog unshown and not
 * closable by outside touch, while the top and bottom variants show it at once and allow outside
 * touches. show2btn builds on createDialogById with the dialog_tips_two layout and reports the
 * pressed button through OnResultListener; showCallDialog uses it to confirm before dialing.
 */
package com.brisario.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.brisario.uikit.R;

/**
 * 对话框一些方法
 */

public class DialogManager {

    /**
     * Applied when a caller passes style 0, and by every top and bottom variant except the one
     * taking its own style.
     */
    private static final int STYLE_DEFAULT = R.style.AppDialogTheme;

    /**
     * Receives false for the left button and true for the right; closing the dialog another way,
     * such as with back, triggers no call.
     */
    public interface OnResultListener {
        void onResult(boolean b);
    }

    /**
     * Style 0 and ratio 0 select AppDialogTheme and 80% of the screen width.
     */
    public static Dialog createDialogById(Context context, int layoutId) {
        return createDialogById(context, layoutId, 0, 0);
    }

    public static Dialog createDialogById(Context context, View viewRoot) {
        return createDialogById(context, viewRoot, 0, 0);
    }

    public static Dialog createDialogById(Context context, View viewRoot, float ratio) {
        return createDialogById(context, viewRoot, 0, ratio);
    }

    public static Dialog createDialogById(Context context, int layoutId, float ratio) {
        return createDialogById(context, layoutId, 0, ratio);
    }

    /**
     * Returns null for a null context, so callers chaining on the result need a check.
     */
    public static Dialog createDialogById(Context context, int layoutId, int style, float ratio) {
        if (context == null) return null;

        Dialog dialog = new Dialog(context, style == 0 ? STYLE_DEFAULT : style);
        dialog.setContentView(layoutId);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Ratio 0 means 80%; any other value is a fraction of the screen width, e.g. 0.9 on 1080
        // px gives 972 px, with no clamping.
        if (ratio == 0) {
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        } else {
            params.width = (int) (ScreenUtils.getScreenWidth() * ratio);
        }

        // setAttributes pushes the edited params to the window.
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Same as the layout-id version, with a prepared view as content.
     */
    public static Dialog createDialogById(Context context, View viewRoot, int style, float ratio) {
        if (context == null) return null;

        Dialog dialog = new Dialog(context, style == 0 ? STYLE_DEFAULT : style);
        dialog.setContentView(viewRoot);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (ratio == 0) {
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        } else {
            params.width = (int) (ScreenUtils.getScreenWidth() * ratio);
        }

        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    public static Dialog showTopToBottomDialog(Context mContext, int layoutId) {

        Dialog dialog = new Dialog(mContext, STYLE_DEFAULT);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        // measure(0, 0) measures the decor with UNSPECIFIED specs for both axes.
        window.getDecorView().measure(0, 0);

        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.dialog_top_to_bottom_style);
        WindowManager.LayoutParams lp = window.getAttributes();

        // Full screen width, and a height that wraps the content.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // A freshly built dialog is never showing yet, so this always shows it.
        if (!dialog.isShowing()) dialog.show();

        return dialog;
    }

    public static Dialog showTopToBottomDialog(Context mContext, View view) {

        Dialog dialog = new Dialog(mContext, STYLE_DEFAULT);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.getDecorView().measure(0, 0);

        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.dialog_top_to_bottom_style);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) dialog.show();

        return dialog;
    }

    public static Dialog showBottomToTopDialog(Context mContext, int layoutId) {

        Dialog dialog = new Dialog(mContext, STYLE_DEFAULT);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.getDecorView().measure(0, 0);

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_to_top_style);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.x = 0;
        // With BOTTOM gravity, y counts from the bottom edge, so -20 places the window 20 px lower
        // than flush.
        lp.y = -20;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) dialog.show();

        return dialog;
    }

    /**
     * Unlike createDialogById, a style of 0 here goes to Dialog as is rather than being replaced
     * by AppDialogTheme.
     */
    public static Dialog showBottomToTopDialog(Context mContext, int layoutId, int style) {

        Dialog dialog = new Dialog(mContext, style);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.getDecorView().measure(0, 0);

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_to_top_style);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.x = 0;
        lp.y = -20;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) dialog.show();

        return dialog;
    }

    public static Dialog showBottomToTopDialog(Context mContext, View view) {

        Dialog dialog = new Dialog(mContext, STYLE_DEFAULT);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.getDecorView().measure(0, 0);

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_to_top_style);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.x = 0;
        lp.y = -20;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) dialog.show();

        return dialog;
    }

    /**
     * 2个文本按钮提示框
     */
    public static Dialog show2btn(Context activityRef, String text, OnResultListener onResultListener) {
        // The empty title leaves the title view as the layout defines it.
        return show2btn(activityRef, "", text, true, true, onResultListener);
    }

    /**
     * 2个文本按钮提示框
     */
    public static Dialog show2btn(Context activityRef, CharSequence text, boolean leftShow, boolean rightShow) {
        return show2btn(activityRef, "", text, leftShow, rightShow, null);
    }

    /**
     * 2个文本按钮提示框
     */
    public static Dialog show2btn(Context activityRef, CharSequence text, boolean leftShow, boolean rightShow, OnResultListener onResultListener) {
        return show2btn(activityRef, "", text, leftShow, rightShow, onResultListener);
    }

    /**
     * 2个文本按钮提示框
     */
    public static Dialog show2btn(Context activityRef, CharSequence title, CharSequence text, boolean leftShow, boolean rightShow, OnResultListener onResultListener) {
        return show2btn(activityRef, title, text, leftShow, rightShow, true, onResultListener);
    }

    /**
     * 2个文本按钮提示框
     */
    public static Dialog show2btn(Context activityRef, CharSequence title, CharSequence text, boolean leftShow, boolean rightShow, boolean show, OnResultListener onResultListener) {
        // Uses createDialogById's unshown, 80%-wide dialog; the show flag decides whether it
        // appears here.
        Dialog dialog = createDialogById(activityRef, R.layout.dialog_tips_two);

        // A null or empty title leaves the title view untouched; a non-empty one is made visible.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = dialog.findViewById(R.id.tv_dialog_tips_two_title);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(text)) {
            TextView tv = dialog.findViewById(R.id.tv_dialog_tips_two_content);
            tv.setText(text);
        }

        // One listener serves both buttons: the callback runs first, if present, and then any
        // click dismisses the dialog.
        View.OnClickListener listener = v -> {
            if (onResultListener != null) {
                int id = v.getId();
                if (id == R.id.tv_dialog_tips_two_left) {
                    onResultListener.onResult(false);
                } else if (id == R.id.tv_dialog_tips_two_right) {
                    onResultListener.onResult(true);
                }
            }
            dialog.dismiss();
        };

        // Buttons are only ever made visible here, so one not requested keeps the visibility the
        // layout gives it.
        if (leftShow) {
            View view = dialog.findViewById(R.id.tv_dialog_tips_two_left);
            view.setOnClickListener(listener);
            view.setVisibility(View.VISIBLE);
        }

        if (rightShow) {
            View view = dialog.findViewById(R.id.tv_dialog_tips_two_right);
            view.setOnClickListener(listener);
            view.setVisibility(View.VISIBLE);
        }

        // The v_dialog_tips_two view is shown only when both buttons are.
        if (leftShow && rightShow) {
            View view = dialog.findViewById(R.id.v_dialog_tips_two);
            view.setVisibility(View.VISIBLE);
        }

        if (show) dialog.show();

        return dialog;
    }


    /**
     * An empty number shows nothing; otherwise the number is formatted into confirm_connect_phone,
     * and only the right button leads to PhoneUtils.dial.
     */
    public static void showCallDialog(Context context, String phoneStr) {
        if (TextUtils.isEmpty(phoneStr)) return;
        String format = String.format(context.getString(R.string.confirm_connect_phone), phoneStr);
        DialogManager.show2btn(context, format, true, true, new OnResultListener() {
            @Override
            public void onResult(boolean b) {
                if (b) PhoneUtils.dial(phoneStr);
            }
        });
    }
}
