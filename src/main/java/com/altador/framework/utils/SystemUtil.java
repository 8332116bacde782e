/*
 * Reads the OS release string and device model from android.os.Build.
 */
package com.altador.framework.utils;

import android.os.Build;

/**
 * Device facts sent in every request head.
 */
public class SystemUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
