/*
 * Drives the league screens end to end under Robolectric against the inherited `server`, and
 * reuses the static helpers in WalletTest for dialogs, visible texts and started activities. Each
 * test registers and logs in with its own mobile number, so no two tests use the same account.
 * Some tests then change that account on `server` (`makeAgent`, `credit`) before any screen is
 * opened, so the screens load the changed state. Navigation goes through `next`, which takes the
 * Intent the current screen just started and builds that activity, so clicks have to come in the
 * same order the app starts screens.
 */
package com.belridor.huhushop.wallet;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.belridor.huhushop.AppTestCase;
import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.home.view.activity.New_MyQianBaoActivity;
import com.belridor.huhushop.league.activity.AgentActivity;
import com.belridor.huhushop.league.activity.AgentCertUrlActivity;
import com.belridor.huhushop.league.activity.FranchisorActivity;
import com.belridor.huhushop.league.activity.JianLiActivity;
import com.belridor.huhushop.league.activity.MerchantActivity;
import com.belridor.huhushop.league.view.LeagueFragment;
import com.belridor.huhushop.mycenter.view.activity.InvitationActivity;
import com.belridor.huhushop.oreder.view.activity.PayActivity;
import com.altador.framework.utils.SHA256Util;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.belridor.huhushop.wallet.WalletTest.clickText;
import static com.belridor.huhushop.wallet.WalletTest.next;
import static com.belridor.huhushop.wallet.WalletTest.setText;
import static com.belridor.huhushop.wallet.WalletTest.waitForDialog;
import static com.belridor.huhushop.wallet.WalletTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** League jobs: invite links and QR codes, the League tab, becoming an agent, the agent's invitations. */
public class LeagueTest extends AppTestCase {

    /** Main with the League tab open. */
    static MainActivity league() {
        // Builds and shows the main screen, then clicks the league tab button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_league).performClick();
        // Runs pending main-looper work, so the tab switch and its fragment transaction finish
        // before the caller looks up the fragment or its web view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns the first attached LeagueFragment. Call it only after the league tab has been
     * opened, as `league()` does; otherwise the loop finds nothing and the method throws.
     */
    static LeagueFragment leagueFragment(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LeagueFragment) return (LeagueFragment) f;
        }
        throw new AssertionError("no League tab");
    }

    /**
     * Reads the text of the first item in the primary clip. If nothing was copied,
     * `getPrimaryClip()` returns null and the call fails before returning.
     */
    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void inviteUsersByLinkAndMerchantsByQrCode() throws Exception {
        String mobile = "13900031101";
        registerAndLogIn(mobile);
        // Builds the main screen directly rather than through `league()`, because this test starts
        // from the personal-center tab instead.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mycenter).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_yqkd).performClick();
        final InvitationActivity invite = next(main, InvitationActivity.class);
        final WebView web = invite.findViewById(R.id.web_view);
        // Polls until the web view's last loaded URL contains the invitation path.
        // `String.valueOf` turns a not-yet-loaded null into "null", so the check returns false
        // instead of throwing.
        waitUntil("invitation page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("client/invitation?customerId="));

        // Hands the activity the page message for inviting users. The test expects it to show a
        // panel with a copy-link option.
        invite.postMessage("邀请用户");
        clickText(waitForDialog("复制链接"), "复制链接");
        // The copied link has to end in an `inviteCode` of exactly six word characters. The
        // clipboard text is passed as the assertion message, so a failure shows what was actually
        // copied.
        assertTrue(clipboard(), clipboard().matches("http://h5\\.shop\\.example/#/register\\?inviteCode=\\w{6}"));

        // Records the share panel currently showing, so the wait below can tell when a different
        // dialog, the QR code, has been opened.
        Dialog panel = ShadowDialog.getLatestDialog();
        invite.postMessage("邀请商户二维码");
        waitUntil("QR code", () -> ShadowDialog.getLatestDialog() != panel && ShadowDialog.getLatestDialog().findViewById(R.id.iv_code) != null);
    }

    @Test
    public void joinAsAgentSubmitsTheFormAndTheFeeStaysUnpaid() throws Exception {
        String mobile = "13900031102";
        registerAndLogIn(mobile);
        MainActivity main = league();
        final LeagueFragment league = leagueFragment(main);
        final WebView web = main.findViewById(R.id.web_view);
        // The join page loads only once the agent-introduction URL carrying an invite code appears
        // in the league web view, and the test waits for that before posting "join".
        waitUntil("join page", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("#/agentIntro?inviteCode="));

        league.postMessage("join");
        FranchisorActivity form = next(main, FranchisorActivity.class);
        setText(form, R.id.et_name, "李四");
        setText(form, R.id.et_phone, mobile);
        setText(form, R.id.et_province, "浙江省");
        setText(form, R.id.et_city, "杭州市");
        setText(form, R.id.et_county, "西湖区");
        form.findViewById(R.id.tv_ok).performClick();
        // Uses `peek` so the wait leaves the started pay Intent in place; `next` further down
        // takes it and builds PayActivity from it.
        waitUntil("order submitted", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(form).peekNextStartedActivity();
        // The order details travel in a Bundle under this exact key. The assertions read the
        // description, the amount as the string "1980.0", and the order id.
        android.os.Bundle order = payIntent.getBundleExtra("跳转Activity传递的bundleKey");
        assertEquals("加盟费", order.getString("订单支付说明"));
        assertEquals("1980.0", order.getString("订单金额"));
        String orderId = order.getString("订单Id");
        // The order already exists on the server when the form is submitted. The same status value
        // is asserted again after the failed payment, which shows the failure leaves the order
        // unchanged.
        assertEquals(1, server.orderStatus(orderId));

        PayActivity pay = next(form, PayActivity.class);
        pay.findViewById(R.id.rb_alipay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pay.findViewById(R.id.ll_next).performClick();
        // Picking Alipay and continuing ends in a failure toast in this environment. The account
        // must not become an agent after that, so `isAgent` stays 0.
        waitForToast("支付失败");
        assertEquals(1, server.orderStatus(orderId));
        assertEquals(0, callAsUser("/api/customer/common/getCustomer", new JsonObject())
                .getAsJsonObject("customInfo").get("isAgent").getAsInt());
    }

    @Test
    public void agentDashboardShowsBalanceExpiryAndCertificate() throws Exception {
        String mobile = "13900031103";
        registerAndLogIn(mobile);
        // Turns the new account into an agent and credits 8 of type 1 before any screen opens, so
        // the dashboard loads with that data.
        server.makeAgent(mobile);
        server.credit(mobile, 1, 8);
        String code = callAsUser("/api/customer/common/getCustomer", new JsonObject())
                .getAsJsonObject("customInfo").get("inviteCode").getAsString();
        // The expected expiry is one year (365 × 24 × 3600 × 1000 ms) after the current time,
        // formatted yyyy-MM-dd with "/到期" appended on screen.
        String expiry = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));

        MainActivity main = league();
        // For an agent, the league tab shows a native dashboard with invite code, expiry, balance
        // 8.0 and a user label built from the mobile's last four digits. The web view is hidden,
        // as the next line asserts.
        waitForTexts(main, code, expiry + "/到期", "8.0", "用户1103");
        assertEquals(android.view.View.GONE, main.findViewById(R.id.web_view).getVisibility());
        main.findViewById(R.id.tv_sqs).performClick();
        AgentCertUrlActivity cert = next(main, AgentCertUrlActivity.class);
        waitForTexts(cert, "个人代理授权书");
        // The certificate loads after the screen's texts, so the test polls until the ImageView
        // has a drawable.
        waitUntil("the certificate", () -> ((android.widget.ImageView) cert.findViewById(R.id.img_sqs)).getDrawable() != null);
        main.findViewById(R.id.tv_qianbao).performClick();
        waitForTexts(next(main, New_MyQianBaoActivity.class), "￥8.0");
    }

    @Test
    public void agentSeesInvitedPartnersMerchantsAndQrCodes() throws Exception {
        String mobile = "13900031104";
        registerAndLogIn(mobile);
        server.makeAgent(mobile);
        // Reads the agent's own invite code from the server so the partner can register with it
        // below.
        String code = callAsUser("/api/customer/common/getCustomer", new JsonObject())
                .getAsJsonObject("customInfo").get("inviteCode").getAsString();
        String partner = "13900031105";
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", partner);
        JsonObject regist = new JsonObject();
        // Registers the partner without the UI: it requests an SMS code, then registers with the
        // returned `verifyId`, the code `server` recorded, the hashed password and the agent's
        // invite code. The SMS request has to come first, or `lastSmsCode` has no code for this
        // number.
        regist.addProperty("verifyId", call("/api/sms/common/getSmsCode", sms).get("verifyId").getAsString());
        regist.addProperty("mobile", partner);
        regist.addProperty("loginPasswd", SHA256Util.getSHA256StrJava("abc123"));
        regist.addProperty("verifyCode", server.lastSmsCode(partner));
        regist.addProperty("inviteCode", code);
        call("/api/customer/common/regist", regist);

        MainActivity main = league();
        waitForTexts(main, code);
        main.findViewById(R.id.tv_yq_daili).performClick();
        // The invited-agents list should show a count of 1 and the partner's label. The merchants
        // list below shows 0 entries and 0.00, because nobody registered as a merchant.
        waitForTexts(next(main, AgentActivity.class), "我邀请的个人代理", "1", "用户1105");
        main.findViewById(R.id.tv_tuiguang_shanghu).performClick();
        waitForTexts(next(main, MerchantActivity.class), "我邀请的商户", "0", "0.00");

        main.findViewById(R.id.tv_jianli).performClick();
        final JianLiActivity both = next(main, JianLiActivity.class);
        waitForTexts(both, "邀请码：" + code);
        // Both QR images load asynchronously, so the wait checks both ImageViews for drawables in
        // one condition.
        waitUntil("both QR codes", () -> ((android.widget.ImageView) both.findViewById(R.id.iv_daili)).getDrawable() != null
                && ((android.widget.ImageView) both.findViewById(R.id.iv_shanghu)).getDrawable() != null);

        // Choosing the QR option for agents opens JianLiActivity again, this time showing only the
        // agent QR code and hiding the merchant one.
        main.findViewById(R.id.rl_daili).performClick();
        clickText(waitForDialog("二维码"), "二维码");
        final JianLiActivity partnerCode = next(main, JianLiActivity.class);
        waitUntil("partner QR code", () -> partnerCode.findViewById(R.id.iv_daili).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, partnerCode.findViewById(R.id.iv_shanghu).getVisibility());
    }

    @Test
    public void joinFormRefusesMissingNameBadMobileMissingPlaceAndAnAgent() throws Exception {
        String mobile = "13900031106";
        registerAndLogIn(mobile);
        // Builds the join form on its own, without the league tab, so only its validation is
        // tested.
        FranchisorActivity form = Robolectric.buildActivity(FranchisorActivity.class).setup().get();
        // Each row is name, phone, province and the expected toast. Every row breaks exactly one
        // field: a blank name, a seven-digit phone, a blank province.
        String[][] cases = {
                {"", mobile, "浙江省", "请输入姓名"},
                {"李四", "1390003", "浙江省", "请输入正确的手机号"},
                {"李四", mobile, "", "省份不能为空"},
        };
        for (String[] c : cases) {
            setText(form, R.id.et_name, c[0]);
            setText(form, R.id.et_phone, c[1]);
            setText(form, R.id.et_province, c[2]);
            setText(form, R.id.et_city, "杭州市");
            setText(form, R.id.et_county, "西湖区");
            // Lets posted main-thread work from the text changes run before the submit click.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            form.findViewById(R.id.tv_ok).performClick();
            waitForToast(c[3]);
        }
        // After the loop, the fields hold the last row, with a valid name and phone but a blank
        // province. Restoring the province makes every field valid, so only the new agent status
        // can block the submit, and no activity may start.
        server.makeAgent(mobile);
        setText(form, R.id.et_province, "浙江省");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_ok).performClick();
        waitForToast("您已经是代理");
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }
}
