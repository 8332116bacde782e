/*
 * Checks whether the server offers a newer version and, if so, asks the user before doing anything
 * else. On confirmation, download streams the apk to a file on a background thread and posts every
 * report back to the main thread through mMainHandler, in order: startDownLoad, progress updates,
 * then finishDownLoad followed by each Intercept in the order it was added. A failure posts onFail
 * instead. Because all posts share one main-thread queue, the intercepts, such as the installer,
 * always run after the final progress report.
 */
package com.altador.framework.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * App update: when the server's version is newer than the installed one, asks the user, downloads
 * the apk into the app's external files dir (cache dir when there is none), reports the download
 * to a DownloadLisenter and hands the file to each Intercept (e.g. InstallIntercept).
 */
public class AppUpdateUtils {

    private final Activity mActivity;
    private final String mCurrentVersionName;
    private final String mNewVersionNumber;
    private final String mDesc;
    private final String mAppName;
    private final String mApkUrl;
    /**
     * Read on the main thread when the download finishes, so anything added before then still
     * receives the file.
     */
    private final List<Intercept> mIntercepts = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public AppUpdateUtils(Activity activity, String currentVersionName, String newVersionNumber, String desc,
                          String appName, String apkUrl) {
        mActivity = activity;
        mCurrentVersionName = currentVersionName;
        mNewVersionNumber = newVersionNumber;
        mDesc = desc;
        mAppName = appName;
        mApkUrl = apkUrl;
    }

    public void addIntercept(Intercept intercept) {
        mIntercepts.add(intercept);
    }

    public void update(final DownloadLisenter lisenter) {
        // For example, comparing "1.10" with "1.9" returns 1 and the dialog is shown, while
        // comparing "2.0" with "2" returns 0 and the method returns without calling the listener
        // at all.
        if (compareVersion(mNewVersionNumber, mCurrentVersionName) <= 0) {
            return;
        }
        // Showing an AlertDialog needs mActivity to be alive and the call to come from its UI
        // thread.
        new AlertDialog.Builder(mActivity)
                .setTitle(mAppName + " " + mNewVersionNumber)
                .setMessage(mDesc)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(lisenter);
                    }
                })
                .show();
    }

    private void download(final DownloadLisenter lisenter) {
        // Runs on the thread that clicked the button, before the worker starts, so the listener's
        // start callback always comes before any progress report.
        lisenter.startDownLoad();
        File dir = mActivity.getExternalFilesDir(null);
        if (dir == null) {
            dir = mActivity.getCacheDir();
        }
        // A later download of the same version writes to the same name, and FileOutputStream
        // truncates the old file.
        final File apk = new File(dir, mAppName + "_" + mNewVersionNumber + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(mApkUrl).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    // Any status outside 200..299, for example 404 (404 / 100 = 4), becomes an
                    // IOException and ends in onFail.
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    // getContentLength gives -1 when the server sends no length, which switches
                    // the progress value below to raw bytes.
                    final long total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        long lastPercent = -1;
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            current += count;
                            // one report per percent, so the notification is not flooded
                            long percent = total > 0 ? current * 100 / total : current;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                // Copied into a final local because the posted Runnable runs
                                // later, after current has moved on.
                                final long done = current;
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        lisenter.progress(total, done);
                                    }
                                });
                            }
                        }
                    } finally {
                        // Closing in finally releases the file and the connection even when a read
                        // or write throws, and the IOException still reaches onFail.
                        out.close();
                        in.close();
                        connection.disconnect();
                    }
                    // This is posted after every progress Runnable on the same handler, so
                    // finishDownLoad sees a complete file and follows the last progress call.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            lisenter.finishDownLoad(apk);
                            for (Intercept intercept : mIntercepts) {
                                intercept.intercept(apk);
                            }
                        }
                    });
                } catch (IOException e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            lisenter.onFail();
                        }
                    });
                }
            }
        }, "AppUpdate").start();
    }

    /**
     * Compares dotted version numbers part by part as integers ("1.10" is newer than "1.9").
     */
    private static int compareVersion(String a, String b) {
        // A null version counts as no parts, so every part compares as 0. A null new version is
        // therefore never newer.
        String[] partsA = a == null ? new String[0] : a.split("\\.");
        String[] partsB = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            // A missing part counts as 0, which is why "2" and "2.0" compare equal.
            long numA = i < partsA.length ? number(partsA[i]) : 0;
            long numB = i < partsB.length ? number(partsB[i]) : 0;
            if (numA != numB) {
                return numA < numB ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        // Keeps only the digits, so "3b" gives 3 and a part with no digits, such as "beta", gives
        // 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
