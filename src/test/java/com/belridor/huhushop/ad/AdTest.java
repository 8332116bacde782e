/*
 * Tests the advertiser's screens end to end under Robolectric against the test server that
 * AppTestCase provides. Each test logs in a fresh phone number, builds the activities it needs,
 * and drives them by typing, clicking and answering started-for-result intents. The helpers stand
 * in for the outside: pick and pickAndCrop answer the image picker and the uCrop screen, uploaded
 * and links read the activity's private picture list by reflection, and pageCalls fires the web
 * page's bridge calls. Balances and ads are checked on the server through callAsUser and
 * server.balance.
 */
package com.belridor.huhushop.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import com.belridor.huhushop.AppTestCase;
import com.belridor.huhushop.R;
import com.belridor.huhushop.home.view.activity.ChuangJianActivity;
import com.belridor.huhushop.home.view.activity.CjQHbActivity;
import com.belridor.huhushop.home.view.activity.CjTtzHbActivity;
import com.belridor.huhushop.home.view.activity.CjYHbActivity;
import com.belridor.huhushop.home.view.activity.Hb_WebActivity;
import com.belridor.huhushop.home.view.activity.MyCz_Activity;
import com.belridor.huhushop.home.view.activity.New_TuigActivity;
import com.belridor.huhushop.home.view.activity.RedenvelopeHbActivity;
import com.belridor.huhushop.home.view.fragment.MyCj_Fragment;
import com.belridor.huhushop.home.view.fragment.My_JieShuFragment;
import com.belridor.huhushop.home.view.fragment.My_JinXingFragment;
import com.belridor.huhushop.home.view.fragment.My_QuXiaoFragment;
import com.belridor.huhushop.home.view.fragment.My_YuYueFragment;
import com.belridor.huhushop.league.activity.AgentShenhe_Activity;
import com.belridor.huhushop.league.activity.AuthenticationActivity;
import com.belridor.huhushop.league.activity.QiyeCationActivity;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.belridor.huhushop.oreder.view.activity.PayActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The advertiser's jobs: verification, publishing the three kinds of ad, managing them, topping up. */
public class AdTest extends AppTestCase {

    /** A real PNG on the device, as the picker would hand it back. */
    private static String photo(String name) throws Exception {
        // Writes a 400×300 RGB image with one red pixel as a PNG under the app's files directory;
        // the same name overwrites the same file, so a name reused later in the same test is
        // harmless.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff0000);
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    /** Clicks the view, which opens the picker, and answers the picker with the photo. */
    private static void pick(Activity activity, int viewId, String path) {
        // Looks the view up by id and hands it to the overload below, which does the work.
        pick(activity, activity.findViewById(viewId), path);
    }

    /**
     * Expects the click to start an activity for result; that intent is answered with RESULT_OK
     * and a one-path string list under "select_result", the shape the screens read back as the
     * chosen photos.
     */
    private static void pick(Activity activity, View view, String path) {
        // Idling first lets any click debounce from a previous click clear, so this click is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(path);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
    }

    /** How many pictures the screen has uploaded (the upload shows nothing on screen when it ends). */
    private static int uploaded(Activity activity, String field) throws Exception {
        // Counts filled slots as the list's size minus its nulls, e.g. [null, url, null, null]
        // gives 4 − 3 = 1.
        java.util.List<?> links = links(activity, field);
        return links.size() - java.util.Collections.frequency(links, null);
    }

    /** The links of the screen's uploaded pictures. */
    private static java.util.List<?> links(Activity activity, String field) throws Exception {
        // Reads the private field by the name the caller gives ("list" or "lists"), looked up on
        // the activity's own class only, so it must be declared there and not inherited.
        java.lang.reflect.Field list = activity.getClass().getDeclaredField(field);
        list.setAccessible(true);
        return (java.util.List<?>) list.get(activity);
    }

    /** Picks the photo and lets the crop screen cut it, handing its result back as the app asked. */
    private static void pickAndCrop(Activity activity, View view, String path) {
        // After the picker answer the app is expected to start the crop screen for result; that
        // intent is taken next.
        pick(activity, view, path);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // setup() runs the crop activity through create, start and resume, which is enough for it
        // to produce its result code and intent.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The crop screen's own result is passed back unchanged, so the app handles the output URI
        // exactly as uCrop set it.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Clicks as a user does: Butter Knife's listeners take one click per main-looper turn. */
    private static void click(Activity activity, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(viewId).performClick();
    }

    private static Intent next(Activity activity) {
        // Returns null when the activity started nothing, which some tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static JsonObject customer() throws Exception {
        // Fetches the logged-in user's profile from the server and returns its customInfo object,
        // where the verification status fields are read.
        return callAsUser("/api/customer/common/getCustomer", new JsonObject()).getAsJsonObject("customInfo");
    }

    @Test
    public void verifiesPersonallyThenAsAnEnterprise() throws Exception {
        // Personal verification is sent first; the enterprise form is then opened from the same
        // publish-entry screen.
        registerAndLogIn("13800010001");
        New_TuigActivity tuig = Robolectric.buildActivity(New_TuigActivity.class).setup().get();
        // Ticks the agreement box; without it the entry rows only show a toast and start nothing.
        tuig.findViewById(R.id.cb_fxk).performClick();
        tuig.findViewById(R.id.rl_gerz).performClick();
        Intent intent = next(tuig);
        assertEquals(AuthenticationActivity.class.getName(), intent.getComponent().getClassName());

        final AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        ((TextView) auth.findViewById(R.id.et_name)).setText("张三");
        ((TextView) auth.findViewById(R.id.et_number)).setText("330106199001011234");
        // Each pick answers one slot's picker: the person photo, then the two ID sides.
        pick(auth, R.id.iv_1, photo("person"));
        pick(auth, R.id.iv_2, photo("front"));
        pick(auth, R.id.iv_3, photo("back"));
        // The screen finishes itself once the server accepts the submission, which is what the
        // wait below checks for.
        click(auth, R.id.tv_ok);
        waitUntil("the review screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return auth.isFinishing();
            }
        });
        // the review screen, with the login screen over it
        assertEquals(LoginActivity.class.getName(), next(auth).getComponent().getClassName());
        assertEquals(AgentShenhe_Activity.class.getName(), next(auth).getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("已提交"));
        // The status field reads 1 after the personal submission; the last test reads 0 before any
        // submission.
        assertEquals(1, customer().get("realNameStatus").getAsInt());

        // The entry screen is still alive, so a second row click starts the enterprise screen as
        // its next intent.
        tuig.findViewById(R.id.rl_qiye).performClick();
        intent = next(tuig);
        final QiyeCationActivity qiye = Robolectric.buildActivity(QiyeCationActivity.class, intent).setup().get();
        ((TextView) qiye.findViewById(R.id.et_qiye_name)).setText("杭州湖湖广告有限公司");
        ((TextView) qiye.findViewById(R.id.et_qiye_zp)).setText("91330106MA2B3C4D5E");
        ((TextView) qiye.findViewById(R.id.et_name)).setText("张三");
        ((TextView) qiye.findViewById(R.id.et_number)).setText("330106199001011234");
        // picked in another order than they are sent: each picture is sent for its own slot
        int[] slots = {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.img_zp};
        // Position in the uploaded list that each slot's picture must land in: iv_1 goes to index
        // 1, iv_2 to 2, iv_3 to 3, and img_zp, picked last, to index 0.
        int[] sentAs = {1, 2, 3, 0};
        for (int i = 0; i < slots.length; i++) {
            // A distinct file per slot, so each upload is a different picture.
            pickAndCrop(qiye, qiye.findViewById(slots[i]), photo("qiye" + i));
            // Copied into a final local so the anonymous Callable can read the expected count;
            // after the third pick it waits for exactly 3 filled slots.
            final int uploaded = i + 1;
            waitUntil("upload " + uploaded, new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return uploaded(qiye, "list") == uploaded;
                }
            });
            // Confirms the picture just cropped filled its own slot and not simply the next free
            // one.
            assertTrue(links(qiye, "list").get(sentAs[i]) != null);
        }
        click(qiye, R.id.tv_ok);
        waitUntil("the enterprise verification is sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return qiye.isFinishing();
            }
        });
        assertEquals(LoginActivity.class.getName(), next(qiye).getComponent().getClassName());
        // The enterprise submission is checked on its own flag field, separate from the personal
        // status read earlier.
        assertEquals(1, customer().get("realnameFlag").getAsInt());
    }

    private static void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    /** Opens one kind from the publish tab and fills its form: amount, count, title, text and one picture. */
    private static Activity fillAd(ChuangJianActivity cj, int entry, final Class<? extends Activity> kind, String title, String yuan) throws Exception {
        // Clicks the kind's entry on the publish tab and checks that the intended form was opened
        // before building it.
        click(cj, entry);
        Intent intent = next(cj);
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        final Activity ad = Robolectric.buildActivity(kind, intent).setup().get();
        // The balance label fills in only after the server answers, so the form is not used before
        // then.
        waitUntil("the ad balance on " + kind.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) ad.findViewById(R.id.tv_charge)).getText().length() > 0;
            }
        });
        type(ad, R.id.et_shop_name, "湖滨鲜果铺");
        type(ad, R.id.et_name, title);
        type(ad, R.id.et_content, "新鲜水果，到店有礼");
        // The amount goes into tv_money_count and the count into et_red_count; the validation test
        // shows the form checks both against a minimum of 10.
        type(ad, R.id.tv_money_count, yuan);
        type(ad, R.id.et_red_count, "10");
        RecyclerView photos = ad.findViewById(R.id.wer_list);
        // The first child of the picture list is the cell that opens the picker.
        pickAndCrop(ad, photos.getChildAt(0), photo(title));
        waitUntil("the picture uploaded", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Exactly one picture must be stored in the screen's "lists" field before the form
                // is returned.
                return uploaded(ad, "lists") == 1;
            }
        });
        return ad;
    }

    @Test
    public void publishesEachKindFromTheAdBalance() throws Exception {
        registerAndLogIn("13800010003");
        // Credits 100 to the account that server.balance reads back with the same two arguments.
        server.credit("13800010003", 3, 100);
        ChuangJianActivity cj = Robolectric.buildActivity(ChuangJianActivity.class).setup().get();
        int[] entries = {R.id.ll_ttz, R.id.ll_qhb, R.id.ll_yhb};
        Class[] kinds = {CjTtzHbActivity.class, CjQHbActivity.class, CjYHbActivity.class};
        // Balance each form shows on opening, before its own ad is paid: 100, then 100 − 20 = 80,
        // then 80 − 30 = 50.
        String[] shown = {"100.0", "80.0", "50.0"};
        String[] amounts = {"20", "30", "10"};
        // The forms are opened one after another from the same publish screen, each finishing
        // before the next entry is clicked.
        for (int i = 0; i < 3; i++) {
            final Activity ad = fillAd(cj, entries[i], kinds[i], "开业红包" + i, amounts[i]);
            assertEquals(shown[i], ((TextView) ad.findViewById(R.id.tv_charge)).getText().toString());
            click(ad, R.id.fl_ok);
            waitUntil("the ad is published", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ad.isFinishing();
                }
            });
        }
        // After all three ads, 100 − 20 − 30 − 10 = 40 remains.
        assertEquals(40.0, server.balance("13800010003", 3), 0.001);
        JsonObject query = new JsonObject();
        query.addProperty("pageIndex", 0);
        query.addProperty("pageNumber", 10);
        // Asks for the first page of up to 10 of the user's sent ads.
        com.google.gson.JsonArray sent = callAsUser("/api/account/common/v2/customerSendRedenvelopeList", query).getAsJsonArray("detailList");
        assertEquals(3, sent.size());
        for (int i = 0; i < 3; i++) {
            // The list is newest first, so the ad published at step i sits at index 2 − i; types
            // 101, 102 and 103 match the three entries in their click order.
            JsonObject row = sent.get(2 - i).getAsJsonObject();
            assertEquals(101 + i, row.get("redenvelopeType").getAsInt());
            assertEquals("开业红包" + i, row.get("titleContent").getAsString());
            // The cover sent as picUrl must be the first picture of picList.
            assertEquals(row.get("picList").getAsJsonArray().get(0).getAsString(), row.get("picUrl").getAsString());
        }
    }

    /** Publishes an ad as the logged-in user straight at the stand-in; start in hours from now. */
    private static int publish(String title, int startHours) throws Exception {
        // The server reads times as "yyyy-MM-dd HH:mm:ss" strings in the JVM's default time zone.
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JsonObject ad = new JsonObject();
        ad.addProperty("redenvelopeType", 102);
        ad.addProperty("shareObject", 3);
        ad.addProperty("publishObject", 1);
        ad.addProperty("titleContent", title);
        ad.addProperty("msgContent", "新鲜水果，到店有礼");
        // The cover and the single picture point at a file URL on the local test server's own
        // port.
        ad.addProperty("picUrl", "http://127.0.0.1:" + server.port() + "/files/cover");
        com.google.gson.JsonArray pictures = new com.google.gson.JsonArray();
        pictures.add("http://127.0.0.1:" + server.port() + "/files/cover");
        ad.add("picList", pictures);
        // 20 is taken from the balance when publishing succeeds, so two ads from a 100 credit
        // leave 60.
        ad.addProperty("grossAmount", 20);
        ad.addProperty("maxQuality", 10);
        // The start is startHours from now and the end 24 hours after the start; the L keeps the
        // millisecond product in long. With startHours 0 the ad is already running, with 24 it
        // starts tomorrow.
        ad.addProperty("startTime", f.format(new java.util.Date(now + startHours * 3600000L)));
        ad.addProperty("endTime", f.format(new java.util.Date(now + (startHours + 24) * 3600000L)));
        // Returns the id the server assigned; callers here ignore it and read ads back through
        // myAds.
        return callAsUser("/api/account/common/v2/sendCustomerRedenvelope", ad).get("redenvelopeId").getAsInt();
    }

    /** My published ads as the stand-in holds them, newest first. */
    private static com.google.gson.JsonArray myAds() throws Exception {
        // Sends an empty query, so paging is left to the server's defaults.
        return callAsUser("/api/account/common/v2/customerSendRedenvelopeList", new JsonObject()).getAsJsonArray("detailList");
    }

    /** The list row (a RecyclerView item) showing this text, under the root. */
    private static View row(View root, String text) {
        // Depth-first search: inside a RecyclerView, a direct child whose texts contain the text
        // is the row returned.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // If no direct row matched, the search still descends into every child group, so nested
        // lists are found; null means no match anywhere under root.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = row(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page of one status tab under 我的发布. */
    private static View tab(ChuangJianActivity cj, Class<?> kind) {
        // The status tabs are child fragments of the MyCj_Fragment hosted by the activity, so both
        // fragment managers are walked.
        for (Fragment outer : cj.getSupportFragmentManager().getFragments()) {
            if (outer instanceof MyCj_Fragment) {
                for (Fragment inner : outer.getChildFragmentManager().getFragments()) {
                    if (kind.isInstance(inner)) {
                        // The first fragment of the asked class wins; its view may be null if the
                        // page was never created.
                        return inner.getView();
                    }
                }
            }
        }
        throw new AssertionError("no tab " + kind.getSimpleName());
    }

    /** The loaded web page's script calls the app's bridge, as the ad page does from its buttons. */
    private static void pageCalls(Hb_WebActivity web, String method, JsonObject ad) throws Exception {
        android.webkit.WebView view = web.findViewById(R.id.web_view);
        // Starting the page with the last loaded URL lets the activity see which page is current;
        // the last test shows a call made while another site's page is current gets no answer.
        shadowOf(view).getWebViewClient().onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        // The bridge object registered under the name "android" receives the ad as a JSON string,
        // through the public one-string method named by the caller.
        Hb_WebActivity.class.getMethod(method, String.class).invoke(shadowOf(view).getJavascriptInterface("android"), ad.toString());
    }

    @Test
    public void managesMyAdsByStatus() throws Exception {
        registerAndLogIn("13800010005");
        // 100 credited, two ads at 20 each published below, leaving 60 before any cancel.
        server.credit("13800010005", 3, 100);
        // One ad starting in 24 hours and one starting now, so each falls into a different status
        // tab.
        publish("明日开业", 24);
        publish("今日特价", 0);
        final ChuangJianActivity cj = Robolectric.buildActivity(ChuangJianActivity.class).setup().get();
        // rb2 opens the my-ads pager; its rows load from the server asynchronously, hence the wait
        // below.
        click(cj, R.id.rb2);
        waitUntil("my ads listed by status", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(cj.findViewById(R.id.main_viewpage), "今日特价") != null && row(cj.findViewById(R.id.main_viewpage), "明日开业") != null;
            }
        });
        // each tab lists its own: 预约中 the scheduled ad, 进行中 the running one, none ended or cancelled
        View scheduled = tab(cj, My_YuYueFragment.class), ongoing = tab(cj, My_JinXingFragment.class);
        assertTrue(row(scheduled, "明日开业") != null && row(scheduled, "今日特价") == null);
        assertTrue(row(ongoing, "今日特价") != null && row(ongoing, "明日开业") == null);
        assertTrue(row(tab(cj, My_JieShuFragment.class), "今日特价") == null && row(tab(cj, My_QuXiaoFragment.class), "今日特价") == null);

        // The row is found across the whole pager and clicking it should open the ad's web page.
        row(cj.findViewById(R.id.main_viewpage), "今日特价").performClick();
        Intent intent = next(cj);
        assertEquals(Hb_WebActivity.class.getName(), intent.getComponent().getClassName());
        Hb_WebActivity web = Robolectric.buildActivity(Hb_WebActivity.class, intent).setup().get();
        // 今日特价 was published last, so it is first in the newest-first list.
        JsonObject running = myAds().get(0).getAsJsonObject();
        assertEquals(running.get("detailUrl").getAsString(), shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        pageCalls(web, "shareRedEdite", running);
        // Lets the work the bridge posted to the main thread run, so the edit screen's intent has
        // been started.
        shadowOf(Looper.getMainLooper()).idle();
        final Activity edit = Robolectric.buildActivity(RedenvelopeHbActivity.class, next(web)).setup().get();
        assertEquals("今日特价", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_name, "今日特价·第二天");
        click(edit, R.id.fl_ok);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        JsonObject edited = myAds().get(0).getAsJsonObject();
        assertEquals("今日特价·第二天", edited.get("titleContent").getAsString());
        // Editing only the title keeps the cover and the picture list exactly as they were.
        assertEquals(running.get("picUrl"), edited.get("picUrl"));
        assertEquals(running.get("picList"), edited.get("picList"));

        pageCalls(web, "shareRedCancel", running);
        waitForToast("取消成功");
        assertTrue(web.isFinishing());
        // The status read after the cancel is 3.
        assertEquals(3, myAds().get(0).getAsJsonObject().get("status").getAsInt());
        // Cancelling the running ad returns its 20: 60 + 20 = 80.
        assertEquals(80.0, server.balance("13800010005", 3), 0.001);
    }

    @Test
    public void topUpOrderGoesToPaymentAndStaysUnpaid() throws Exception {
        registerAndLogIn("13800010007");
        // Opened with no intent and no credit, so the balance label settles on "0.0".
        final CjTtzHbActivity ad = Robolectric.buildActivity(CjTtzHbActivity.class).setup().get();
        waitUntil("the ad balance", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "0.0".equals(((TextView) ad.findViewById(R.id.tv_charge)).getText().toString());
            }
        });
        // The top-up link starts the top-up screen as the next activity.
        click(ad, R.id.tv_charge_to);
        Intent intent = next(ad);
        assertEquals(MyCz_Activity.class.getName(), intent.getComponent().getClassName());
        final MyCz_Activity cz = Robolectric.buildActivity(MyCz_Activity.class, intent).setup().get();
        type(cz, R.id.et_money, "50");
        click(cz, R.id.tv_ok);
        waitUntil("the payment screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cz.isFinishing();
            }
        });
        intent = next(cz);
        // The payment screen's arguments arrive in a bundle under this key, with the order
        // description inside it.
        assertEquals("充值支付", intent.getBundleExtra("跳转Activity传递的bundleKey").getString("订单支付说明"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The 50 typed is shown on the payment screen with two decimals.
        assertTrue(texts(pay).contains("50.00"));

        click(pay, R.id.rb_alipay);
        click(pay, R.id.ll_next);
        // Payment through Alipay fails in this environment, and the balance stays at 0 since no
        // money arrived.
        waitForToast("支付失败");
        assertEquals(0.0, server.balance("13800010007", 3), 0.001);
    }

    @Test
    public void verificationNeedsAgreementAndFieldsAndIsNotSentTwiceWhilePending() throws Exception {
        registerAndLogIn("13800010011");
        New_TuigActivity tuig = Robolectric.buildActivity(New_TuigActivity.class).setup().get();
        // The agreement box was never ticked, so neither row click may start anything.
        tuig.findViewById(R.id.rl_gerz).performClick();
        tuig.findViewById(R.id.rl_qiye).performClick();
        assertTrue(ShadowToast.showedToast("请同意示例认证协议"));
        assertEquals(null, next(tuig));

        // Built without an intent; the form's checks run before any server call.
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        click(auth, R.id.tv_ok);
        assertTrue(ShadowToast.showedToast("姓名不能为空"));
        type(auth, R.id.et_name, "李四");
        // With the name filled, the next empty field, the ID number, is reported.
        click(auth, R.id.tv_ok);
        assertTrue(ShadowToast.showedToast("身份证号码不能为空"));
        QiyeCationActivity qiye = Robolectric.buildActivity(QiyeCationActivity.class).setup().get();
        click(qiye, R.id.tv_ok);
        assertTrue(ShadowToast.showedToast("企业全称不能为空"));
        // Nothing reached the server, so the status is still 0.
        assertEquals(0, customer().get("realNameStatus").getAsInt());

        // once sent, the verification is pending: sending again is refused and the user stays put,
        // and 发广告 now goes straight to publishing
        type(auth, R.id.et_number, "330106199001015678");
        // Only the two ID sides are picked here, and the submission is still accepted.
        pick(auth, R.id.iv_2, photo("front2"));
        pick(auth, R.id.iv_3, photo("back2"));
        click(auth, R.id.tv_ok);
        waitForToast("已提交");
        // A fresh screen for the same user, sending the same details again while the first is
        // pending.
        final AuthenticationActivity again = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        type(again, R.id.et_name, "李四");
        type(again, R.id.et_number, "330106199001015678");
        pick(again, R.id.iv_2, photo("front2"));
        pick(again, R.id.iv_3, photo("back2"));
        click(again, R.id.tv_ok);
        waitForToast("实名认证审核中，请耐心等待");
        // A refused submission leaves the screen open.
        assertTrue(!again.isFinishing());
        // With a pending verification the entry screen finishes by itself and starts
        // ChuangJianActivity directly.
        final New_TuigActivity skip = Robolectric.buildActivity(New_TuigActivity.class).setup().get();
        waitUntil("the verification screen skipped", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return skip.isFinishing();
            }
        });
        assertEquals(ChuangJianActivity.class.getName(), next(skip).getComponent().getClassName());
    }

    @Test
    public void publishingChecksAmountsCountsTimesAndTheAdBalance() throws Exception {
        registerAndLogIn("13800010013");
        // Only 15 in the balance, below the 20 the valid form asks for at the end.
        server.credit("13800010013", 3, 15);
        final CjTtzHbActivity ad = Robolectric.buildActivity(CjTtzHbActivity.class).setup().get();
        waitUntil("the rule", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The minimum-amount hint is loaded asynchronously; waiting for it ensures the
                // rules are known before validating.
                return "不小于10".contentEquals(((TextView) ad.findViewById(R.id.tv_money_count)).getHint());
            }
        });
        type(ad, R.id.et_shop_name, "湖滨鲜果铺");
        type(ad, R.id.et_content, "新鲜水果，到店有礼");
        // Each row is amount, count, title and the toast expected; every field is retyped each
        // time, so exactly one is wrong per row.
        String[][] cases = {
                {"", "10", "开业", "请输入总金额"},
                {"20", "", "开业", "请输入红包个数"},
                {"5", "10", "开业", "总金额不得小于10"},
                {"20", "5", "开业", "红包个数不得小于10"},
                {"20", "10", "", "请输入标题"},
        };
        for (String[] c : cases) {
            type(ad, R.id.tv_money_count, c[0]);
            type(ad, R.id.et_red_count, c[1]);
            type(ad, R.id.et_name, c[2]);
            click(ad, R.id.fl_ok);
            // The expected text doubles as the failure message, naming the case that failed.
            assertTrue(c[3], ShadowToast.showedToast(c[3]));
        }
        // 20 yuan with 15 in the ad balance: the stand-in refuses and the form stays
        type(ad, R.id.et_name, "开业");
        // The fields still hold 20 and 10 from the last row, so only the title needed filling for
        // the form to pass its own checks.
        click(ad, R.id.fl_ok);
        waitForToast("广告余额不足，请先充值");
        assertTrue(!ad.isFinishing());
        // The refused ad took nothing from the 15 and was not stored.
        assertEquals(15.0, server.balance("13800010013", 3), 0.001);
        assertEquals(0, myAds().size());

        // an end before the start is caught on the grab form too
        CjQHbActivity grab = Robolectric.buildActivity(CjQHbActivity.class).setup().get();
        type(grab, R.id.et_shop_name, "湖滨鲜果铺");
        type(grab, R.id.tv_money_count, "10");
        type(grab, R.id.et_red_count, "5");
        // An end time in the past is rejected by the grab form before anything is sent.
        type(grab, R.id.tv_time_end, "2020-01-01 10:00:00");
        waitUntil("the rule", () -> String.valueOf(((TextView) grab.findViewById(R.id.tv_money_count)).getHint()).startsWith("不小于"));
        click(grab, R.id.fl_ok);
        assertTrue(ShadowToast.showedToast("结束日期不能小于当前日期"));

        // a picture whose upload fails leaves the form, so the pictures shown are the ones sent
        try {
            // The outage makes the server fail requests; the finally block clears it so later
            // calls in the test work.
            server.outage("系统维护中");
            pickAndCrop(grab, ((RecyclerView) grab.findViewById(R.id.wer_list)).getChildAt(0), photo("lost"));
            waitForToast("图片上传失败");
        } finally {
            server.outage(null);
        }
        // The failed picture is not counted: the index still reads 0 of 3.
        assertEquals("0/3", ((TextView) grab.findViewById(R.id.tv_index)).getText().toString());

        // a cropped picture that can't be copied to Downloads is not shown, and the user is told
        CjYHbActivity shake = Robolectric.buildActivity(CjYHbActivity.class).setup().get();
        pick(shake, ((RecyclerView) shake.findViewById(R.id.wer_list)).getChildAt(0), photo("uncopied"));
        Intent crop = shadowOf(shake).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // Deleting the crop output before handing back the result makes the app's copy of it fail.
        assertTrue(new File(UCrop.getOutput(shadowOf(cropper).getResultIntent()).getPath()).delete());
        shadowOf(shake).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(ShadowToast.showedToast("图片处理失败"));
        // The picture that could not be copied is not counted either.
        assertEquals("0/3", ((TextView) shake.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void onlyRunningAdsOfThisPageCanBeEditedOrCancelled() throws Exception {
        registerAndLogIn("13800010015");
        // 100 credited, one ad of 20 published, so 80 must remain if nothing is cancelled.
        server.credit("13800010015", 3, 100);
        publish("明日开业", 24);
        JsonObject scheduled = myAds().get(0).getAsJsonObject();
        Bundle args = new Bundle();
        args.putString("url", scheduled.get("detailUrl").getAsString());
        // The web screen is opened straight with the ad's detail URL in the bundle the list would
        // pass.
        Intent intent = new Intent().putExtra("跳转Activity传递的bundleKey", args);
        Hb_WebActivity web = Robolectric.buildActivity(Hb_WebActivity.class, intent).setup().get();

        // a page of another site gets no answer from the bridge
        android.webkit.WebView view = web.findViewById(R.id.web_view);
        // Marks a page from another site as current, so the bridge should ignore the next call.
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://other.example/#/x", null);
        // A copy with status changed to 1, so only the current page's address can stop the cancel.
        JsonObject running = scheduled.deepCopy();
        running.addProperty("status", 1);
        // Called on the activity itself, with no page-finished step; no activity may start and the
        // ad must stay as it was.
        Hb_WebActivity.class.getMethod("shareRedCancel", String.class).invoke(web, running.toString());
        // the ad page itself: a scheduled ad is not editable nor cancellable from the app
        pageCalls(web, "shareRedEdite", scheduled);
        // The real ad page gets an answer, and for a scheduled ad the edit is refused with a
        // toast.
        assertTrue(ShadowToast.showedToast("红包不是有效红包"));
        pageCalls(web, "shareRedCancel", scheduled);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the refused edit nor either cancel attempt started a screen.
        assertEquals(null, next(web));
        // The ad keeps status 9 and the balance stays 100 − 20 = 80, so no cancel took effect.
        assertEquals(9, myAds().get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(80.0, server.balance("13800010015", 3), 0.001);
    }
}
