/*
 * Uploads picture or video records in a bound service and reports progress to remote clients over
 * AIDL. Clients register an ICallback, then call upload for one record or uploadList for a batch.
 * A single record over 5 MiB is first compressed into STORAGE_DIR. Both upload paths post a
 * multipart map through invokeApi to the endpoint chosen by the start intent's flag. Results are
 * broadcast as Upload codes through callBack, server URLs are saved via DaoUtilsStore, and
 * isComplete lets the service stop itself once no client remains registered.
 */
package com.brisario.uiframework.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.data.config.Config;
import com.brisario.data.model.ProductVideoPicBean;
import com.brisario.uiframework.ICallback;
import com.brisario.uiframework.IUploadService;
import com.brisario.uiframework.data.dao.DaoUtilsStore;
import com.brisario.utils.PathUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.selnero.rxretrofit.http.FileRequestBody;
import com.selnero.rxretrofit.http.RetrofitCallBack;
import com.selnero.rxretrofit.utils.RetrofitUtils;
import com.socks.library.KLog;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 后台上传文件
 */
public class UploadService extends Service {

    /**
     * Scratch folder for compressed copies; onCreate creates it and empties it each time the
     * service is created.
     */
    public static final String STORAGE_DIR = Environment.getExternalStorageDirectory() + "/BrisaRio/tmp/";

    /**
     * 客户端回调函数列表
     */
    private RemoteCallbackList<ICallback> mCallBacks;

    /**
     * Cleared when a new upload begins and set after a response carrying a URL. callBack and
     * unregisterCallback stop the service only while it is true, so an upload in flight keeps the
     * service alive with no clients.
     */
    private volatile boolean isComplete = false;

    /**
     * The batch being uploaded; the batch callback writes server URLs back into these same objects
     * by index.
     */
    private List<ProductVideoPicBean> mUploadList;
    /**
     * The single-file record in flight. uploadFileList resets it to null, after which the
     * single-file callback treats any response as a failure.
     */
    private ProductVideoPicBean mUploadBean;
    private boolean isBriviTia = true;             //true 使用 uploadFvFile 接口，false 使用 uploadFile 接口

    /**
     * 批量上传的回调
     */
    private final RetrofitCallBack<ResponseBody> mRetrofitCallBack2 = new RetrofitCallBack<ResponseBody>() {

        @Override
        public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
            // data.imgUrls holds comma-separated URLs, and URL i goes to list item i, matching the
            // order uploadFileList put parts into its LinkedHashMap. For example, "u1,u2" sets u1
            // on the first record and u2 on the second, saves both, then sends the list through
            // imageUrls.
            String resultUrl = getResultUrl(response);
            KLog.d("upload ==> url:" + resultUrl);
            if (TextUtils.isEmpty(resultUrl)) {
                callBack(Upload.UPLOAD_FAIL, 0, null);
            } else {
                try {
                    String[] urls = resultUrl.split(",");
                    for (int i = 0; i < urls.length; i++) {
                        String url = urls[i];
                        ProductVideoPicBean productVideoPicBean = mUploadList.get(i);
                        productVideoPicBean.setServerUrl(url);
                        DaoUtilsStore.getInstance().save(productVideoPicBean);
                    }
                    callBack(mUploadList);
                } catch (Exception e) {
                    // If there are more URLs than records, get throws; any exception here is
                    // reported as UPLOAD_ULR_ERR rather than UPLOAD_FAIL.
                    ToastUtils.showLong(e.getMessage());
                    callBack(Upload.UPLOAD_ULR_ERR, 0, null);
                }
                // Reached after success and after UPLOAD_ULR_ERR alike; only an empty URL leaves
                // isComplete false.
                isComplete = true;
            }
        }


        @Override
        public void onFailure(final Call<ResponseBody> call, final Throwable t) {
            KLog.d("upload ==> onFailure:" + t.getCause());
            ToastUtils.showShort(t.getMessage());
            // Timeouts are reported as UPLOAD_TIME_OUT, every other failure as UPLOAD_FAIL.
            if (t instanceof SocketTimeoutException) {
                callBack(Upload.UPLOAD_TIME_OUT, 0, null);
            } else {
                callBack(Upload.UPLOAD_FAIL, 0, null);
            }
        }

        @Override
        public void onLoading(long total, long progress) {
            super.onLoading(total, progress);
            // Multiplying before dividing keeps the integer result meaningful. Total 2000 and
            // progress 500 give 100*500/2000 = 25, while 500/2000*100 would give 0. A zero total
            // reports 0 instead of dividing by zero.
            int percent = total != 0 ? (int) (100 * progress / total) : 0;
            KLog.d(String.format("upload ==> total = %s\t progress = %s \t percent = %s", total, progress, percent));
            callBack(Upload.UPLOAD_LOADING, percent, null);
        }
    };

    /**
     * 上传的回调
     */
    private final RetrofitCallBack<ResponseBody> mRetrofitCallBack = new RetrofitCallBack<ResponseBody>() {

        @Override
        public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
            String resultUrl = getResultUrl(response);
            KLog.d("upload ==> url:" + resultUrl);
            // Success needs both a URL and a current record. The record is updated and reported as
            // UPLOAD_COMPLETED at 100 before it is saved.
            if (!TextUtils.isEmpty(resultUrl) && mUploadBean != null) {
                mUploadBean.setServerUrl(resultUrl);
                callBack(Upload.UPLOAD_COMPLETED, 100, mUploadBean);
                DaoUtilsStore.getInstance().save(mUploadBean);
                isComplete = true;
            } else {
                callBack(Upload.UPLOAD_FAIL, 0, null);
            }

        }

        @Override
        public void onFailure(final Call<ResponseBody> call, final Throwable t) {
            KLog.d("upload ==> onFailure:" + t.getCause());
            ToastUtils.showShort(t.getMessage());
            if (t instanceof SocketTimeoutException) {
                callBack(Upload.UPLOAD_TIME_OUT, 0, null);
            } else {
                callBack(Upload.UPLOAD_FAIL, 0, null);
            }
        }

        @Override
        public void onLoading(long total, long progress) {
            super.onLoading(total, progress);
            if (total != 0) {
                int percent = (int) (100 * progress / total);
                KLog.d(String.format("upload ==> total = %s\t progress = %s \t percent = %s", total, progress, percent));
                callBack(Upload.UPLOAD_LOADING, percent, null);
            } else {
                callBack(Upload.UPLOAD_LOADING, 0, null);
            }
        }
    };

    /**
     * 客户端调用处理
     */
    private final IUploadService.Stub mBinder = new IUploadService.Stub() {

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString)
                throws RemoteException {

        }

        @Override
        public void registerCallback(ICallback callback) throws RemoteException {
            // Clients must register before starting an upload to see its codes; events raised
            // while no client is registered are dropped.
            mCallBacks.register(callback);
        }

        @Override
        public void unregisterCallback(ICallback callback) throws RemoteException {
            mCallBacks.unregister(callback);
            // If the last upload finished, a client leaving stops the service.
            if (isComplete) {
                stopSelf();
            }
        }

        @Override
        public void upload(ProductVideoPicBean path) throws RemoteException {
            // Only records whose picType is "2" are handled; any other record is ignored without a
            // callback.
            if (TextUtils.equals("2", path.getPicType())) {
                isComplete = false;
                KLog.d("upload ==> path" + path.getUrl());
                KLog.e("upload ==> size:" + FileUtils.getSize(path.getUrl()));
                File file = FileUtils.getFileByPath(path.getUrl());
                if (file == null || !file.exists()) {
                    callBack(Upload.UPLOAD_FILE_NOT_EXIT, 0, null);
                } else if (file.length() <= 5 * 1024 * 1024) {
                    // 5 * 1024 * 1024 = 5,242,880 bytes. Files up to that size are sent as they
                    // are; larger ones go through compressVideo and the compressed copy is sent.
                    uploadFile(path, path.getUrl());
                } else {
                    compressVideo(path);
                }
            }
        }

        @Override
        public void uploadList(final List<ProductVideoPicBean> list) throws RemoteException {
            isComplete = false;
            mUploadList = list;
            uploadFileList(list);
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("upload ==> onCreate");
        // Leftovers from an earlier run are removed so compression output starts from an empty
        // folder.
        FileUtils.createOrExistsDir(STORAGE_DIR);
        FileUtils.deleteAllInDir(STORAGE_DIR);
        mCallBacks = new RemoteCallbackList<>();
    }

    private void compressVideo(ProductVideoPicBean ProductVideoPicBean) {
        String srcPath = ProductVideoPicBean.getUrl();
        String srcFileName = FileUtils.getFileName(srcPath);
        // The source is copied to a cache file and compressed from there into a same-named file in
        // STORAGE_DIR; any old output of that name is deleted first.
        final String destPath = STORAGE_DIR + "/" + srcFileName;
        final String cachePath = STORAGE_DIR + "/cache." + srcFileName;
        FileUtils.copy(srcPath, cachePath);
        FileUtils.delete(destPath);
        VideoCompress.compressVideoLow(cachePath, destPath,
                new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        callBack(Upload.COMPRESS_START, 0, null);
                    }

                    @Override
                    public void onSuccess() {
                        KLog.d("upload ==> onSuccess");
                        KLog.e("upload ==> size:" + FileUtils.getSize(destPath));
                        callBack(Upload.COMPRESS_SUCCESS, 0, null);
                        // The compressed file is what gets sent, but the record passed on still
                        // holds the original path in its URL.
                        uploadFile(ProductVideoPicBean, destPath);
                    }

                    @Override
                    public void onFail() {
                        KLog.d("upload ==> onFail");
                        callBack(Upload.COMPRESS_FAIL, 0, null);
                    }

                    @Override
                    public void onProgress(float percent) {
                        int p = (int) percent;
                        KLog.d("upload ==> compress percent:" + p);
                        callBack(Upload.COMPRESS_PROGRESS, p, null);
                    }
                });
    }

    private void uploadFileList(List<ProductVideoPicBean> list) {
        mUploadBean = null;
        callBack(Upload.UPLOAD_START, 0, null);
        final LinkedHashMap<String, RequestBody> knowledgeMap = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i).getUrl();
            // The key is placed inside the part's Content-Disposition. "file\";
            // filename=\"1700_0.mp4" gives name="file"; filename="1700_0.mp4", so the server gets a
            // filename. The index keeps the keys of files listed in the same millisecond apart.
            String name = "file\"; filename=\"" + System.currentTimeMillis() + "_" + i + "." + FileUtils.getFileExtension(path);
            // Each part is wrapped in FileRequestBody with the batch callback, the same callback
            // whose total invokeApi sets from the whole map.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
            knowledgeMap.put(name, new FileRequestBody<>(requestBody, mRetrofitCallBack2));
        }
        invokeApi(knowledgeMap, mRetrofitCallBack2);
    }

    private void invokeApi(LinkedHashMap<String, RequestBody> uploadMap, RetrofitCallBack<ResponseBody> callBack) {
        // The whole map's content length becomes the callback's total before the call is queued;
        // onLoading divides by it.
        long size = RetrofitUtils.getContentLength(uploadMap);
        callBack.setTotal(size);
        // The client is built on every call, using the token held in Config at that moment.
        ServiceApi serviceApi = RetrofitUtils.getRetrofit(20, 25, Config.Token).create(ServiceApi.class);
        // isBriviTia comes from the last start intent; a service that is only bound and never
        // started keeps the default true.
        if (!isBriviTia) {
            serviceApi.uploadFile(uploadMap).enqueue(callBack);
        } else {
            serviceApi.uploadFvFile(uploadMap).enqueue(callBack);
        }
    }

    private void uploadFile(ProductVideoPicBean bean, String path) {
        mUploadBean = bean;
        callBack(Upload.UPLOAD_START, 0, null);
        final LinkedHashMap<String, RequestBody> uploadMap = new LinkedHashMap<>();
        String fileName;
        try {
            // Uses the same Content-Disposition key form as uploadFileList, with the filename from
            // PathUtils. An encoding failure aborts with UPLOAD_FAIL before any request is made.
            fileName = "file\"; filename=\"" + PathUtils.getUploadFileName(path);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ToastUtils.showLong("文件名编码异常");
            callBack(Upload.UPLOAD_FAIL, 0, null);
            return;
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
        uploadMap.put(fileName, new FileRequestBody<>(fileBody, mRetrofitCallBack));
        invokeApi(uploadMap, mRetrofitCallBack);
    }

    /**
     * Reads the body once and returns data.imgUrls as a string. It returns "" when the body is
     * missing, is not an object, lacks data or imgUrls, has a non-primitive imgUrls, or cannot be
     * read or parsed; callers treat "" as failure.
     */
    private String getResultUrl(Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            if (body == null) {
                return "";
            }
            String responseData = body.string();
            JsonElement element = JsonParser.parseString(responseData);
            if(element.isJsonObject()) {
                JsonObject jsonObject = element.getAsJsonObject();
                if (!jsonObject.isJsonNull()) {
                    JsonObject dataJson = jsonObject.getAsJsonObject("data");
                    if (dataJson != null) {
                        JsonElement imgUrls = dataJson.get("imgUrls");
                        if (imgUrls != null && imgUrls.isJsonPrimitive()) {
                            return imgUrls.getAsString();
                        }
                    }
                }
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 回调客户端
     */
    private void callBack(List<ProductVideoPicBean> list) {
        // Sends the finished batch to every registered client through imageUrls. A RemoteException
        // from one client is logged without stopping the others, and finishBroadcast runs in every
        // case.
        if (mCallBacks.getRegisteredCallbackCount() > 0) {
            int N = mCallBacks.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    ICallback callback = mCallBacks.getBroadcastItem(i);
                    if (callback != null) {
                        try {
                            callback.imageUrls(list);
                        } catch (android.os.RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } finally {
                mCallBacks.finishBroadcast();
            }
        } else {
            // With no client registered, finished work lets the service stop; unfinished work
            // keeps it running.
            if (isComplete) {
                stopSelf();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null) {
            // The "sys_value" extra picks the endpoint and defaults to true. A null intent on a
            // sticky restart leaves the current value.
            isBriviTia = intent.getBooleanExtra("sys_value", true);
        }
        return START_STICKY;
    }

    /**
     * 回调客户端
     */
    private void callBack(int type, int percent, ProductVideoPicBean bean) {
        // Broadcasts one status code, a percent and an optional record to each client, handling
        // errors and the no-client case like the list overload.
        if (mCallBacks.getRegisteredCallbackCount() > 0) {
            int N = mCallBacks.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    ICallback callback = mCallBacks.getBroadcastItem(i);
                    if (callback != null) {
                        try {
                            callback.onProgress(type, percent, bean);
                        } catch (android.os.RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } finally {
                mCallBacks.finishBroadcast();
            }
        } else {
            if (isComplete) {
                stopSelf();
            }
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return mBinder;
    }
}
