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

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Wallet jobs: balances and income, bank card, pay password, withdrawal and its records. */
public class WalletTest extends AppTestCase {

    /** Waits until the screen shows every one of the texts. */
    static void waitForTexts(final Activity activity, final String... wanted) throws Exception {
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
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void walletShowsBalancesTodaysIncomeAndBills() throws Exception {
        String mobile = "13900031001";
        registerAndLogIn(mobile);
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
        waitForTexts(main, "12.5");
        main.findViewById(R.id.ll_ck).performClick();
        MyShouYiActivity income = next(main, MyShouYiActivity.class);
        waitForTexts(income, "今日收益", "红包收益", "推广收益");
        System.out.println("income shows " + texts(income));
    }
}
