package com.belridor.huhushop.stubserver;

import com.belridor.huhushop.stubserver.Db.Cart;
import com.belridor.huhushop.stubserver.Db.Customer;
import com.belridor.huhushop.stubserver.Db.Goods;
import com.belridor.huhushop.stubserver.Db.Merchant;
import com.belridor.huhushop.stubserver.Db.Order;
import com.belridor.huhushop.stubserver.Db.OrderLine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.belridor.huhushop.stubserver.Db.m;
import static com.belridor.huhushop.stubserver.Db.money;

/**
 * Stand-in backend, shopping: merchants by distance, goods, favourites, the cart per customer and merchant, orders made
 * from a cart, and payments (wallet for real; Alipay/WeChat only get their signed parameters).
 */
final class ShopApi {
    private final Db db;

    ShopApi(Db db) {
        this.db = db;
    }

    void routes(Map<String, StubServer.Handler> r) {
        r.put("/api/merchant/common/getMerchantList", c -> merchants(c, true, false));
        r.put("/api/merchant/common/getOutMerchantList", c -> merchants(c, false, false));
        r.put("/api/customer/common/getFavorite", c -> merchants(c, true, true));
        r.put("/api/customer/common/getOutFavorite", c -> merchants(c, false, true));
        r.put("/api/merchant/common/getMerchantDistance", c -> {
            Merchant mer = db.merchant(c.i("merchantId"));
            return m("merchantInfo", merchantInfo(mer, Db.distance(c.d("latitude"), c.d("longitude"), mer.latitude, mer.longitude)));
        });
        r.put("/api/merchant/common/getMerchantInfo", c -> m("merchantInfo", merchantInfo(db.merchant(c.i("merchantId")), null)));
        r.put("/api/goods/common/getMerchantInfoGoodsCategoryList", this::categories);
        r.put("/api/goods/common/getMerchantInfoGoodsList", c -> goodsList(c, c.i("categoryId"), ""));
        r.put("/api/goods/common/getLikeMerchantInfoGoodsList", c -> goodsList(c, c.i("categoryId"), ""));
        r.put("/api/goods/common/searchMerchantInfoGoods", c -> goodsList(c, 0, c.need("goodsName", "商品名称")));
        r.put("/api/goods/common/getMerchantInfoGoods", this::goodsInfo);
        r.put("/api/customer/common/isFavorite", this::isFavorite);
        r.put("/api/customer/common/addFavorite", this::addFavorite);
        r.put("/api/customer/common/delFavorite", this::delFavorite);
        r.put("/api/cart/common/getCustomerCart", this::getCart);
        r.put("/api/cart/common/addCustomerCart", this::setCartLine);
        r.put("/api/cart/common/delCustomerCart", this::deleteCart);
        r.put("/api/cart/common/getCartDetailGoodsQuantity", this::goodsQuantity);
        r.put("/api/cart/common/getCustomerCartCount", this::cartCount);
        r.put("/api/cart/common/getCustomerCartList", this::cartList);
        r.put("/api/order/common/v2/settleOrder", this::settleOrder);
        r.put("/api/order/common/v2/submitOrder", this::submitOrder);
        r.put("/api/order/common/getCustomerOrderList", this::orderList);
        r.put("/api/order/common/getCustomerOrderDetail", c -> orderJson(order(c, Db.SHOP_ORDER)));
        r.put("/api/order/common/customerCancelOrder", this::cancelOrder);
        r.put("/api/order/common/customerConfirmOrder", this::confirmOrder);
        r.put("/api/order/common/settleCustomerChargeOrder", this::settleCharge);
        r.put("/api/order/common/submitCustomerChargeOrder", this::submitCharge);
        r.put("/api/order/common/submitAgentOrder", this::submitAgentOrder);
        r.put("/api/pay/ali/common/getAlipayParameter", c -> alipay(c, Db.SHOP_ORDER));
        r.put("/api/pay/ali/common/getRechargeAlipayParameter", c -> alipay(c, Db.CHARGE_ORDER));
        r.put("/api/pay/ali/common/agentAlipay", c -> alipay(c, Db.AGENT_ORDER));
        r.put("/api/pay/weixin/common/getWxpayPrepay", c -> wxpay(c, Db.SHOP_ORDER));
        r.put("/api/pay/weixin/common/getRechargeWxpayPrepay", c -> wxpay(c, Db.CHARGE_ORDER));
        r.put("/api/pay/weixin/common/agentWxpayPrepay", c -> wxpay(c, Db.AGENT_ORDER));
        r.put("/api/account/common/customerPayOrder", this::payFromWallet);
    }

    // ---- merchants and goods ----

    private static boolean sameCity(Merchant mer, String cityName) {
        String a = mer.cityName, b = cityName.trim();
        return b.isEmpty() || a.contains(b) || b.contains(a);
    }

    /** Merchants whose delivery range covers (or does not cover) the user, nearest first; all, or the favourites. */
    private Map<String, Object> merchants(Call c, boolean inRange, boolean favourites) throws Fail {
        final double lat = c.d("latitude"), lng = c.d("longitude");
        Customer u = favourites ? c.me() : null;
        List<Merchant> list = new ArrayList<>();
        for (Merchant mer : db.merchants) {
            boolean in = Db.distance(lat, lng, mer.latitude, mer.longitude) <= mer.deliveryDistance;
            if (in != inRange) continue;
            if (favourites ? !u.favorites.containsValue(mer.merchantId) : !in && !sameCity(mer, c.s("cityName"))) continue;
            list.add(mer);
        }
        Collections.sort(list, new Comparator<Merchant>() {
            @Override
            public int compare(Merchant a, Merchant b) {
                return Long.compare(Db.distance(lat, lng, a.latitude, a.longitude), Db.distance(lat, lng, b.latitude, b.longitude));
            }
        });
        List<Object> rows = new ArrayList<>();
        for (Merchant mer : c.page(list)) {
            Map<String, Object> row = merchantInfo(mer, Db.distance(lat, lng, mer.latitude, mer.longitude));
            if (inRange && !favourites) {
                List<Object> promoted = new ArrayList<>();
                for (Goods g : mer.goods) {
                    if (g.isPromotion != 0 && g.isSale != 0) {
                        promoted.add(m("goodsId", g.goodsId, "goodsName", g.goodsName, "goodsCategory", g.categoryId,
                                "logoUrl", g.logoUrl, "price", g.price, "promotionPrice", g.promotionPrice,
                                "isPromotion", g.isPromotion, "promotionType", g.promotionType));
                    }
                }
                row.put("goodsList", promoted);
            }
            rows.add(row);
        }
        return m("merchantList", rows);
    }

    static Map<String, Object> merchantInfo(Merchant mer, Long distance) {
        return m("merchantId", mer.merchantId, "merchantName", mer.merchantName, "address", mer.address,
                "logoUrl", mer.logoUrl, "minAmount", mer.minAmount, "contactTel", mer.contactTel, "isOpen", mer.isOpen,
                "deliveryDistance", mer.deliveryDistance, "openTime", mer.openTime, "closeTime", mer.closeTime,
                "bulletin", mer.bulletin, "latitude", mer.latitude, "longitude", mer.longitude,
                "distance", distance == null ? null : String.valueOf(distance));
    }

    private Map<String, Object> categories(Call c) throws Fail {
        List<Object> rows = new ArrayList<>();
        for (Db.Category k : db.merchant(c.i("merchantId")).categories) {
            rows.add(m("categoryId", k.categoryId, "categoryName", k.categoryName));
        }
        return m("categoryList", rows);
    }

    /** Goods of a merchant: of one category (categoryId ≠ 0) or whose name holds the keyword. */
    private Map<String, Object> goodsList(Call c, int categoryId, String keyword) throws Fail {
        Merchant mer = db.merchant(c.i("merchantId"));
        Customer u = c.token.isEmpty() ? null : db.tokens.get(c.token);
        Cart cart = u == null ? null : cart(u, mer, false);
        List<Goods> found = new ArrayList<>();
        for (Goods g : mer.goods) {
            if (categoryId != 0 ? g.categoryId == categoryId : g.goodsName.toLowerCase().contains(keyword.toLowerCase())) found.add(g);
        }
        List<Object> rows = new ArrayList<>();
        for (Goods g : c.page(found)) {
            Integer inCart = cart == null ? null : cart.lines.get(g.goodsId);
            rows.add(m("goodsId", g.goodsId, "goodsName", g.goodsName, "logoUrl", g.logoUrl, "goodsCategory", g.categoryId,
                    "price", g.price, "promotionPrice", g.promotionPrice, "isPromotion", g.isPromotion,
                    "promotionType", g.promotionType, "isSale", String.valueOf(g.isSale), "spec", g.spec,
                    "buyUmber", inCart == null ? 0 : inCart));
        }
        return m("goodsList", rows);
    }

    private Goods goods(int id) throws Fail {
        Goods g = db.goods.get(id);
        if (g == null) throw new Fail(Fail.NOT_FOUND, "商品不存在");
        return g;
    }

    private Map<String, Object> goodsInfo(Call c) throws Fail {
        Goods g = goods(c.i("goodsId"));
        List<Object> pics = new ArrayList<>();
        if (!g.logoUrl.isEmpty()) pics.add(m("thumbnail", g.logoUrl, "original", g.logoUrl));
        return m("goodsInfo", m("goodsId", g.goodsId, "goodsName", g.goodsName, "goodsCategory", g.categoryId,
                "price", g.price, "promotionPrice", g.promotionPrice, "isPromotion", g.isPromotion,
                "promotionType", g.promotionType, "isSale", g.isSale, "logoUrl", g.logoUrl, "spec", g.spec,
                "inventoryAmount", g.inventoryAmount, "picList", pics, "merchantId", g.merchant.merchantId));
    }

    // ---- favourites ----

    private Map<String, Object> isFavorite(Call c) throws Fail {
        Customer u = c.me();
        int merchantId = c.i("merchantId");
        for (Map.Entry<Integer, Integer> f : u.favorites.entrySet()) {
            if (f.getValue() == merchantId) return m("isFavorite", true, "favoriteId", f.getKey());
        }
        return m("isFavorite", false, "favoriteId", 0);
    }

    private Map<String, Object> addFavorite(Call c) throws Fail {
        Customer u = c.me();
        int merchantId = db.merchant(c.i("merchantId")).merchantId;
        for (Map.Entry<Integer, Integer> f : u.favorites.entrySet()) {
            if (f.getValue() == merchantId) return m("favoriteId", f.getKey());
        }
        int id = db.nextId();
        u.favorites.put(id, merchantId);
        return m("favoriteId", id);
    }

    private Map<String, Object> delFavorite(Call c) throws Fail {
        Customer u = c.me();
        List<Integer> ids = c.ints("favoriteIdList");
        if (ids.isEmpty()) throw new Fail(Fail.EMPTY, "请选择要取消的收藏");
        for (int id : ids) {
            if (!u.favorites.containsKey(id)) throw new Fail(Fail.NOT_FOUND, "收藏不存在");
        }
        for (int id : ids) {
            u.favorites.remove(id);
        }
        return m();
    }

    // ---- cart: one per customer and merchant; removed when its last line goes ----

    private Cart cart(Customer u, Merchant mer, boolean create) {
        for (Cart k : db.carts.values()) {
            if (k.customer == u && k.merchant == mer) return k;
        }
        if (!create) return null;
        Cart k = new Cart();
        k.cartId = db.nextId();
        k.customer = u;
        k.merchant = mer;
        db.carts.put(k.cartId, k);
        return k;
    }

    private Cart myCart(Customer u, int cartId) throws Fail {
        Cart k = db.carts.get(cartId);
        if (k == null || k.customer != u) throw new Fail(Fail.NOT_FOUND, "购物车为空");
        return k;
    }

    /** cartId, payAmount and (only when not empty) detailList. */
    private Map<String, Object> cartJson(Cart k, Merchant mer) {
        Map<String, Object> out = m("cartId", k == null ? 0 : k.cartId, "merchantId", mer.merchantId,
                "merchantName", mer.merchantName, "logoUrl", mer.logoUrl, "minAmount", mer.minAmount);
        long sum = 0;
        List<Object> lines = new ArrayList<>();
        if (k != null) {
            for (Map.Entry<Integer, Integer> l : k.lines.entrySet()) {
                Goods g = db.goods.get(l.getKey());
                long amount = g.unitCents() * l.getValue();
                sum += amount;
                lines.add(m("goodsId", g.goodsId, "goodsName", g.goodsName, "logoUrl", g.logoUrl,
                        "goodsQuantity", l.getValue(), "price", money(g.unitCents()), "payAmount", money(amount)));
            }
        }
        out.put("payAmount", money(sum));
        if (!lines.isEmpty()) out.put("detailList", lines);
        return out;
    }

    private Map<String, Object> getCart(Call c) throws Fail {
        Customer u = c.meOrGuest();
        Merchant mer = db.merchant(c.i("merchantId"));
        return cartJson(u == null ? null : cart(u, mer, false), mer);
    }

    private Map<String, Object> setCartLine(Call c) throws Fail {
        Customer u = c.me();
        Merchant mer = db.merchant(c.i("merchantId"));
        Goods g = goods(c.i("goodsId"));
        int quantity = c.i("goodsQuantity");
        if (g.merchant != mer) throw new Fail(Fail.NOT_FOUND, "该商品不属于此商家");
        if (quantity < 0) throw new Fail(Fail.RANGE, "商品数量不正确");
        Cart k = cart(u, mer, quantity > 0);
        Integer had = k == null ? null : k.lines.get(g.goodsId);
        if (quantity > (had == null ? 0 : had)) {
            if (g.isSale == 0) throw new Fail(Fail.SHOP_RULE, "该商品已下架");
            if (quantity > g.inventoryAmount) throw new Fail(Fail.RANGE, "库存不足");
        }
        if (k != null) {
            if (quantity == 0) {
                k.lines.remove(g.goodsId);
            } else {
                k.lines.put(g.goodsId, quantity);
            }
            if (k.lines.isEmpty()) db.carts.remove(k.cartId);
        }
        return cartJson(db.carts.containsValue(k) ? k : null, mer);
    }

    private Map<String, Object> deleteCart(Call c) throws Fail {
        db.carts.remove(myCart(c.me(), c.i("cartId")).cartId);
        return m();
    }

    private Map<String, Object> goodsQuantity(Call c) throws Fail {
        Cart k = cart(c.me(), db.merchant(c.i("merchantId")), false);
        Integer n = k == null ? null : k.lines.get(c.i("goodsId"));
        return m("count", n == null ? 0 : n);
    }

    private Map<String, Object> cartCount(Call c) throws Fail {
        Customer u = c.meOrGuest();
        int n = 0;
        for (Cart k : db.carts.values()) {
            if (k.customer != u) continue;
            for (int q : k.lines.values()) {
                n += q;
            }
        }
        return m("count", n);
    }

    private Map<String, Object> cartList(Call c) throws Fail {
        Customer u = c.me();
        List<Cart> mine = new ArrayList<>();
        for (Cart k : db.carts.values()) {
            if (k.customer == u) mine.add(k);
        }
        List<Object> rows = new ArrayList<>();
        for (Cart k : c.page(Db.newestFirst(mine))) {
            rows.add(cartJson(k, k.merchant));
        }
        return m("cartList", rows);
    }

    // ---- orders ----

    private String deliveryTime(Merchant mer) {
        return "立即送出（预计" + new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + mer.deliveryMinutes * 60000L)) + "送达）";
    }

    private Map<String, Object> settleOrder(Call c) throws Fail {
        Cart k = myCart(c.me(), c.i("cartId"));
        Map<String, Object> cart = cartJson(k, k.merchant);
        Merchant mer = k.merchant;
        return m("goodsList", cart.get("detailList"), "payAmount", cart.get("payAmount"), "settleAmount", cart.get("payAmount"),
                "deliveryTime", deliveryTime(mer), "merchantInfo", m("merchantId", mer.merchantId, "merchantName", mer.merchantName,
                        "latitude", mer.latitude, "longitude", mer.longitude, "deliveryDistance", mer.deliveryDistance,
                        "isOpen", mer.isOpen, "minAmount", mer.minAmount));
    }

    private Order newOrder(Customer u, int kind, long pay) {
        Order o = new Order();
        o.orderId = String.valueOf(db.nextId());
        o.kind = kind;
        o.customer = u;
        o.status = 1;
        o.total = pay;
        o.pay = pay;
        o.createTime = System.currentTimeMillis();
        o.overTime = o.createTime + db.seed.get("payMinutes").getAsInt() * 60000L;
        db.orders.put(o.orderId, o);
        return o;
    }

    private Map<String, Object> submitOrder(Call c) throws Fail {
        Customer u = c.me();
        int cartId;
        try {
            cartId = Integer.parseInt(c.need("cartId", "购物车").trim());
        } catch (NumberFormatException e) {
            throw new Fail(Fail.EMPTY, "购物车格式不正确");
        }
        Cart k = myCart(u, cartId);
        Merchant mer = k.merchant;
        if (mer.isOpen != 1) throw new Fail(Fail.SHOP_RULE, "商家休息中，暂不接单");
        long total = 0;
        for (Map.Entry<Integer, Integer> l : k.lines.entrySet()) {
            Goods g = db.goods.get(l.getKey());
            if (g.isSale == 0) throw new Fail(Fail.SHOP_RULE, g.goodsName + "已下架");
            total += g.unitCents() * l.getValue();
        }
        if (total < Db.cents(mer.minAmount)) throw new Fail(Fail.SHOP_RULE, "未达到起送金额¥" + Db.moneyText(Db.cents(mer.minAmount)));
        Db.Address a = null;
        for (Db.Address x : u.addresses) {
            if (x.consigneeId == c.i("consigneeId")) a = x;
        }
        if (a == null) throw new Fail(Fail.NOT_FOUND, "请选择收货地址");
        if (Db.distance(a.latitude, a.longitude, mer.latitude, mer.longitude) > mer.deliveryDistance) {
            throw new Fail(Fail.SHOP_RULE, "收货地址超出商家配送范围");
        }
        String wanted = c.s("redEnvelope").trim();
        long deduction = wanted.isEmpty() ? 0 : Db.cents(wanted, "红包抵扣金额");
        if (deduction < 0) throw new Fail(Fail.RANGE, "红包抵扣金额不正确");
        deduction = Math.min(deduction, total);
        if (deduction > u.red.balance) throw new Fail(Fail.BALANCE, "钱包余额不足");

        Order o = newOrder(u, Db.SHOP_ORDER, total - deduction);
        o.merchant = mer;
        o.total = total;
        o.deduction = deduction;
        o.note = c.s("orderNote").trim();
        o.consigneeName = a.consigneeName + (a.consigneeSex == 2 ? "(女士) " : "(先生) ") + a.consigneeTele;
        o.consigneeAddr = a.address + a.addressDetail + a.houseNumber;
        for (Map.Entry<Integer, Integer> l : k.lines.entrySet()) {
            OrderLine line = new OrderLine();
            line.goods = db.goods.get(l.getKey());
            line.quantity = l.getValue();
            line.unit = line.goods.unitCents();
            o.lines.add(line);
        }
        if (deduction > 0) db.move(u.red, deduction, Db.OUT, Db.T_PAY, "订单抵扣 " + o.orderId);
        if (o.pay == 0) {
            o.status = 2;
            o.payType = 3;
            o.payTime = o.createTime;
        }
        db.carts.remove(k.cartId);
        return orderJson(o);
    }

    private Order order(Call c, int kind) throws Fail {
        Customer u = c.me();
        Order o = db.orders.get(c.need("orderId", "订单号").trim());
        if (o == null || o.customer != u || o.kind != kind) throw new Fail(Fail.NOT_FOUND, "订单不存在");
        return o;
    }

    private Map<String, Object> orderJson(Order o) {
        List<Object> lines = new ArrayList<>();
        for (OrderLine l : o.lines) {
            lines.add(m("goodsId", l.goods.goodsId, "goodsName", l.goods.goodsName, "goodsSpec", l.goods.spec,
                    "logoUrl", l.goods.logoUrl, "quantity", l.quantity, "price", money(l.unit), "payAmount", money(l.unit * l.quantity)));
        }
        Merchant mer = o.merchant;
        return m("orderId", o.orderId, "orderStatus", o.status, "totalAmount", money(o.total), "payAmount", money(o.pay),
                "deductionAmount", money(o.deduction), "createTime", Db.time(o.createTime), "overTime", Db.time(o.overTime),
                "overtime", Db.time(o.overTime), "payTime", Db.time(o.payTime), "receiveTime", Db.time(o.receiveTime),
                "deliveryTime", Db.time(o.deliveryTime), "arriveTime", Db.time(o.arriveTime), "finishTime", Db.time(o.finishTime),
                "cancelTime", Db.time(o.cancelTime), "payType", o.payType, "orderNote", o.note, "deliveryName", o.consigneeName,
                "consigneeAddr", o.consigneeAddr, "payTradeNo", o.payTradeNo,
                "merchantInfo", mer == null ? null : m("merchantId", mer.merchantId, "merchantName", mer.merchantName,
                        "logoUrl", mer.logoUrl, "contactTel", mer.contactTel),
                "orderDetailList", lines);
    }

    /** orderStatus 0 = all, else that status; newest first. */
    private Map<String, Object> orderList(Call c) throws Fail {
        Customer u = c.me();
        int status = c.i("orderStatus");
        List<Order> mine = new ArrayList<>();
        for (Order o : db.orders.values()) {
            if (o.customer != u || o.kind != Db.SHOP_ORDER) continue;
            // 0 lists every order, 7 every cancelled one (7 to 10).
            if (status == 0 || o.status == status || (status == 7 && o.status > 7)) mine.add(o);
        }
        List<Object> rows = new ArrayList<>();
        for (Order o : c.page(Db.newestFirst(mine))) {
            rows.add(orderJson(o));
        }
        return m("orderList", rows);
    }

    /** Allowed while unpaid or not yet accepted (1, 2): cancelled (7), wallet money back. */
    private Map<String, Object> cancelOrder(Call c) throws Fail {
        Order o = order(c, Db.SHOP_ORDER);
        if (o.status >= 7) throw new Fail(Fail.STATE, "订单已取消");
        if (o.status != 1 && o.status != 2) throw new Fail(Fail.STATE, "商家已接单，订单不能取消");
        long back = o.deduction + (o.status == 2 && o.payType == 3 ? o.pay : 0);
        o.status = 7;
        o.cancelTime = System.currentTimeMillis();
        if (back > 0) db.move(o.customer.red, back, Db.IN, Db.T_REFUND, "订单取消退款 " + o.orderId);
        return m();
    }

    private Map<String, Object> confirmOrder(Call c) throws Fail {
        Order o = order(c, Db.SHOP_ORDER);
        if (o.status != 5) throw new Fail(Fail.STATE, "商家尚未送达，不能确认收货");
        o.status = 6;
        o.finishTime = System.currentTimeMillis();
        return m();
    }

    // ---- top-up and agent-fee orders ----

    private Map<String, Object> settleCharge(Call c) throws Fail {
        long recharge = c.i("rechargeAmount") * 100L, payment = c.i("paymentAmount") * 100L;
        if (recharge <= 0) throw new Fail(Fail.RANGE, "充值金额必须大于0");
        if (payment != recharge) throw new Fail(Fail.RANGE, "支付金额与充值金额不符");
        return m("rechargeAmount", c.i("rechargeAmount"), "discountAmount", "0.00", "paymentAmount", Db.moneyText(payment));
    }

    private Map<String, Object> submitCharge(Call c) throws Fail {
        Customer u = c.me();
        long recharge = c.i("rechargeAmount") * 100L;
        long payment = Db.cents(c.need("paymentAmount", "支付金额"), "支付金额");
        if (recharge <= 0) throw new Fail(Fail.RANGE, "充值金额必须大于0");
        if (payment != recharge) throw new Fail(Fail.RANGE, "支付金额与充值金额不符");
        Order o = newOrder(u, Db.CHARGE_ORDER, payment);
        o.note = c.s("orderNote").trim();
        return m("orderId", o.orderId, "payAmount", money(o.pay), "overTime", Db.time(o.overTime), "createTime", Db.time(o.createTime));
    }

    private Map<String, Object> submitAgentOrder(Call c) throws Fail {
        Customer u = c.me();
        String name = c.need("customerName", "姓名");
        String mobile = c.need("mobile", "手机号");
        String place = c.need("provinceName", "省份") + c.need("cityName", "城市") + c.need("countyName", "区县");
        if (u.isAgent == 1) throw new Fail(Fail.ALREADY, "您已经是代理");
        Order o = newOrder(u, Db.AGENT_ORDER, Db.cents(db.seed.get("agentFee").getAsDouble()));
        o.consigneeName = name + " " + mobile;
        o.consigneeAddr = place;
        o.note = c.s("orderNote").trim() + " " + c.s("inviteCode").trim();
        return m("orderId", o.orderId, "payAmount", money(o.pay), "overTime", Db.time(o.overTime), "createTime", Db.time(o.createTime));
    }

    // ---- payments ----

    private Order payable(Call c, int kind) throws Fail {
        Order o = order(c, kind);
        if (o.status != 1) throw new Fail(Fail.STATE, "订单不是待支付状态");
        String fee = c.s("totalFee").trim().isEmpty() ? c.s("payAmount").trim() : c.s("totalFee").trim();
        if (!fee.isEmpty() && Db.cents(fee, "支付金额") != o.pay) throw new Fail(Fail.RANGE, "支付金额与订单金额不符");
        return o;
    }

    private String sign(String text) {
        try {
            // This stub signs with a plain SHA-256 digest of the text plus "&key=" and this
            // server's key, in upper-case hex. The real Alipay and WeChat Pay app-payment
            // signatures are not a plain SHA-256 digest with an appended key.
            byte[] h = MessageDigest.getInstance("SHA-256").digest((text + "&key=" + db.signKey).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An Alipay trade for the order; the payment is the billing stand-in's, so the order stays unpaid. */
    private Map<String, Object> alipay(Call c, int kind) throws Fail {
        Order o = payable(c, kind);
        o.payTradeNo = "AP" + o.orderId + db.nextId();
        String subject = c.s("payDesc").trim();
        String callback = c.self + "/api/pay/ali/notify";
        return m("payTradeNo", o.payTradeNo, "alipayInfo", m("callbackUrl", callback, "outTradeNo", o.payTradeNo,
                "subject", subject, "totalAmount", Db.moneyText(o.pay),
                "sign", sign("out_trade_no=" + o.payTradeNo + "&subject=" + subject + "&total_amount=" + Db.moneyText(o.pay))));
    }

    private Map<String, Object> wxpay(Call c, int kind) throws Fail {
        Order o = payable(c, kind);
        String appid = db.seed.getAsJsonObject("wechat").get("appid").getAsString();
        String partnerid = db.seed.getAsJsonObject("wechat").get("partnerid").getAsString();
        // In this stub the prepay id is built locally, "wx" plus 30 lower-cased hex digits of a
        // hash of the order id and the clock. A real WeChat Pay prepay id comes from WeChat Pay's
        // own order-placing service.
        String prepayid = "wx" + sign(o.orderId + System.nanoTime()).substring(0, 30).toLowerCase();
        String nonce = sign(String.valueOf(db.random.nextLong())).substring(0, 32);
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        o.payTradeNo = prepayid;
        String sign = sign("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerid
                + "&prepayid=" + prepayid + "&timestamp=" + timeStamp);
        return m("payTradeNo", prepayid, "wxpayInfo", m("appid", appid, "partnerid", partnerid, "prepayid", prepayid,
                "package", "Sign=WXPay", "packageX", "Sign=WXPay", "nonceStr", nonce, "timeStamp", timeStamp, "sign", sign));
    }

    /** Pays an unpaid shop order in full from the red-envelope balance: status 2, payType 3. */
    private Map<String, Object> payFromWallet(Call c) throws Fail {
        Order o = payable(c, Db.SHOP_ORDER);
        if (o.pay > o.customer.red.balance) throw new Fail(Fail.BALANCE, "钱包余额不足");
        db.move(o.customer.red, o.pay, Db.OUT, Db.T_PAY, "订单支付 " + o.orderId);
        o.status = 2;
        o.payType = 3;
        o.payTime = System.currentTimeMillis();
        return m();
    }
}
