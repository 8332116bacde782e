/*
 * Helpers for the order tests, built on AppTestCase. post adds the saved login token to each call
 * and unwraps the reply, putInCart and addAddress seed the server, and the other helpers drive
 * screens: they tap, find views by exact text and wait for started activities. Login must come
 * before any helper that posts, because the token is read from preferences. Each tap idles the
 * main looper, so its effects show before the next step.
 */
package com.belridor.huhushop.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altador.framework.utils.PreferencesUtil;
import com.belridor.huhushop.R;
import com.belridor.huhushop.home.view.activity.ShopCarActivity;
import com.belridor.huhushop.oreder.view.activity.CommitOrderActivity;
import com.belridor.huhushop.oreder.view.activity.PayActivity;
import com.belridor.huhushop.AppTestCase;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the order tests: setting up what earlier jobs leave behind (cart lines, addresses) with
 * the logged-in customer's token, and finding views on the screen by their text.
 */
public abstract class OrderTestCase extends AppTestCase {

    /** Posts one call to the stand-in as the logged-in customer; answers the whole reply. */
    protected static JsonObject post(String path, JsonObject data) throws Exception {
        // The token is read from preferences on every call, so each call goes as whoever logged in
        // last.
        JsonObject reply = post(path, data, (String) PreferencesUtil.getInstance().getParam("登录令牌", ""));
        // The path serves as the assertion message, so a failing call names itself; any head
        // statusCode other than "1000" fails the test, and only the data object is returned.
        assertEquals(path, "1000", reply.getAsJsonObject("head").get("statusCode").getAsString());
        return reply.getAsJsonObject("data");
    }

    /** Puts quantity of a goods into the customer's basket of that merchant. */
    protected static void putInCart(int merchantId, int goodsId, int quantity) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("merchantId", merchantId);
        data.addProperty("goodsId", goodsId);
        data.addProperty("goodsQuantity", quantity);
        post("/api/cart/common/addCustomerCart", data);
    }

    /** Saves a delivery address at that point; answers its consigneeId. */
    protected static int addAddress(String name, double latitude, double longitude) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("consigneeName", name);
        data.addProperty("consigneeTele", "13900001111");
        // Every seeded address has sex 1, which the lists show as 男, and the same phone number, so
        // tests tell the addresses apart by name.
        data.addProperty("consigneeSex", 1);
        data.addProperty("address", "杭州市上城区");
        data.addProperty("addressDetail", name + "小区");
        data.addProperty("houseNumber", "1号楼101");
        data.addProperty("latitude", latitude);
        data.addProperty("longitude", longitude);
        return post("/api/customer/common/addConsingee", data).get("consigneeId").getAsInt();
    }

    /** Cart -> 去结算 -> the settle screen; answers it once it shows the basket. */
    static CommitOrderActivity settleFromCart(String merchantName) throws Exception {
        ShopCarActivity car = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        waitForText(car, merchantName);
        // Taps the settle button of that merchant's row; started then requires the cart's next
        // start to be the settle screen.
        tap(rowWith(car.getWindow().getDecorView(), merchantName).findViewById(R.id.tv_goto_buy));
        Intent intent = started(car, CommitOrderActivity.class);
        CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        // Returns only once the merchant name appears on the settle screen, which means the basket
        // has loaded.
        waitForText(commit, merchantName);
        return commit;
    }

    /** 提交订单 on the settle screen; answers the payment screen it opens. */
    protected static Intent submit(final CommitOrderActivity commit) throws Exception {
        // The name-and-phone line stays empty until an address loads, and tapping submit before
        // that would not place an order.
        waitUntil("an address", () -> ((TextView) commit.findViewById(R.id.tv_name_and_phone)).length() > 0);
        tap(commit.findViewById(R.id.tv_next));
        // The settle screen finishes as it opens payment, so finishing marks the submit as done.
        waitUntil("payment opens", commit::isFinishing);
        return started(commit, PayActivity.class);
    }

    /** Cart -> 去结算 -> 提交订单 for a basket of 2 x 阳光玫瑰葡萄 (59.80) at 湖滨鲜果铺: the payment screen. */
    protected static PayActivity orderGrapes() throws Exception {
        putInCart(101, 10103, 2);
        Intent pay = submit(settleFromCart("湖滨鲜果铺"));
        return Robolectric.buildActivity(PayActivity.class, pay).setup().get();
    }

    /** 红包支付 -> 确认支付 on the payment screen, until it says paid. */
    protected static void payFromWallet(PayActivity pay) throws Exception {
        // Clears earlier toasts, so a success toast from an older payment cannot end the wait.
        org.robolectric.shadows.ShadowToast.reset();
        tap(pay.findViewById(R.id.rb_red_pay));
        tap(pay.findViewById(R.id.ll_next));
        waitForToast("支付成功");
    }

    /** Waits for the screen to start this activity for a result (other starts on the way are passed over). */
    protected static Intent startedForResult(Activity from, Class<?> expected) throws Exception {
        return startedForResult(from, expected.getName());
    }

    /** The same for an activity named by its class name or by the intent's action. */
    protected static Intent startedForResult(Activity from, String expected) throws Exception {
        // A one-slot array lets the lambda record the match, because the locals a lambda uses must
        // be effectively final.
        final Intent[] found = new Intent[1];
        waitUntil(expected + " opens", () -> {
            // Each poll drains the queue of intents started for a result until one matches;
            // intents that do not match are dropped for good, so a later call cannot find them.
            for (org.robolectric.shadows.ShadowActivity.IntentForResult next; found[0] == null
                    && (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                Intent i = next.intent;
                // Matching by action covers implicit intents such as ACTION_PICK, and matching by
                // class name covers explicit ones; && binds tighter than ||, so the null check
                // guards only the component test.
                if (expected.equals(i.getAction()) || i.getComponent() != null && expected.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the view and lets the main thread run (Butter Knife's debouncing drops a tap that comes before). */
    protected static void tap(View view) {
        view.performClick();
        // Idling runs everything queued on the main looper, including work the click posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shown view with exactly this text, or null. */
    protected static View withText(View root, String text) {
        // A hidden parent hides all of its children, so the search stops there; INVISIBLE and GONE
        // are both skipped.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must be equal, so "合计¥59.8" does not match "合计¥59.80".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (direct child of a RecyclerView) that shows this text, or null. */
    protected static View rowWith(View root, String text) {
        View v = withText(root, text);
        // Climbs parents until it reaches the view directly under a RecyclerView; it returns null
        // if the text is not inside a list.
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** Waits until the screen shows this text. */
    protected static void waitForText(final Activity activity, final String text) throws Exception {
        waitUntil("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withText(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    /** The activity the screen started, checked by class. */
    protected static Intent started(Activity from, Class<?> expected) {
        // Takes and removes the next plain start, so starts must be checked in the order they
        // happen; it fails if nothing started or if another class did.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
