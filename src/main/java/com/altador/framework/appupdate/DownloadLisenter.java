/*
 * Callbacks reporting a download's start, progress, failure and the finished file.
 */
package com.altador.framework.appupdate;

import java.io.File;

public abstract interface DownloadLisenter
{

    void onFail();

    void progress(long total, long current);

    void startDownLoad();

    void finishDownLoad(File file);

}
