/*
 * Serves as the Application and keeps a static reference to itself, plus a count of started
 * activities. In the main process only, it also loads the login flag, sets the shared image
 * placeholders and creates the one AppViewModel. Each show/jump method takes the inherited
 * mTopActivity and returns silently if it is null, finishing or not in the foreground. Otherwise
 * it posts UI work onto that activity: a login sheet, a prompt to reselect the pickup store,
 * navigation to the address route, or a phone-binding sheet. The binding sheet uses sendPhoneCode
 * and bindPhone for its two requests and limits resends with a 60-second timer.
 */
package com.brivitia.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.iwgang.countdownview.CustomCountDownTimer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.brisario.data.SpUtils;
import com.brisario.data.config.Config;
import com.brisario.uiframework.base.BaseApp2;
import com.brisario.uikit.dialog.DialogManager;
import com.brisario.utils.AppUtils;
import com.brisario.utils.ToastyUtils;
import com.brisario.utils.simplify.MyActivityLifecycleCallbacks;
import com.brivitia.R;
import com.brivitia.databinding.DialogBindPhoneBinding;
import com.brivitia.databinding.DialogLoginBinding;
import com.brivitia.ui.home.StorePickupActivity;
import com.brivitia.utils.ErrConsumer;
import com.brivitia.utils.SUtils;
import com.brivitia.utils.WxTools;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import rxhttp.wrapper.param.RxHttp;

public class App extends BaseApp2 {
    /**
     * This is set in onCreate, so instance() returns null and getContext() cannot be used before
     * onCreate runs.
     */
    private static App instance;

    /**
     * Read once at startup from the "com.brisario.data.login" key, and only in the main process.
     */
    public static boolean isLogin;

    /**
     * Rises on each activity start and falls on each stop. For example, A starts (1), B starts
     * (2), A stops (1), so a value above 0 means some activity is started.
     */
    public int appCount;

    public static App instance()
    {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    private AppViewModel mAppViewModel;

    private final MyActivityLifecycleCallbacks mCallback = new MyActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            super.onActivityStarted(activity);
            appCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            appCount--;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // This assignment comes before the process check, so instance() works in every process,
        // while the setup below runs only in the main one.
        instance = this;
        registerActivityLifecycleCallbacks(mCallback);

        // In any process whose name differs from the package name, onCreate ends here. There
        // isLogin keeps its default false and getViewModel returns null.
        if (!getPackageName().equals(AppUtils.getProcessName(getApplicationContext()))) {
            return;
        }
        isLogin = SpUtils.decodeBoolean("com.brisario.data.login");

        Config.IMG_LOADING=R.mipmap.img_loading;
        Config.IMG_ERR = R.mipmap.ic_brivitia_err;

        // The null guard keeps a single AppViewModel for the life of the Application.
        if (mAppViewModel == null) {
            mAppViewModel = new AppViewModel(this);
        }
    }

    public AppViewModel getViewModel() {
        return mAppViewModel;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(mCallback);
    }

    public void showLoginDialog() {
        // A null top activity passes this cast and is caught by the check below, but a non-null
        // top activity that is not a FragmentActivity throws ClassCastException here.
        FragmentActivity mTopActivity = (FragmentActivity) App.instance().mTopActivity;
        if (mTopActivity == null || mTopActivity.isFinishing() || !SUtils.isForeground(mTopActivity)) return;
        // Posting to the activity's UI thread lets these methods be called from background
        // threads, such as network callbacks.
        mTopActivity.runOnUiThread(() -> {
            DialogLoginBinding binding = DialogLoginBinding.inflate(mTopActivity.getLayoutInflater());
            // The dialog is given this.mTopActivity as read when the posted block runs, while
            // inflation uses the local activity captured earlier.
            Dialog dialog = DialogManager.showBottomToTopDialog(this.mTopActivity, binding.getRoot());
            ClickUtils.applySingleDebouncing(binding.ivCancel, view -> dialog.dismiss());
            ClickUtils.applySingleDebouncing(binding.tvHint, view -> binding.checkbox.setChecked(!binding.checkbox.isChecked()));
            ClickUtils.applySingleDebouncing(binding.tvRule, view -> {
                ARouter.getInstance().build("/me/rule").navigation();
                dialog.dismiss();
            });

            ClickUtils.applySingleDebouncing(binding.bntLogin, view -> {
                // Login only proceeds when the checkbox is checked; otherwise a toast appears and
                // the dialog stays open.
                if (!binding.checkbox.isChecked()) {
                    ToastyUtils.info("请同意用户协议");
                } else {
                    WxTools.Companion.loginByWechat(mTopActivity);
                    dialog.dismiss();
                }
            });
        });


    }

    /**
     * 重选自提店
     */
    public void showPickStoreDialog() {
        FragmentActivity mTopActivity = (FragmentActivity) App.instance().mTopActivity;
        if (mTopActivity == null || mTopActivity.isFinishing() || !SUtils.isForeground(mTopActivity)) return;

        mTopActivity.runOnUiThread(() -> {
            // The callback receives whether the confirm button was pressed, and only true opens
            // StorePickupActivity.
            Dialog dialog = DialogManager.show2btn(mTopActivity, "温馨提示", "请重新选择自提店~",
                    true, false,
                    confirmBtn -> {
                        if (confirmBtn) {
                            Intent intent = new Intent(mTopActivity, StorePickupActivity.class);
                            mTopActivity.startActivity(intent);
                        }
                    });
            // The right button is relabelled and recoloured after the dialog is built, which
            // depends on its layout containing tv_dialog_tips_two_right.
            TextView rightBtn = dialog.findViewById(R.id.tv_dialog_tips_two_right);
            rightBtn.setText("重新选择");
            rightBtn.setTextColor(Color.parseColor("#F13925"));
        });

    }

    public void jumpAddressList() {
        FragmentActivity mTopActivity = (FragmentActivity) App.instance().mTopActivity;
        if (mTopActivity == null || mTopActivity.isFinishing() || !SUtils.isForeground(mTopActivity)) return;

        mTopActivity.runOnUiThread(() -> {
            // The toast is shown first, then the "/me/address" route is opened.
            ToastyUtils.info("请添加自提人信息");
            //跳转自提人
            ARouter.getInstance()
                    .build("/me/address")
                    .navigation();
        });

    }

    public void showBindDialog() {
        FragmentActivity mTopActivity = (FragmentActivity) App.instance().mTopActivity;
        if (mTopActivity == null || mTopActivity.isFinishing() || !SUtils.isForeground(mTopActivity)) return;

        mTopActivity.runOnUiThread(() -> {
            DialogBindPhoneBinding binding = DialogBindPhoneBinding.inflate(mTopActivity.getLayoutInflater());
            Dialog dialog = DialogManager.showBottomToTopDialog(this.mTopActivity, binding.getRoot());
            // Unlike the login sheet, this sheet calls show() explicitly after it is created.
            dialog.show();
            ClickUtils.applySingleDebouncing(binding.ivCancel, view -> dialog.dismiss());
            // The timer runs 60000 ms with a tick every 1000 ms. Each tick shows the whole seconds
            // left by integer division, so 42500 ms displays 42.
            CustomCountDownTimer countDownTimer = new CustomCountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The isShowing guards stop tick and finish from updating a sheet that was
                    // already closed.
                    if (dialog.isShowing()) {
                        String time = String.format("重新获取(%s)", (millisUntilFinished / 1000));
                        binding.tvCountDown.setText(time);
                    }
                }

                @Override
                public void onFinish() {
                    if (dialog.isShowing()) {
                        binding.tvCountDown.setText("重新获取");
                        binding.tvCountDown.setEnabled(true);
                    }
                }
            };

            // Stopping the timer on dismiss keeps it from running on after the sheet is gone.
            dialog.setOnDismissListener(dialogInterface -> countDownTimer.stop());

            ClickUtils.applySingleDebouncing(binding.bnt, view -> {
                // The code must be exactly 4 characters after trimming before the phone is
                // checked.
                if (binding.etCode.getText().toString().trim().length() != 4) {
                    ToastyUtils.info("请输入正确的验证码");
                    return;
                }
                if (SUtils.isValid(binding.etPhone)) {
                    // RxLife.to ties the request to mTopActivity's lifecycle, and the sheet closes
                    // only after a successful bind.
                    bindPhone(binding.etPhone.getText().toString().trim(), binding.etCode.getText().toString())
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.to(mTopActivity))
                            .subscribe(s -> {
                                ToastyUtils.success("绑定成功！");
                                dialog.dismiss();
                            }, new ErrConsumer());
                } else {
                    ToastyUtils.info("请输入正确的手机号");
                }
            });

            ClickUtils.applySingleDebouncing(binding.tvCountDown, view -> {
                if (SUtils.isValid(binding.etPhone)) {
                    // The resend button is disabled before the request. doOnError re-enables it on
                    // failure, and on success the timer starts and onFinish re-enables it 60
                    // seconds later.
                    binding.tvCountDown.setEnabled(false);
                    sendPhoneCode(binding.etPhone.getText().toString())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(e -> binding.tvCountDown.setEnabled(true))
                            .to(RxLife.to(mTopActivity))
                            .subscribe(s -> {
                                countDownTimer.start();
                            }, new ErrConsumer());
                } else {
                    ToastyUtils.info("请输入正确的手机号");
                }
            });
        });


    }

    /** Asks the server to text a binding code to the phone. */
    public static Observable<String> sendPhoneCode(String phone) {
        // Sends a form POST with type 1 and the phone; asCheckSuccess emits the String result.
        return RxHttp
                .postForm("free/userRegister/getUserPhoneCode")
                .add("type", 1)
                .add("phone", phone)
                .asCheckSuccess(String.class);
    }

    /** Binds the phone to the signed-in user with the code it was sent. */
    public static Observable<String> bindPhone(String phone, String code) {
        return RxHttp
                .postJson("/free/userRegister/batchPhone")
                .add("phone", phone)
                .add("code", code)
                .asCheckSuccess(String.class);
    }
}
