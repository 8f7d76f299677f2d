/*
 * Base fragment that ties a page to its host BaseActivity and gives subclasses a fixed setup
 * sequence. onAttach caches the activity, context and error consumer, and onCreateView builds the
 * root view from getContentView. onViewCreated builds slide navigation options, then calls init,
 * initView, initData and initEvent in that order. Network observables are bound through the
 * activity's getObLife, either directly or through a weak reference that may yield null. RxBus
 * subscriptions made with subscribeBus are dropped in onDestroyView, and the JSON helpers unwrap
 * server replies through MyGson.
 */
package com.brisario.uiframework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;

import com.blankj.rxbus.RxBus;
import com.brisario.domain.common.BaseBeans;
import com.brisario.domain.event.Event;
import com.brisario.uiframework.R;
import com.brisario.uiframework.utils.RxBusCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.selnero.rxretrofit.utils.MyGson;
import com.rxjava.rxlife.ObservableLife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * description: fragment基类
 */
public abstract class BaseFragment extends Fragment implements RxBusCallback.RxCallback {

    /**
     * Slide-in and slide-out animations for navigation, rebuilt each time the view is created;
     * null before onViewCreated.
     */
    protected NavOptions navOptions;
    protected Consumer baseErrConsumer;
    private View rootView;
    protected BaseActivity mActivity;
    protected Context mContext;
    protected LoadService mBaseLoadService;
    /**
     * Weak handles used by getObLifeRef, so a request helper can check whether the activity is
     * still reachable without holding it strongly.
     */
    protected WeakReference<BaseActivity> mRefActivity;
    protected WeakReference<Consumer> mRefBaseErrConsumer;
    /**
     * Set by subscribeBus so onDestroyView unregisters only fragments that subscribed.
     */
    private boolean subscribed;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        mActivity = (BaseActivity) getActivity();

        mRefActivity = new WeakReference<>(mActivity);
        // Reads the activity's baseErrConsumer field at attach time, while the strong
        // baseErrConsumer below comes from the getter.
        mRefBaseErrConsumer = new WeakReference<Consumer>(mActivity.baseErrConsumer);

        mContext = getActivity();
        baseErrConsumer = mActivity.getBaseErrConsumer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContentView may return a ready View or an Integer layout id; the id is inflated with
        // attachToRoot false because the Fragment framework adds the returned view itself.
        Object contentView = getContentView();
        if (contentView instanceof View) {
            rootView = (View) contentView;
        } else if (contentView instanceof Integer) {
            rootView = inflater.inflate((Integer) contentView, container, false);
        }
        // Any other return type, or null, leaves rootView unset on first creation, so this fails
        // fast.
        if (rootView == null) {
            throw new IllegalArgumentException("you must {@link #get}return a view for fragment!");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navOptions = new NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right)
                .build();
        // Order matters: subclasses build views before loading data, and listeners in initEvent
        // can rely on fields set in initView.
        init();
        initView(view, savedInstanceState);
        initData();
        initEvent();
    }

    /**
     * 获取页面内容布局
     * support View and int layoutId
     */
    protected abstract Object getContentView();

    protected void init() {

    }

    /**
     * 注册回到，点击加载
     */
    protected void registerCallback() {

        // Uses rootView, so call this only after onCreateView; tapping the retry view runs
        // initData again.
        mBaseLoadService = LoadSir.getDefault().register(rootView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initData();
            }
        });
    }

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected void initEvent() {

    }

    protected <T> ObservableLife<T> getObLife(Observable<T> observable, boolean isShowDialog) {
        return mActivity.getObLife(observable, isShowDialog);
    }

    protected <T> ObservableLife<T> getObLife(Observable<T> observable, boolean isShowDialog, HttpListener listener) {
        return mActivity.getObLife(observable, isShowDialog, listener);
    }

    protected <T> ObservableLife<T> getObLife(Observable<T> observable) {
        return mActivity.getObLife(observable, false);
    }

    protected <T> ObservableLife<T> getObLifeRef(Observable<T> observable, boolean isShowDialog) {
        // Returns null once the activity has been collected, so callers must null-check before
        // subscribing.
        BaseActivity activity = mRefActivity.get();
        if (activity != null) {
            return activity.getObLife(observable, isShowDialog);
        }
        return null;
    }

    protected <T> ObservableLife<T> getObLifeRef(Observable<T> observable, boolean isShowDialog, HttpListener listener) {
        BaseActivity activity = mRefActivity.get();
        if (activity != null) {
            return activity.getObLife(observable, isShowDialog, listener);
        }
        return null;
    }

    protected <T> ObservableLife<T> getObLifeRef(Observable<T> observable) {
        BaseActivity activity = mRefActivity.get();
        if (activity != null) {
            return activity.getObLife(observable, false);
        }
        return null;
    }

    // RxBus操作--start
    protected void subscribeBus(int rxCode) {
        subscribed = true;
        // Registers an RxBusCallback built from rxCode and this fragment as its RxCallback;
        // rxEvent is empty here, so subclasses override it to handle events.
        RxBus.getDefault().subscribe(this, new RxBusCallback(rxCode, this));
    }

    protected <T> void postRxBus(int rxCode, T extra) {
        // Uses sub code 0 for events that need no second code.
        postRxBus(rxCode, 0, extra);
    }

    protected <T> void postRxBus(int rxCode, int rxCodeSub, T extra) {
        RxBus.getDefault().post(new Event(rxCode, rxCodeSub, extra));
    }

    @Override
    public void rxEvent(Event rxEvent) {
    }
    // RxBus操作--end

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribed) {
            RxBus.getDefault().unregister(this);
        }
    }

    /**
     * 实体类转换--start
     *
     * @param jsonResult 必须是请求结果的原始json串
     */
    protected <T> T jsonToBean(String jsonResult, Class<T> cls) {
        // Parses the full response wrapper and returns only its data payload.
        return MyGson.jsonToBean(jsonResult, cls).getData();
    }

    protected <T> BaseBeans<T> jsonToList(String jsonResult, Class<T> cls) {
        // Unlike jsonToBean, returns the whole wrapper, so total and list both stay available for
        // paging.
        return MyGson.jsonToList(jsonResult, cls);
    }
    // 实体类转换--end
}
