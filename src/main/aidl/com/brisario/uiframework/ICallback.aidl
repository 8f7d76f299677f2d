package com.brisario.uiframework;

import com.brisario.data.model.ProductVideoPicBean;

/** UploadService's reports to its client (UploadManager); type is one of service.Upload's codes. */
interface ICallback {
    void onProgress(int type, int progress, in ProductVideoPicBean bean);

    void imageUrls(in List<ProductVideoPicBean> bean);
}
