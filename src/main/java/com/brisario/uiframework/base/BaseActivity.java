/*
 * Base screen that wraps each subclass layout in a shared root binding, which holds a title bar, a
 * progress indicator and a content frame, and then runs the subclass hooks in a fixed order.
 * onCreate calls init before the platform setup, then inflates the root and places the subclass
 * content through initBaseView and setLoadSir, then calls initView, initEvent and initData.
 * Network observables pass through getObLife, which disables the registered control views while a
 * request runs, can show the LoadSir loading state, and restores both when the request ends. The
 * activity can also post and receive RxBus events, and it unregisters from the bus on destroy only
 * if it subscribed.
 */
package com.brisario.uiframework.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.rxbus.RxBus;
import com.brisario.domain.common.BaseBeans;
import com.brisario.domain.event.Event;
import com.brisario.uiframework.callback.LoadingCallback;
import com.brisario.uiframework.databinding.ActivityMyBaseBinding;
import com.brisario.uiframework.utils.RxBusCallback;
import com.jaeger.library.StatusBarUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.selnero.rxretrofit.entity.BaseErrConsumer;
import com.selnero.rxretrofit.utils.MyGson;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements RxCallback so that the RxBusCallback built in subscribeBus can hand events back to
 * rxEvent.
 */
public abstract class BaseActivity extends AppCompatActivity implements RxBusCallback.RxCallback {
    protected Context mContext;
    /**
     * Views that getObLife disables while a request runs and re-enables when it ends; onDestroy
     * clears the list.
     */
    protected List<View> mControlViews = new ArrayList<>();
    /**
     * The subclass content view, set by setLoadSir; registerCallback attaches LoadSir to it, so
     * requests that show progress need onCreate to have finished first.
     */
    protected View mContentView;

    /**
     * Set by subscribeBus, so onDestroy only unregisters an activity that actually subscribed.
     */
    private boolean subscribed;

    /**
     * Must return a layout resource id (Integer) or a View; anything else, including null, makes
     * initBaseView throw. For an Integer it is called a second time to inflate, so both calls must
     * give the same id.
     */
    protected abstract Object getContentView();

    /**
     * Runs after the content is already inside flContent, so views from the subclass layout can be
     * looked up here.
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Runs last in onCreate, and again each time the user taps to reload on a LoadSir page
     * registered by registerCallback.
     */
    protected abstract void initData();

    protected void initEvent() {

    }

    /**
     * Runs before super.onCreate, so mContext is still null and mRootBinding is not yet inflated.
     */
    protected void init() {

    }

    /**
     * 加载布局
     */
    protected ActivityMyBaseBinding mRootBinding;

    protected void addControlView(View view) {
        if (!mControlViews.contains(view)) mControlViews.add(view);
    }

    /**
     * setEnabledViews(false) is called when a request subscribes and setEnabledViews(true) when it
     * finishes.
     */
    protected void setEnabledViews(boolean enable) {
        for (View view : mControlViews) {
            view.setEnabled(enable);
        }
    }

    /**
     * The order matters: initBaseView needs mRootBinding, initView needs the content in place, and
     * initData may start requests that rely on mContentView.
     */
    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init();
        super.onCreate(savedInstanceState);
        mContext = this;
        mRootBinding = ActivityMyBaseBinding.inflate(getLayoutInflater());
        setContentView(mRootBinding.getRoot());
        initBaseView();
        initView(savedInstanceState);
        initEvent();
        initData();
    }

    /**
     * Shared click handler for the right title text and the right icon; initBaseView gives
     * ivActivityBaseTitleRight2 no listener.
     */
    protected void onRightClick(View view) {

    }

    /**
     * Makes the status bar transparent and light, lets the left title icon finish the activity,
     * and mounts the subclass content. The progress view then follows the progress LiveData of the
     * activity-scoped BaseViewModel, so any code that holds that same ViewModel can toggle it.
     */
    private void initBaseView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
        mRootBinding.ivActivityBaseTitleLeft.setOnClickListener(v -> finish());
        mRootBinding.tvActivityBaseTitleRight.setOnClickListener(this::onRightClick);
        mRootBinding.ivActivityBaseTitleRight.setOnClickListener(this::onRightClick);
        Object contentView = getContentView();
        // For example, R.layout.x arrives as an Integer and is inflated, while a View that was
        // built in code is added as it is.
        if (contentView instanceof Integer) {
            setLoadSir(View.inflate(this, (Integer) getContentView(), null));
        } else if (contentView instanceof View) {
            setLoadSir((View) contentView);
        } else {
            throw new IllegalArgumentException("you must impl getContentView! ");
        }
        //显示进度条
        new ViewModelProvider(this).get(BaseViewModel.class)
                .getProgress()
                .observe(this, aBoolean -> mRootBinding.progress.setVisibility(aBoolean ? View.VISIBLE : View.GONE));
    }

    /**
     * Sets the visibility directly; the next value from the BaseViewModel progress LiveData
     * overrides it.
     */
    public void setProgress(boolean show) {
        mRootBinding.progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the view and adds it to flContent filling both dimensions; the LoadSir
     * registration itself happens later, in registerCallback.
     */
    private void setLoadSir(View view) {
        this.mContentView = view;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRootBinding.flContent.addView(view, layoutParams);
    }

    /**
     * The first call registers LoadSir on mContentView, which shows the default page configured
     * for LoadSir, and its reload action reruns initData. Later calls reuse the same service and
     * show LoadingCallback explicitly.
     */
    protected void registerCallback() {
        if (mBaseLoadService == null) {
            mBaseLoadService = LoadSir.getDefault().register(mContentView, (Callback.OnReloadListener) v -> {
                initData();
            });
        } else {
            mBaseLoadService.showCallback(LoadingCallback.class);
        }
    }


    /**
     * Hides only vActivityBaseTitle, the view that setStatusBarColor paints; hideBar hides the
     * whole title layout.
     */
    protected void hideStatusBar() {
        mRootBinding.vActivityBaseTitle.setVisibility(View.GONE);
    }

    public void setStatusBarColor(int color) {
        mRootBinding.vActivityBaseTitle.setBackgroundColor(color);
    }

    public void hideBar() {
        mRootBinding.layActivityBaseTitle.setVisibility(View.GONE);
    }

    public void showBar() {
        mRootBinding.layActivityBaseTitle.setVisibility(View.VISIBLE);
    }

    // 标题
    protected void initTitle(int title) {
        mRootBinding.tvActivityBaseTitle.setText(title);
    }

    protected void initTitle(CharSequence title) {
        mRootBinding.tvActivityBaseTitle.setText(title);
    }

    protected void initTitleColor(int color) {
        // Takes a color resource id, not a color value; the id is resolved through getResources.
        mRootBinding.tvActivityBaseTitle.setTextColor(getResources().getColor(color));
    }


    /**
     * Shows the right icon; its clicks already go to onRightClick.
     */
    protected void setImgRight(int drawable) {
        mRootBinding.ivActivityBaseTitleRight.setVisibility(View.VISIBLE);
        mRootBinding.ivActivityBaseTitleRight.setImageResource(drawable);
    }

    protected void setImgRightFirst(int drawable) {
        mRootBinding.ivActivityBaseTitleRight2.setVisibility(View.VISIBLE);
        mRootBinding.ivActivityBaseTitleRight2.setImageResource(drawable);
    }



    /**
     * Registers this activity on the default bus, giving subType and this activity as the receiver
     * of RxBusCallback.
     */
    protected void subscribeBus(int subType) {
        subscribed = true;
        RxBus.getDefault().subscribe(this, new RxBusCallback(subType, this));
    }

    /**
     * Posts with a code of 0.
     */
    protected <T> void postRxBus(int type, T t) {
        postRxBus(type, 0, t);
    }

    /**
     * Wraps type, code and payload into one Event and posts it on the default bus.
     */
    protected <T> void postRxBus(int type, int code, T t) {
        RxBus.getDefault().post(new Event(type, code, t));
    }

    /**
     * No-op by default; subclasses that call subscribeBus override it to handle events.
     */
    @Override
    public void rxEvent(Event event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribed) RxBus.getDefault().unregister(this);
        if (mControlViews.size() > 0) {
            mControlViews.clear();
        }
    }

    /**
     * Uses reflection to call setOptionalIconsVisible(true) on the menu, so that icons appear in
     * the overflow list. If the menu is not a MenuBuilder or the method is not found, the
     * exception is caught and logged, and the menu stays as it is.
     */
    public void setOverflowIconVisible(Menu menu) {
        try {
            Class<?> clazz = Class.forName("androidx.appcompat.view.menu.MenuBuilder");
            Method m = clazz.getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            m.setAccessible(true);
            m.invoke(menu, true);
        } catch (Exception e) {
            Log.d("OverflowIconVisible", e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setOverflowIconVisible(menu);
        return super.onCreateOptionsMenu(menu);
    }

    /***
     * 是否显示进度
     * @return
     */

    protected boolean showProgress() {
        // Returns the flag that was last set by a getObLife overload taking a boolean; it stays
        // until another such call changes it.
        return showProgress;
    }

    /**
     * Stays null until the first registerCallback, which runs only for requests that show
     * progress.
     */
    protected LoadService mBaseLoadService;
    /**
     * Defaults to false, so getObLife(ob, listener) shows no loading page unless an earlier call
     * set the flag.
     */
    private boolean showProgress = false;

    public int getResColor(int color) {
        return getResources().getColor(color);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // peekDecorView returns null before the window decor exists, and in that case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * For example, getObLife(ob, true) sets the flag and then delegates with a null listener.
     */
    public <T> ObservableLife<T> getObLife(Observable<T> ob, boolean b) {
        this.showProgress = b;
        return getObLife(ob, null);
    }

    public <T> ObservableLife<T> getObLife(Observable<T> ob, boolean b, HttpListener listener) {
        this.showProgress = b;
        return getObLife(ob, listener);
    }

    /**
     * Wraps a request. On subscribe it optionally shows LoadSir, disables the control views and
     * calls listener.start. On completion, error or disposal it shows the content, re-enables the
     * views and calls listener.onFinish. The chain is bound to this activity through RxLife.
     */
    public <T> ObservableLife<T> getObLife(Observable<T> ob, HttpListener listener) {
        // Read once: a later request sets the flag anew before this one ends.
        boolean show = showProgress();
        return ob
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    if (show) {
                        registerCallback();
                    }
                    setEnabledViews(false);
                    if (null != listener) {
                        listener.start();
                    }
                }).doFinally(() -> {
                    // showSuccess needs mBaseLoadService. It is set by registerCallback in
                    // doOnSubscribe when the flag was true for this request.
                    if (show) {
                        mBaseLoadService.showSuccess();
                    }
                    setEnabledViews(true);
                    if (null != listener) {
                        listener.onFinish();
                    }
                }).to(RxLife.to(this));
    }

    /**
     * The default error handler is built around this activity; setBaseErrConsumer replaces it, and
     * getBaseErrConsumer returns whichever one is current.
     */
    protected Consumer baseErrConsumer = new BaseErrConsumer(this);

    public Consumer getBaseErrConsumer() {
        return baseErrConsumer;
    }

    public void setBaseErrConsumer(Consumer baseErrConsumer) {
        this.baseErrConsumer = baseErrConsumer;
    }

    /**
     * Parses the JSON into the MyGson wrapper and returns only its data part.
     */
    protected <T> T jsonToBean(String s, Class<T> cla) {
        return MyGson.jsonToBean(s, cla).getData();
    }

    /**
     * Returns the whole BaseBeans wrapper rather than only its data.
     */
    protected <T> BaseBeans<T> jsonToList(String s, Class<T> cla) {
        return MyGson.jsonToList(s, cla);
    }
}
