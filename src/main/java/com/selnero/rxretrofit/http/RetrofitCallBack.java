package com.selnero.rxretrofit.http;

import retrofit2.Callback;

/**
 * Retrofit callback that also hears upload progress: every FileRequestBody made with it adds the
 * bytes it writes, and onLoading gets the running sum against the total set by setTotal.
 */
public abstract class RetrofitCallBack<T> implements Callback<T> {
    private long total;
    private long progress;

    /**
     * Sets the byte count of the whole upload and starts the count of written bytes again.
     */
    public void setTotal(long total) {
        this.total = total;
        this.progress = 0;
    }

    public void onLoading(long total, long progress) {
    }

    void onWritten(long byteCount) {
        progress += byteCount;
        onLoading(total, progress);
    }
}
