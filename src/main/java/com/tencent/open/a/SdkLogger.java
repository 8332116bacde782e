/*
 * Keeps one lazily created logger. The static helpers pass levels 1, 2, 4, 8 and 16 to log, which
 * sends each message to e.a. It also sends the message to a writer built from LOG_CONFIG when
 * d.a.a accepts c.b with that level. The first message after an instance is created is preceded by
 * a one-time level-32 header. release drops both the writer and the instance, so the next call
 * rebuilds them.
 */
package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;

public class SdkLogger {
    /**
     * Cleared only after the header is written, so an empty result from
     * com.tencent.open.utils.e.b() retries the header on the next call.
     */
    private static boolean sFirstLog;
    public static SdkLogger sInstance = null;
    protected static final b LOG_CONFIG;
    protected a logWriter;

    static {
        // Evaluated once when the class loads, so the directory chosen by logFile is reused by
        // every later instance.
        LOG_CONFIG = new b(logFile(), c.m, c.g, c.h, c.c, c.i, 10, c.e, c.n);
    }

    public static SdkLogger getInstance() {
        if (sInstance == null) {
            synchronized (SdkLogger.class) {
                if (sInstance == null) {
                    sInstance = new SdkLogger();
                    sFirstLog = true;
                }
            }
        }
        return sInstance;
    }

    private SdkLogger() {
        this.logWriter = new a(LOG_CONFIG);
    }

    protected void log(int i, String str, String str2, Throwable th) {
        if (sFirstLog) {
            String b = com.tencent.open.utils.e.b();
            if (!TextUtils.isEmpty(b)) {
                b = b + " SDK_VERSION:3.3.0.lite";
                // With no writer the method returns here, dropping the current message as well as
                // the header.
                if (this.logWriter == null) {
                    return;
                }
                e.a.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", b, null);
                this.logWriter.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", b, null);
                sFirstLog = false;
            }
        }
        e.a.b(i, Thread.currentThread(), System.currentTimeMillis(), str, str2, th);
        if (d.a.a(c.b, i) && this.logWriter != null) {
            this.logWriter.b(i, Thread.currentThread(), System.currentTimeMillis(), str, str2, th);
        }
    }

    public static final void verbose(String str, String str2) {
        getInstance().log(1, str, str2, null);
    }

    public static final void debug(String str, String str2) {
        getInstance().log(2, str, str2, null);
    }

    public static final void debug(String str, String str2, Throwable th) {
        getInstance().log(2, str, str2, th);
    }

    public static final void info(String str, String str2) {
        getInstance().log(4, str, str2, null);
    }

    public static final void warn(String str, String str2) {
        getInstance().log(8, str, str2, null);
    }

    public static final void error(String str, String str2) {
        getInstance().log(16, str, str2, null);
    }

    public static final void error(String str, String str2, Throwable th) {
        getInstance().log(16, str, str2, th);
    }

    public static void release() {
        synchronized (SdkLogger.class) {
            // getInstance runs first, so releasing when no instance exists creates one only to
            // discard it.
            getInstance().releaseWriter();
            if (sInstance != null) {
                sInstance = null;
            }
        }
    }

    // Uses external storage when its reported size exceeds the configured threshold, else the app directory
    protected static File logFile() {
        File file;
        String logDir = c.d;
        boolean z = false;
        try {
            d.c storageInfo = d.b.b();
            if (storageInfo != null && storageInfo.c() > c.f) {
                z = true;
            }
        } catch (Throwable th) {
            ThrowableExtension.printStackTrace(th);
        }
        if (z) {
            file = new File(Environment.getExternalStorageDirectory(), logDir);
        } else {
            file = new File(com.tencent.open.utils.e.c(), logDir);
        }
        return file;
    }

    protected void releaseWriter() {
        if (this.logWriter != null) {
            this.logWriter.a();
            this.logWriter.b();
            this.logWriter = null;
        }
    }
}
