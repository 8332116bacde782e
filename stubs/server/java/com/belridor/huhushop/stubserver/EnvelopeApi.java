package com.belridor.huhushop.stubserver;

import com.belridor.huhushop.stubserver.Db.Captcha;
import com.belridor.huhushop.stubserver.Db.Customer;
import com.belridor.huhushop.stubserver.Db.Envelope;
import com.belridor.huhushop.stubserver.Db.Receive;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.belridor.huhushop.stubserver.Db.m;
import static com.belridor.huhushop.stubserver.Db.money;

/**
 * Stand-in backend, red envelopes (ads): publishing paid from the promotion balance, the nearby lists, the picture
 * check, claiming into the receiver's red-envelope balance, shake sign-up, records and reports.
 * Types: 101 earn-daily (claim after the picture check), 102 grab, 103 shake (sign up, claim from
 * the start time).
 */
final class EnvelopeApi {
    private static final String H5 = "http://h5.example/#/envelope?redenvelopeId=";
    private static final int CAPTCHA_PICTURES = 4;
    private final Db db;

    EnvelopeApi(Db db) {
        this.db = db;
    }

    void routes(Map<String, StubServer.Handler> r) {
        r.put("/api/account/common/v2/getRedenvelopeRule", c -> {
            Map<String, Object> out = m();
            for (Map.Entry<String, com.google.gson.JsonElement> k : rule(c.i("redenvelopeType")).entrySet()) {
                out.put(k.getKey(), k.getValue());
            }
            return out;
        });
        r.put("/api/account/common/v2/sendCustomerRedenvelope", this::send);
        r.put("/api/account/common/v2/modifyCustomerRedenvelope", this::modify);
        r.put("/api/account/common/v2/customerCancelRedenvelope", this::cancel);
        r.put("/api/account/common/v2/customerSendRedenvelopeList", this::sentList);
        r.put("/api/account/common/v2/getCustomerRedenvelopeList", this::nearbyList);
        r.put("/api/account/common/v2/getCustomerRedenvelope", this::detail);
        r.put("/api/account/common/v2/receiveVerifyImageList", this::captcha);
        r.put("/api/account/common/v2/checkVerifyImageList", this::checkCaptcha);
        r.put("/api/account/common/receiveRedenvelope", this::receive);
        r.put("/api/account/common/v2/activitySignup", this::signup);
        r.put("/api/account/common/v2/redenvelopeReport", this::report);
        r.put("/api/account/common/v2/receiveRedenvelopeList", this::receivedList);
    }

    private JsonObject rule(int type) throws Fail {
        JsonObject rules = db.seed.getAsJsonObject("redenvelopeRules");
        if (!rules.has(String.valueOf(type))) throw new Fail(Fail.RANGE, "红包类型不正确");
        return rules.getAsJsonObject(String.valueOf(type));
    }

    private Envelope envelope(Call c) throws Fail {
        Envelope e = db.envelopes.get(c.i("redenvelopeId"));
        if (e == null) throw new Fail(Fail.NOT_FOUND, "红包不存在");
        return e;
    }

    private Envelope mine(Call c) throws Fail {
        Customer u = c.me();
        Envelope e = envelope(c);
        if (e.owner != u) throw new Fail(Fail.NOT_FOUND, "红包不存在");
        return e;
    }

    /** Place sent as (addressLongitude = latitude, addressLatitude = longitude), as the app swaps them. */
    private static double[] place(Call c) throws Fail {
        return new double[]{c.d("addressLongitude"), c.d("addressLatitude")};
    }

    private Map<String, Object> send(Call c) throws Fail {
        Customer u = c.me();
        int type = c.i("redenvelopeType");
        JsonObject rule = rule(type);
        String title = c.need("titleContent", "标题");
        long gross = Db.cents(c.need("grossAmount", "红包总金额"), "红包总金额");
        int count = c.i("maxQuality");
        long start = Db.parseTime(c.s("startTime")), end = Db.parseTime(c.s("endTime"));
        if (gross < Db.cents(rule.get("grossAmountLower").getAsDouble()) || gross > Db.cents(rule.get("grossAmountUpper").getAsDouble())) {
            throw new Fail(Fail.RANGE, "红包总金额需在" + rule.get("grossAmountLower").getAsString() + "至" + rule.get("grossAmountUpper").getAsString() + "元之间");
        }
        if (count < rule.get("redenvelopeCount").getAsInt() || count > rule.get("redenvelopeCountUpper").getAsInt()) {
            throw new Fail(Fail.RANGE, "红包个数需在" + rule.get("redenvelopeCount").getAsInt() + "至" + rule.get("redenvelopeCountUpper").getAsInt() + "个之间");
        }
        if (gross / count < Db.cents(rule.get("amountLower").getAsDouble())) {
            throw new Fail(Fail.RANGE, "单个红包金额不得小于" + rule.get("amountLower").getAsString() + "元");
        }
        if (start < 0 || end < 0) throw new Fail(Fail.EMPTY, "请选择开始和结束时间");
        if (end <= start || end <= System.currentTimeMillis()) throw new Fail(Fail.RANGE, "结束时间必须晚于开始时间和当前时间");
        int receiverSex = c.i("receiverSex"), minAge = c.i("minAge"), maxAge = c.i("maxAge");
        if (receiverSex < 0 || receiverSex > 2 || minAge < 0 || maxAge < 0 || maxAge != 0 && maxAge < minAge) {
            throw new Fail(Fail.RANGE, "投放人群设置不正确");
        }
        if (gross > u.promotion.balance) throw new Fail(Fail.BALANCE, "广告余额不足，请先充值");

        Envelope e = new Envelope();
        e.redenvelopeId = db.nextId();
        e.owner = u;
        e.type = type;
        e.shareObject = c.i("shareObject");
        e.publishObject = c.i("publishObject");
        e.receiverSex = receiverSex;
        e.minAge = minAge;
        e.maxAge = maxAge;
        e.geoScope = c.i("geoScope");
        e.addressTitle = c.s("addressTitle").trim();
        double[] p = place(c);
        e.latitude = p[0];
        e.longitude = p[1];
        e.merchantId = c.i("merchantId");
        e.merchantName = c.s("merchantName").trim().isEmpty() ? u.nickName : c.s("merchantName").trim();
        e.merchantUrl = c.s("merchantUrl").trim();
        e.gross = gross;
        e.balance = gross;
        e.maxQuality = count;
        e.startTime = start;
        e.endTime = end;
        e.titleContent = title;
        e.msgContent = c.s("msgContent").trim();
        e.picUrl = c.s("picUrl").trim();
        e.picList = c.strings("picList");
        e.createTime = System.currentTimeMillis();
        db.envelopes.put(e.redenvelopeId, e);
        db.move(u.promotion, gross, Db.OUT, Db.T_PUBLISH, "发布红包：" + title);
        return m("redenvelopeId", e.redenvelopeId, "redenvelopeUrl", H5 + e.redenvelopeId);
    }

    private Map<String, Object> modify(Call c) throws Fail {
        Envelope e = mine(c);
        if (e.status() == 2 || e.status() == 3) throw new Fail(Fail.STATE, "红包已结束或已取消，不能修改");
        e.titleContent = c.need("titleContent", "标题");
        e.msgContent = c.s("msgContent").trim();
        // An edit without new pictures keeps the ad's pictures and cover.
        List<String> pictures = c.strings("picList");
        if (!pictures.isEmpty()) {
            e.picUrl = c.s("picUrl").trim();
            e.picList = pictures;
        }
        return m();
    }

    /** Allowed while scheduled or ongoing; what is left goes back to the promotion balance. */
    private Map<String, Object> cancel(Call c) throws Fail {
        Envelope e = mine(c);
        if (e.status() != 1 && e.status() != 9) throw new Fail(Fail.STATE, "红包已结束或已取消");
        e.cancelled = true;
        if (e.balance > 0) db.move(e.owner.promotion, e.balance, Db.IN, Db.T_REFUND, "取消红包退款：" + e.titleContent);
        e.balance = 0;
        return m();
    }

    private Map<String, Object> json(Envelope e, Customer viewer) {
        Receive got = viewer == null ? null : e.receiveOf(viewer);
        long received = 0;
        List<Object> receivers = new ArrayList<>();
        for (Receive r : Db.newestFirst(e.receives)) {
            received += r.amount;
            receivers.add(m("logoUrl", r.customer.logoUrl, "receiveAmount", money(r.amount), "receiveTime", Db.time(r.time),
                    "receiveMobile", Db.maskMobile(r.customer.mobile), "nickName", r.customer.nickName));
        }
        return m("redenvelopeId", e.redenvelopeId, "redenvelopeType", e.type, "status", e.status(),
                "merchantId", e.merchantId, "merchantType", e.merchantId == 0 ? 1 : 2, "merchantName", e.merchantName,
                "merchantUrl", e.merchantUrl, "logoUrl", e.owner.logoUrl, "titleContent", e.titleContent,
                "msgContent", e.msgContent, "picUrl", e.picUrl, "picList", e.picList, "startTime", Db.time(e.startTime),
                "effectiveTime", Db.time(e.startTime), "endTime", Db.time(e.endTime), "grossAmount", money(e.gross),
                "balance", money(e.balance), "redenvelopeAmount", money(received), "maxQuality", e.maxQuality,
                "receiveCount", e.receives.size(), "accessCount", e.accessCount, "shareObject", e.shareObject,
                "publishObject", e.publishObject, "receiverSex", e.receiverSex, "minAge", e.minAge, "maxAge", e.maxAge,
                "geoScope", e.geoScope, "addressTitle", e.addressTitle, "addressLongitude", String.valueOf(e.latitude),
                "addressLatitude", String.valueOf(e.longitude), "contentUrl", H5 + e.redenvelopeId,
                "redenvelopeUrl", H5 + e.redenvelopeId, "detailUrl", H5 + e.redenvelopeId + "&owner=1",
                "receiveStatus", got == null ? 0 : 1, "receiveAmount", money(got != null ? got.amount : e.nextShare()),
                "signupStatus", viewer != null && e.signups.contains(viewer) ? 1 : 0, "signupCount", e.signups.size(),
                "receiveList", receivers);
    }

    /** status 0 = all, else 1 ongoing / 2 ended / 3 cancelled / 9 scheduled; type 0 = all. */
    private Map<String, Object> sentList(Call c) throws Fail {
        Customer u = c.me();
        int status = c.i("status"), type = c.i("redenvelopeType");
        List<Envelope> found = new ArrayList<>();
        for (Envelope e : db.envelopes.values()) {
            if (e.owner == u && (status == 0 || e.status() == status) && (type == 0 || e.type == type)) found.add(e);
        }
        List<Object> rows = new ArrayList<>();
        for (Envelope e : c.page(Db.newestFirst(found))) {
            rows.add(json(e, u));
        }
        return m("totalCount", found.size(), "detailList", rows);
    }

    /** Who may receive: the sex/age audience and, for an envelope with a place, the radius around it. */
    private String refusal(Envelope e, Customer u, double lat, double lng) {
        if (e.publishObject == 2 && u != null) {
            if (e.receiverSex != 0 && u.sex != e.receiverSex) return "您不在该红包的投放人群内";
            if (e.minAge > 0 && u.age < e.minAge || e.maxAge > 0 && u.age > e.maxAge) return "您不在该红包的投放人群内";
        }
        if ((e.latitude != 0 || e.longitude != 0)
                && Db.distance(lat, lng, e.latitude, e.longitude) > db.seed.get("envelopeRadius").getAsInt()) {
            return "您不在该红包的投放范围内";
        }
        return null;
    }

    /** Envelopes of one type around the user: status 1 = ongoing, 0 = ongoing or scheduled. */
    private Map<String, Object> nearbyList(Call c) throws Fail {
        Customer u = c.meOrGuest();
        int status = c.i("status"), type = c.i("redenvelopeType");
        double[] p = place(c);
        List<Envelope> found = new ArrayList<>();
        for (Envelope e : db.envelopes.values()) {
            int s = e.status();
            boolean shown = status == 0 ? s == 1 || s == 9 : s == status;
            if (shown && (type == 0 || e.type == type) && refusal(e, u, p[0], p[1]) == null) found.add(e);
        }
        List<Object> rows = new ArrayList<>();
        for (Envelope e : c.page(Db.newestFirst(found))) {
            rows.add(json(e, u));
        }
        return m("totalCount", found.size(), "detailList", rows);
    }

    private Map<String, Object> detail(Call c) throws Fail {
        Customer u = c.me();
        Envelope e = envelope(c);
        e.accessCount++;
        return m("redenvelopeInfo", json(e, u));
    }

    /** Pictures of an arrow, some upside down; the answer marks those with 1 ("0101"). */
    private Map<String, Object> captcha(Call c) throws Fail {
        Customer u = c.me();
        Envelope e = envelope(c);
        if (e.receiveOf(u) != null) throw new Fail(Fail.ALREADY, "已经领取过了");
        StringBuilder code = new StringBuilder();
        List<Object> images = new ArrayList<>();
        int down = 1 + db.random.nextInt(CAPTCHA_PICTURES - 1);
        for (int i = 0; i < CAPTCHA_PICTURES; i++) {
            boolean flip = i == down || db.random.nextInt(3) == 0;
            code.append(flip ? '1' : '0');
            images.add(arrow(flip));
        }
        Captcha k = new Captcha();
        k.customer = u;
        k.redenvelopeId = e.redenvelopeId;
        k.code = code.toString();
        int verifyId = db.nextId();
        db.captchas.put(verifyId, k);
        return m("verifyId", verifyId, "imageList", images);
    }

    private String arrow(boolean upsideDown) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF4F4F4));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.getHSBColor(db.random.nextFloat(), 0.7f, 0.85f));
        int[] xs = {48, 80, 60, 60, 36, 36, 16};
        int[] ys = {10, 44, 44, 86, 86, 44, 44};
        if (upsideDown) {
            for (int i = 0; i < ys.length; i++) {
                ys[i] = 96 - ys[i];
            }
        }
        g.fillPolygon(xs, ys, xs.length);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private Map<String, Object> checkCaptcha(Call c) throws Fail {
        Customer u = c.me();
        Captcha k = db.captchas.get(c.i("verifyId"));
        if (k == null || k.customer != u) throw new Fail(Fail.CAPTCHA, "验证已失效，请重新获取");
        db.captchas.remove(c.i("verifyId"));
        if (!k.code.equals(c.s("verifyCode").trim())) throw new Fail(Fail.CAPTCHA, "验证失败，请重试");
        u.passedCaptcha.add(k.redenvelopeId);
        return m();
    }

    private Map<String, Object> receive(Call c) throws Fail {
        Customer u = c.me();
        Envelope e = envelope(c);
        double[] p = place(c);
        if (e.receiveOf(u) != null) throw new Fail(Fail.ALREADY, "已经领取过了");
        switch (e.status()) {
            case 3:
                throw new Fail(Fail.ENVELOPE, "红包已取消");
            case 9:
                throw new Fail(Fail.ENVELOPE, "活动尚未开始");
            case 2:
                throw new Fail(Fail.ENVELOPE, e.receives.size() >= e.maxQuality ? "红包已被领完" : "活动已结束");
            default:
        }
        String refusal = refusal(e, u, p[0], p[1]);
        if (refusal != null) throw new Fail(Fail.SHOP_RULE, refusal);
        if (e.type == 101 && !u.passedCaptcha.contains(e.redenvelopeId)) throw new Fail(Fail.CAPTCHA, "请先完成验证");
        if (e.type == 103 && !e.signups.contains(u)) throw new Fail(Fail.STATE, "您未报名该活动");
        Receive r = new Receive();
        r.customer = u;
        r.amount = e.nextShare();
        r.time = System.currentTimeMillis();
        e.receives.add(r);
        e.balance -= r.amount;
        db.move(u.red, r.amount, Db.IN, Db.T_RED, "领取红包：" + e.merchantName);
        return m("receiveAmount", money(r.amount), "redenvelopeType", String.valueOf(e.type));
    }

    private Map<String, Object> signup(Call c) throws Fail {
        Customer u = c.me();
        Envelope e = envelope(c);
        if (e.type != 103) throw new Fail(Fail.STATE, "该红包无需报名");
        if (e.status() == 2 || e.status() == 3) throw new Fail(Fail.ENVELOPE, "活动已结束");
        if (e.signups.contains(u)) throw new Fail(Fail.ALREADY, "您已报名");
        if (e.signups.size() >= e.maxQuality) throw new Fail(Fail.ENVELOPE, "报名名额已满");
        e.signups.add(u);
        return m("signupStatus", 0, "signupCount", e.signups.size());
    }

    private Map<String, Object> report(Call c) throws Fail {
        Customer u = c.me();
        Envelope e = envelope(c);
        String reason = c.need("reportContent", "举报原因");
        db.reports.add(e.redenvelopeId + "\t" + u.mobile + "\t" + c.s("mobile") + "\t" + reason);
        System.out.println("[stub-server] report on envelope " + e.redenvelopeId + ": " + reason);
        return m();
    }

    private Map<String, Object> receivedList(Call c) throws Fail {
        Customer u = c.me();
        int type = c.i("redenvelopeType");
        List<Object[]> found = new ArrayList<>();
        for (Envelope e : db.envelopes.values()) {
            Receive r = e.receiveOf(u);
            if (r != null && (type == 0 || e.type == type)) found.add(new Object[]{e, r});
        }
        java.util.Collections.sort(found, (a, b) -> Long.compare(((Receive) b[1]).time, ((Receive) a[1]).time));
        List<Object> rows = new ArrayList<>();
        for (Object[] x : c.page(found)) {
            Envelope e = (Envelope) x[0];
            Receive r = (Receive) x[1];
            rows.add(m("redenvelopeId", e.redenvelopeId, "merchantName", e.merchantName, "logoUrl", e.owner.logoUrl,
                    "redenvelopeType", e.type, "receiveAmount", money(r.amount), "receiveTime", Db.time(r.time)));
        }
        return m("redenvelopeList", rows);
    }
}
