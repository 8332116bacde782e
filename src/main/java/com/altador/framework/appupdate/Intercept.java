/*
 * Single-method callback that is handed an apk File to act on.
 */
package com.altador.framework.appupdate;

import java.io.File;

public interface Intercept {
    void intercept(File apkFile);
}
