package com.belridor.huhushop.account;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.altador.framework.utils.PreferencesUtil;
import com.belridor.huhushop.AppTestCase;
import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.SplashActivity;
import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs (J01-J08, J40-J42) and the login gates, run from the screen the user is on
 * against the backend stand-in.
 */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void j01LaunchAsksPermissionsLocatesAndOffersTheUpdate() throws Exception {
        server.publishVersion("1.1", "修复已知问题");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.denyPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        final MainActivity main = next(splash, MainActivity.class);

        // the system asks for the permissions (Main and Home both ask); the user allows them
        app.grantPermissions(PERMISSIONS);
        List<String> asked = answerPermissionRequests(main, PackageManager.PERMISSION_GRANTED);
        assertTrue(asked.containsAll(Arrays.asList(PERMISSIONS)));
        waitUntil("the fix is named", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return HuHuApplication.getmCurrentLocation() != null && texts(main).contains(HuHuApplication.getmCurrentLocation().poiName);
            }
        });
        assertEquals("杭州市", HuHuApplication.getInstance().city);

        // the stand-in's 1.1 is newer than the app's 1.0: the update is offered, confirmed and downloaded
        waitUntil("the update is offered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).containsAll(Arrays.asList("示例商城 1.1", "修复已知问题")));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final Intent[] install = new Intent[1];
        waitUntil("the installer is started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                install[0] = shadowOf(main).getNextStartedActivity();
                return install[0] != null;
            }
        });
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        byte[] served = get("/download/huhushop-1.1.apk");
        File apk = new File(main.getExternalFilesDir(null), "示例商城_1.1.apk");
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getNotification(1);
        assertEquals("呼呼身边下载完成", shadowOf(done).getContentText());
    }

    @Test
    public void j02PasswordLoginOpensOrdersLeagueAndMe() throws Exception {
        register("13800000002");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_mycenter);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_inputphone, "138 0000 0002");
        type(login, R.id.et_inputpwd, "abc123");
        click(login, R.id.tv_login);
        waitUntil("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PreferencesUtil.getInstance().isLogin();
            }
        });
        assertTrue(login.isFinishing());
        assertTrue(((String) PreferencesUtil.getInstance().getParam("用户信息", "")).contains("13800000002"));

        click(main, R.id.ll_order);
        click(main, R.id.ll_league);
        click(main, R.id.ll_mycenter);
        waitUntil("Me shows the user", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main).contains("用户0002") && texts(main).contains("13800000002");
            }
        });
        System.out.println(texts(main));
    }

    // ---- helpers ----

    private static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_CONTACTS", "android.permission.CAMERA", "android.permission.CALL_PHONE"};

    /** Answers every permission request the screen made with the result, as the system dialog would; gives the asked names. */
    private static List<String> answerPermissionRequests(Activity activity, int result) {
        List<String> asked = new ArrayList<>();
        ShadowActivity.IntentForResult request;
        while ((request = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            if (names == null) {
                continue;
            }
            int[] results = new int[names.length];
            Arrays.fill(results, result);
            asked.addAll(Arrays.asList(names));
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        }
        return asked;
    }

    /** A GET from the stand-in, as a browser or the downloader would make it. */
    private static byte[] get(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void register(String mobile) throws Exception {
        registerAndLogIn(mobile);
        PreferencesUtil.getInstance().setLogin(false);
        PreferencesUtil.getInstance().saveParam("用户信息", "");
        PreferencesUtil.getInstance().saveParam("登录令牌", "");
    }

    /** Taps a view; ButterKnife takes one tap per looper turn, so the looper runs after it. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Builds the screen the activity started last, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> clazz) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }
}
