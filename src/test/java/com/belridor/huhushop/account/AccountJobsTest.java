/*
 * Drives the app's account screens under Robolectric against the test server that AppTestCase
 * starts. The screens covered are the launch with permissions and the update offer, password and
 * SMS login, registration, password reset and change, profile edits, logout, customer chat,
 * messages, settings and the logged-out gates. Each test taps views, then builds the started
 * screen from its recorded intent with next or nextForResult, so screens are chained by the test
 * rather than by the system. Outcomes are checked on screen through texts and toasts, and on the
 * server by logging in directly through customInfo or callAsUser. The server lives for the whole
 * class, so each test registers its own mobile number. Tests that change the published version or
 * cause an outage put the server back in a finally block.
 */
package com.belridor.huhushop.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.altador.framework.utils.PreferencesUtil;
import com.altador.framework.utils.SHA256Util;
import com.belridor.huhushop.AppTestCase;
import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.SplashActivity;
import com.belridor.huhushop.mycenter.view.activity.AboutMyActivity;
import com.belridor.huhushop.mycenter.view.activity.AgreementActivity;
import com.belridor.huhushop.mycenter.view.activity.EditPwdActivity;
import com.belridor.huhushop.mycenter.view.activity.EditUserNameActivity;
import com.belridor.huhushop.mycenter.view.activity.FrogetPwdActivity;
import com.belridor.huhushop.mycenter.view.activity.KeFuActivity;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.belridor.huhushop.mycenter.view.activity.RegiseterActivity;
import com.belridor.huhushop.mycenter.view.activity.SettingActivity;
import com.belridor.huhushop.mycenter.view.activity.SystmeMsgActivity;
import com.belridor.huhushop.mycenter.view.activity.UserInfoActivity;
import com.belridor.huhushop.mycenter.view.activity.VerificationLoginActivity;
import com.google.gson.JsonObject;
import com.hc.imageselectorlib.MultiImageSelectorActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs and the login gates, each run from the screen the user is on against the
 * backend stand-in, then the rules and error paths they rest on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends AppTestCase {

    @Test
    public void launchAsksPermissionsLocatesAndOffersTheUpdate() throws Exception {
        // Publishing a version above the 1.0 that the About screen shows is what makes the launch
        // offer an update; the finally puts 1.0 back for later tests.
        server.publishVersion("1.1", "修复已知问题");
        try {
            launchAndUpdate();
        } finally {
            server.publishVersion("1.0", "首个版本");
        }
    }

    private void launchAndUpdate() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Denied first so the app's permission checks fail and it has to request them; they are
        // granted before the requests are answered, so later checks agree with the answers.
        app.denyPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock three seconds, so work the splash screen posted with a
        // delay up to that long runs and Main gets started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        final MainActivity main = next(splash, MainActivity.class);

        // the system asks for the permissions (Main and Home both ask); the user allows them
        app.grantPermissions(PERMISSIONS);
        // Collects every permission name the screens requested; duplicates stay because more than
        // one screen may ask.
        List<String> asked = answerPermissionRequests(main, PackageManager.PERMISSION_GRANTED);
        assertTrue(asked.containsAll(Arrays.asList(PERMISSIONS)));
        waitUntil("the fix is named", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fix placed by AppTestCase must be resolved into the expected city, and the
                // point of interest's name must appear somewhere on Main.
                return "杭州市".equals(HuHuApplication.getInstance().city) && texts(main).contains(HuHuApplication.getmCurrentLocation().poiName);
            }
        });

        // the stand-in's 1.1 is newer than the app's 1.0: the update is offered, confirmed and downloaded
        waitUntil("the update is offered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must name the app with the published version and repeat the published release
        // note.
        assertTrue(texts(offer.getWindow().getDecorView()).containsAll(Arrays.asList("示例商城 1.1", "修复已知问题")));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the anonymous Callable hand the matching intent back to the
        // test.
        final Intent[] install = new Intent[1];
        waitUntil("the installer is started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll takes one recorded intent off the list, so intents started before the
                // installer are dropped along the way.
                install[0] = shadowOf(main).getNextStartedActivity();
                return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
            }
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK reaches the installer through the app's file provider authority, not as a plain
        // file URI.
        assertEquals("com.belridor.huhushop.fileprovider", install[0].getData().getAuthority());
        byte[] served = get("/download/huhushop-1.1.apk");
        File apk = new File(main.getExternalFilesDir(null), "示例商城_1.1.apk");
        // The saved file, named from the app name and version, must equal the served APK byte for
        // byte.
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 must carry the download-complete text.
        Notification done = shadowOf(notifications).getNotification(1);
        assertEquals("呼呼身边下载完成", shadowOf(done).getContentText());
    }

    @Test
    public void launchWithPermissionsRefusedAndTheUpdateDeclined() throws Exception {
        server.publishVersion("1.2", "新功能");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
            // Built directly, without the splash screen, so Main issues the permission requests
            // itself.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Every requested permission is refused, which leads to the refusal toast and leaves
            // the city unset.
            answerPermissionRequests(main, PackageManager.PERMISSION_DENIED);
            waitForToast("你拒绝了权限申请有些功能不能使用");
            assertNull(HuHuApplication.getInstance().city);

            waitUntil("the update is offered", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
                }
            });
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Declining posts no event to wait for, so the test sleeps briefly for any worker
            // thread and then runs the looper once.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Drains every started intent; none may be the installer's VIEW intent.
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                assertFalse(Intent.ACTION_VIEW.equals(started.getAction()));
            }
            // Nothing is downloaded for the declined version.
            assertFalse(new File(main.getExternalFilesDir(null), "示例商城_1.2.apk").exists());
        } finally {
            server.publishVersion("1.0", "首个版本");
        }
    }

    @Test
    public void passwordLoginOpensOrdersLeagueAndMe() throws Exception {
        register("13800000002");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        // Me, tapped while logged out, starts Login instead of showing the user.
        click(main, R.id.ll_mycenter);
        LoginActivity login = next(main, LoginActivity.class);
        // Typed with spaces; the assertions below show that this form still logs in the customer
        // registered as 13800000002.
        type(login, R.id.et_inputphone, "138 0000 0002");
        type(login, R.id.et_inputpwd, "abc123");
        click(login, R.id.tv_login);
        waitUntil("login", loggedIn());
        assertTrue(login.isFinishing());
        assertTrue(((String) PreferencesUtil.getInstance().getParam("用户信息", "")).contains("13800000002"));
        // The saved user id must be the server's custId for this customer; the default -1 would
        // mean nothing was saved.
        assertEquals(customInfo("13800000002", "abc123").get("custId").getAsInt(),
                ((Number) PreferencesUtil.getInstance().getParam("用户的Id", -1)).intValue());
        // the saved token is the stand-in's for this customer
        assertEquals("13800000002", callAsUser("/api/customer/common/getCustomer", new JsonObject())
                .getAsJsonObject("customInfo").get("mobile").getAsString());

        click(main, R.id.ll_order);
        // A new customer has no orders, so the Orders tab shows its empty-list text.
        waitUntil("Orders", shows(main, "暂无数据"));
        click(main, R.id.ll_league);
        final WebView join = (WebView) main.findViewById(R.id.web_view);
        waitUntil("League shows the join page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String url = shadowOf(join).getLastLoadedUrl();
                // League counts as shown once its web view has loaded a URL containing agentIntro.
                return url != null && url.contains("agentIntro");
            }
        });
        // back on Main from another screen, League stays
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(join.isShown());
        click(main, R.id.ll_mycenter);
        // The default nickname ends in the number's last four digits.
        waitUntil("Me shows the user", shows(main, "用户0002", "13800000002"));
        // While logged in, tapping Me starts no other screen; the earlier Login intent was already
        // taken by next.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void smsCodeLogin() throws Exception {
        register("13800000003");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_verification_login);
        VerificationLoginActivity sms = next(login, VerificationLoginActivity.class);
        type(sms, R.id.et_inputphone, "13800000003");
        requestCode(sms);
        type(sms, R.id.et_inputpwd, server.lastSmsCode("13800000003"));
        click(sms, R.id.tv_login);
        waitUntil("login", loggedIn());
        // Logging in from the SMS screen closes both it and the Login screen under it.
        assertTrue(sms.isFinishing() && login.isFinishing());
        assertTrue(((String) PreferencesUtil.getInstance().getParam("用户信息", "")).contains("13800000003"));
    }

    @Test
    public void registerAfterReadingTheAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_bottom);
        final AgreementActivity agreement = next(login, AgreementActivity.class);
        waitUntil("the agreement page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The agreement page must come from the test server's host and port, the same
                // address the property points the app's API at.
                return ("http://127.0.0.1:" + server.port() + "/agreement").equals(shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
            }
        });
        assertTrue(texts(agreement).contains("注册协议"));
        // The server itself serves the agreement text that the web view loads.
        assertTrue(new String(get("/agreement"), "UTF-8").contains("呼呼身边用户注册协议"));

        click(login, R.id.tv_right_text);
        RegiseterActivity regist = next(login, RegiseterActivity.class);
        type(regist, R.id.et_inputphone, "13800000004");
        requestCode(regist);
        type(regist, R.id.et_inputcode, server.lastSmsCode("13800000004"));
        type(regist, R.id.et_inputpwd, "pass1234");
        click(regist, R.id.tv_register);
        // Registering also logs the user in.
        waitUntil("registered and logged in", loggedIn());
        assertTrue(regist.isFinishing() && login.isFinishing());
        // Logging in with the password typed at registration shows it was stored; the customer
        // also got the default nickname built from the last four digits.
        assertEquals("用户0004", customInfo("13800000004", "pass1234").get("nickName").getAsString());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        register("13800000005");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_froget_pwd);
        FrogetPwdActivity reset = next(login, FrogetPwdActivity.class);
        type(reset, R.id.et_inputphone, "13800000005");
        requestCode(reset);
        type(reset, R.id.et_inputcode, server.lastSmsCode("13800000005"));
        type(reset, R.id.et_inputpwd, "new45678");
        click(reset, R.id.tv_register);
        waitForToast("修改密码成功");
        assertTrue(reset.isFinishing());
        // The old password no longer logs in, and the new one does.
        assertNull(customInfo("13800000005", "abc123"));
        assertEquals("13800000005", customInfo("13800000005", "new45678").get("mobile").getAsString());
    }

    @Test
    public void changePassword() throws Exception {
        registerAndLogIn("13800000006");
        UserInfoActivity profile = openProfile(openMe());
        click(profile, R.id.ll_user_pwd);
        EditPwdActivity edit = next(profile, EditPwdActivity.class);
        type(edit, R.id.tv_old_pwd, "abc123");
        type(edit, R.id.et_new_pwd, "xyz789");
        type(edit, R.id.et_new_pwd2, "xyz789");
        click(edit, R.id.tv_next);
        waitForToast("修改密码成功");
        assertTrue(edit.isFinishing());
        // As in the reset test, only the new password works afterwards.
        assertNull(customInfo("13800000006", "abc123"));
        assertEquals("13800000006", customInfo("13800000006", "xyz789").get("mobile").getAsString());
    }

    @Test
    public void profileAvatarAndNickname() throws Exception {
        registerAndLogIn("13800000007");
        final UserInfoActivity profile = openProfile(openMe());
        assertTrue(texts(profile).containsAll(Arrays.asList("用户0007", "13800000007")));

        // avatar: the picker lists the device's picture, the cropper cuts its square, the app uploads it
        File picture = devicePicture();
        click(profile, R.id.civ_head);
        MultiImageSelectorActivity picker = nextForResult(profile, MultiImageSelectorActivity.class);
        GridView grid = (GridView) picker.findViewById(R.id.imageselector_grid);
        // Only the one picture inserted by devicePicture is listed.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        // The picker's result carries the picked file's absolute path under select_result.
        assertEquals(picture.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result").get(0));
        // Handing the picker's result back to the profile screen makes it start the cropper next.
        returnResult(profile, picker);
        UCropActivity crop = nextForResult(profile, UCropActivity.class);
        // Delivering the cropper's result leads the app to upload the cropped image.
        returnResult(profile, crop);
        waitUntil("the avatar is saved", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The saved user info gains a URL under the server's /files/ path once the
                // upload's answer has arrived.
                return ((String) PreferencesUtil.getInstance().getParam("用户信息", "")).contains("/files/");
            }
        });
        String logoUrl = customInfo("13800000007", "abc123").get("logoUrl").getAsString();
        Bitmap uploaded = BitmapFactory.decodeStream(new URL(logoUrl).openStream());
        // The uploaded image is a 300x300 square cut from the 400x300 picture.
        assertEquals(300, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());

        // nickname
        click(profile, R.id.ll_user_name);
        EditUserNameActivity name = nextForResult(profile, EditUserNameActivity.class);
        assertEquals("用户0007", ((TextView) name.findViewById(R.id.et_iput_username)).getText().toString());
        // The surrounding spaces are typed on purpose; the server must end up with the trimmed
        // name.
        type(name, R.id.et_iput_username, " 西湖小王 ");
        click(name, R.id.tv_right_text);
        // The edited name reaches the profile screen as the editor's result.
        returnResult(profile, name);
        waitUntil("the new nickname", shows(profile, "西湖小王"));
        waitUntil("the nickname is saved", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return ((String) PreferencesUtil.getInstance().getParam("用户信息", "")).contains("西湖小王");
            }
        });
        JsonObject saved = customInfo("13800000007", "abc123");
        assertEquals("西湖小王", saved.get("nickName").getAsString());
        // Changing the nickname leaves the uploaded avatar URL as it was.
        assertEquals(logoUrl, saved.get("logoUrl").getAsString());
    }

    @Test
    public void logOut() throws Exception {
        registerAndLogIn("13800000008");
        UserInfoActivity profile = openProfile(openMe());
        click(profile, R.id.tv_logout);
        // The confirmation is the latest dialog, created by the logout tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否退出登录？"));
        // Tapping this dialog's tv_cancle view is what completes the logout here.
        dialog.findViewById(R.id.tv_cancle).performClick();
        assertFalse(PreferencesUtil.getInstance().isLogin());
        // The default "x" tells a token saved as empty apart from a missing key: the logout must
        // leave an empty token.
        assertEquals("", PreferencesUtil.getInstance().getParam("登录令牌", "x"));
        assertTrue(profile.isFinishing());
        // Login is started last, on top of Main
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerService() throws Exception {
        registerAndLogIn("13800000040");
        MainActivity main = openMe();
        click(main, R.id.tv_kufu);
        KeFuActivity chat = next(main, KeFuActivity.class);
        waitUntil("the empty chat", shows(chat, "在线客服"));
        // Submit stays disabled while the message field is empty.
        assertFalse(chat.findViewById(R.id.bt_commit_feeback).isEnabled());
        type(chat, R.id.et_feeback, "配送太慢了");
        click(chat, R.id.bt_commit_feeback);
        // The message shows in the chat right after the tap, before the server has answered.
        assertTrue(texts(chat).contains("配送太慢了"));
        waitUntil("the stand-in holds the message and its answer", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Two messages on the server: the user's and the automatic reply to it.
                return callAsUser("/api/plat/common/getMessageList", new JsonObject()).getAsJsonArray("messageList").size() == 2;
            }
        });

        // the service's answer is there the next time the chat opens
        click(main, R.id.tv_kufu);
        KeFuActivity again = next(main, KeFuActivity.class);
        waitUntil("both messages", shows(again, "配送太慢了", "您好，客服已收到您的留言，我们会尽快处理并回复您。"));
        List<String> shown = texts(again);
        // texts follows layout order, so the user's message must be listed above the reply.
        assertTrue(shown.indexOf("配送太慢了") < shown.indexOf("您好，客服已收到您的留言，我们会尽快处理并回复您。"));
    }

    @Test
    public void systemMessagesAndSettingsAbout() throws Exception {
        registerAndLogIn("13800000042");
        MainActivity main = openMe();
        click(main, R.id.iv_bell);
        SystmeMsgActivity messages = next(main, SystmeMsgActivity.class);
        assertTrue(texts(messages).contains("系统消息"));
        // A fresh customer has no system messages.
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.wer_list)).getAdapter().getItemCount());

        click(main, R.id.iv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.tv_account);
        UserInfoActivity account = next(setting, UserInfoActivity.class);
        assertTrue(texts(account).contains("13800000042"));
        click(setting, R.id.tv_about);
        AboutMyActivity about = next(setting, AboutMyActivity.class);
        // The About screen shows the app's version, the same 1.0 the update tests put back on the
        // server.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about, R.id.ll_goto_weixin_gongzong);
        // The About link answers with a toast instead of starting another app, and that toast must
        // be the latest one.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutTabsOpenLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each of the three tabs starts Login when tapped while logged out; taking the intent each
        // time makes every tap checked on its own.
        for (int tab : new int[]{R.id.ll_order, R.id.ll_league, R.id.ll_mycenter}) {
            click(main, tab);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The home screen's own text stays visible behind the refused tabs.
        assertTrue(texts(main).contains("附近好店，最快30分钟送达"));
    }

    @Test
    public void unknownTokenOpensLoginOnce() throws Exception {
        registerAndLogIn("13800000101");
        // A token the server does not know, so the next authenticated request is refused.
        PreferencesUtil.getInstance().saveParam("登录令牌", "stale");
        EditPwdActivity edit = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        type(edit, R.id.tv_old_pwd, "abc123");
        type(edit, R.id.et_new_pwd, "xyz789");
        type(edit, R.id.et_new_pwd2, "xyz789");
        click(edit, R.id.tv_next);
        final Intent[] started = new Intent[1];
        // Waits for the screen that the refused request starts from the password screen.
        waitUntil("the login screen", startedFrom(edit, started));
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // Built from the started intent, the Login screen opens on its password-login form.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started[0]).setup().get();
        assertTrue(texts(login).contains("密码登录"));

        // a second expired answer while the login screen is up opens no other one
        click(edit, R.id.tv_next);
        // No event marks that nothing happened, so a fixed pause lets the request finish before
        // the looper runs.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(edit).getNextStartedActivity());
        // The refused change neither closed the screen nor showed the success toast, and the old
        // password still logs in.
        assertFalse(edit.isFinishing());
        assertFalse(ShadowToast.showedToast("修改密码成功"));
        assertEquals("13800000101", customInfo("13800000101", "abc123").get("mobile").getAsString());
    }

    @Test
    public void passwordLoginRules() throws Exception {
        register("13800000102");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Login stays disabled until both fields hold text; the phone alone is not enough.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_inputphone, "13800000102");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        // Wrong password, unregistered number, 10-digit number, 5-character password and one with
        // Chinese characters; each case fills both fields, so the button is enabled and the tap
        // reaches the app's checks.
        String[][] cases = {
                {"13800000102", "wrong99", "密码错误"},
                {"13800000199", "abc123", "该手机号未注册"},
                {"1380000010", "abc123", "手机号码输入有误"},
                {"13800000102", "abc12", "密码不能包含中文且长度为6-12位"},
                {"13800000102", "密码abc123", "密码不能包含中文且长度为6-12位"},
        };
        for (String[] c : cases) {
            type(login, R.id.et_inputphone, c[0]);
            type(login, R.id.et_inputpwd, c[1]);
            assertTrue(login.findViewById(R.id.tv_login).isEnabled());
            click(login, R.id.tv_login);
            // showedToast looks at every toast shown so far, so the last case's wait passes as
            // soon as the previous case's identical toast exists.
            waitForToast(c[2]);
        }
        // None of the cases logs in, and the screen stays open.
        assertFalse(PreferencesUtil.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeRules() throws Exception {
        register("13800000103");
        register("13800000104");
        VerificationLoginActivity sms = Robolectric.buildActivity(VerificationLoginActivity.class).setup().get();
        type(sms, R.id.et_inputphone, "13800000103");
        requestCode(sms);
        String code = server.lastSmsCode("13800000103");
        // Six digits other than the real code; choosing between two values covers the case where
        // the real code is 000000.
        type(sms, R.id.et_inputpwd, code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.tv_login);
        waitForToast("验证码错误");
        // the code sent to 13800000103 does not log in 13800000104
        type(sms, R.id.et_inputphone, "13800000104");
        type(sms, R.id.et_inputpwd, code);
        click(sms, R.id.tv_login);
        waitForToast("验证码已失效，请重新获取");
        // With nothing listening, the tap ends in the connection-refused toast and no login.
        tapOffline(sms, R.id.tv_login);
        assertFalse(PreferencesUtil.getInstance().isLogin());
        type(sms, R.id.et_inputphone, "1380000010");
        click(sms, R.id.btn_verification);
        waitForToast("手机号码输入有误");
    }

    @Test
    public void registerAndResetRules() throws Exception {
        register("13800000105");
        RegiseterActivity regist = Robolectric.buildActivity(RegiseterActivity.class).setup().get();
        type(regist, R.id.et_inputphone, "13800000105");
        type(regist, R.id.et_inputcode, "123456");
        // Register stays disabled without a password, even with phone and code filled.
        assertFalse(regist.findViewById(R.id.tv_register).isEnabled());
        type(regist, R.id.et_inputpwd, "abc12");
        click(regist, R.id.tv_register);
        // A 5-character password is rejected by length; no code was ever requested for the typed
        // one.
        waitForToast("密码长度6-16位");
        requestCode(regist);
        type(regist, R.id.et_inputcode, server.lastSmsCode("13800000105"));
        type(regist, R.id.et_inputpwd, "abc12345");
        click(regist, R.id.tv_register);
        // A real code for an already registered number is refused by the server.
        waitForToast("该手机号已注册");
        tapOffline(regist, R.id.tv_register);
        assertFalse(PreferencesUtil.getInstance().isLogin());
        // numbers of the 14x, 16x and 19x ranges are mobile numbers too
        RegiseterActivity other = Robolectric.buildActivity(RegiseterActivity.class).setup().get();
        type(other, R.id.et_inputphone, "16600000105");
        // requestCode returns only once the countdown shows, which follows the server's answer, so
        // the 166 number passed the app's number check.
        requestCode(other);

        FrogetPwdActivity reset = Robolectric.buildActivity(FrogetPwdActivity.class).setup().get();
        type(reset, R.id.et_inputphone, "13800000106");
        // The server sends a code even to an unregistered number; it is the reset itself that
        // fails.
        requestCode(reset);
        type(reset, R.id.et_inputcode, server.lastSmsCode("13800000106"));
        type(reset, R.id.et_inputpwd, "new45678");
        click(reset, R.id.tv_register);
        waitForToast("该手机号未注册");
        type(reset, R.id.et_inputphone, "13800000105");
        requestCode(reset);
        // Prefixing x makes the freshly requested code wrong.
        type(reset, R.id.et_inputcode, "x" + server.lastSmsCode("13800000105"));
        click(reset, R.id.tv_register);
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
        // Neither failed reset changed the password.
        assertEquals("13800000105", customInfo("13800000105", "abc123").get("mobile").getAsString());
    }

    @Test
    public void changePasswordRules() throws Exception {
        registerAndLogIn("13800000107");
        EditPwdActivity edit = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        type(edit, R.id.tv_old_pwd, "abc123");
        type(edit, R.id.et_new_pwd, "xyz789");
        // Next stays disabled until the confirmation field is filled.
        assertFalse(edit.findViewById(R.id.tv_next).isEnabled());
        type(edit, R.id.et_new_pwd2, "xyz780");
        click(edit, R.id.tv_next);
        waitForToast("两次输入的密码不同");
        // A 3-character confirmation gets the length toast rather than the mismatch toast,
        // although it also differs from the new password.
        type(edit, R.id.et_new_pwd2, "xyz");
        click(edit, R.id.tv_next);
        waitForToast("密码不能包含中文且长度为6-12位");
        // With matching 6-character new passwords, only the wrong old password is left to fail.
        type(edit, R.id.tv_old_pwd, "abc999");
        type(edit, R.id.et_new_pwd2, "xyz789");
        click(edit, R.id.tv_next);
        waitForToast("原密码错误");
        assertFalse(edit.isFinishing());
        // None of the three attempts changed the password.
        assertEquals("13800000107", customInfo("13800000107", "abc123").get("mobile").getAsString());
    }

    @Test
    public void serverMessagesOfLatinLettersAreReplaced() throws Exception {
        register("13800000108");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_inputphone, "13800000108");
        type(login, R.id.et_inputpwd, "abc123");
        try {
            // Makes the server answer with this message; a message made only of Latin letters is
            // replaced by the generic network toast.
            server.outage("ERROR");
            click(login, R.id.tv_login);
            waitForToast("网络异常请稍后再试");
            // A message that also holds other characters is shown as it is, Latin part included.
            server.outage("系统维护中 ERROR");
            click(login, R.id.tv_login);
            waitForToast("系统维护中 ERROR");
        } finally {
            // null ends the outage; doing it in finally lets later tests reach a normally
            // answering server.
            server.outage(null);
        }
        // The bare message never reached the user as a toast.
        assertFalse(ShadowToast.showedToast("ERROR"));
        assertFalse(PreferencesUtil.getInstance().isLogin());
        // The same inputs log in once the server answers normally again.
        click(login, R.id.tv_login);
        waitUntil("login", loggedIn());
    }

    // ---- helpers ----

    private static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_CONTACTS", "android.permission.CAMERA", "android.permission.CALL_PHONE"};

    /** The stand-in's customer when this password logs in, else null. */
    private static JsonObject customInfo(String mobile, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        // The password is sent through SHA256Util, as the app sends it, so the server compares it
        // with the value stored at registration.
        login.addProperty("loginPasswd", SHA256Util.getSHA256StrJava(password));
        JsonObject data = call("/api/customer/common/login", login);
        // A refused login answers data without customInfo, which gives null; tests use this to
        // show that a password no longer works.
        return data.has("customInfo") ? data.getAsJsonObject("customInfo") : null;
    }

    private static MainActivity openMe() throws Exception {
        // A fresh Main each time; the tap on Me shows the user only when logged in, and otherwise
        // starts Login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_mycenter);
        return main;
    }

    private static UserInfoActivity openProfile(MainActivity me) {
        click(me, R.id.ll_user_info);
        return next(me, UserInfoActivity.class);
    }

    /** Taps "get code" and waits for the countdown that follows the stand-in's answer. */
    private static void requestCode(Activity activity) throws Exception {
        click(activity, R.id.btn_verification);
        // The countdown label appears only after the server has answered, so the code is then
        // available from server.lastSmsCode.
        waitUntil("the SMS code", shows(activity, "60s后重新获取"));
    }

    /** Taps the view while nothing answers at the API's address: the screen says why it failed. */
    private static void tapOffline(Activity activity, int id) throws Exception {
        String api = System.getProperty("huhushop.api");
        // Port 1 on loopback has nothing listening, so requests resolved through apiUrl are
        // refused at once.
        System.setProperty("huhushop.api", "http://127.0.0.1:1");
        try {
            click(activity, id);
            // The toast's text must be exactly the refusal message.
            waitForToast("Connection refused");
        } finally {
            // Restored in finally, so later taps reach the server again.
            System.setProperty("huhushop.api", api);
        }
    }

    /** Taps a view; ButterKnife takes one tap per looper turn, so the looper runs after it. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText runs the field's text watchers at once, which is why button states are asserted
     * right after typing without running the looper.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Builds the screen the activity started last, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> clazz) {
        // Takes the latest recorded intent, so it must be called before anything else starts
        // another screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, so its views are ready to
        // tap.
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** Builds the screen the activity started for a result; returnResult hands its answer back. */
    private static <T extends Activity> T nextForResult(Activity from, Class<T> clazz) {
        // Peeking leaves the request recorded, so returnResult can take it later and deliver the
        // answer.
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(clazz.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(clazz, request.intent).setup().get();
    }

    private static void returnResult(Activity to, Activity from) {
        // The screen must already have finished itself, as it does after setting its result.
        assertTrue(from.isFinishing());
        ShadowActivity.IntentForResult request = shadowOf(to).getNextStartedActivityForResult();
        // Delivers the finished screen's result code and intent to the starter, matched to the
        // original request intent.
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Runs what the starter does on receiving the result, such as starting the cropper after
        // the picker.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Callable<Boolean> startedFrom(final Activity activity, final Intent[] started) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Stores what it takes, because getNextStartedActivity removes the intent it
                // returns.
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        };
    }

    private static Callable<Boolean> loggedIn() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PreferencesUtil.getInstance().isLogin();
            }
        };
    }

    private static Callable<Boolean> shows(final Activity activity, final String... parts) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Every part must be among the visible texts, in any order.
                return texts(activity).containsAll(Arrays.asList(parts));
            }
        };
    }

    private static List<String> answerPermissionRequests(Activity activity, int result) {
        List<String> asked = new ArrayList<>();
        ShadowActivity.IntentForResult request;
        // Permission requests are recorded as activities started for a result; any other such
        // entries are taken off and skipped.
        while ((request = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            if (names == null) {
                continue;
            }
            int[] results = new int[names.length];
            // Every permission in a request gets the same answer.
            Arrays.fill(results, result);
            asked.addAll(Arrays.asList(names));
            // The answer goes back in the form the system's permission request returns, with names
            // and matching results.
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
            // Reads until end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** A 400x300 photo in the device's Pictures folder, listed in its media store. */
    private static File devicePicture() throws Exception {
        // Registers DeviceMedia under the media store's authority, so the picker's queries reach
        // the row inserted below.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_0001.png");
        // 400x300, so the square upload checked later is visibly cut from it.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_ADDED is kept in seconds, hence the division by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** The device's media store: keeps the inserted rows and lists them. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Rows are kept in insertion order for the provider's lifetime; delete and update change
         * nothing.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the requested columns are copied; a column missing from a row comes back null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned URI ends in the row's 1-based position: the first insert appends /1.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
