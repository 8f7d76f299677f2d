/*
 * Keeps one app-wide upload client that sends files to a bound UploadService over its AIDL
 * interface and reports every step to a single ResultListener as a Status plus a payload. A batch
 * of images is first split by whether each bean already has a server URL; the rest are looked up
 * in the local DAO on an IO thread, and only those still without a URL go to the service. A single
 * file is checked against the upload history with a five-second timeout and sent only when no
 * server URL is recorded. When the service is not connected, the work is parked in mImages or
 * mUploadBean and replayed in onServiceConnected after the callback is registered. Service
 * progress codes come back through iCallback and are mapped to Status values; lifecycle events
 * bind on create and release on destroy.
 */
package com.brisario.uiframework.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.brisario.data.model.ProductVideoPicBean;
import com.brisario.uiframework.ICallback;
import com.brisario.uiframework.IUploadService;
import com.brisario.uiframework.data.dao.DaoUtilsStore;
import com.brisario.uiframework.service.UploadService;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UploadManager implements LifecycleObserver {
    private final Context mContext;
    private IUploadService uploadService;
    private boolean isBriviTia=false;
    /**
     * Only logs each event; it stays in use until setResultListener replaces it.
     */
    private final ResultListener DEFAULT_LISTENER = (status, o) ->
            KLog.e("status" + status + "\t\tresult:" + o);
    /**
     * Collects the beans of the current batch that have a server URL: those passed in with one,
     * those found in the DAO and those the service returns in imageUrls. The list itself, not a
     * copy, is handed to the listener.
     */
    private final List<ProductVideoPicBean> mPicBeanList = new ArrayList<>(3);
    /**
     * Counts upload(List) calls so a lookup from an earlier batch can tell it is stale. Guarded by
     * mPicBeanList.
     */
    private int mBatchId;
    /**
     * One listener serves every batch and single upload, and it is called from the caller's
     * thread, IO threads and binder threads alike.
     */
    private ResultListener resultListener = DEFAULT_LISTENER;
    /**
     * Image list waiting for a connection; onServiceConnected uploads it if it is still set.
     */
    private List<ProductVideoPicBean> mImages;
    /**
     * Single file waiting for a connection; it stays set until UPLOAD_COMPLETED, so a reconnect
     * before then sends it again.
     */
    private ProductVideoPicBean mUploadBean;
    /**
     * Volatile because the connection callbacks write it while IO threads read it to choose
     * between calling the service and binding.
     */
    private volatile boolean isCnn = false;
    private final ICallback.Stub iCallback = new ICallback.Stub() {
        @Override
        public void onProgress(int type, int progress, ProductVideoPicBean bean) throws RemoteException {
            // Maps service codes to statuses: 1 compress start, 2 compress progress, 3 compress
            // success, 4 compress error, 5 upload start, 6 upload progress, 7 completed, 8 and 9
            // upload error, 10 timeout; any other code is ignored.
            switch (type) {
                case 10:
                    resultListener.onResult(Status.UPLOAD_TIMEOUT_ERR, 0);
                    break;
                case 2:
                    resultListener.onResult(Status.COMPRESS_PROGRESS, progress);
                    break;
                case 3:
                case 7:
                    switch (type) {
                        case 3: {
                            resultListener.onResult(Status.COMPRESS_SUCCESS, 0);
                        }
                        break;
                        case 7:
                            resultListener.onResult(Status.UPLOAD_COMPLETED, bean);
                            // Clearing the pending file stops onServiceConnected from uploading a
                            // finished file again.
                            mUploadBean = null;
                            break;
                    }
                    break;
                case 4:
                    resultListener.onResult(Status.COMPRESS_ERR, 0);
                    break;
                case 1:
                    resultListener.onResult(Status.COMPRESS_START, 0);
                    break;
                case 5:
                    resultListener.onResult(Status.UPLOAD_START, 0);
                    break;
                case 6:
                    resultListener.onResult(Status.UPLOAD_LOADING, progress);
                    break;
                case 8:
                case 9:
                    // Codes 8 and 9 both report UPLOAD_ERR and pass the progress value as the
                    // result.
                    resultListener.onResult(Status.UPLOAD_ERR, progress);
                    break;
            }
        }

        @Override
        public void imageUrls(List<ProductVideoPicBean> bean) throws RemoteException {
            // Clearing the pending list first stops a later reconnect from re-uploading it; the
            // returned beans are appended, so the listener gets the full batch, for example 2
            // already known plus 1 uploaded gives a list of 3.
            mImages = null;
            mPicBeanList.addAll(bean);
            resultListener.onResult(Status.IMAGES_UPLOAD_SUCCESS, mPicBeanList);
        }
    };

    public boolean isBriviTia() {
        return isBriviTia;
    }

    public void setBriviTia(boolean briviTia) {
        isBriviTia = briviTia;
    }

    /**
     * Passes isBriviTia to the service as the "sys_value" extra, starting the service if it is not
     * running.
     */
    public void notifyConfig2Service(){
        // Each call sends a new start intent, so the service gets the current value every time
        // this is called.
        Intent intent = new Intent(mContext, UploadService.class);
        intent.putExtra("sys_value", isBriviTia);
        mContext.startService(intent);
    }

    /**
     * The holder class is loaded, and the instance built, only on the first getInstance call; JVM
     * class initialisation makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final UploadManager instance = new UploadManager();
    }

    private UploadManager() {
        // The application context lets the singleton bind and start the service without holding an
        // Activity.
        mContext = Utils.getApp();
    }

    public static UploadManager getInstance() {
        return InstanceHolder.instance;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Beans with a server URL count as done; when none lacks one, ALL_IMA_FILE_EXIT is reported at
     * once on the caller's thread. Otherwise lookups run on an IO thread: with 3 beans, 1 with a
     * URL and 1 of the other 2 found in the DAO, the list holds 2 and 1 bean goes to the service.
     */
    public void upload(List<ProductVideoPicBean> files) {
        final int batchId;
        synchronized (mPicBeanList) {
            // A new id under the lock lets a lookup still running from an earlier call see that it
            // is stale and stop before adding to the list.
            batchId = ++mBatchId;
            mPicBeanList.clear();
        }
        // Dropping pending work from earlier calls keeps onServiceConnected from sending an old
        // batch or file.
        mImages = null;
        mUploadBean = null;
        boolean upFlag = false;
        List<ProductVideoPicBean> images = new ArrayList<>(3);
        for (ProductVideoPicBean bean : files) {
            // TextUtils.isEmpty treats both null and "" as no server URL.
            if (TextUtils.isEmpty(bean.getServerUrl())) {
                upFlag = true;
                images.add(bean);
            } else {
                mPicBeanList.add(bean);
            }
        }
        if (!upFlag) {
            resultListener.onResult(Status.ALL_IMA_FILE_EXIT,mPicBeanList);
            return;
        }

        // Look up already uploaded images off the main thread, upload only the rest
        Schedulers.io().scheduleDirect(() -> {
            try {
                List<ProductVideoPicBean> upList = new ArrayList<>(3);
                for (ProductVideoPicBean localImage : images) {
                    // The DAO's bean, not the local one, is kept when it carries a server URL.
                    ProductVideoPicBean url = DaoUtilsStore.getInstance().getServerUrl(localImage);
                    if (!TextUtils.isEmpty(url.getServerUrl())) {
                        synchronized (mPicBeanList) {
                            // A stale task returns without any report, so only the newest batch
                            // reaches the listener.
                            if (batchId != mBatchId) return;
                            mPicBeanList.add(url);
                        }
                    } else {
                        upList.add(localImage);
                    }
                }
                // Unconnected work is stored in mImages before binding, so onServiceConnected
                // picks it up.
                if (upList.size() > 0) {

                    if (isCnn) {
                        try {
                            uploadService.uploadList(upList);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            resultListener.onResult(Status.UNKNOWN_ERR,null);
                        }
                    } else {
                        mImages = upList;
                        Intent intent = new Intent(mContext, UploadService.class);
                        mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
                    }
                }else {
                    // Every missing URL was found locally, so the batch is reported from the IO
                    // thread without touching the service.
                    resultListener.onResult(Status.ALL_IMA_FILE_EXIT,mPicBeanList);
                }
            } catch (Exception e) {
                // Any exception in the lookup ends the batch with UNKNOWN_ERR and a long toast of
                // its message.
                resultListener.onResult(Status.UNKNOWN_ERR, null);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    /**
     * One connection object serves every bind call, including init and both upload paths.
     */
    private final ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isCnn = true;
            uploadService = IUploadService.Stub.asInterface(service);
            try {
                if (uploadService != null) {

                    // Registering before the replayed uploads makes sure their progress events
                    // reach iCallback.
                    uploadService.registerCallback(iCallback);

                    // Both pending items are sent when both are set.
                    if (mUploadBean != null)
                        uploadService.upload(mUploadBean);
                    if (mImages != null)
                        uploadService.uploadList(mImages);

                }
            } catch (RemoteException e) {
                e.printStackTrace();
                resultListener.onResult(Status.UNKNOWN_ERR, null);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is reset; the next upload call sees it and binds again.
            isCnn = false;
        }
    };

    /**
     * Storing the bean first lets onServiceConnected send it if binding is needed. If the history
     * lookup takes over 5 seconds, the fallback reports CHECK_TIMEOUT_ERR and emits nothing, so
     * onNext never runs for this bean.
     */
    public void upload(ProductVideoPicBean bean) {
        mUploadBean = bean;
        final long start = System.currentTimeMillis();
        Observable<ProductVideoPicBean> observable = Observable.just(bean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(requestBean -> DaoUtilsStore.getInstance().getFileUploadHistory(requestBean))
                .timeout(5, TimeUnit.SECONDS, new Observable<ProductVideoPicBean>() {
                    @Override
                    protected void subscribeActual(Observer<? super ProductVideoPicBean> observer) {
                        resultListener.onResult(Status.CHECK_TIMEOUT_ERR, null);
                    }
                })
                .subscribe(new Observer<ProductVideoPicBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductVideoPicBean s) {
                        KLog.d("upload md5 time customer: \n" + (System.currentTimeMillis() - start) + " options is " + s.getUrl());
                        // A recorded server URL means the file is not sent; the listener gets the
                        // bean that was passed in, not the history bean.
                        if (!TextUtils.isEmpty(s.getServerUrl())) {
                            resultListener.onResult(Status.VIDEO_FILE_EXIT, bean);
                        } else {
                            if (isCnn) {
                                try {
                                    // A RemoteException here is only logged and the listener gets
                                    // no status.
                                    uploadService.upload(bean);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                    KLog.d("upload ==>" + e.getMessage());
                                }
                            } else {
                                // The bean stored in mUploadBean is what onServiceConnected
                                // uploads once bound.
                                Intent intent = new Intent(mContext, UploadService.class);
                                mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the DAO lookup arrive here with their message as the result.
                        resultListener.onResult(Status.UNKNOWN_ERR, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Binds when the owner is created and pushes the current isBriviTia value to the service.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public  void init() {
        Intent intent = new Intent(mContext, UploadService.class);
        mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        notifyConfig2Service();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Unregisters while connected and unbinds whenever a service was obtained; otherwise
        // nothing is released.
        if (uploadService != null) {
            try {
                if (isCnn)
                    uploadService.unregisterCallback(iCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Resetting the binder and flag makes the next ON_CREATE bind from scratch.
            mContext.unbindService(conn);
            uploadService = null;
            isCnn = false;
        }
    }

    /**
     * The result depends on the status: the bean list for ALL_IMA_FILE_EXIT and
     * IMAGES_UPLOAD_SUCCESS, a bean for UPLOAD_COMPLETED and VIDEO_FILE_EXIT, an int for progress
     * and error codes, and null or a message for UNKNOWN_ERR.
     */
    public interface ResultListener {
        void onResult(Status status, Object result);
    }

    /**
     * Every constant uses the two-argument constructor, so showProgress starts false and progress
     * 0; the setters change the single shared constant for all users.
     */
    public enum Status {
        CHECK_TIMEOUT_ERR(1, "本地校验超时"),
        UNKNOWN_ERR(2, "校验异常"),
        VIDEO_FILE_EXIT(3, "存在历史"),
        COMPRESS_START(4, "开始压缩"),
        COMPRESS_PROGRESS(5, "正在压缩"),
        COMPRESS_ERR(6, "压缩失败"),
        UPLOAD_LOADING(7, "正在上传"),
        UPLOAD_ERR(8, "上传失败"),
        UPLOAD_TIMEOUT_ERR(9, "请求超时,请重新上传！"),
        UPLOAD_COMPLETED(10, "上传成功"),
        COMPRESS_SUCCESS(11, "压缩成功"),
        UPLOAD_START(12, "开始上传"),
        ALL_IMA_FILE_EXIT(13, "图片已上传"),
        IMAGES_UPLOAD_SUCCESS(14, "图片上传成功"),
        IMAGES_URL_ERR(15, "URL解析异常");
        private int code;
        private String msg;
        private boolean showProgress;
        private int progress;

        Status(int i, String s) {
            code = i;
            msg = s;
        }

        Status(int i, String s, boolean b, int p) {
            code = i;
            msg = s;
            showProgress = b;
            progress = p;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isShowProgress() {
            return showProgress;
        }

        public void setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        @Override
        public String toString() {
            // Only code and msg appear in the text.
            return "Status{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
