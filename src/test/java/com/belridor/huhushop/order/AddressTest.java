/*
 * Drives the delivery-address screens end to end under Robolectric, with the backend reached
 * through the inherited post helper. The first test adds an address through the form: the phone
 * number comes from a faked contact pick and the place from the map and search screens. It then
 * reads the address back from the server, edits it and deletes it. The second test checks that the
 * settle screen will not submit while only an out-of-range address exists, and that the pick list
 * separates near addresses from far ones. The pickContact and pickOnMap helpers wait on intents
 * that the add form starts, so the form must already be built and the matching button just tapped.
 */
package com.belridor.huhushop.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.core.base.openphonebook.OpenPhoneBookActivity;
import com.belridor.huhushop.home.view.activity.AddAddressActivity;
import com.belridor.huhushop.home.view.activity.MapActivity;
import com.belridor.huhushop.home.view.activity.ReceiverAddressActivity;
import com.belridor.huhushop.home.view.activity.SeachPointActivity;
import com.belridor.huhushop.oreder.view.activity.CommitOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses. */
public class AddressTest extends OrderTestCase {

    /**
     * The request carries a position, and the reply's consigneeList is read for that point; tests
     * use only its size and its first entry.
     */
    static JsonArray savedAddresses() throws Exception {
        JsonObject here = new JsonObject();
        here.addProperty("latitude", 30.26);
        here.addProperty("longitude", 120.16);
        return post("/api/customer/common/getConsingeeList", here).getAsJsonArray("consigneeList");
    }

    /** The phone book holds one contact, picked as the system picker would answer. */
    static void pickContact(Activity from, String number) throws Exception {
        // started takes the form's very next plain start and fails if it is another screen, so the
        // address-book tap must come right before this call.
        Intent open = started(from, OpenPhoneBookActivity.class);
        OpenPhoneBookActivity book = Robolectric.buildActivity(OpenPhoneBookActivity.class, open).setup().get();
        // The phone-book screen asks the system for a pick by action, not by component, so it is
        // matched by the ACTION_PICK string.
        Intent pick = startedForResult(book, Intent.ACTION_PICK);
        Uri contact = Uri.parse("content://com.android.contacts/data/phones/7");
        RoboCursor cursor = new RoboCursor();
        // The cursor answers one row whose data1 holds the number exactly as given, with spaces
        // and a dash; the caller then expects the form to show only the digits.
        cursor.setColumnNames(Arrays.asList("data1"));
        cursor.setResults(new Object[][]{{number}});
        // The cursor is registered under the same Uri that the result carries, so the screen's
        // content-resolver query on that Uri finds it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(contact, cursor);
        // Hands the picked contact to the phone-book screen as RESULT_OK, as the system picker
        // would.
        shadowOf(book).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
    }

    /** 选择地址 -> the map screen -> search the keyword -> the first place near what was found. */
    static void pickOnMap(AddAddressActivity add, String keyword) throws Exception {
        tap(add.findViewById(R.id.tv_select_address));
        // The map is opened for a result, so the form gets its answer only through the
        // receiveResult at the end of this helper.
        Intent toMap = startedForResult(add, MapActivity.class);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, toMap).setup().get();
        tap(map.findViewById(R.id.tv_seach));
        Intent toSearch = startedForResult(map, SeachPointActivity.class);
        SeachPointActivity search = Robolectric.buildActivity(SeachPointActivity.class, toSearch).setup().get();
        ((TextView) search.findViewById(R.id.tv_seach)).setText(keyword);
        RecyclerView found = search.findViewById(R.id.wer_seach_list);
        // Search results arrive asynchronously, so the list is polled until at least one row is
        // bound before the first row is tapped.
        waitUntil("places named " + keyword, () -> found.getChildCount() > 0);
        tap(found.getChildAt(0));
        // Robolectric does not carry results between activities built on their own, so the search
        // screen's result code and intent are copied into the map screen as if it had returned.
        shadowOf(map).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        RecyclerView places = map.findViewById(R.id.wer_view);
        // Waiting for a row whose text is exactly the keyword makes sure the nearby list has
        // refreshed from the search answer before its first row is tapped.
        waitUntil("places near " + keyword, () -> withText(places, keyword) != null);
        tap(places.getChildAt(0));
        // Tapping a place must finish the map screen with a result, which is then passed to the
        // form the same way.
        assertTrue(map.isFinishing());
        shadowOf(add).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    @Test
    public void addsWithPhoneBookAndMapThenEditsAndDeletes() throws Exception {
        // Each test logs in with a number no other test uses, so the addresses and carts of
        // different tests stay apart.
        registerAndLogIn("13700002001");
        ((HuHuApplication) RuntimeEnvironment.getApplication()).startLocation();
        // The address screens below are built only after the application reports a current
        // location.
        waitUntil("a location fix", () -> HuHuApplication.getmCurrentLocation() != null);
        ReceiverAddressActivity list = Robolectric.buildActivity(ReceiverAddressActivity.class).setup().get();
        waitForText(list, "收货地址");

        // The right-hand title action opens the add form, and started takes that intent so the
        // form is built as the app would launch it.
        tap(list.findViewById(R.id.tv_right_text));
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, started(list, AddAddressActivity.class)).setup().get();
        ((TextView) add.findViewById(R.id.et_input_name)).setText("周九");
        // This woman choice is what later shows as consigneeSex 2 on the server and as the "(女)"
        // mark in the list row.
        tap(add.findViewById(R.id.rb_woman));
        tap(add.findViewById(R.id.tv_address_book));
        pickContact(add, "139 0000-2222");
        assertEquals("13900002222", ((TextView) add.findViewById(R.id.et_input_phone)).getText().toString());

        pickOnMap(add, "河坊街");
        String place = ((TextView) add.findViewById(R.id.tv_select_address)).getText().toString();
        assertTrue(place, place.contains("河坊街"));
        ((TextView) add.findViewById(R.id.et_input_doorplate)).setText("3幢201");
        // tv_next saves the form, and the form finishes only once the save is done, hence the wait
        // on isFinishing.
        tap(add.findViewById(R.id.tv_next));
        waitUntil("saved", add::isFinishing);

        // Only one address exists at this point, so index 0 is the one just saved.
        JsonObject saved = savedAddresses().get(0).getAsJsonObject();
        assertEquals("周九", saved.get("consigneeName").getAsString());
        assertEquals("13900002222", saved.get("consigneeTele").getAsString());
        assertEquals(2, saved.get("consigneeSex").getAsInt());
        assertEquals("3幢201", saved.get("houseNumber").getAsString());
        // The list row joins the name, the bracketed sex mark and the phone with two spaces, and
        // it must refresh by itself after the form closes.
        waitForText(list, "周九(女)  13900002222");

        // Edit: the form comes filled in; a new name is saved to the same address.
        RecyclerView rows = list.findViewById(R.id.wer_list);
        // rowWith climbs from the matching text to its list row, so the edit icon tapped is that
        // row's own.
        tap(rowWith(rows, "周九(女)  13900002222").findViewById(R.id.iv_edit));
        // Editing reuses the add form, which must open already filled in; the selected place
        // matching the one picked when adding shows this.
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, started(list, AddAddressActivity.class)).setup().get();
        assertEquals(place, ((TextView) edit.findViewById(R.id.tv_select_address)).getText().toString());
        ((TextView) edit.findViewById(R.id.et_input_name)).setText("周十");
        tap(edit.findViewById(R.id.tv_next));
        waitForText(list, "周十(女)  13900002222");
        // One address with the same consigneeId shows the edit changed the existing entry instead
        // of adding a second one.
        assertEquals(1, savedAddresses().size());
        assertEquals(saved.get("consigneeId"), savedAddresses().get(0).getAsJsonObject().get("consigneeId"));

        // Delete.
        tap(rowWith(rows, "周十(女)  13900002222").findViewById(R.id.tv_delete));
        // The server copy is removed first; the row leaving the list is checked on its own because
        // the list refreshes after that.
        waitUntil("deleted", () -> savedAddresses().size() == 0);
        waitUntil("the row is gone", () -> withText(rows, "周十(女)  13900002222") == null);
    }

    @Test
    public void checkoutTakesOnlyAnAddressInRangeAndThePickedOneKeepsTheWalletSwitch() throws Exception {
        String mobile = "13700002002";
        registerAndLogIn(mobile);
        // The far address is saved alone, so that at settle time no address lies within range.
        addAddress("远方", 30.2976, 120.2196);   // 杭州东站, about 7 km from 湖滨鲜果铺 (3 km range)
        putInCart(101, 10103, 2);

        // Only an address out of range: the settle screen asks for a new one and does not submit.
        CommitOrderActivity commit = settleFromCart("湖滨鲜果铺");
        // Taken before the submit tap: with only a far address, the settle screen opens the add
        // form for a result as soon as it loads.
        Intent toAdd = startedForResult(commit, AddAddressActivity.class);
        tap(commit.findViewById(R.id.tv_next));
        // Submitting now gives a toast, and the server records no order for this number.
        waitForToast("请添加配送范围内的地址");
        assertNull(server.lastOrderId(mobile));

        // One in range is added; back from adding, the pick list offers it and greys out the far one.
        // Once it is picked, the wallet switch still takes the balance off the total.
        addAddress("近处", 30.2610, 120.1610);
        // Cancelling the add form brings back the settle screen, which then opens the address pick
        // list for a result.
        shadowOf(commit).receiveResult(toAdd, Activity.RESULT_CANCELED, null);
        Intent toPick = startedForResult(commit, ReceiverAddressActivity.class);
        ReceiverAddressActivity pick = Robolectric.buildActivity(ReceiverAddressActivity.class, toPick).setup().get();
        // This header sits below the in-range rows and above the greyed ones; the two index
        // comparisons check that order.
        waitForText(pick, "以下地址超出配送范围");
        RecyclerView rows = pick.findViewById(R.id.wer_list);
        List<String> shown = texts(rows);
        assertTrue(shown.contains("近处(男)  13900001111"));
        assertTrue(shown.indexOf("近处(男)  13900001111") < shown.indexOf("以下地址超出配送范围"));
        assertTrue(shown.indexOf("以下地址超出配送范围") < shown.indexOf("远方(男)  13900001111"));
        // Tapping the far row must leave the pick list open; only the near row returns a result.
        tap(rowWith(rows, "远方(男)  13900001111").findViewById(R.id.ll_item));
        assertFalse(pick.isFinishing());
        tap(rowWith(rows, "近处(男)  13900001111").findViewById(R.id.ll_item));
        assertTrue(pick.isFinishing());
        shadowOf(commit).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // On the settle screen the sex is spelled out as 男士 and the separator is four spaces,
        // unlike the list row's two.
        waitForText(commit, "近处(男士)    13900001111");
        // Credits 10, so switching the wallet on gives 59.80 − 10 = 49.80 as the total, and after
        // submitting balance(mobile, 2) is back to 0.
        server.credit(mobile, 2, 10);
        tap(commit.findViewById(R.id.sv_isopen));
        waitForText(commit, "已优惠¥10.0");
        assertTrue(texts(commit).contains("合计¥49.80"));
        // The payment screen gets the amount as a string without the trailing zero, "49.8" rather
        // than "49.80".
        Bundle bill = submit(commit).getBundleExtra("跳转Activity传递的bundleKey");
        assertEquals("49.8", bill.getString("订单金额"));
        assertEquals(0, server.balance(mobile, 2), 0.001);
        assertEquals(1, server.orderStatus(server.lastOrderId(mobile)));
    }
}
