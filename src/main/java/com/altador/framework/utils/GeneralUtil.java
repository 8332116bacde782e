/*
 * Static helpers for app and device facts, text checks, input fields and unit conversion. Each
 * method stands alone and takes the Context or View it needs; none keeps state between calls.
 */
package com.altador.framework.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belridor.huhushop.utils.DateUtils;

import java.util.List;
import java.util.regex.Pattern;

public class GeneralUtil {

    public static boolean isNetConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getAPPVersionCodeFromAPP(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns 0 when the app's own package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAPPVersionNameFromAPP(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns the empty string when the package info or its version name is missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 asks for the basic package info only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The device's Android id (needs no phone permission).
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Name of the process this code runs in; the package name when the system does not list it.
     */
    public static String getAppProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            // The running process list is searched for this process's pid to find its name.
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static boolean judgePhoneQual(String phone) {
        // The check itself is done by DateUtils.checkMobile.
        return DateUtils.checkMobile(phone);
    }

    /**
     * Whether the whole input matches the pattern.
     */
    public static boolean match(String regex, String input) {
        // The pattern is compiled on every call. A partial match returns false, so "12a" does not
        // match "\\d+".
        return Pattern.compile(regex).matcher(input).matches();
    }

    public static String removeAllSpace(String str) {
        // \s removes every whitespace character, including tabs and line breaks, not only spaces.
        return str == null ? null : str.replaceAll("\\s", "");
    }

    /**
     * Groups the digits of a bank card number in fours ("6222 0212 3456 7890") as the user types.
     */
    public static void bankcardAddSpace(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All whitespace is stripped first, so the groups are rebuilt from the plain
                // characters every time.
                String digits = removeAllSpace(s.toString());
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space is put before every fourth character. For example, "62220212"
                    // becomes "6222 0212".
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Replacing the text calls this watcher again; on that second pass the text is
                // already grouped, so nothing is replaced and the repeat stops.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. For example, 10dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden for the window that holds this view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInputFromWindow(View view) {
        // The view must be focusable and hold focus before the keyboard can be shown for it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void showTelePhoneDial(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
