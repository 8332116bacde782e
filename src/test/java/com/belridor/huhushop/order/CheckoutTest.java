/*
 * Exercises the settle screen for a basket seeded in the cart: the address, the goods and the
 * total it shows, the order note, the wallet switch, and what the server records after submitting.
 * Each test seeds its own login and basket. All but the closed-shop test also seed an in-range
 * address, so that the submit can go ahead.
 */
package com.belridor.huhushop.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.oreder.view.activity.CommitOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settle a basket from the cart and submit the order with a delivery address. */
public class CheckoutTest extends OrderTestCase {

    @Test
    public void submitsTheBasketToTheChosenAddressAndOpensPayment() throws Exception {
        String mobile = "13700001701";
        registerAndLogIn(mobile);
        addAddress("张三", 30.2610, 120.1610);
        putInCart(101, 10103, 2);
        CommitOrderActivity commit = settleFromCart("湖滨鲜果铺");
        waitForText(commit, "张三(男士)    13900001111");
        assertTrue(texts(commit).contains("阳光玫瑰葡萄 500g"));
        // Two bunches at 29.90 each make the 59.8 total, shown without the trailing zero.
        assertTrue(texts(commit).contains("合计¥59.8"));

        ((TextView) commit.findViewById(R.id.et_show)).setText("少放冰");
        // submit waits for the address to load, taps 提交订单 and returns the intent that opens
        // payment.
        Intent pay = submit(commit);
        Bundle bill = pay.getBundleExtra("跳转Activity传递的bundleKey");
        String orderId = server.lastOrderId(mobile);
        assertEquals(orderId, bill.getString("订单Id"));
        assertEquals("59.8", bill.getString("订单金额"));
        // The server now has the order with the note typed on the settle screen, and the cart it
        // came from is empty.
        assertEquals(1, server.orderStatus(orderId));
        JsonObject id = new JsonObject();
        id.addProperty("orderId", orderId);
        assertEquals("少放冰", post("/api/order/common/getCustomerOrderDetail", id).get("orderNote").getAsString());
        assertEquals(0, post("/api/cart/common/getCustomerCartList", new JsonObject()).getAsJsonArray("cartList").size());
    }

    @Test
    public void theWalletSwitchTurnedOffAgainTakesNothingFromTheWallet() throws Exception {
        String mobile = "13700001703";
        registerAndLogIn(mobile);
        addAddress("李四", 30.2610, 120.1610);
        server.credit(mobile, 2, 10);
        putInCart(101, 10103, 2);
        CommitOrderActivity commit = settleFromCart("湖滨鲜果铺");
        tap(commit.findViewById(R.id.sv_isopen));
        waitForText(commit, "已优惠¥10.0");
        // A second tap turns the switch off again: the total goes back to 59.8 and the wallet
        // keeps its 10 after submitting.
        tap(commit.findViewById(R.id.sv_isopen));
        assertTrue(texts(commit).contains("合计¥59.8"));
        Bundle bill = submit(commit).getBundleExtra("跳转Activity传递的bundleKey");
        assertEquals("59.8", bill.getString("订单金额"));
        assertEquals(10, server.balance(mobile, 2), 0.001);
    }

    @Test
    public void aWalletHoldingTheWholeTotalGivesNoMoreThanItHolds() throws Exception {
        String mobile = "13700001704";
        registerAndLogIn(mobile);
        addAddress("王五", 30.2610, 120.1610);
        // The credit equals the basket total exactly.
        server.credit(mobile, 2, 59.8);
        putInCart(101, 10103, 2);
        CommitOrderActivity commit = settleFromCart("湖滨鲜果铺");
        tap(commit.findViewById(R.id.sv_isopen));
        waitForText(commit, "已优惠¥59.8");
        ((TextView) commit.findViewById(R.id.et_jiner)).setText("70");
        // The amount field cuts 70 back to 59.80, the most the balance and the total both allow
        // here.
        assertEquals("59.80", ((TextView) commit.findViewById(R.id.et_jiner)).getText().toString());
        assertTrue(texts(commit).contains("已优惠¥59.8"));
        // 59.8 − 59.8 leaves a total of 0.0.
        assertTrue(texts(commit).contains("合计¥0.0"));
    }

    @Test
    public void aClosedShopTakesNoOrder() throws Exception {
        String mobile = "13700001702";
        registerAndLogIn(mobile);
        putInCart(104, 10402, 2);   // 南京路咖啡馆 is closed
        CommitOrderActivity closed = settleFromCart("南京路咖啡馆");
        // No address is seeded; the shop's closed state stops the submit with a toast, and no
        // order is recorded.
        tap(closed.findViewById(R.id.tv_next));
        waitForToast("店铺已打烊");
        assertNull(server.lastOrderId(mobile));
    }
}
