package com.brisario.uiframework.service;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Both endpoints take the same multipart map; UploadService chooses one by its isBriviTia flag.
 */
public interface ServiceApi {
    @POST("/app/deliver/addImgInfo")
    @Multipart
    Call<ResponseBody> uploadFile(@PartMap Map<String, RequestBody> params);

    @POST("/free/homeProductBatch/addImgInfo")
    @Multipart
    Call<ResponseBody> uploadFvFile(@PartMap Map<String, RequestBody> params);
}
