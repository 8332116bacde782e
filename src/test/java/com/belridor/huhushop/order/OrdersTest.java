/*
 * Drives the Orders tab of MainActivity and the order detail against the test server, checking
 * both the screens and the status the server keeps for each order. Each test builds its state
 * first: it registers, adds an address and credits the wallet, then orderGrapes creates an order.
 * server.lastOrderId must be read right after that call so the id belongs to that order. Tests
 * then move orders on the server directly, to 3 (taken) or 5 (delivered), and check the lists
 * after each tab switch. The other statuses seen are 1 unpaid, 2 paid, 6 completed and 7
 * cancelled.
 */
package com.belridor.huhushop.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.home.view.activity.ShopStoreActivity;
import com.belridor.huhushop.oreder.view.activity.OrderInfoActivity;
import com.belridor.huhushop.oreder.view.activity.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Orders tab and the order detail. */
public class OrdersTest extends OrderTestCase {

    /** Main -> Orders tab, once it lists the given status text. */
    static MainActivity ordersTab(String shown) throws Exception {
        // setup() takes the activity through create, start and resume, so the tap lands on a live
        // Main.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_order));
        waitForText(main, shown);
        return main;
    }

    /** Picks a status tab; waits until its list shows one text and no longer shows another. */
    static void selectTab(MainActivity main, int index, String shown, String gone) throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_order_status)).getTabAt(index).select();
        // The new tab's text may still be present from the previous tab's rows, so the wait also
        // needs the other text gone, which means the reload has replaced the rows.
        View list = main.findViewById(R.id.wer_list);
        waitUntil("tab " + index, () -> texts(list).contains(shown) && !texts(list).contains(gone));
    }

    /** A new customer with 150 in the wallet orders 2 x 阳光玫瑰葡萄 twice and pays both from it; answers the order ids. */
    static String[] twoPaidOrders(String mobile, String consignee) throws Exception {
        registerAndLogIn(mobile);
        addAddress(consignee, 30.2610, 120.1610);
        server.credit(mobile, 2, 150);
        String[] paid = new String[2];
        for (int i = 0; i < 2; i++) {
            PayActivity pay = orderGrapes();
            // Read between ordering and paying, so each entry is the order just made; 150 − 2 ×
            // 59.8 leaves 30.4.
            paid[i] = server.lastOrderId(mobile);
            payFromWallet(pay);
        }
        return paid;
    }

    @Test
    public void listsOrdersByStatusConfirmsReceiptAndCancelsFromTheDetail() throws Exception {
        String mobile = "13700001901";
        registerAndLogIn(mobile);
        addAddress("钱七", 30.2610, 120.1610);
        server.credit(mobile, 2, 100);
        // The first order stays unpaid (1); the second is paid, then set to 5 so it shows as 已送达.
        orderGrapes();
        String unpaid = server.lastOrderId(mobile);
        PayActivity pay = orderGrapes();
        String delivered = server.lastOrderId(mobile);
        payFromWallet(pay);
        server.setOrderStatus(delivered, 5);

        MainActivity main = ordersTab("已送达");
        View list = main.findViewById(R.id.wer_list);
        // Tab 0 lists every status; tab 1 must hold only the unpaid order.
        assertTrue(texts(list).contains("等待支付"));
        selectTab(main, 1, "等待支付", "已送达");

        selectTab(main, 0, "已送达", "-");
        // Confirming receipt moves the order from 5 to 6 and reloads the list.
        tap(rowWith(list, "已送达").findViewById(R.id.tv_quren_shouhuo));
        waitForToast("成功收货");
        waitForText(main, "订单已完成");
        assertEquals(6, server.orderStatus(delivered));
        selectTab(main, 2, "订单已完成", "等待支付");

        selectTab(main, 1, "等待支付", "订单已完成");
        tap(rowWith(list, "等待支付").findViewById(R.id.tv_pay));
        // tv_pay and a tap on the row both pass the order id in the bundle under
        // 跳转Activity传递的bundleKey.
        assertEquals(unpaid, started(main, PayActivity.class).getBundleExtra("跳转Activity传递的bundleKey").getString("订单Id"));
        tap(rowWith(list, "等待支付"));
        Intent detail = started(main, OrderInfoActivity.class);
        assertEquals(unpaid, detail.getBundleExtra("跳转Activity传递的bundleKey").getString("订单Id"));
        // Robolectric does not launch started activities itself, so the detail is built from the
        // captured intent.
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, detail).setup().get();
        waitForText(info, "等待支付");
        List<String> shown = texts(info);
        assertTrue(shown.contains("立即支付"));
        assertTrue(shown.contains("¥59.8"));
        // btn_gry asks first; the dialog's tv_cancle confirms, and the unpaid order goes to 7.
        tap(info.findViewById(R.id.btn_gry));
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.tv_cancle));
        waitForText(info, "订单已取消");
        assertTrue(texts(info).contains("再来一单"));
        assertEquals(7, server.orderStatus(unpaid));
    }

    @Test
    public void cancelRefundsAPaidOrderButNotOneTheMerchantTookAndUrgingIsOnlyAToast() throws Exception {
        String mobile = "13700001902";
        String[] paid = twoPaidOrders(mobile, "孙八");
        assertEquals(30.4, server.balance(mobile, 2), 0.001);

        // Both wait for the merchant; it takes the newer one while the list is on screen.
        MainActivity main = ordersTab("等待接单");
        RecyclerView list = main.findViewById(R.id.wer_list);
        waitUntil("two rows", () -> list.getChildCount() == 2);
        // The server now says taken (3) while the rows still show 等待接单, so the server, not the
        // list, refuses this cancel; child 0 is the newer order, paid[1].
        server.setOrderStatus(paid[1], 3);
        tap(list.getChildAt(0).findViewById(R.id.tv_cancle_order));
        // A refused cancel shows two toasts in turn, and the status stays 3.
        waitForToast("商家已接单，订单不能取消");
        waitForToast("取消订单失败");
        assertEquals(3, server.orderStatus(paid[1]));

        // The older one is cancelled and its money goes back to the wallet; 再次购买 opens the store.
        tap(list.getChildAt(1).findViewById(R.id.tv_cancle_order));
        waitForText(main, "订单已取消");
        assertEquals(7, server.orderStatus(paid[0]));
        // The cancel refunds the paid order: 30.4 + 59.8 = 90.2.
        assertEquals(90.2, server.balance(mobile, 2), 0.001);
        selectTab(main, 3, "订单已取消", "等待配送");
        tap(rowWith(list, "订单已取消").findViewById(R.id.tv_rebuy_shop));
        assertEquals(101, started(main, ShopStoreActivity.class).getBundleExtra("跳转Activity传递的bundleKey").getInt("商户ID"));

        // Taken (3): urging only says so, and the detail offers no cancel.
        selectTab(main, 0, "等待配送", "-");
        tap(rowWith(list, "等待配送").findViewById(R.id.tv_cuidan));
        waitForToast("催单成功");
        tap(rowWith(list, "等待配送"));
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, started(main, OrderInfoActivity.class)).setup().get();
        waitForText(info, "等待配送");
        assertTrue(texts(info).contains("我要催单"));
        assertFalse(texts(info).contains("取消订单"));
    }

    @Test
    public void aRowTappedWhileTheListReloadsIsARowOfTheList() throws Exception {
        String mobile = "13700001903";
        String[] paid = twoPaidOrders(mobile, "周九");
        server.setOrderStatus(paid[0], 3);
        server.setOrderStatus(paid[1], 5);

        // 确认收货 reloads the list; 我要催单 is tapped on whatever row shows it before the reload answers.
        MainActivity main = ordersTab("已送达");
        RecyclerView list = main.findViewById(R.id.wer_list);
        waitUntil("two rows", () -> list.getChildCount() == 2);
        tap(rowWith(list, "已送达").findViewById(R.id.tv_quren_shouhuo));
        waitForToast("成功收货");
        // Confirming receipt starts a reload; the urge row is tapped while it may still be the old
        // row, and it is missing if the reload has already answered.
        View urge = rowWith(list, "等待配送");
        if (urge != null) {
            tap(urge.findViewById(R.id.tv_cuidan));
        }
        waitForText(main, "订单已完成");
        // After the reload the row is looked up again by its text, and urging must still reach the
        // taken order.
        tap(rowWith(list, "等待配送").findViewById(R.id.tv_cuidan));
        waitForToast("催单成功");
    }
}
