package com.altador.framework.http.upload;

/**
 * Base of the upload callbacks the presenters write; T names what the raw response is turned into.
 */
public abstract class HttpUploadCallBack<T> implements EngineUploadCallBack {
}
