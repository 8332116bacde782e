/*
 * Runs the shop app's screens under Robolectric, with one test for each shopping job: each test
 * builds an activity, clicks its views, and waits until the screen text and the records kept by
 * `server` agree. Home comes from home() and a store comes straight from openStore. Screens opened
 * by a click are taken up with follow, which reads the intent the previous activity started and
 * builds the next activity from it, so a test walks the same chain of screens a user would.
 * Helpers find rows by their text, find the goods list that is showing, and locate fragments. They
 * also drain the main looper with idle, or let a full second pass with settle.
 */
package com.belridor.huhushop.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.altador.framework.utils.PreferencesUtil;
import com.belridor.huhushop.AppTestCase;
import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.SeachHistoryShop;
import com.belridor.huhushop.greendao.GreenDaoManager;
import com.belridor.huhushop.home.view.activity.SeachPointActivity;
import com.belridor.huhushop.home.view.activity.SeachShopActivity;
import com.belridor.huhushop.home.view.activity.SelectAddressActivity;
import com.belridor.huhushop.home.view.activity.ShopInfoActivity;
import com.belridor.huhushop.home.view.activity.ShopStoreActivity;
import com.belridor.huhushop.home.view.fragment.HomeFragment;
import com.belridor.huhushop.mycenter.view.activity.AgreementActivity;
import com.belridor.huhushop.mycenter.view.activity.EnshrineActivity;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shopping jobs, each run from the screen the user is on against the stand-in: Home, the
 * location, a store's goods, favourites, search in a store, goods detail and the basket.
 */
public class ShopJobsTest extends AppTestCase {

    /** Home shows the banners and notices, the stores in range, then the others page by page. */
    @Test
    public void homeListsBannersNoticesAndStores() throws Exception {
        final MainActivity main = home();
        final RecyclerView list = main.findViewById(R.id.wrcycle_list);
        // The adapter count is used as the ready signal: the asserts below only hold once the list
        // has grown to 4 items.
        waitUntil("stores out of range", () -> list.getAdapter().getItemCount() == 4);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("附近好店，最快30分钟送达",
                "湖滨鲜果铺", "距离:400m", "起送¥20.0", "营业中", "红富士苹果 500g", "¥9.9", "武林生活超市")));
        ViewGroup banner = main.findViewById(R.id.banner_view);
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        // The banner's second child is expected to hold a dot row with one dot per banner, so 2
        // dots means two banners were loaded.
        assertEquals("one dot a banner", 2, ((ViewGroup) ((ViewGroup) banner.getChildAt(1)).getChildAt(1)).getChildCount());
        pager.getChildAt(0).performClick();
        AgreementActivity page = follow(main, AgreementActivity.class);
        // The clicked banner must pass its page address inside the bundle under the shared extra
        // key; only the prefix is checked, so any activity id passes.
        assertTrue(page.getIntent().getBundleExtra("跳转Activity传递的bundleKey").getString("jb").startsWith("http://h5.shop.example/#/activity/"));

        // Only attached children are searched by texts and row, so the list is scrolled to its
        // fourth item and the looper drained before the later rows can be seen.
        list.scrollToPosition(3);
        idle();
        // Counting occurrences catches a store that was added twice, for example once in range and
        // once in the out-of-range page.
        assertEquals(1, Collections.frequency(texts(list), "西溪烘焙坊"));
        assertFalse(texts(list).contains("南京路咖啡馆"));
        // load-more asks for the next page of out-of-range stores, which is empty here
        fragment(main, HomeFragment.class).onLoadMore((SmartRefreshLayout) main.findViewById(R.id.smar_refush));
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(1, Collections.frequency(texts(list), "西溪烘焙坊"));
    }

    /** The city list with its letter index, then a place found by the suggestion search moves Home there. */
    @Test
    public void locationFromCityListAndPlaceSearch() throws Exception {
        registerAndLogIn("13900000010");
        final MainActivity main = home();
        final TextView location = main.findViewById(R.id.tv_location);
        waitUntil("located", () -> "西湖断桥".equals(location.getText().toString()));
        location.performClick();
        final SelectAddressActivity select = follow(main, SelectAddressActivity.class);
        select.findViewById(R.id.tv_select_city).performClick();
        ViewGroup sidebar = select.findViewById(R.id.sidesearchview);
        waitUntil("cities", () -> texts(sidebar).contains("北京市"));
        // The sidebar's letter column is its second child and its list is the first; touching "S"
        // must scroll the list so the "上海市" row is attached before row() looks for it.
        touchLetter(sidebar, "S");
        row((RecyclerView) sidebar.getChildAt(0), "上海市").performClick();
        idle();
        assertEquals("上海市", ((TextView) select.findViewById(R.id.tv_select_city)).getText().toString());
        select.findViewById(R.id.tv_seach).performClick();
        final SeachPointActivity search = follow(select, SeachPointActivity.class);
        ((TextView) search.findViewById(R.id.tv_seach)).setText("南京东路");
        final RecyclerView places = search.findViewById(R.id.wer_seach_list);
        waitUntil("places", () -> texts(places).contains("南京东路步行街"));
        row(places, "南京东路步行街").performClick();
        // Picking a place must close both the search screen and the address screen, so that Home
        // is in front again.
        assertTrue(search.isFinishing());
        assertTrue(select.isFinishing());
        final RecyclerView list = main.findViewById(R.id.wrcycle_list);
        waitUntil("Shanghai stores", () -> texts(list).contains("南京路咖啡馆"));
        assertEquals("南京东路步行街", location.getText().toString());
        assertFalse(texts(list).contains("湖滨鲜果铺"));
        // The exact order of the row's texts is part of the check: name, address, minimum order,
        // distance, open state, then the goods strip.
        assertEquals(Arrays.asList("南京路咖啡馆", "上海市黄浦区南京东路300号", "起送¥25.0", "距离:1km", "休息中", "特价", "拿铁", "¥19.9"),
                texts(row(list, "南京路咖啡馆")));
    }

    /** A saved address moves Home there; relocating brings Home back to the device's place. */
    @Test
    public void locationFromSavedAddressAndRelocate() throws Exception {
        registerAndLogIn("13900000013");
        JsonObject address = new JsonObject();
        address.addProperty("consigneeName", "王芳");
        address.addProperty("consigneeTele", "13900000013");
        address.addProperty("consigneeSex", 2);
        address.addProperty("address", "西溪湿地");
        address.addProperty("addressDetail", "3号楼");
        address.addProperty("latitude", 30.2705);
        address.addProperty("longitude", 120.0800);
        // The address is added through the API with the saved login token, before Home is built,
        // so the address screen finds it on first load; status code "1000" is taken as success.
        JsonObject added = post("/api/customer/common/addConsingee", address, (String) PreferencesUtil.getInstance().getParam("登录令牌", ""));
        assertEquals(added.toString(), "1000", added.getAsJsonObject("head").get("statusCode").getAsString());

        final MainActivity main = home();
        final TextView location = main.findViewById(R.id.tv_location);
        final RecyclerView list = main.findViewById(R.id.wrcycle_list);
        waitUntil("located", () -> "西湖断桥".equals(location.getText().toString()) && texts(list).contains("湖滨鲜果铺"));
        location.performClick();
        // The result-based start is read here instead of through follow, because the chosen
        // address comes back through the activity result and receiveResult needs the same intent.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        final SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, asked.intent).setup().get();
        final RecyclerView saved = select.findViewById(R.id.wercycle_list);
        waitUntil("saved address", () -> texts(saved).contains("西溪湿地"));
        row(saved, "西溪湿地").performClick();
        assertTrue(select.isFinishing());
        // The result code and intent set by the address screen are fed back to Main by hand;
        // Robolectric does not carry them across activities built separately.
        shadowOf(main).receiveResult(asked.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("西溪湿地", location.getText().toString());
        waitUntil("stores near the address", () -> texts(list).contains("西溪烘焙坊") && !texts(list).contains("湖滨鲜果铺"));
        // Home must move the app-wide latitude to the saved address (30.2705) rather than only
        // change the label; relocating later must restore the device value 30.26.
        assertEquals(30.2705, HuHuApplication.getInstance().latitude, 1e-6);

        location.performClick();
        final SelectAddressActivity again = follow(main, SelectAddressActivity.class);
        again.findViewById(R.id.tv_restart_loaction).performClick();
        waitUntil("relocated", () -> again.isFinishing() && "西湖断桥".equals(location.getText().toString()));
        waitUntil("stores near the device", () -> texts(list).contains("湖滨鲜果铺"));
        assertEquals(30.26, HuHuApplication.getInstance().latitude, 1e-6);
    }

    /** A store from Home shows its first category, and another category's goods on a tap. */
    @Test
    public void storeShowsGoodsByCategory() throws Exception {
        final MainActivity main = home();
        final RecyclerView list = main.findViewById(R.id.wrcycle_list);
        waitUntil("stores", () -> texts(list).contains("湖滨鲜果铺"));
        row(list, "湖滨鲜果铺").performClick();
        final ShopStoreActivity store = follow(main, ShopStoreActivity.class);
        waitUntil("fruit", () -> texts(store).contains("红富士苹果 500g"));
        // These texts are expected together on the store's first screen: the first category's
        // goods, both category tabs, an empty basket and the minimum order.
        assertTrue(texts(store).containsAll(java.util.Arrays.asList("湖滨鲜果铺", "距离：400m", "水果", "饮品", "未选购商品", "¥20.0起送")));
        row((RecyclerView) store.findViewById(R.id.recycle_type_list), "饮品").performClick();
        waitUntil("drinks", () -> texts(store).contains("鲜榨橙汁"));
        List<String> drinks = texts(goodsList(store));
        // Only the first six texts are compared: the drink on sale shows a "+" stepper, and the
        // one after "已下架" has none.
        assertEquals(drinks.toString(), Arrays.asList("鲜榨橙汁", "¥15.0", "+", "已下架", "椰子水", "¥8.0"), drinks.subList(0, 6));
        assertFalse(drinks.contains("红富士苹果 500g"));

        // a goods of Home's strip opens its store on that goods' category
        row((RecyclerView) row(list, "武林生活超市").findViewById(R.id.shop_recycl), "洗衣液").performClick();
        final ShopStoreActivity market = follow(main, ShopStoreActivity.class);
        waitUntil("household goods", () -> texts(market).contains("洗衣液"));
        // Both goods of that category are listed in full: the first has a "限购" tag, and the second
        // shows two prices, "¥29.9" and "¥39.9".
        assertEquals(Arrays.asList("抽纸 3包装", "¥12.9", "+", "限购", "洗衣液", "¥29.9", "¥39.9", "+"), texts(goodsList(market)));
    }

    /** Favourite a store, find it under Me's favourites, open it and take it off again. */
    @Test
    public void favouriteStoreAndListFavourites() throws Exception {
        registerAndLogIn("13900000012");
        final ShopStoreActivity store = openStore(101);
        store.findViewById(R.id.iv_enshrine).performClick();
        // Each favourite is checked on the server side, in order: after two stores the list must
        // be [101, 103].
        waitUntil("favourite kept", () -> server.favoriteMerchants("13900000012").equals(Collections.singletonList(101)));
        openStore(103).findViewById(R.id.iv_enshrine).performClick();
        waitUntil("second favourite", () -> server.favoriteMerchants("13900000012").equals(Arrays.asList(101, 103)));

        final MainActivity main = home();
        main.findViewById(R.id.ll_mycenter).performClick();
        idle();
        main.findViewById(R.id.tv_enshrine).performClick();
        final EnshrineActivity favourites = follow(main, EnshrineActivity.class);
        final RecyclerView list = favourites.findViewById(R.id.wer_list);
        waitUntil("favourites", () -> texts(list).contains("湖滨鲜果铺"));
        waitUntil("out of range", () -> texts(list).contains("西溪烘焙坊"));
        // Favourites are split by range into two headed groups; each line of the exact list
        // carries the minimum order and the distance, e.g. 0.4km for the near store and 8.048km
        // for the far one.
        assertEquals(Arrays.asList("当前区域商家", "湖滨鲜果铺", "起送¥20.0    0.4km", "营业中",
                "其他区域商家(已超出配送范围)", "西溪烘焙坊", "起送¥15.0    8.048km", "营业中"), texts(list));
        row(list, "湖滨鲜果铺").performClick();
        final ShopStoreActivity again = follow(favourites, ShopStoreActivity.class);
        waitUntil("store", () -> texts(again).contains("红富士苹果 500g"));
        // The store's private favourite flag is read through reflection, to wait until the store
        // has loaded its favourite state. Clicking earlier could add the favourite instead of
        // removing it.
        java.lang.reflect.Field favourite = ShopStoreActivity.class.getDeclaredField("mIsIsFavorite");
        favourite.setAccessible(true);
        waitUntil("shown as a favourite", () -> favourite.getBoolean(again));
        idle();
        again.findViewById(R.id.iv_enshrine).performClick();
        // Removing 101 must leave only 103 on the server, which shows the click toggled the flag
        // off.
        waitUntil("favourite gone", () -> server.favoriteMerchants("13900000012").equals(Collections.singletonList(103)));
    }

    /** Search goods in a store; the keyword is kept in the search history (greenDAO) until cleared. */
    @Test
    public void searchGoodsKeepsAndClearsHistory() throws Exception {
        registerAndLogIn("13900000017");
        final ShopStoreActivity store = openStore(101);
        waitUntil("store", () -> texts(store).contains("红富士苹果 500g"));
        store.findViewById(R.id.iv_seach).performClick();
        final SeachShopActivity search = follow(store, SeachShopActivity.class);
        TextView box = search.findViewById(R.id.tv_seach);
        box.setText("葡萄");
        // The search runs from the keyboard action rather than a button; onEditorAction is called
        // directly with the search action.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView results = search.findViewById(R.id.wer_shop_list);
        waitUntil("results", () -> texts(results).contains("阳光玫瑰葡萄 500g"));
        assertEquals(Arrays.asList("阳光玫瑰葡萄 500g", "¥29.9", "+"), texts(results));
        // The keyword is stored in greenDAO as soon as the search runs, before any result is used.
        assertEquals("葡萄", history().get(0).getShopName());
        row(results, "阳光玫瑰葡萄 500g").findViewById(R.id.tv_shop_car_add).performClick();
        // Adding from the results must update the server basket for merchant 101, goods 10103, and
        // show the checkout label on the search screen too.
        waitUntil("grapes in the basket", () -> server.cartQuantity("13900000017", 101, 10103) == 1 && texts(search).contains("去结算"));

        idle();
        // Cancel switches the screen back to its history view, where the stored keyword must be
        // listed; the delete icon must then empty both the table and the view.
        search.findViewById(R.id.tv_cancle).performClick();
        idle();
        assertTrue(texts(search.findViewById(R.id.ll_history_root)).contains("葡萄"));
        idle();
        search.findViewById(R.id.iv_delet).performClick();
        idle();
        assertTrue(history().isEmpty());
        assertFalse(texts(search.findViewById(R.id.ll_history_root)).contains("葡萄"));
    }

    /** A goods row opens its detail with the goods "you may like"; its add button fills the basket. */
    @Test
    public void goodsDetailWithLikes() throws Exception {
        registerAndLogIn("13900000014");
        final ShopStoreActivity store = openStore(101);
        waitUntil("store", () -> texts(store).contains("红富士苹果 500g"));
        row(goodsList(store), "海南香蕉 500g").performClick();
        final ShopInfoActivity info = follow(store, ShopInfoActivity.class);
        final RecyclerView list = info.findViewById(R.id.wer_list);
        waitUntil("detail", () -> texts(list).contains("海南香蕉 500g") && texts(list).contains("阳光玫瑰葡萄 500g"));
        // withoutRefresh drops the refresh header and footer labels before the first 13 texts are
        // compared: the detail header, then three liked goods, each with price and add label.
        assertEquals(Arrays.asList("商品详情", "海南香蕉 500g", "¥6.5", "加入购物车", "红富士苹果 500g", "¥12.8", "加购",
                "海南香蕉 500g", "¥6.5", "加购", "阳光玫瑰葡萄 500g", "¥29.9", "加购"), withoutRefresh(texts(info)).subList(0, 13));
        info.findViewById(R.id.tv_head_add_shopcaar).performClick();
        waitUntil("banana in the basket", () -> server.cartQuantity("13900000014", 101, 10102) == 1 && texts(info).contains("¥6.5"));
        row(list, "阳光玫瑰葡萄 500g").findViewById(R.id.iv_add).performClick();
        // The basket total adds up across both adds: 6.5 for the banana plus 29.9 for the grapes
        // gives 36.4.
        waitUntil("grapes in the basket", () -> server.cartQuantity("13900000014", 101, 10103) == 1 && texts(info).contains("¥36.4"));
        assertTrue(texts(info).contains("去结算"));
    }

    /** Add goods with the stepper, lower one in the basket dialog, clear it; Home's cart badge follows. */
    @Test
    public void basketAddChangeClear() throws Exception {
        registerAndLogIn("13900000015");
        final MainActivity main = home();
        final RecyclerView home = main.findViewById(R.id.wrcycle_list);
        final TextView badge = main.findViewById(R.id.tv_car_number);
        waitUntil("stores", () -> texts(home).contains("湖滨鲜果铺"));
        // With an empty basket the Home cart badge starts hidden, and it must show only once goods
        // are added.
        assertEquals(View.GONE, badge.getVisibility());
        row(home, "湖滨鲜果铺").performClick();
        final ShopStoreActivity store = follow(main, ShopStoreActivity.class);
        waitUntil("goods", () -> texts(store).contains("红富士苹果 500g"));
        // Each add waits for the server count to reach n before the next click, so clicks are
        // never stacked ahead of earlier answers.
        for (int i = 1; i <= 3; i++) {
            final int n = i;
            row(goodsList(store), "红富士苹果 500g").findViewById(R.id.tv_shop_car_add).performClick();
            waitUntil("apples " + n, () -> server.cartQuantity("13900000015", 101, 10101) == n && texts(store).contains(String.valueOf(n)));
        }
        waitUntil("checkout", () -> texts(store).contains("去结算"));
        // Three apples at 9.9 make 29.7, which is above the 20.0 minimum, so the checkout label
        // shows.
        assertTrue(texts(store).contains("¥29.7"));
        waitUntil("badge", () -> "3".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);

        idle();
        store.findViewById(R.id.iv_shop_basket).performClick();
        // The basket opens as a dialog, not an activity, so it is taken from ShadowDialog as the
        // latest dialog shown.
        final Dialog basket = ShadowDialog.getLatestDialog();
        final RecyclerView lines = basket.findViewById(R.id.recy_shop_list);
        idle();
        assertEquals(Arrays.asList("红富士苹果 500g", "¥29.7", "-", "3", "+"), texts(lines));
        row(lines, "红富士苹果 500g").findViewById(R.id.tv_shop_car_remove).performClick();
        waitUntil("two apples", () -> server.cartQuantity("13900000015", 101, 10101) == 2 && texts(store).contains("¥19.8"));
        // Two apples make 19.8, below the 20.0 minimum, so the checkout label must go back to the
        // minimum text.
        assertTrue(texts(store).contains("¥20.0起送"));
        waitUntil("badge 2", () -> "2".equals(badge.getText().toString()));

        basket.findViewById(R.id.tv_clear_shopcar).performClick();
        waitUntil("cleared", () -> server.cartQuantity("13900000015", 101, 10101) == 0 && texts(store).contains("未选购商品"));
        // After clearing, the badge must be hidden again rather than show 0.
        waitUntil("badge gone", () -> badge.getVisibility() == View.GONE);
    }

    /**
     * Reads every stored search keyword straight from the greenDAO table, so tests can check what
     * the search screen saved without going through its views.
     */
    private static List<SeachHistoryShop> history() {
        return GreenDaoManager.getIntance().getSession().getSeachHistoryShopDao().loadAll();
    }

    /**
     * Starts a store screen directly with the merchant id inside the bundle, under the same extra
     * keys Home uses, so a test can skip Home's list and its location loading.
     */
    private static ShopStoreActivity openStore(int merchantId) {
        Bundle bundle = new Bundle();
        bundle.putInt("商户ID", merchantId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopStoreActivity.class);
        intent.putExtra("跳转Activity传递的bundleKey", bundle);
        return Robolectric.buildActivity(ShopStoreActivity.class, intent).setup().get();
    }

    /** Basket rules in a closed store: below the minimum nothing happens, at it the store says it is closed; zero removes the line. */
    @Test
    public void closedStoreMinimumAndZeroQuantity() throws Exception {
        registerAndLogIn("13900000016");
        final ShopStoreActivity store = openStore(104);
        waitUntil("coffee", () -> texts(store).contains("拿铁"));
        final TextView checkout = store.findViewById(R.id.tv_qison_price);
        row(goodsList(store), "拿铁").findViewById(R.id.tv_shop_car_add).performClick();
        // One latte at 19.9 is below the 25.0 minimum, so the checkout view keeps its minimum
        // text, and a click on it must start nothing.
        waitUntil("one latte", () -> texts(store).contains("¥19.9") && server.cartQuantity("13900000016", 104, 10402) == 1);
        assertEquals("¥25.0起送", checkout.getText().toString());
        idle();
        checkout.performClick();
        assertNull(shadowOf(store).getNextStartedActivity());

        row(goodsList(store), "拿铁").findViewById(R.id.tv_shop_car_add).performClick();
        // Two lattes make 39.8, above the minimum, so the label turns to checkout; this store is
        // closed, so a click only shows the closed toast and still starts nothing.
        waitUntil("two lattes", () -> "去结算".equals(checkout.getText().toString()) && texts(store).contains("¥39.8"));
        idle();
        checkout.performClick();
        assertTrue(ShadowToast.showedToast("店铺打烊"));
        assertNull(shadowOf(store).getNextStartedActivity());

        // Removes one latte at a time, waiting for the server count of 1 and then 0, so that the
        // line is removed at zero rather than left behind.
        for (int left = 1; left >= 0; left--) {
            final int n = left;
            row(goodsList(store), "拿铁").findViewById(R.id.tv_shop_car_remove).performClick();
            waitUntil(n + " left", () -> server.cartQuantity("13900000016", 104, 10402) == n);
        }
        waitUntil("empty basket", () -> texts(store).contains("未选购商品"));
        assertEquals("¥25.0起送", checkout.getText().toString());
        // With no lattes left, the goods row must lose its minus button, which proves the line was
        // dropped and not left at 0.
        waitUntil("no stepper minus", () -> !texts(goodsList(store)).contains("-"));
    }

    /** Logged out, the stepper, the favourite and the detail's add button open the login screen and change nothing. */
    @Test
    public void loggedOutBasketAndFavouriteOpenLogin() throws Exception {
        final ShopStoreActivity store = openStore(101);
        waitUntil("goods", () -> texts(store).contains("红富士苹果 500g"));
        row(goodsList(store), "红富士苹果 500g").findViewById(R.id.tv_shop_car_add).performClick();
        Intent login = shadowOf(store).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Each logged-out action must open login with the expired-token type in the bundle, and
        // the row must not show a quantity of 1.
        assertEquals("TOKEN_过期", login.getBundleExtra("跳转Activity传递的bundleKey").getString("打开登录界面的类型"));
        assertFalse(texts(row(goodsList(store), "红富士苹果 500g")).contains("1"));
        idle();
        store.findViewById(R.id.iv_enshrine).performClick();
        follow(store, LoginActivity.class);

        row(goodsList(store), "红富士苹果 500g").performClick();
        final ShopInfoActivity info = follow(store, ShopInfoActivity.class);
        waitUntil("detail", () -> texts(info).contains("加入购物车"));
        info.findViewById(R.id.tv_head_add_shopcaar).performClick();
        follow(info, LoginActivity.class);
        // settle gives any basket answer time to arrive, so that the empty basket label proves
        // nothing was added.
        settle();
        assertTrue(texts(info).contains("未选购商品"));
    }

    /** Search rules: an empty keyword searches nothing, no match shows the empty page, goods off sale have no stepper. */
    @Test
    public void searchEmptyNoMatchAndOffSale() throws Exception {
        final ShopStoreActivity store = openStore(101);
        waitUntil("store", () -> texts(store).contains("红富士苹果 500g"));
        store.findViewById(R.id.iv_seach).performClick();
        final SeachShopActivity search = follow(store, SeachShopActivity.class);
        final TextView box = search.findViewById(R.id.tv_seach);
        final View results = search.findViewById(R.id.shop_list_root);
        // A keyword of spaces only must leave the results hidden and add no history, so no search
        // ran.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.GONE, results.getVisibility());
        assertTrue(history().isEmpty());

        box.setText("榴莲");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unknown keyword still shows the results area, now holding only the empty page text.
        waitUntil("empty page", () -> results.getVisibility() == View.VISIBLE && texts(results).contains("暂无数据"));

        box.setText("椰子");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView list = search.findViewById(R.id.wer_shop_list);
        waitUntil("off sale", () -> texts(list).contains("椰子水"));
        assertEquals(Arrays.asList("已下架", "椰子水", "¥8.0"), texts(list));
        // Both searched keywords are kept, and the test expects them in the order loadAll returns
        // them; the blank one is not among them.
        assertEquals(Arrays.asList("榴莲", "椰子"), Arrays.asList(history().get(0).getShopName(), history().get(1).getShopName()));
    }

    private static RecyclerView goodsList(Activity store) {
        // The store's container can hold one goods page per category, so only the visible one is
        // searched; it returns null if none is visible.
        return findVisible((ViewGroup) store.findViewById(R.id.fl_contanier), R.id.werecycl);
    }

    /** Lets answers that change nothing visible arrive (the stand-in answers within milliseconds). */
    static void settle() throws Exception {
        // The deadline is fixed once, so waitUntil returns after about a second of polling
        // whatever the screen does.
        final long end = System.currentTimeMillis() + 1000;
        waitUntil("a second", () -> System.currentTimeMillis() > end);
    }

    private static List<String> withoutRefresh(List<String> shown) {
        // removeAll changes the given list in place and drops every copy of both labels, so
        // callers must not reuse the list they passed in.
        shown.removeAll(Arrays.asList("下拉刷新", "上拉加载更多"));
        return shown;
    }

    /** Main on Home, once the reload that autoRefresh starts after its header's drop-down has come in with the first loads. */
    static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper 400 ms so that the header's timed drop-down and the reload it
        // starts are run, then settle lets the first answers arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the next screen from the intent the given activity started last, with setup running
     * it to resumed; it fails if nothing was started or a different class was.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the given type held by the activity's support fragment
        // manager; it fails with an AssertionError if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shown row of the list that holds this text. */
    static View row(RecyclerView list, String text) {
        // Only the list's attached children are searched, so rows scrolled out of view are not
        // found; the first row holding the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Searches depth first for the first visible view with the given id, skipping hidden subtrees;
     * a match whose type is not RecyclerView ends in a ClassCastException.
     */
    static RecyclerView findVisible(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) continue;
            if (child.getId() == id) return (RecyclerView) child;
            if (child instanceof ViewGroup) {
                RecyclerView found = findVisible((ViewGroup) child, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches a letter of the city list's A-Z column. */
    static void touchLetter(ViewGroup sidebar, String letter) {
        View bar = sidebar.getChildAt(1);
        // The column is split into 26 equal bands and the touch goes to the middle of the letter's
        // band: for "S", index 18, on a 520 px bar this gives 18.5 × 20 = 370.
        float y = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter) + 0.5f) * bar.getHeight() / 26f;
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same point and time form a tap; idle then lets the list
        // scroll to the letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        idle();
    }
}
