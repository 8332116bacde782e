/*
 * Checks PayActivity for the 59.8 order that orderGrapes makes. A wallet payment closes the
 * screen. Alipay and WeChat leave the order unpaid, a wallet that is too small refuses, and a bill
 * opened after its deadline shows the timeout text. Each test uses its own mobile, so balances and
 * orders are not shared between tests.
 */
package com.belridor.huhushop.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.altador.framework.utils.TimeUtil;
import com.belridor.huhushop.R;
import com.belridor.huhushop.oreder.view.activity.PayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order from the wallet, by Alipay or by WeChat. */
public class PayTest extends OrderTestCase {

    @Test
    public void walletPaysTheOrderAndLowersTheBalance() throws Exception {
        String mobile = "13700001801";
        registerAndLogIn(mobile);
        addAddress("李四", 30.2610, 120.1610);
        server.credit(mobile, 2, 100);
        PayActivity pay = orderGrapes();
        String orderId = server.lastOrderId(mobile);
        assertEquals("59.8", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        // While the deadline is ahead, the countdown label starts with 支付剩余时间.
        assertTrue(((TextView) pay.findViewById(R.id.tv_end_pay_time)).getText().toString().startsWith("支付剩余时间"));

        payFromWallet(pay);
        assertTrue(pay.isFinishing());
        assertEquals(2, server.orderStatus(orderId));
        // 100 − 59.8 = 40.2; status 2 is a paid order.
        assertEquals(40.2, server.balance(mobile, 2), 0.001);
    }

    @Test
    public void alipayAndWechatLeaveItUnpaidAndTheWalletNeedsEnoughMoney() throws Exception {
        String mobile = "13700001802";
        registerAndLogIn(mobile);
        addAddress("王五", 30.2610, 120.1610);
        server.credit(mobile, 2, 10);
        final PayActivity pay = orderGrapes();
        final String orderId = server.lastOrderId(mobile);

        // Alipay: the billing stand-in answers cancelled.
        tap(pay.findViewById(R.id.rb_alipay));
        tap(pay.findViewById(R.id.ll_next));
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals(1, server.orderStatus(orderId));

        // WeChat: the prepay order is made, WeChat is not there to pay it; the bill stays open.
        tap(pay.findViewById(R.id.rb_weixinpay));
        tap(pay.findViewById(R.id.ll_next));
        final JsonObject id = new JsonObject();
        id.addProperty("orderId", orderId);
        // A payTradeNo starting with wx marks the WeChat prepay order as made. A further second of
        // looper time lets any follow-up run before the test checks that nothing was started.
        waitUntil("the WeChat prepay order", () -> post("/api/order/common/getCustomerOrderDetail", id)
                .get("payTradeNo").getAsString().startsWith("wx"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(((TextView) pay.findViewById(R.id.tv_end_pay_time)).getText().toString().startsWith("支付剩余时间"));
        assertEquals(1, server.orderStatus(orderId));

        // Wallet with 10 yuan for a 59.80 order.
        ShadowToast.reset();
        tap(pay.findViewById(R.id.rb_red_pay));
        tap(pay.findViewById(R.id.ll_next));
        // 10 is below 59.8, so the wallet refuses and the balance stays 10.
        waitForToast("钱包余额不足");
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals(1, server.orderStatus(orderId));
        assertEquals(10, server.balance(mobile, 2), 0.001);
    }

    @Test
    public void aBillPastItsDeadlineSaysTheOrderIsCancelled() throws Exception {
        String mobile = "13700001803";
        registerAndLogIn(mobile);
        addAddress("赵六", 30.2610, 120.1610);
        orderGrapes();
        // The bill as the Orders list hands it on (OrderAdater tv_pay), opened a minute after its deadline.
        Bundle bill = new Bundle();
        bill.putString("订单Id", server.lastOrderId(mobile));
        bill.putString("订单金额", "59.8");
        // The deadline is 60000 ms before now. Two seconds of looper time give the countdown time
        // to run and replace its label.
        bill.putString("订单超时时间", TimeUtil.getTime(System.currentTimeMillis() - 60000));
        bill.putString("订单支付说明", "呼呼身边订单");
        bill.putString("商店名字", "湖滨鲜果铺");
        bill.putString("商品个数", "1");
        bill.putString("youhui", "0.0");
        Intent intent = new Intent().putExtra("跳转Activity传递的bundleKey", bill);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("订单超时已取消", ((TextView) pay.findViewById(R.id.tv_end_pay_time)).getText().toString());
    }
}
