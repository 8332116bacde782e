/*
 * Progress includes the multipart head bytes, and a final total, total report comes before the
 * server's response.
 */
package com.altador.framework.http.upload;

/**
 * Callback of HttpUtils.uplod, called on the main thread.
 */
public interface EngineUploadCallBack {

    void onSuccess(String result);

    void onError(Exception e);

    /**
     * Bytes of the request written so far, out of total.
     */
    void onResponse(long progress, long total);
}
