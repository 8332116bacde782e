/*
 * Checks the cart screen, which groups cart lines into one basket per merchant. Baskets are seeded
 * through the cart API, the screen is built, and each basket row is found by its merchant name.
 * The first test deletes a basket that is under its minimum and settles the other. The second
 * checks the shortfall message, the jump back to the store, and the empty-cart state.
 */
package com.belridor.huhushop.order;

import android.content.Intent;
import android.view.View;

import com.belridor.huhushop.R;
import com.belridor.huhushop.home.view.activity.ShopCarActivity;
import com.belridor.huhushop.home.view.activity.ShopStoreActivity;
import com.belridor.huhushop.oreder.view.activity.CommitOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cross-store cart. */
public class CartTest extends OrderTestCase {

    @Test
    public void cartShowsEachStoreBasketDeletesOneAndSettlesAnother() throws Exception {
        registerAndLogIn("13700001601");
        putInCart(101, 10103, 2);   // 59.80, over the 20 minimum
        putInCart(102, 10201, 1);   // 5.90, under the 30 minimum
        final ShopCarActivity car = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        waitForText(car, "武林生活超市");
        final View screen = car.getWindow().getDecorView();
        View fruit = rowWith(screen, "湖滨鲜果铺");
        View market = rowWith(screen, "武林生活超市");
        // The settle button shows only on a basket that reaches its merchant's minimum, so the
        // 59.80 basket has it and the 5.90 one does not.
        assertEquals(View.VISIBLE, fruit.findViewById(R.id.tv_goto_buy).getVisibility());
        assertTrue(texts(fruit).contains("59.8"));
        assertEquals(View.GONE, market.findViewById(R.id.tv_goto_buy).getVisibility());

        tap(market.findViewById(R.id.iv_delet));
        // Deleting goes through the server, so the row is polled until it is gone; the server list
        // should then hold only the remaining basket.
        waitUntil("the market basket is gone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withText(screen, "武林生活超市") == null;
            }
        });
        JsonObject list = post("/api/cart/common/getCustomerCartList", new JsonObject());
        assertEquals(1, list.getAsJsonArray("cartList").size());

        tap(rowWith(screen, "湖滨鲜果铺").findViewById(R.id.tv_goto_buy));
        Intent commit = started(car, CommitOrderActivity.class);
        // The settle screen gets the merchant id in its bundle, under the key the app uses for
        // passing bundles between screens.
        assertEquals(101, commit.getBundleExtra("跳转Activity传递的bundleKey").getInt("商户ID"));
    }

    @Test
    public void belowTheMinimumItSendsBackToTheStoreAndAnEmptiedCartSaysSo() throws Exception {
        registerAndLogIn("13700001602");
        putInCart(102, 10201, 1);
        ShopCarActivity car = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        // The shortfall is the 30 minimum less the 5.90 basket: 30 − 5.90 = 24.1.
        waitForText(car, "还差24.1元起送");
        View market = rowWith(car.getWindow().getDecorView(), "武林生活超市");
        tap(market.findViewById(R.id.tv_goto_shopstoreactive));
        assertEquals(102, started(car, ShopStoreActivity.class).getBundleExtra("跳转Activity传递的bundleKey").getInt("商户ID"));

        tap(market.findViewById(R.id.iv_delet));
        // Once the only basket is deleted, the screen shows its empty message, and that message's
        // button finishes the cart.
        waitForText(car, "没有购物车信息");
        assertEquals(0, post("/api/cart/common/getCustomerCartList", new JsonObject()).getAsJsonArray("cartList").size());
        tap(car.findViewById(R.id.tv_goto_main));
        assertTrue(car.isFinishing());
    }
}
