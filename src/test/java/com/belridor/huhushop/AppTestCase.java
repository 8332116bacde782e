package com.belridor.huhushop;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.belridor.huhushop.stubserver.StubServer;
import com.altador.framework.utils.PreferencesUtil;
import com.altador.framework.utils.SHA256Util;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started on a free loopback port and
 * named to the app through the huhushop.api setting. The device stands in Hangzhou with every
 * permission the app asks for granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start("127.0.0.1", 0);
        System.setProperty("huhushop.api", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void placeDevice() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_CONTACTS", "android.permission.CAMERA", "android.permission.CALL_PHONE");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2600);
        fix.setLongitude(120.1600);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Runs the main looper until the condition holds: the app's HTTP answers come from a worker thread. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(final String text) throws Exception {
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Posts one call to the stand-in the way the app's HttpUtils does, with this token; answers the whole reply. */
    protected static JsonObject post(String path, JsonObject data, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        JsonObject head = new JsonObject();
        head.addProperty("token", token);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("head", head);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** A call with no login; answers its "data". */
    protected static JsonObject call(String path, JsonObject data) throws Exception {
        return post(path, data, "").getAsJsonObject("data");
    }

    /** A call as the logged-in user (the token the app saved); answers its "data". */
    protected static JsonObject callAsUser(String path, JsonObject data) throws Exception {
        return post(path, data, (String) PreferencesUtil.getInstance().getParam("登录令牌", "")).getAsJsonObject("data");
    }

    /** Registers the mobile with the stand-in (password "abc123"), as RegiseterActivity does; answers its token. */
    protected static String register(String mobile) throws Exception {
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        String verifyId = call("/api/sms/common/getSmsCode", sms).get("verifyId").getAsString();
        JsonObject regist = new JsonObject();
        regist.addProperty("mobile", mobile);
        regist.addProperty("loginPasswd", SHA256Util.getSHA256StrJava("abc123"));
        regist.addProperty("verifyCode", server.lastSmsCode(mobile));
        regist.addProperty("verifyId", verifyId);
        regist.addProperty("inviteCode", "");
        return post("/api/customer/common/regist", regist, "").get("token").getAsString();
    }

    /** Registers the mobile with the stand-in and logs in through LoginActivity. */
    protected static void registerAndLogIn(String mobile) throws Exception {
        register(mobile);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_inputphone)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_inputpwd)).setText("abc123");
        final Object before = PreferencesUtil.getInstance().getParam("登录令牌", "");
        login.findViewById(R.id.tv_login).performClick();
        // A new login saves a new token (an earlier login in the same test left isLogin set).
        waitUntil("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PreferencesUtil.getInstance().isLogin() && !before.equals(PreferencesUtil.getInstance().getParam("登录令牌", ""));
            }
        });
    }
}
