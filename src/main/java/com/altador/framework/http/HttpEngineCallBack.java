/*
 * execute reads the "data" and "head" keys of the map after onPreExecute. When "data" is missing,
 * it calls onError and sends nothing.
 */
package com.altador.framework.http;

import android.content.Context;

import java.util.Map;

/**
 * Callback of a JSON request (execute). onPreExecute runs on the caller's thread and may rewrite the
 * parameter map into the request body; onError and onSuccess run on the main thread.
 */
public interface HttpEngineCallBack {

    void onPreExecute(Context context, Map<String, Object> params);

    void onError(Exception e);

    void onSuccess(String result);
}
