package com.belridor.huhushop.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * In-memory state of the stand-in backend: the seed (merchants, goods, cities, ...) and all that
 * customers create. Money is kept in cents.
 */
final class Db {
    static final int INCOME = 1, RED = 2, PROMOTION = 3;          // account types
    static final int IN = 1, OUT = 2;                               // ledger direction
    static final int T_PAY = 1, T_RED = 2, T_RECHARGE = 3, T_REFUND = 4, T_WITHDRAW = 5, T_PUBLISH = 6;
    static final int SHOP_ORDER = 0, CHARGE_ORDER = 1, AGENT_ORDER = 2;

    final JsonObject seed;
    final List<Merchant> merchants;
    final Map<Integer, Goods> goods = new HashMap<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<String, Customer> tokens = new HashMap<>();
    final Map<Integer, Sms> sms = new HashMap<>();
    final Map<String, Sms> lastSms = new HashMap<>();
    final Map<Integer, Account> accounts = new HashMap<>();
    final List<Tx> txs = new ArrayList<>();
    final Map<Integer, Cart> carts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Envelope> envelopes = new LinkedHashMap<>();
    final Map<Integer, Captcha> captchas = new HashMap<>();
    final Map<Integer, BankCard> cards = new LinkedHashMap<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<String> reports = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new SecureRandom();
    final String signKey = Long.toHexString(new SecureRandom().nextLong());
    private int lastId = 1000;

    Db() {
        Reader in = new InputStreamReader(Db.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8);
        seed = JsonParser.parseReader(in).getAsJsonObject();
        merchants = new Gson().fromJson(seed.get("merchants"), new TypeToken<List<Merchant>>() { }.getType());
        for (Merchant m : merchants) {
            for (Goods g : m.goods) {
                g.merchant = m;
                goods.put(g.goodsId, g);
            }
        }
    }

    int nextId() {
        return ++lastId;
    }

    Merchant merchant(int id) throws Fail {
        for (Merchant m : merchants) {
            if (m.merchantId == id) return m;
        }
        throw new Fail(Fail.NOT_FOUND, "商家不存在");
    }

    /** Moves money into (IN) or out of (OUT) an account and writes the ledger line. */
    Tx move(Account a, long cents, int inout, int type, String content) {
        if (inout == IN) {
            a.balance += cents;
            a.history += cents;
        } else {
            a.balance -= cents;
        }
        Tx t = new Tx();
        t.transactionId = nextId();
        t.account = a;
        t.amount = cents;
        t.inoutType = inout;
        t.transactionType = type;
        t.content = content;
        t.time = System.currentTimeMillis();
        txs.add(t);
        return t;
    }

    /**
     * What time alone changes, run before each call: an order unpaid past its deadline is cancelled
     * (10) and its wallet deduction goes back; an envelope past its end time returns what is left.
     */
    void tick() {
        long now = System.currentTimeMillis();
        for (Order o : orders.values()) {
            if (o.status == 1 && now > o.overTime) {
                o.status = 10;
                o.cancelTime = o.overTime;
                if (o.deduction > 0) move(o.customer.red, o.deduction, IN, T_REFUND, "订单超时取消退款 " + o.orderId);
            }
        }
        for (Envelope e : envelopes.values()) {
            if (!e.cancelled && now > e.endTime && e.balance > 0) {
                move(e.owner.promotion, e.balance, IN, T_REFUND, "红包到期退款：" + e.titleContent);
                e.balance = 0;
            }
        }
    }

    Account newAccount(Customer c, int type) {
        Account a = new Account();
        a.accountId = nextId();
        a.type = type;
        a.owner = c;
        accounts.put(a.accountId, a);
        return a;
    }

    // ---- helpers shared by the areas ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Great-circle distance in whole metres. */
    static long distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    static double money(long cents) {
        return BigDecimal.valueOf(cents, 2).doubleValue();
    }

    static String moneyText(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static long cents(double yuan) {
        return BigDecimal.valueOf(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /** "8.5" → 850; a text that is no amount is a Fail. */
    static long cents(String yuan, String label) throws Fail {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            throw new Fail(Fail.EMPTY, label + "格式不正确");
        }
    }

    static String time(long ms) {
        return ms == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; -1 when empty or not a time. */
    static long parseTime(String text) {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            if (text == null || text.trim().length() != p.length()) continue;
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(text.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    /** Money that came into the account since midnight (of one transaction type, or any when 0). */
    long todayIn(Account a, int type) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        long sum = 0;
        for (Tx t : txs) {
            if (t.account == a && t.inoutType == IN && (type == 0 || t.transactionType == type) && t.time >= day.getTimeInMillis()) {
                sum += t.amount;
            }
        }
        return sum;
    }

    static String maskMobile(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // ---- entities ----

    static final class Customer {
        int custId;
        String mobile, loginPasswd, payPasswd, nickName, inviteCode;
        String customerName = "", logoUrl = "", email = "", identityNumber = "", enterpriseName = "";
        int sex, age, realNameStatus, realnameFlag, isAgent;
        Customer invitedBy;
        long createTime, agentExpires;
        Account income, red, promotion;
        final List<Address> addresses = new ArrayList<>();
        final Map<Integer, Integer> favorites = new LinkedHashMap<>();  // favoriteId → merchantId
        final Set<Integer> passedCaptcha = new HashSet<>();             // envelope ids

        Account account(int type) {
            return type == INCOME ? income : type == RED ? red : type == PROMOTION ? promotion : null;
        }
    }

    static final class Account {
        int accountId, type;
        Customer owner;
        long balance, history;
    }

    static final class Tx {
        int transactionId, inoutType, transactionType;
        Account account;
        long amount, time;
        String content;
    }

    static final class Sms {
        int verifyId;
        String mobile, code;
        long expires;
        boolean used;
    }

    static final class Address {
        int consigneeId, consigneeSex, isDefault;
        String consigneeName, consigneeTele, address, addressDetail, houseNumber, addressTag;
        double latitude, longitude;
    }

    /** Seed merchant (field names as in seed.json). */
    static final class Merchant {
        int merchantId, deliveryDistance, deliveryMinutes, isOpen;
        List<Category> categories = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        String merchantName = "", address = "", cityName = "", contactTel = "", logoUrl = "", openTime = "", closeTime = "", bulletin = "";
        double latitude, longitude, minAmount;
    }

    static final class Category {
        int categoryId;
        String categoryName = "";
    }

    static final class Goods {
        int goodsId, categoryId, isPromotion, promotionType, isSale, inventoryAmount;
        String goodsName = "", spec = "", logoUrl = "";
        double price, promotionPrice;
        transient Merchant merchant;

        long unitCents() {
            return cents(isPromotion != 0 ? promotionPrice : price);
        }
    }

    static final class Cart {
        int cartId;
        Customer customer;
        Merchant merchant;
        final Map<Integer, Integer> lines = new LinkedHashMap<>();  // goodsId → quantity
    }

    static final class Order {
        String orderId, note = "", consigneeName = "", consigneeAddr = "", payTradeNo;
        int kind, status, payType;
        Customer customer;
        Merchant merchant;
        final List<OrderLine> lines = new ArrayList<>();
        long total, deduction, pay, createTime, overTime, payTime, receiveTime, deliveryTime, arriveTime, finishTime, cancelTime;
    }

    static final class OrderLine {
        Goods goods;
        int quantity;
        long unit;
    }

    static final class Envelope {
        int redenvelopeId, type, shareObject, publishObject, receiverSex, minAge, maxAge, geoScope, merchantId, maxQuality, accessCount;
        Customer owner;
        String addressTitle, merchantName, merchantUrl, titleContent, msgContent, picUrl;
        double latitude, longitude;   // 0/0 = no place: visible everywhere
        List<String> picList = new ArrayList<>();
        long gross, balance, startTime, endTime, createTime;
        boolean cancelled;
        final List<Receive> receives = new ArrayList<>();
        final Set<Customer> signups = new HashSet<>();

        Receive receiveOf(Customer c) {
            for (Receive r : receives) {
                if (r.customer == c) return r;
            }
            return null;
        }

        /** 1 ongoing, 2 ended or used up, 3 cancelled, 9 scheduled. */
        int status() {
            long now = System.currentTimeMillis();
            if (cancelled) return 3;
            if (receives.size() >= maxQuality || now > endTime) return 2;
            return now < startTime ? 9 : 1;
        }

        /** The share the next receiver gets: an even split, the last one takes what is left. */
        long nextShare() {
            int left = maxQuality - receives.size();
            return left <= 0 ? 0 : left == 1 ? balance : gross / maxQuality;
        }
    }

    static final class Receive {
        Customer customer;
        long amount, time;
    }

    static final class Captcha {
        Customer customer;
        int redenvelopeId;
        String code;
    }

    static final class BankCard {
        int bindId, cardType;
        Customer customer;
        String cardNo, bankName, realName, identityNumber, reservedMobile, provinceName, cityName, openingBank;
    }

    static final class Withdrawal {
        Customer customer;
        BankCard card;
        long amount, commission, createTime;
    }

    static final class Message {
        Customer customer;
        int type;
        String content;
        long time;
    }
}
