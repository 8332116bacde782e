/*
 * Covers the wallet flows end to end under Robolectric: balances and income screens, pay password,
 * bank card binding, withdrawal and its records, each against the inherited `server`. The static
 * helpers here are shared with LeagueTest. `waitForTexts` polls visible texts, `next` takes the
 * Intent a screen just started and builds that activity, and `clickText`/`waitForDialog` work on
 * dialogs. Setup helpers (`setPayPassword`, `bindCard`, `withdrawal`) bring an account to a state
 * through server calls, and must run in that order: the card binding sends the hash of the pay
 * password "123456".
 */
package com.belridor.huhushop.wallet;

import android.app.Activity;
import android.content.Intent;

import com.belridor.huhushop.AppTestCase;
import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.home.presenter.MyShouYiActivity;
import com.belridor.huhushop.home.view.activity.My_GgSyActivity;
import com.belridor.huhushop.home.view.activity.My_HbSyActivity;
import com.belridor.huhushop.home.view.activity.My_TgActivity;
import com.belridor.huhushop.home.view.activity.New_MyQianBaoActivity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.altador.framework.utils.SHA256Util;
import com.belridor.huhushop.mycenter.view.activity.AddBankActivity;
import com.belridor.huhushop.mycenter.view.activity.BankVerifyCodeActivity;
import com.belridor.huhushop.mycenter.view.activity.SettingBankPwdActivity;
import com.belridor.huhushop.mycenter.view.activity.TixianActivity;
import com.belridor.huhushop.mycenter.view.activity.TixianRecordInfoActivity;
import com.belridor.huhushop.mycenter.view.activity.TixianRecordListActivity;
import com.belridor.huhushop.mycenter.view.activity.TuiGuangActivity;
import com.belridor.huhushop.mycenter.view.activity.TuiGuanGuizeActivity;
import com.belridor.huhushop.mycenter.view.activity.VerifyBankActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Wallet jobs: balances and income, bank card, pay password, withdrawal and its records. */
public class WalletTest extends AppTestCase {

    /** Waits until the screen shows every one of the texts. */
    static void waitForTexts(final Activity activity, final String... wanted) throws Exception {
        // Polls until the screen's collected texts contain every wanted string, matched exactly by
        // equality. The array's text doubles as the wait's description, so a timeout names what
        // was missing.
        waitUntil(java.util.Arrays.toString(wanted), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).containsAll(java.util.Arrays.asList(wanted));
            }
        });
    }

    /** Follows the start the activity just made: builds the started screen. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // `getNextStartedActivity` removes the Intent from the shadow's queue, so each started
        // screen can be followed only once. Tests that only need to wait use
        // `peekNextStartedActivity`. If nothing was started, the Intent is null and this line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Builds the new activity from the very Intent the app sent, so its extras reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void walletShowsBalancesTodaysIncomeAndBills() throws Exception {
        String mobile = "13900031001";
        registerAndLogIn(mobile);
        // Credits three different income types (1, 2 and 3) with distinct amounts. Each amount
        // then appears once on the wallet, which lets the texts be told apart.
        server.credit(mobile, 1, 12.5);
        server.credit(mobile, 2, 5);
        server.credit(mobile, 3, 3);

        New_MyQianBaoActivity wallet = Robolectric.buildActivity(New_MyQianBaoActivity.class).setup().get();
        waitForTexts(wallet, "￥5.0", "￥12.5", "￥3.0");
        wallet.findViewById(R.id.tv_ck1).performClick();
        waitForTexts(next(wallet, My_HbSyActivity.class), "红包收益明细", "充值");
        wallet.findViewById(R.id.tv_ck2).performClick();
        waitForTexts(next(wallet, My_TgActivity.class), "推广收益明细", "充值");
        wallet.findViewById(R.id.tv_ck3).performClick();
        waitForTexts(next(wallet, My_GgSyActivity.class), "广告收益明细", "充值");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen shows only the type-1 amount, 12.5, and the income screen it opens
        // repeats it next to the income labels.
        waitForTexts(main, "12.5");
        main.findViewById(R.id.ll_ck).performClick();
        MyShouYiActivity income = next(main, MyShouYiActivity.class);
        waitForTexts(income, "今日收益", "红包收益", "推广收益", "12.5");
    }

    /** Sets the logged-in user's pay password with an SMS code, as the stand-in asks. */
    static void setPayPassword(String mobile, String password) throws Exception {
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        // The SMS code request has to come before `lastSmsCode`: it returns the `verifyId` that
        // the reset sends together with the code `server` recorded for this mobile.
        String verifyId = call("/api/sms/common/getSmsCode", sms).get("verifyId").getAsString();
        JsonObject reset = new JsonObject();
        // Only the SHA256Util hash of the password is sent, so the same helper must be used
        // wherever the app or a test compares pay passwords.
        reset.addProperty("newPasswd", SHA256Util.getSHA256StrJava(password));
        reset.addProperty("verifyCode", server.lastSmsCode(mobile));
        reset.addProperty("verifyId", verifyId);
        callAsUser("/api/customer/common/resetPayPasswd", reset);
    }

    /** Binds an ICBC card for the logged-in user (pay password "123456" set before). */
    static void bindCard(String mobile) throws Exception {
        JsonObject card = new JsonObject();
        // Fixed card, identity and name data. The pay password sent is always the hash of
        // "123456", so `setPayPassword(mobile, "123456")` must have run first.
        card.addProperty("cardNo", "6222021234567890123");
        card.addProperty("realName", "张三");
        card.addProperty("identityNumber", "330102199001011234");
        card.addProperty("reserverMobile", mobile);
        card.addProperty("payPasswd", SHA256Util.getSHA256StrJava("123456"));
        callAsUser("/api/customer/common/bindCustomerBankcard", card);
    }

    static JsonArray cards() throws Exception {
        // Returns the current user's bound cards; tests check its size before and after binding or
        // replacing a card.
        return callAsUser("/api/customer/common/getCustomerBankcardList", new JsonObject()).getAsJsonArray("bankcardList");
    }

    static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view showing this text in the dialog. */
    static void clickText(Dialog dialog, String text) {
        // `findViewsWithText` with `FIND_VIEWS_WITH_TEXT` matches views whose text contains the
        // string, ignoring case. Only the first match is clicked, so the text should be unique in
        // the dialog.
        View root = dialog.getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text + " in " + texts(root), !found.isEmpty());
        found.get(0).performClick();
    }

    /** Waits for a showing dialog with this text and answers it. */
    static Dialog waitForDialog(final String text) throws Exception {
        // A one-element array lets the polling lambda hand the matching dialog back, because a
        // lambda cannot assign a local variable.
        final Dialog[] found = new Dialog[1];
        waitUntil("dialog " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Skips dialogs that were shown but are no longer showing, so a dismissed dialog
                // with the same text is not returned.
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The wallet, once its balances have loaded. */
    static New_MyQianBaoActivity wallet() throws Exception {
        // Waiting for "￥0.0" means at least one balance has loaded. It works only while some
        // balance is still zero, as it is in every test that calls this.
        New_MyQianBaoActivity wallet = Robolectric.buildActivity(New_MyQianBaoActivity.class).setup().get();
        waitForTexts(wallet, "￥0.0");
        return wallet;
    }

    @Test
    public void setPayPasswordFromTheWallet() throws Exception {
        String mobile = "13900031003";
        registerAndLogIn(mobile);
        New_MyQianBaoActivity wallet = wallet();
        wallet.findViewById(R.id.tv_tx).performClick();
        // With no pay password set, the withdraw button opens a hint dialog right away, so the
        // latest dialog is that hint and not a dialog from earlier.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(texts(hint.getWindow().getDecorView()).contains("需要设置提现密码"));
        clickText(hint, "去设置");

        SettingBankPwdActivity setting = next(wallet, SettingBankPwdActivity.class);
        // The same field is filled twice. The first entry moves the screen to the confirmation
        // prompt, and the matching second entry starts the SMS verification screen.
        setText(setting, R.id.pay_input_pwd, "123456");
        waitForTexts(setting, "请再次输入，以确认密码");
        setText(setting, R.id.pay_input_pwd, "123456");
        BankVerifyCodeActivity verify = next(setting, BankVerifyCodeActivity.class);
        // For mobile 13900031003, the prompt keeps the first three and last four digits and masks
        // the middle: 139****1003.
        assertTrue(texts(verify).contains("请输入手机139****1003收到的短信验证码"));
        verify.findViewById(R.id.btn_verification).performClick();
        // Waits until `server` has recorded a code for this mobile, then types that code, so the
        // test never needs the real SMS.
        waitUntil("SMS code", () -> server.lastSmsCode(mobile) != null);
        waitForTexts(verify, "60s后重新获取");
        setText(verify, R.id.et_iput_code, server.lastSmsCode(mobile));
        verify.findViewById(R.id.tv_next).performClick();
        waitUntil("password set", verify::isFinishing);

        // The wallet now asks for a bank card instead.
        wallet().findViewById(R.id.tv_tx).performClick();
        waitForDialog("需要绑定提现银行卡");
    }

    @Test
    public void bindBankCardFromTheWallet() throws Exception {
        String mobile = "13900031002";
        registerAndLogIn(mobile);
        setPayPassword(mobile, "123456");
        New_MyQianBaoActivity wallet = wallet();
        wallet.findViewById(R.id.tv_tx).performClick();
        // With the pay password already set, the same withdraw button now asks to bind a card, and
        // the test confirms with the bind option.
        clickText(ShadowDialog.getLatestDialog(), "去绑定");

        AddBankActivity add = next(wallet, AddBankActivity.class);
        setText(add, R.id.et_iput_bank_id, "6222021234567890123");
        add.findViewById(R.id.tv_next).performClick();
        // The bank lookup runs asynchronously, so the test peeks for the started verify screen
        // before taking it with `next`.
        waitUntil("bank looked up", () -> shadowOf(add).peekNextStartedActivity() != null);
        VerifyBankActivity verify = next(add, VerifyBankActivity.class);
        waitForTexts(verify, "中国工商银行");
        setText(verify, R.id.et_input_name, "张三");
        setText(verify, R.id.et_input_carid, "330102199001011234");
        setText(verify, R.id.et_input_phone, mobile);
        setText(verify, R.id.et_input_pwd, "123456");
        setText(verify, R.id.et_khh_dz, "西湖支行");
        // Gives the activity a focused input field before the address picker is opened.
        shadowOf(verify).setCurrentFocus(verify.findViewById(R.id.et_khh_dz));
        verify.findViewById(R.id.tv_select_address).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        // Confirming the picker without changing it fills the first province, city and district in
        // the list.
        waitForTexts(verify, "北京市北京市东城区");
        verify.findViewById(R.id.tv_next).performClick();
        waitUntil("card bound", verify::isFinishing);

        JsonArray cards = cards();
        assertEquals(1, cards.size());
        assertEquals("中国工商银行", cards.get(0).getAsJsonObject().get("bankName").getAsString());
        // The bound card is stored with its bank name, and its number is shown masked, keeping
        // only the last four digits: 6222021234567890123 becomes "**** **** **** 0123".
        assertEquals("**** **** **** 0123", cards.get(0).getAsJsonObject().get("cardNo").getAsString());
    }

    @Test
    public void withdrawIncomeThenSeeTheRecord() throws Exception {
        String mobile = "13900031004";
        registerAndLogIn(mobile);
        setPayPassword(mobile, "123456");
        bindCard(mobile);
        server.credit(mobile, 1, 20);
        New_MyQianBaoActivity wallet = wallet();
        waitForTexts(wallet, "￥20.0");
        wallet.findViewById(R.id.tv_tx).performClick();

        TixianActivity tixian = next(wallet, TixianActivity.class);
        // With 20 credited, the withdraw screen offers 18.0. After the withdrawal the server keeps
        // 2.0 of type 1, which matches the 2.00 minimum checked on the rules screen at the end.
        waitForTexts(tixian, "中国工商银行", "18.0");
        tixian.findViewById(R.id.tv_next).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd)).setText("123456");
        waitUntil("withdrawn", () -> shadowOf(tixian).peekNextStartedActivity() != null);
        assertEquals(2.0, server.balance(mobile, 1), 0.001);

        TuiGuangActivity tuiGuang = next(tixian, TuiGuangActivity.class);
        waitForTexts(tuiGuang, "总金额 2.0元", "提现到中国工商银行(0123)", "18.0");
        tuiGuang.findViewById(R.id.iv_right_icon).performClick();
        // The right icon opens a popup menu. The test reaches it through the application shadow's
        // latest popup window and clicks the records entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_tixian_record).performClick();
        TixianRecordListActivity records = next(tuiGuang, TixianRecordListActivity.class);
        waitForTexts(records, "提现-中国工商银行(处理中)", "-18.0");
        ((android.view.ViewGroup) records.findViewById(R.id.wer_list)).getChildAt(0).performClick();
        TixianRecordInfoActivity info = next(records, TixianRecordInfoActivity.class);
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("中国工商银行", "处理中", "¥18.0", "张三")));

        tuiGuang.findViewById(R.id.iv_right_icon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.promotion_rules).performClick();
        TuiGuanGuizeActivity rules = next(tuiGuang, TuiGuanGuizeActivity.class);
        assertTrue(((TextView) rules.findViewById(R.id.tv_dsf)).getText().toString().contains("可提现余额满2.00元才能提现"));
    }

    /** Types the pay password into the dialog that tv_next or the replace-card confirmation opened. */
    static void enterPayPassword(String password) throws Exception {
        // Runs pending main-thread work so the password dialog opened by the previous click exists
        // before the latest dialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd)).setText(password);
    }

    /**
     * Prepares a logged-in account with pay password "123456", a bound card and `income` of type
     * 1, then presses withdraw. It returns the withdraw screen, or null when the income is below
     * 2. In that case the wallet must show a balance-too-low toast and start nothing.
     */
    static TixianActivity withdrawal(String mobile, double income) throws Exception {
        registerAndLogIn(mobile);
        setPayPassword(mobile, "123456");
        bindCard(mobile);
        server.credit(mobile, 1, income);
        New_MyQianBaoActivity wallet = wallet();
        // The expected balance text comes from the double: 10 gives "￥10.0" and 1.5 gives "￥1.5",
        // the same format the wallet shows.
        waitForTexts(wallet, "￥" + income);
        wallet.findViewById(R.id.tv_tx).performClick();
        if (income < 2) {
            waitForToast("余额不足");
            assertEquals(null, shadowOf(wallet).getNextStartedActivity());
            return null;
        }
        TixianActivity tixian = next(wallet, TixianActivity.class);
        waitForTexts(tixian, "中国工商银行");
        return tixian;
    }

    @Test
    public void withdrawalRefusesSmallBalanceTooMuchWrongPasswordAndBelowMinimum() throws Exception {
        // 1.5 is below 2, so this call only checks the refusal and returns null.
        withdrawal("13900031005", 1.5);
        String mobile = "13900031006";
        TixianActivity tixian = withdrawal(mobile, 10);
        // Each row is amount, password and expected toast. The balance is 10, so "10.5" exceeds
        // it, "0" and "0.5" break the amount limits, and "8" is valid but paired with a wrong
        // password.
        String[][] cases = {
                {"10.5", "123456", "超出了可提现余额"},
                {"0", "123456", "提现金额不能低于0元"},
                {"0.5", "123456", "单笔提现金额需在1.00元至5000.00元之间"},
                {"8", "654321", "提现密码错误"},
        };
        for (String[] c : cases) {
            setText(tixian, R.id.tv_money, c[0]);
            tixian.findViewById(R.id.tv_next).performClick();
            enterPayPassword(c[1]);
            waitForToast(c[2]);
        }
        // After the wrong-password case a general failure toast follows. The balance stays 10.0,
        // no screen starts and no withdrawal record exists, so none of the attempts reached the
        // server as a withdrawal.
        waitForToast("提现失败!");
        assertEquals(10.0, server.balance(mobile, 1), 0.001);
        assertEquals(null, shadowOf(tixian).getNextStartedActivity());
        assertEquals(0, callAsUser("/api/account/common/getCustomerWithdrawList", new JsonObject()).getAsJsonArray("detailList").size());
    }

    @Test
    public void replaceCardNeedsThePayPassword() throws Exception {
        TixianActivity tixian = withdrawal("13900031007", 10);
        // The wrong password comes first and must leave the single bound card in place. Only the
        // right password then opens the add-card screen.
        for (String password : new String[] {"654321", "123456"}) {
            tixian.findViewById(R.id.tv_replace_bank).performClick();
            clickText(waitForDialog("你要绑定其他银行卡吗"), "确认");
            enterPayPassword(password);
            if (password.equals("654321")) {
                waitForToast("提现密码错误");
                assertEquals(1, cards().size());
            }
        }
        waitUntil("add card opened", () -> shadowOf(tixian).peekNextStartedActivity() != null);
        next(tixian, AddBankActivity.class);
        // Replacing the card unbinds the old one, so the list is empty once the add-card screen
        // has opened.
        assertEquals(0, cards().size());
    }

    @Test
    public void cardRulesRefuseBadNumbersUnknownBanksMissingNameAndWrongPassword() throws Exception {
        String mobile = "13900031008";
        registerAndLogIn(mobile);
        setPayPassword(mobile, "123456");
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        // An 8-digit number is refused for its format and a 16-digit number with an unknown bank
        // prefix is refused as unsupported; neither starts a screen.
        setText(add, R.id.et_iput_bank_id, "62220212");
        add.findViewById(R.id.tv_next).performClick();
        waitForToast("银行卡号格式不正确");
        setText(add, R.id.et_iput_bank_id, "9999991234567890");
        add.findViewById(R.id.tv_next).performClick();
        waitForToast("暂不支持该银行的卡");
        assertEquals(null, shadowOf(add).getNextStartedActivity());

        setText(add, R.id.et_iput_bank_id, "6228481234567890");
        add.findViewById(R.id.tv_next).performClick();
        waitUntil("bank looked up", () -> shadowOf(add).peekNextStartedActivity() != null);
        VerifyBankActivity verify = next(add, VerifyBankActivity.class);
        waitForTexts(verify, "中国农业银行");
        // The name is left empty on purpose, and the pay password is wrong. The first submit must
        // fail on the missing name, before the password is checked.
        setText(verify, R.id.et_input_carid, "330102199001011234");
        setText(verify, R.id.et_input_phone, mobile);
        setText(verify, R.id.et_input_pwd, "654321");
        shadowOf(verify).setCurrentFocus(verify.findViewById(R.id.et_input_pwd));
        verify.findViewById(R.id.tv_select_address).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        verify.findViewById(R.id.tv_next).performClick();
        waitForToast("请输入持卡人姓名");
        setText(verify, R.id.et_input_name, "张三");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        verify.findViewById(R.id.tv_next).performClick();
        // With the name filled, the wrong password produces two toasts in this order. The screen
        // stays open and no card is bound.
        waitForToast("提现密码错误");
        waitForToast("交易密码错误");
        assertTrue(!verify.isFinishing());
        assertEquals(0, cards().size());
    }

    @Test
    public void payPasswordNeedsAMatchingConfirmationAndTheRightSmsCode() throws Exception {
        String mobile = "13900031009";
        registerAndLogIn(mobile);
        SettingBankPwdActivity setting = Robolectric.buildActivity(SettingBankPwdActivity.class).setup().get();
        setText(setting, R.id.pay_input_pwd, "123456");
        // A second entry that differs from the first is refused, and no verification screen
        // starts. The matching entry after it proceeds as usual.
        setText(setting, R.id.pay_input_pwd, "123457");
        waitForToast("确认密码错误，请再次确认");
        assertEquals(null, shadowOf(setting).getNextStartedActivity());
        setText(setting, R.id.pay_input_pwd, "123456");
        BankVerifyCodeActivity verify = next(setting, BankVerifyCodeActivity.class);
        verify.findViewById(R.id.btn_verification).performClick();
        waitForTexts(verify, "60s后重新获取");
        String code = server.lastSmsCode(mobile);
        // Picks a code that can never equal the real one: "000001" if the server sent "000000",
        // otherwise "000000".
        setText(verify, R.id.et_iput_code, code.equals("000000") ? "000001" : "000000");
        verify.findViewById(R.id.tv_next).performClick();
        waitForToast("验证码错误");
        // The wrong code gives two toasts in this order. The screen stays open and `hasPayPasswd`
        // stays 0 on the server.
        waitForToast("设置密码失败");
        assertTrue(!verify.isFinishing());
        assertEquals(0, callAsUser("/api/customer/common/getCustomer", new JsonObject())
                .getAsJsonObject("customInfo").get("hasPayPasswd").getAsInt());
    }
}
