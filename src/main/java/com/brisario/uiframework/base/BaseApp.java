/*
 * Application class that prepares shared libraries: multidex in attachBaseContext, a default
 * SmartRefreshLayout header in a static initializer, and then key-value storage, the HTTP client,
 * LoadSir pages, Stetho, ARouter and a delayed video player setup in onCreate. Processes whose
 * name differs from the package name stop right after the storage setup. A lifecycle callback
 * keeps the set of live activities and the last resumed one, and exitApp uses that set to finish
 * them all. Common headers are added to each HTTP request as it is assembled, including the stored
 * token and app version.
 */
package com.brisario.uiframework.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bytedance.boost_multidex.BoostMultiDex;
import com.brisario.data.SpUtils;
import com.brisario.uiframework.callback.EmptyCallback;
import com.brisario.uiframework.callback.ErrorCallback;
import com.brisario.uiframework.callback.LoadingCallback;
import com.brisario.uiframework.callback.TimeoutCallback;
import com.brisario.uiframework.utils.BuglyUtils;
import com.brisario.utils.AppUtils;
import com.brisario.utils.simplify.MyActivityLifecycleCallbacks;
import com.facebook.stetho.Stetho;
import com.kingja.loadsir.core.LoadSir;
import com.selnero.rxretrofit.utils.BaseUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.socks.library.KLog;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.param.RxHttp;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class BaseApp extends Application {
    /**
     * Insertion-ordered: activities are added on create and removed on destroy, so exitApp
     * finishes them in creation order.
     */
    protected final LinkedHashSet<Activity> mActivities = new LinkedHashSet<>();
    /**
     * Replaced on each resume by the activity that just resumed.
     */
    public Activity mTopActivity;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes from secondary dex files are available
        // before onCreate runs.
        BoostMultiDex.install(base);
    }

    static {
        // Runs once when the class loads, before any refresh layout asks for a header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("test", "------------------------------");
        MMKV.initialize(this);
        SpUtils.getInstance();
        // Storage is ready in every process, but the rest runs only when the process name equals
        // the package name. For example, a process named pkg:push returns here.
        if (!getPackageName().equals(AppUtils.getProcessName(getApplicationContext()))) {
            return;
        }
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
        Utils.init(this);
        BuglyUtils.configReleaseUpgrade();
        initRxHttp();
        initLoadSir();
        Stetho.initializeWithDefaults(getApplicationContext());
        initHandler();
        ARouter.init(this);


    }

    private Handler mHandler;

    /**
     * The null check makes this run only once. After 5 × 1000 = 5000 ms on the main looper it
     * selects the Exo player manager and the Exo cache manager.
     */
    private void initHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlayerFactory.setPlayManager(Exo2PlayerManager.class);
                    CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
                }
            }, 1000 * 5);
        }
    }

    /**
     * Registers four state pages and makes LoadingCallback the default, so a newly registered
     * target starts on the loading page.
     */
    private void initLoadSir() {
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())//添加各种状态页
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new TimeoutCallback())
                .setDefaultCallback(LoadingCallback.class)//设置默认状态页
                .commit();
    }

    /**
     * Sets connect, read and write timeouts of 15 seconds each, and stores the app version code as
     * a string so that the header hook can read it.
     */
    private void initRxHttp() {
        RxHttp.setDebug(false);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        //其他配置
        RxHttp.init(builder.build());
        SpUtils.encode("com.brisario.data.version", BaseUtil.getAppVersionCode(this) + "");
        RxHttp.setOnParamAssembly(new Function<Param<?>, Param<?>>() {
            @Override
            public Param<?> apply(Param<?> param) throws Exception {
                // The GET and POST branches are empty, so every method gets the same headers.
                Method method = param.getMethod();
                if (method.isGet()) { //Get请求
                } else if (method.isPost()) { //Post请求
                }
                // The token and version are read from storage on each request, so a token saved
                // later is used from the next request on.
                param.addHeader("User-Agent", System.getProperty("http.agent"))
                        .addHeader("Connection", "keep-alive")
                        .addHeader("Accept", "*/*")
                        .addHeader("channel", "1")
                        .addHeader("platform", "App")
                        .addHeader("token", SpUtils.decodeString("com.brisario.data.token"))
                        .addHeader("app-ver", SpUtils.decodeString("com.brisario.data.version"))
                        .addHeader("language", BaseUtil.getSystemLanguage());
                return param;
            }
        });
        initRxHttpCache(this);
    }

    /**
     * The cache sits in a RxHttpCache folder under the external cache dir and holds 10 × 1024 ×
     * 1024 = 10,485,760 bytes. Entries last 60 × 1000 = 60000 ms, and the cache is read only when
     * the network request fails.
     */
    public void initRxHttpCache(Context context) {
        //10M 缓存空间，有效期60s
        RxHttpPlugins.setCache(new File(context.getExternalCacheDir(), "RxHttpCache"), 10 * 1024 * 1024, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE, 60 * 1000);
    }

    /**
     * Keeps mActivities and mTopActivity up to date while still running the base callback
     * behaviour through super.
     */
    private final MyActivityLifecycleCallbacks mActivityLifecycleCallbacks = new MyActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            KLog.d("app", activity.getClass().getSimpleName());
            mActivities.add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            mTopActivity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            mActivities.remove(activity);
        }
    };


    /**
     * Calls finish on each tracked activity while holding the set's lock. Each activity is removed
     * later, in onActivityDestroyed.
     */
    public void exitApp() {
        synchronized (mActivities) {
            Iterator<Activity> it = mActivities.iterator();
            while (it.hasNext()) {
                Activity next = it.next();
                next.finish();
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }


}
