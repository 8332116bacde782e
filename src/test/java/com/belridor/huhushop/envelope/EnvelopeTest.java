/*
 * Drives the envelope screens end to end under Robolectric against the test server in `server`.
 * Each test publishes envelopes over HTTP with an advertiser's token, logs a second user in, and
 * works the list and detail screens as a user would. It then checks toasts, dialogs, started
 * screens and the balances the server reports. Screens are stacked through open(), which pauses
 * the current top one, so sensor events and resumes reach only the newest screen. Most checks poll
 * through waitUntil instead of assuming the main looper or network calls have finished, and the
 * shake draw also sleeps real time so the start time has passed.
 */
package com.belridor.huhushop.envelope;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belridor.huhushop.AppTestCase;
import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.home.view.activity.EarnEveryDayActivity;
import com.belridor.huhushop.home.view.activity.EarnEveryXiangQingActivity;
import com.belridor.huhushop.home.view.activity.HongBaoJiLuActivity;
import com.belridor.huhushop.home.view.activity.MyHb_JlActivity;
import com.belridor.huhushop.home.view.activity.New_MyQianBaoActivity;
import com.belridor.huhushop.home.view.activity.QHBActivity;
import com.belridor.huhushop.home.view.activity.QHB_XianQingActivity;
import com.belridor.huhushop.home.view.activity.YaoHbXiangQingActivity;
import com.belridor.huhushop.home.view.activity.YaoXiangQingActivity;
import com.belridor.huhushop.home.view.activity.YaoYiYaoActivity;
import com.altador.framework.utils.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Receiver side of the ad envelopes: earn-daily with the picture check, grab,
 * shake, report, share and the claim records. Envelopes are published by an advertiser through the
 * stand-in's own endpoint (sendCustomerRedenvelope, with the advertiser's token) before the user
 * looks for them.
 */
public class EnvelopeTest extends AppTestCase {

    // ---- the jobs ----

    @Test
    public void earnDailyViewAdPassPictureCheckAndClaim() throws Exception {
        // Ten yuan over ten shares makes each claim worth 1.0, the amount the claim button and the
        // win dialog show below; startIn -60 puts the start a minute in the past so the envelope
        // is live at once.
        int id = publish(advertiser("13800021000"), 101, 10, 10, -60, "鲜果天天赚");
        registerAndLogIn("13900021000");
        EarnEveryDayActivity list = openList(home(), R.id.ll_ttz, EarnEveryDayActivity.class, "鲜果天天赚");
        EarnEveryXiangQingActivity detail = openRow(list, "鲜果天天赚", EarnEveryXiangQingActivity.class);
        waitForText(detail, "立即领取1.0元红包");
        // The detail page loads the envelope's H5 page for this id; the share test expects this
        // same URL on the clipboard.
        assertEquals("http://h5.example/#/envelope?redenvelopeId=" + id,
                shadowOf((WebView) detail.findViewById(R.id.web_hongbao)).getLastLoadedUrl());

        // A wrong answer is refused (see failedPictureCheckThenClaimOnlyOnce), so the win dialog
        // and the 1.0 balance below depend on this step.
        passPictureCheck(detail);
        waitForToast("验证成功");
        Dialog won = waitForDialogWith("￥1.0");
        // The balance is read back from the server, so a win dialog shown without a real credit
        // would still fail here.
        assertEquals(1.0, server.balance("13900021000", 2), 0.001);

        // The dialog's button both starts the wallet and finishes the detail screen, so both are
        // checked on detail.
        won.findViewById(R.id.tv_textss).performClick();
        assertEquals(New_MyQianBaoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void grabAnEnvelope() throws Exception {
        // Ten yuan over five shares: each grab is worth 2.0.
        publish(advertiser("13800022000"), 102, 10, 5, -60, "超市抢红包");
        registerAndLogIn("13900022000");
        QHBActivity list = openList(home(), R.id.ll_qhb, QHBActivity.class, "超市抢红包");
        QHB_XianQingActivity detail = openRow(list, "超市抢红包", QHB_XianQingActivity.class);
        waitForText(detail, "超市抢红包");

        detail.findViewById(R.id.iv_qiang).performClick();
        // After a grab the screen starts a fresh copy of itself and finishes; idling a second lets
        // the delayed steps run before the started intent is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent again = waitForStart(detail);
        assertTrue(detail.isFinishing());
        // The restarted copy must show the claimed state with the 2.0 share.
        waitForText(open(QHB_XianQingActivity.class, again), "我已领2.0元，去领更多红包");
        assertEquals(2.0, server.balance("13900022000", 2), 0.001);
    }

    @Test
    public void shakeSignUpWaitForTheDrawAndShake() throws Exception {
        // Set up before anything plays, since the create listener only sees players made after it
        // is registered.
        List<MediaPlayer> sounds = listenForSounds();
        addAccelerometer();
        String owner = advertiser("13800023000");
        registerAndLogIn("13900023000");
        // Main is built before publishing so the eight-second lead of startIn 8 is not spent on
        // building Home.
        MainActivity main = home();
        // Taken just before publish, so published + 9000 below is at least a second past the start
        // time that publish sends.
        long published = System.currentTimeMillis();
        publish(owner, 103, 10, 5, 8, "摇一摇好礼");
        YaoYiYaoActivity list = openList(main, R.id.ll_yyy, YaoYiYaoActivity.class, "摇一摇好礼");
        YaoXiangQingActivity detail = openRow(list, "摇一摇好礼", YaoXiangQingActivity.class);
        waitForText(detail, "立即报名");

        detail.findViewById(R.id.tv_lingqu).performClick();
        waitForToast("报名成功");
        // The sign-up dialog shows the 10.0 total from publish and the participant count the
        // server reports.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("红包总额10.0元0人已参与"));
        // The draw: wait until the start time has really passed, then let the countdown run out.
        Thread.sleep(Math.max(0, published + 9000 - System.currentTimeMillis()));
        // The sleep covers the real clock; idling the main looper nine seconds then runs the
        // on-screen countdown down to its end toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        waitForToast("倒计时完毕");

        // A shake must make exactly one player, on shake_sound, already playing, and a 500 ms
        // vibration.
        shake(detail);
        assertEquals(1, sounds.size());
        assertEquals(R.raw.shake_sound, shadowOf(sounds.get(0)).getSourceResId());
        assertTrue(sounds.get(0).isPlaying());
        assertEquals(500, shadowOf((Vibrator) detail.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // One second of looper time lets the claim request and the win dialog come through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog won = waitForDialogWith("￥2.0");
        assertEquals(2.0, server.balance("13900023000", 2), 0.001);

        // The result screen must show one of five shares taken and the 2.0 just won.
        won.findViewById(R.id.tv_titles).performClick();
        YaoHbXiangQingActivity result = open(YaoHbXiangQingActivity.class, waitForStart(detail));
        waitForText(result, "已领取1/5个");
        assertEquals("2.0", ((TextView) result.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void reportAnAd() throws Exception {
        int id = publish(advertiser("13800024000"), 102, 10, 5, -60, "可疑广告");
        registerAndLogIn("13900024000");
        QHB_XianQingActivity detail = detail(QHB_XianQingActivity.class, id);
        waitForText(detail, "可疑广告");

        detail.findViewById(R.id.tv_jubao).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // rl_2 picks a reason and tv_lingqu submits it; the server keeps each report as mobile and
        // reason separated by a tab, compared below as a one-element list.
        reasons.findViewById(R.id.rl_2).performClick();
        reasons.findViewById(R.id.tv_lingqu).performClick();
        waitForToast("举报成功");
        assertEquals("[13900024000\t违法]", server.reports(id).toString());
    }

    @Test
    public void shareCopiesTheLinkAndWeChatIsNotInstalled() throws Exception {
        int id = publish(advertiser("13800025000"), 101, 10, 10, -60, "分享赚");
        registerAndLogIn("13900025000");
        EarnEveryXiangQingActivity detail = detail(EarnEveryXiangQingActivity.class, id);
        waitForText(detail, "立即领取1.0元红包");

        detail.findViewById(R.id.tv_fenx).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        // The share panel offers no QR code entry on this screen.
        assertEquals(View.GONE, panel.findViewById(R.id.share_qrcode).getVisibility());
        panel.findViewById(R.id.share_copy_link).performClick();
        // Copying the link closes the panel before the clipboard is read.
        assertFalse(panel.isShowing());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://h5.example/#/envelope?redenvelopeId=" + id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.tv_fenx).performClick();
        panel = ShadowDialog.getLatestDialog();
        // No WeChat app is present, so this entry just closes the panel and starts nothing.
        panel.findViewById(R.id.share_wechat).performClick();
        assertFalse(panel.isShowing());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void claimRecordsAndMyEnvelopeRecords() throws Exception {
        int id = publish(advertiser("13800026000"), 102, 10, 5, -60, "记录红包");
        registerAndLogIn("13900026000");
        // The login saved the user's token in preferences under this key, which lets the same user
        // publish below.
        String token = (String) PreferencesUtil.getInstance().getParam("登录令牌", "");
        // Credited 20 so the user can afford the 20-yuan envelope published next.
        server.credit("13900026000", 3, 20);
        // The user's own envelope, which should appear later on the second records tab with none
        // of its five shares taken.
        publish(token, 102, 20, 5, -60, "我发的红包");
        QHB_XianQingActivity detail = detail(QHB_XianQingActivity.class, id);
        waitForText(detail, "记录红包");
        detail.findViewById(R.id.iv_qiang).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail = open(QHB_XianQingActivity.class, waitForStart(detail));
        waitForText(detail, "我已领2.0元，去领更多红包");

        // The claimers list must mask the user's mobile 13900026000 as 139****6000.
        detail.findViewById(R.id.tv_qiangrs).performClick();
        HongBaoJiLuActivity records = open(HongBaoJiLuActivity.class, waitForStart(detail));
        waitForText(records, "已领取1/5个");
        assertTrue(texts(records).contains("139****6000"));

        records.findViewById(R.id.tv_hbjl).performClick();
        MyHb_JlActivity mine = open(MyHb_JlActivity.class, waitForStart(records));
        waitForText(mine, "￥2.0");
        assertTrue(texts(mine).contains("抢红包"));
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitForText(mine, "￥20.0");
        assertTrue(texts(mine).contains("0/5"));
    }

    // ---- rules and error paths ----

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // Six envelopes fill more than one page: the list must show 分页红包5 first and 分页红包0 only
        // after loading more.
        String owner = advertiser("13800030000");
        for (int i = 0; i < 6; i++) {
            publish(owner, 101, 10, 10, -60, "分页红包" + i);
        }
        registerAndLogIn("13900030000");
        EarnEveryDayActivity list = openList(home(), R.id.ll_ttz, EarnEveryDayActivity.class, "分页红包5");
        try {
            // Cleared in finally so a failed wait does not leave the server refusing calls for the
            // rest of the test.
            server.outage("系统维护中");
            pullUp(list);
            waitForToast("系统维护中");
        } finally {
            server.outage(null);
        }
        // Pulling again after the outage must bring in the page whose load failed.
        pullUp(list);
        waitForText(list, "分页红包0");
    }

    @Test
    public void failedPictureCheckThenClaimOnlyOnce() throws Exception {
        int id = publish(advertiser("13800027000"), 101, 10, 10, -60, "验证红包");
        registerAndLogIn("13900027000");
        EarnEveryXiangQingActivity detail = detail(EarnEveryXiangQingActivity.class, id);
        waitForText(detail, "立即领取1.0元红包");

        // A wrong answer is refused, and the used picture set cannot be answered again.
        detail.findViewById(R.id.tv_lingqu).performClick();
        // Confirming with no picture turned is a wrong answer; confirming the same set again is
        // refused as expired, so each set can be answered only once.
        Dialog check = waitForPictures();
        check.findViewById(R.id.btn_shiyong).performClick();
        waitForToast("验证失败，请重试");
        check.findViewById(R.id.btn_shiyong).performClick();
        waitForToast("验证已失效，请重新获取");
        assertEquals(0.0, server.balance("13900027000", 2), 0.001);

        // New pictures, answered right: the claim goes through once.
        passPictureCheck(detail);
        waitForDialogWith("￥1.0");
        // A second claim is refused and the balance stays at 1.0.
        detail.findViewById(R.id.tv_lingqu).performClick();
        waitForToast("已经领取过了");
        assertEquals(1.0, server.balance("13900027000", 2), 0.001);
        EarnEveryXiangQingActivity again = detail(EarnEveryXiangQingActivity.class, id);
        waitForText(again, "我已领1.0元，去领更多红包");
        // On an envelope already claimed, the claim button just closes the screen.
        again.findViewById(R.id.tv_lingqu).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void grabRefusedWhenCancelledOrUsedUp() throws Exception {
        String owner = advertiser("13800028000");
        int cancelled = publish(owner, 102, 10, 5, -60, "取消的红包");
        int usedUp = publish(owner, 102, 10, 5, -60, "抢光的红包");
        registerAndLogIn("13900028000");

        // The advertiser cancels while the user looks at the envelope.
        QHB_XianQingActivity one = detail(QHB_XianQingActivity.class, cancelled);
        waitForText(one, "取消的红包");
        // The owner cancels straight through the server while the screen still shows the envelope
        // as open.
        JsonObject cancel = new JsonObject();
        cancel.addProperty("redenvelopeId", cancelled);
        post("/api/account/common/v2/customerCancelRedenvelope", cancel, owner);
        one.findViewById(R.id.iv_qiang).performClick();
        // Lets the delayed grab request run before its toast is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForToast("红包已取消");
        assertEquals(null, shadowOf(one).getNextStartedActivity());

        // Others take every share first.
        QHB_XianQingActivity two = detail(QHB_XianQingActivity.class, usedUp);
        waitForText(two, "抢光的红包");
        // Users 13700028000 to 13700028004 take all five shares; grabbing needs no sign-up, so
        // signUp is false.
        othersClaim(usedUp, "1370002800", false);
        two.findViewById(R.id.iv_qiang).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForToast("红包已被领完");
        assertEquals(null, shadowOf(two).getNextStartedActivity());
        assertEquals(0.0, server.balance("13900028000", 2), 0.001);
    }

    @Test
    public void shakeRules() throws Exception {
        addAccelerometer();
        listenForSounds();
        String owner = advertiser("13800029000");
        // Starts an hour from now, well inside the two-hour end time that publish sets.
        int later = publish(owner, 103, 10, 5, 3600, "晚上开奖");
        int now = publish(owner, 103, 10, 5, -60, "正在开奖");
        int usedUp = publish(owner, 103, 10, 5, -60, "已抢完");
        // Shake envelopes are signed up for before claiming, so the five others sign up first
        // here.
        othersClaim(usedUp, "1370002900", true);
        registerAndLogIn("13900029000");

        // Signed up before the start: the screen waits for the draw.
        YaoXiangQingActivity waiting = detail(YaoXiangQingActivity.class, later);
        waitForText(waiting, "立即报名");
        waiting.findViewById(R.id.tv_lingqu).performClick();
        waitForToast("报名成功");
        // A fresh detail screen for the same envelope shows the waiting state once the user is
        // signed up.
        waitForText(detail(YaoXiangQingActivity.class, later), "待开奖...");

        // A shake without signing up claims nothing; signing up then brings the shake dialog,
        // and a shake there claims a share.
        YaoXiangQingActivity open = detail(YaoXiangQingActivity.class, now);
        waitForText(open, "立即报名");
        // A shake before signing up must be ignored entirely: not even the not-signed-up toast may
        // appear, and no money moves.
        shake(open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowToast.showedToast("您未报名该活动"));
        assertEquals(0.0, server.balance("13900029000", 2), 0.001);
        open.findViewById(R.id.tv_lingqu).performClick();
        // Signing up on an envelope already under way goes straight to the shake state.
        waitForText(open, "摇奖中");
        shake(open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForDialogWith("￥2.0");
        assertEquals(2.0, server.balance("13900029000", 2), 0.001);

        // Every share taken: the envelope shows as over.
        waitForText(detail(YaoXiangQingActivity.class, usedUp), "已过期");
    }

    // ---- helpers ----

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Opens a screen on top of the last one, which is paused as on a device (its shake listener stops). */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // screens holds every controller opened in this test; only the top one needs pausing, as
        // the ones below were paused when it opened.
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause();
        }
        // setup() runs the screen through create, start and resume, so it is ready to use when
        // returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Builds Main and waits for Home and the location. */
    private MainActivity home() throws Exception {
        final MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Entries can only be tapped once Home is inflated, and detail screens rely on the
        // location being known.
        waitUntil("Home with the location", () -> main.findViewById(R.id.ll_ttz) != null && HuHuApplication.getmCurrentLocation() != null);
        return main;
    }

    /** Taps a Home entry and opens the screen it starts. */
    private <T extends Activity> T tap(MainActivity main, int entry, Class<T> screen) throws Exception {
        main.findViewById(entry).performClick();
        // The started intent is taken from Main and built into a new screen on the stack.
        return open(screen, waitForStart(main));
    }

    /**
     * Taps a Home entry for an ad list and checks that the list shows the ad once: on first open (the
     * clock creeps, a millisecond a turn, until the first page is in, as a quick answer comes before
     * autoRefresh's header has dropped down) and after the reload that the screen's coming back to
     * the front starts.
     */
    private <T extends Activity> T openList(MainActivity main, int entry, Class<T> screen, String title) throws Exception {
        // With frame callbacks paused, the refresh header's drop-down animation cannot advance
        // while the clock creeps one millisecond per poll.
        ShadowChoreographer.setPaused(true);
        T list = tap(main, entry, screen);
        RecyclerView rows = list.findViewById(R.id.wer_list);
        waitUntil("the first page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            return rows.getAdapter().getItemCount() > 0;
        });
        ShadowChoreographer.setPaused(false);
        // Visit 0 checks the first load and visit 1 the reload; a reload that appends instead of
        // replacing would show the title twice.
        for (int visit = 0; visit < 2; visit++) {
            if (visit == 1) {
                // Pausing and resuming the top screen is the return to the front that triggers the
                // reload.
                screens.get(screens.size() - 1).pause().resume();
            }
            // 400 ms of looper time plus 300 ms of real time let the reload's request and rows
            // land before counting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Thread.sleep(300);
            waitForText(list, title);
            int shown = 0;
            // Counts only attached child views, i.e. the laid-out rows, so the title must be on
            // one of those.
            for (int i = 0; i < rows.getChildCount(); i++) {
                shown += texts(rows.getChildAt(i)).contains(title) ? 1 : 0;
            }
            assertEquals(title, 1, shown);
        }
        return list;
    }

    /** Waits for the list row with this title, taps it and opens the detail screen it starts. */
    private <T extends Activity> T openRow(final Activity list, String title, Class<T> screen) throws Exception {
        waitForText(list, title);
        RecyclerView rows = list.findViewById(R.id.wer_list);
        // Taps the first row, so callers rely on the wanted envelope being first once its title is
        // shown.
        rows.getChildAt(0).performClick();
        return open(screen, waitForStart(list));
    }

    /** A detail screen opened for one envelope, as the list rows open it (after Main has located the device). */
    private <T extends Activity> T detail(Class<T> screen, int redenvelopeId) {
        // Started here because the detail screens expect the location that Main would otherwise
        // have found.
        HuHuApplication.getInstance().startLocation();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("redenvelopeId", redenvelopeId);
        // The id travels in a bundle under this key, the same layout that detail screens read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("跳转Activity传递的bundleKey", bundle);
        return open(screen, intent);
    }

    /** Scrolls the list to its end and pulls it up to load more. */
    private static void pullUp(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.wer_list);
        // Scrolls to the last item and idles so the list sits at its end, where pulling up loads
        // more instead of scrolling.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = screen.findViewById(R.id.smar_refush);
        long now = SystemClock.uptimeMillis();
        // One gesture dragging from y 600 to 0, a 600-pixel upward pull, all events sharing one
        // timestamp, in the horizontal middle of the layout.
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent waitForStart(final Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in this one-slot array that the lambda can assign.
        final Intent[] started = new Intent[1];
        waitUntil("a screen started from " + from.getClass().getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void waitForText(final Activity screen, final String text) throws Exception {
        // Polls the collected texts of the whole screen until this text is among them.
        waitUntil("'" + text + "' on " + screen.getClass().getSimpleName(), () -> texts(screen).contains(text));
    }

    private static Dialog waitForDialogWith(final String text) throws Exception {
        // Only the newest dialog is looked at, and only while it is showing.
        waitUntil("a dialog showing " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps 领取 and waits for the picture check with its pictures drawn. */
    private static Dialog waitForPictures() throws Exception {
        // The picture list having children means the check's pictures are bound, not just the
        // dialog shown.
        waitUntil("the picture check", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.rv_dl) != null
                    && ((ViewGroup) d.findViewById(R.id.rv_dl)).getChildCount() > 0;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps 领取, turns the upside-down pictures (the stand-in's answer for this check) and confirms. */
    private static void passPictureCheck(final EarnEveryXiangQingActivity detail) throws Exception {
        // Read through reflection; the field name is spelled as the activity declares it.
        final Field verifyId = EarnEveryXiangQingActivity.class.getDeclaredField("verfiyId");
        verifyId.setAccessible(true);
        final Object before = verifyId.get(detail);
        detail.findViewById(R.id.tv_lingqu).performClick();
        // Compared by reference, so it waits until the activity has stored a new check id object
        // after the tap.
        waitUntil("new pictures", () -> verifyId.get(detail) != before);
        Dialog check = waitForPictures();
        // The server's answer string has one character per picture, and each '1' marks a picture
        // to turn.
        String answer = server.captchaCode(Integer.parseInt((String) verifyId.get(detail)));
        RecyclerView pictures = check.findViewById(R.id.rv_dl);
        // Guards the loop below: a picture count that differs from the answer length would tap the
        // wrong pictures.
        assertEquals(answer.length(), pictures.getAdapter().getItemCount());
        for (int i = 0; i < answer.length(); i++) {
            if (answer.charAt(i) == '1') {
                // Scrolls first because findViewHolderForAdapterPosition returns null for a
                // position that is not laid out.
                pictures.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                pictures.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        check.findViewById(R.id.btn_shiyong).performClick();
    }

    private static void addAccelerometer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registers an accelerometer with the shadow SensorManager so the screens' listeners and
        // getDefaultSensor in shake() find one.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** One hard shake along X, sent to the screen's accelerometer listener. */
    private static void shake(Activity screen) {
        SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 25 along X, well above the 9.8 of gravity put on Z, delivered to every listener
        // registered at that moment.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{25f, 3f, 9.8f}).setTimestamp(1).build());
    }

    /** Lets the shake sound be loaded and collects every player the app makes. */
    private static List<MediaPlayer> listenForSounds() {
        // Media info (800 ms long, no preparation delay) for the raw sound's resource URI lets the
        // shadow player load shake_sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + R.raw.shake_sound), new ShadowMediaPlayer.MediaInfo(800, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        // Each player the app creates afterwards is added to the returned list as it is made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    /** Five other users (mobiles prefix + 0..4) sign up when asked and claim one share each, through the stand-in. */
    private static void othersClaim(int redenvelopeId, String prefix, boolean signUp) throws Exception {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("redenvelopeId", redenvelopeId);
        // Five claims match the five shares that these tests publish for the envelopes passed
        // here.
        for (int i = 0; i < 5; i++) {
            // Registered through advertiser(), so each also gets credit; only the token is used.
            String token = advertiser(prefix + i);
            if (signUp) {
                post("/api/account/common/v2/activitySignup", envelope, token);
            }
            post("/api/account/common/receiveRedenvelope", envelope, token);
        }
    }

    /** Registers an advertiser with the stand-in, tops up the promotion balance and answers the token. */
    private static String advertiser(String mobile) throws Exception {
        String token = register(mobile);
        // Account 3 is credited 100 for every advertiser.
        server.credit(mobile, 3, 100);
        return token;
    }

    /** Publishes an envelope open to everyone everywhere, starting this many seconds from now; answers its id. */
    private static int publish(String token, int type, double yuan, int count, int startIn, String title) throws Exception {
        // Times are formatted in the device's local zone from the current clock.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JsonObject e = new JsonObject();
        e.addProperty("redenvelopeType", type);
        e.addProperty("shareObject", 3);
        e.addProperty("publishObject", 1);
        e.addProperty("merchantName", "湖滨鲜果铺");
        e.addProperty("grossAmount", yuan);
        e.addProperty("maxQuality", count);
        // startIn * 1000L multiplies in long: -60 gives a minute ago, 3600 gives 3,600,000 ms
        // ahead.
        e.addProperty("startTime", f.format(new Date(now + startIn * 1000L)));
        // The end is always two hours from now, whatever the start.
        e.addProperty("endTime", f.format(new Date(now + 7200 * 1000L)));
        e.addProperty("titleContent", title);
        e.addProperty("msgContent", title + "，快来领");
        JsonObject answer = post("/api/account/common/v2/sendCustomerRedenvelope", e, token);
        // Status 1000 counts as success; on failure the assert message carries the whole response.
        assertEquals(answer.toString(), "1000", answer.getAsJsonObject("head").get("statusCode").getAsString());
        return answer.getAsJsonObject("data").get("redenvelopeId").getAsInt();
    }

}
