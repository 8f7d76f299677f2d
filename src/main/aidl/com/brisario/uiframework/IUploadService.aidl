package com.brisario.uiframework;

import com.brisario.data.model.ProductVideoPicBean;
import com.brisario.uiframework.ICallback;

/** UploadService's binder: a video (upload) or images (uploadList) to send, results through ICallback. */
interface IUploadService {
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);

    void registerCallback(ICallback callback);

    void unregisterCallback(ICallback callback);

    void upload(in ProductVideoPicBean path);

    void uploadList(in List<ProductVideoPicBean> list);
}
