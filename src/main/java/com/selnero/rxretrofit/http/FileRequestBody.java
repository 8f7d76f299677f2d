/*
 * Wraps an OkHttp RequestBody to report upload progress. The content type and length come from the
 * wrapped body. writeTo routes the wrapped body's bytes through a ForwardingSink that tells the
 * callback how many bytes each write passed on. The callback keeps the running sum, so several
 * bodies sharing one callback report combined progress.
 */
package com.selnero.rxretrofit.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports each chunk it writes to the callback's progress.
 */
public class FileRequestBody<T> extends RequestBody {
    private final RequestBody requestBody;
    private final RetrofitCallBack<T> callBack;

    public FileRequestBody(RequestBody requestBody, RetrofitCallBack<T> callBack) {
        this.requestBody = requestBody;
        this.callBack = callBack;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The count is reported only after the write to the real sink returns, so a chunk
                // whose write throws is not counted.
                super.write(source, byteCount);
                callBack.onWritten(byteCount);
            }
        });
        requestBody.writeTo(counting);
        // The Okio buffer holds bytes until a segment fills. Flushing forces the last partial
        // chunk through the forwarding sink, so it reaches the network sink and its bytes are
        // counted.
        counting.flush();
    }
}
