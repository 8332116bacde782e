/*
 * Implements an Intercept that opens the system package installer for the downloaded apk as a new
 * task. The file reaches the installer through a URI: a content URI from the support FileProvider
 * on Android 7 and later, a plain file URI before that.
 */
package com.altador.framework.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Opens the package installer for the downloaded apk. From Android 7 the file is shared through
 * the FileProvider with authority processName + ".fileprovider".
 */
public class InstallIntercept implements Intercept {

    private final Activity mActivity;
    private final String mProcessName;

    public InstallIntercept(Activity activity, String processName) {
        mActivity = activity;
        mProcessName = processName;
    }

    @Override
    public void intercept(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started with a fresh task of its own rather than inside
        // the caller's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider throws IllegalArgumentException when the file lies outside the paths
            // its provider is set up to share.
            uri = FileProvider.getUriForFile(mActivity, mProcessName + ".fileprovider", apkFile);
            // The installer can open the content URI only with this read grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        // The apk MIME type makes the package installer the activity that handles this VIEW
        // intent.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mActivity.startActivity(intent);
    }
}
