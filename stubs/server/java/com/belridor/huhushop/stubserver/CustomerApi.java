package com.belridor.huhushop.stubserver;

import com.belridor.huhushop.stubserver.Db.Address;
import com.belridor.huhushop.stubserver.Db.Customer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static com.belridor.huhushop.stubserver.Db.m;

/**
 * Stand-in backend, customers: SMS codes, register, login, profile, passwords, verification, delivery addresses and
 * the invite/agent share data, and the agent's certificate card it draws itself.
 */
final class CustomerApi {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[0-9Xx]");
    private static final Pattern CREDIT_CODE = Pattern.compile("[0-9A-Za-z]{18}");
    /** SHA-256 of "": what the app sends when the password field is empty (and for SMS login). */
    private static final String EMPTY_SHA = "e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855";
    private static final long SMS_VALID_MS = 5 * 60 * 1000;
    private static final String H5 = "http://h5.shop.example/#/";

    private final Db db;

    CustomerApi(Db db) {
        this.db = db;
    }

    void routes(Map<String, StubServer.Handler> r) {
        r.put("/api/sms/common/getSmsCode", this::smsCode);
        r.put("/api/customer/common/login", this::login);
        r.put("/api/customer/common/regist", this::regist);
        r.put("/api/customer/common/getCustomer", c -> userInfo(c.me()));
        r.put("/api/customer/common/modifyCustomer", this::modifyCustomer);
        r.put("/api/customer/common/modifyLoginPasswd", this::modifyLoginPasswd);
        r.put("/api/customer/common/resetLoginPasswd", this::resetLoginPasswd);
        r.put("/api/customer/common/resetPayPasswd", this::resetPayPasswd);
        r.put("/api/customer/common/getCustomerRegistAgreements", c -> m("accessUrl", c.self + "/agreement"));
        r.put("/api/customer/common/customerRealName", this::realName);
        r.put("/api/customer/common/merchantRealname", this::enterpriseRealName);
        r.put("/api/customer/common/getConsingeeList", c -> addresses(c, -1));
        r.put("/api/customer/common/getConsingeeDistance", c -> addresses(c, 1));
        r.put("/api/customer/common/getConsingeeOutDistance", c -> addresses(c, 0));
        r.put("/api/customer/common/addConsingee", c -> saveAddress(c, new Address()));
        r.put("/api/customer/common/modifyConsingee", c -> saveAddress(c, address(c.me(), c.i("consigneeId"))));
        r.put("/api/customer/common/delConsingee", this::deleteAddresses);
        r.put("/api/customer/common/customerInviteCustomer", c -> share(c, "邀请好友", "register"));
        r.put("/api/customer/common/customerInviteMerchant", c -> share(c, "邀请商户入驻", "merchantJoin"));
        r.put("/api/customer/common/inviteCustomerAgent", c -> share(c, "邀请加盟代理", "agentJoin"));
        r.put("/api/customer/common/getEarnMoneyUrl", c -> m("accessUrl", h5(c.me(), "earnMoney")));
        r.put("/api/customer/common/getCustomerRebateUrl", c -> m("accessUrl", h5(c.me(), "customerRebate")));
        r.put("/api/customer/common/getMerchantRebateUrl", c -> m("accessUrl", h5(c.me(), "merchantRebate")));
        r.put("/api/customer/common/getAgentUrl", this::agentUrls);
        r.put("/api/customer/common/getAgentInfo", this::agentInfo);
        r.put("/api/account/common/getInviteAgent", this::invitedCustomers);
        r.put("/api/merchant/common/getInviteMerchant", c -> m("count", "0", "sumPrice", "0.00", "merchantList", new ArrayList<>()));
    }

    // ---- SMS, register, login ----

    private String mobile(Call c) throws Fail {
        String mobile = c.need("mobile", "手机号");
        if (!MOBILE.matcher(mobile).matches()) throw new Fail(Fail.EMPTY, "手机号格式不正确");
        return mobile;
    }

    private Customer byMobile(String mobile) {
        for (Customer u : db.customers.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    private Map<String, Object> smsCode(Call c) throws Fail {
        Db.Sms s = new Db.Sms();
        s.mobile = mobile(c);
        s.verifyId = db.nextId();
        s.code = String.format("%06d", db.random.nextInt(1000000));
        s.expires = System.currentTimeMillis() + SMS_VALID_MS;
        db.sms.put(s.verifyId, s);
        db.lastSms.put(s.mobile, s);
        System.out.println("[stub-server] SMS code for " + s.mobile + ": " + s.code + " (verifyId " + s.verifyId + ")");
        return m("verifyId", String.valueOf(s.verifyId));
    }

    /** Checks and uses up an SMS code made for this mobile. */
    private void checkSms(String mobile, String verifyId, String code) throws Fail {
        if (code.trim().isEmpty()) throw new Fail(Fail.EMPTY, "验证码不能为空");
        Db.Sms s = null;
        try {
            s = db.sms.get(Integer.valueOf(verifyId.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (s == null || s.used || !s.mobile.equals(mobile) || System.currentTimeMillis() > s.expires) {
            throw new Fail(Fail.SMS_EXPIRED, "验证码已失效，请重新获取");
        }
        if (!s.code.equals(code.trim())) throw new Fail(Fail.SMS_WRONG, "验证码错误");
        s.used = true;
    }

    private static String password(Call c, String key, String label) throws Fail {
        String hash = c.need(key, label).toLowerCase();
        if (hash.equals(EMPTY_SHA)) throw new Fail(Fail.EMPTY, label + "不能为空");
        return hash;
    }

    private Map<String, Object> login(Call c) throws Fail {
        String mobile = mobile(c);
        Customer u = byMobile(mobile);
        if (u == null) throw new Fail(Fail.NO_MOBILE, "该手机号未注册");
        if (!c.s("verifyCode").trim().isEmpty() || c.i("verifyId") != 0) {
            checkSms(mobile, c.s("verifyId"), c.s("verifyCode"));
        } else if (!c.s("loginPasswd").equalsIgnoreCase(u.loginPasswd)) {
            throw new Fail(Fail.PASSWORD, "密码错误");
        }
        return signIn(c, u);
    }

    private Map<String, Object> regist(Call c) throws Fail {
        String mobile = mobile(c);
        String hash = password(c, "loginPasswd", "密码");
        if (byMobile(mobile) != null) throw new Fail(Fail.MOBILE_TAKEN, "该手机号已注册");
        Customer inviter = null;
        String invite = c.s("inviteCode").trim();
        if (!invite.isEmpty()) {
            for (Customer u : db.customers.values()) {
                if (u.inviteCode.equalsIgnoreCase(invite)) inviter = u;
            }
            if (inviter == null) throw new Fail(Fail.NOT_FOUND, "邀请码不存在");
        }
        checkSms(mobile, c.s("verifyId"), c.s("verifyCode"));
        Customer u = new Customer();
        u.custId = db.nextId();
        u.mobile = mobile;
        u.loginPasswd = hash;
        u.nickName = "用户" + mobile.substring(7);
        u.inviteCode = newInviteCode();
        u.invitedBy = inviter;
        u.createTime = System.currentTimeMillis();
        u.income = db.newAccount(u, Db.INCOME);
        u.red = db.newAccount(u, Db.RED);
        u.promotion = db.newAccount(u, Db.PROMOTION);
        db.customers.put(u.custId, u);
        return signIn(c, u);
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                b.append(letters.charAt(db.random.nextInt(letters.length())));
            }
            boolean taken = false;
            for (Customer u : db.customers.values()) {
                taken |= u.inviteCode.equals(b.toString());
            }
            if (!taken) return b.toString();
        }
    }

    private Map<String, Object> signIn(Call c, Customer u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, u);
        c.replyToken = token;
        return userInfo(u);
    }

    static Map<String, Object> userInfo(Customer u) {
        return m("customInfo", m("custId", u.custId, "customerId", String.valueOf(u.custId), "customerName", u.customerName,
                "mobile", u.mobile, "nickName", u.nickName, "logoUrl", u.logoUrl, "sex", u.sex, "age", u.age, "email", u.email,
                "isAgent", u.isAgent, "realNameStatus", u.realNameStatus, "realnameFlag", u.realnameFlag, "inviteCode", u.inviteCode,
                "hasPayPasswd", u.payPasswd == null ? 0 : 1));
    }

    // ---- profile and passwords ----

    private Map<String, Object> modifyCustomer(Call c) throws Fail {
        Customer u = c.me();
        String nickName = c.need("nickName", "昵称");
        int sex = c.i("sex"), age = c.i("age");
        String email = c.s("email").trim();
        if (sex < 0 || sex > 2) throw new Fail(Fail.RANGE, "性别不正确");
        if (age < 0 || age > 150) throw new Fail(Fail.RANGE, "年龄超出范围");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(Fail.EMPTY, "邮箱格式不正确");
        u.nickName = nickName;
        u.sex = sex;
        u.age = age;
        u.email = email;
        u.logoUrl = c.s("logoUrl").trim();
        return m();
    }

    private Map<String, Object> modifyLoginPasswd(Call c) throws Fail {
        Customer u = c.me();
        if (!c.s("oldPasswd").equalsIgnoreCase(u.loginPasswd)) throw new Fail(Fail.PASSWORD, "原密码错误");
        u.loginPasswd = password(c, "newPasswd", "新密码");
        return m();
    }

    private Map<String, Object> resetLoginPasswd(Call c) throws Fail {
        String mobile = mobile(c);
        Customer u = byMobile(mobile);
        if (u == null) throw new Fail(Fail.NO_MOBILE, "该手机号未注册");
        String hash = password(c, "newPasswd", "新密码");
        checkSms(mobile, c.s("verifyId"), c.s("verifyCode"));
        u.loginPasswd = hash;
        return m();
    }

    private Map<String, Object> resetPayPasswd(Call c) throws Fail {
        Customer u = c.me();
        String hash = password(c, "newPasswd", "支付密码");
        checkSms(u.mobile, c.s("verifyId"), c.s("verifyCode"));
        u.payPasswd = hash;
        return m();
    }

    // ---- personal and enterprise verification (submitted = 1; review is the platform's) ----

    private Map<String, Object> realName(Call c) throws Fail {
        Customer u = c.me();
        String id = idNumber(c);
        String name = c.need("customerName", "真实姓名");
        c.need("idcardFront", "身份证正面照片");
        c.need("idcardBack", "身份证反面照片");
        if (u.realNameStatus == 1) throw new Fail(Fail.STATE, "实名认证审核中，请耐心等待");
        if (u.realNameStatus == 2) throw new Fail(Fail.ALREADY, "已完成实名认证");
        u.customerName = name;
        u.identityNumber = id;
        u.realNameStatus = 1;
        return m("realNameStatus", "1", "realnameFlag", String.valueOf(u.realnameFlag));
    }

    private Map<String, Object> enterpriseRealName(Call c) throws Fail {
        Customer u = c.me();
        String id = idNumber(c);
        String name = c.need("customerName", "法人姓名");
        String enterprise = c.need("enterpriseName", "企业名称");
        if (!CREDIT_CODE.matcher(c.need("enterpriseLicense", "统一社会信用代码")).matches()) {
            throw new Fail(Fail.EMPTY, "统一社会信用代码格式不正确");
        }
        c.need("licensePhoto", "营业执照照片");
        c.need("idcardFront", "身份证正面照片");
        c.need("idcardBack", "身份证反面照片");
        if (u.realnameFlag == 1) throw new Fail(Fail.STATE, "企业认证审核中，请耐心等待");
        if (u.realnameFlag == 2) throw new Fail(Fail.ALREADY, "已完成企业认证");
        u.customerName = name;
        u.identityNumber = id;
        u.enterpriseName = enterprise;
        u.realnameFlag = 1;
        return m("realnameFlag", "1", "realNameStatus", String.valueOf(u.realNameStatus));
    }

    private static String idNumber(Call c) throws Fail {
        String id = c.need("identityNumber", "身份证号");
        if (!ID_NUMBER.matcher(id).matches()) throw new Fail(Fail.EMPTY, "身份证号格式不正确");
        return id.toUpperCase();
    }

    // ---- delivery addresses ----

    private static Address address(Customer u, int id) throws Fail {
        for (Address a : u.addresses) {
            if (a.consigneeId == id) return a;
        }
        throw new Fail(Fail.NOT_FOUND, "收货地址不存在");
    }

    /** inRange -1: all (distance to the user); 1/0: inside/outside deliveryDistance of the merchant point. */
    private Map<String, Object> addresses(Call c, int inRange) throws Fail {
        Customer u = c.me();
        double lat = c.d("latitude"), lng = c.d("longitude");
        int radius = c.i("deliveryDistance");
        List<Address> sorted = new ArrayList<>(u.addresses);
        Collections.reverse(sorted);
        Collections.sort(sorted, new Comparator<Address>() {
            @Override
            public int compare(Address a, Address b) {
                return b.isDefault - a.isDefault;
            }
        });
        List<Object> rows = new ArrayList<>();
        for (Address a : sorted) {
            long distance = Db.distance(lat, lng, a.latitude, a.longitude);
            if (inRange == 1 && distance > radius || inRange == 0 && distance <= radius) continue;
            rows.add(m("consigneeId", a.consigneeId, "consigneeName", a.consigneeName, "consigneeTele", a.consigneeTele,
                    "consigneeSex", a.consigneeSex, "address", a.address, "addressDetail", a.addressDetail,
                    "houseNumber", a.houseNumber, "addressTag", a.addressTag, "isDefault", a.isDefault,
                    "latitude", String.valueOf(a.latitude), "longitude", String.valueOf(a.longitude),
                    "distance", String.valueOf(distance)));
        }
        return m("consigneeList", rows);
    }

    private Map<String, Object> saveAddress(Call c, Address a) throws Fail {
        Customer u = c.me();
        String name = c.need("consigneeName", "联系人");
        String tele = c.need("consigneeTele", "联系电话").replace(" ", "");
        String place = c.need("address", "收货地址");
        int sex = c.i("consigneeSex");
        double lat = c.d("latitude"), lng = c.d("longitude");
        if (!tele.matches("\\d{7,12}")) throw new Fail(Fail.EMPTY, "联系电话格式不正确");
        if (sex != 1 && sex != 2) throw new Fail(Fail.RANGE, "请选择性别");
        if (lat == 0 && lng == 0 || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new Fail(Fail.RANGE, "请在地图上选择收货地址");
        a.consigneeName = name;
        a.consigneeTele = tele;
        a.address = place;
        a.consigneeSex = sex;
        a.addressDetail = c.s("addressDetail").trim();
        a.houseNumber = c.s("houseNumber").trim();
        a.addressTag = c.s("addressTag").trim();
        a.latitude = lat;
        a.longitude = lng;
        if (a.consigneeId == 0) {
            a.consigneeId = db.nextId();
            u.addresses.add(a);
        }
        a.isDefault = c.i("isDefault") == 1 || u.addresses.size() == 1 ? 1 : 0;
        if (a.isDefault == 1) {
            for (Address other : u.addresses) {
                if (other != a) other.isDefault = 0;
            }
        }
        return m("consigneeId", a.consigneeId);
    }

    private Map<String, Object> deleteAddresses(Call c) throws Fail {
        Customer u = c.me();
        List<Integer> ids = c.ints("consigneeIdList");
        if (ids.isEmpty()) throw new Fail(Fail.EMPTY, "请选择要删除的地址");
        for (int id : ids) {
            address(u, id);
        }
        for (Iterator<Address> it = u.addresses.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().consigneeId)) it.remove();
        }
        return m();
    }

    // ---- invites, rebates and agents (pages live on the H5 site) ----

    private static String h5(Customer u, String page) {
        return H5 + page + "?inviteCode=" + u.inviteCode;
    }

    /** The invite link, with its QR code drawn by this server (GET /qrcode). */
    private static Map<String, Object> share(Call c, String title, String page) throws Fail {
        Customer u = c.me();
        String url = h5(u, page);
        String qrcode;
        try {
            qrcode = c.self + "/qrcode?text=" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return m("shareTitle", title, "shareContent", u.nickName + "邀请你加入呼呼身边，附近好店、红包天天领", "shareImage", "",
                "inviteUrl", url, "qrcodeUrl", qrcode);
    }

    private Map<String, Object> agentUrls(Call c) throws Fail {
        Customer u = c.me();
        return m("inviteAgentUrl", h5(u, "agentJoin"), "inviteMerchantUrl", h5(u, "merchantJoin"),
                "invitePersonDatumUrl", h5(u, "agentDatum"), "invitePersonJoinUrl", h5(u, "agentIntro"),
                "invitePersonRewardUrl", h5(u, "agentReward"));
    }

    private Map<String, Object> agentInfo(Call c) throws Fail {
        Customer u = c.me();
        return m("customerName", agentName(u), "inviteCode", u.inviteCode,
                "expiredTime", u.isAgent == 1 ? Db.time(u.agentExpires).substring(0, 10) : "", "balance", Db.money(u.income.balance), "todayRebate", Db.money(db.todayIn(u.income, 0)),
                "historyAmount", Db.money(u.income.history), "realNameStatus", String.valueOf(u.realNameStatus),
                "agentCertUrl", c.self + "/agentCert?inviteCode=" + u.inviteCode);
    }

    private static String agentName(Customer u) {
        return u.customerName.isEmpty() ? u.nickName : u.customerName;
    }

    /** The agent's authorisation certificate as a PNG card (GET /agentCert?inviteCode=…); null when no agent has that code. */
    byte[] agentCert(String inviteCode) throws IOException {
        for (Customer u : db.customers.values()) {
            if (u.isAgent != 1 || !u.inviteCode.equals(inviteCode)) continue;
            BufferedImage card = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = card.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(new Color(0xFFF8E7));
            g.fillRect(0, 0, 600, 400);
            g.setColor(new Color(0xC62828));
            g.setStroke(new BasicStroke(8));
            g.drawRect(12, 12, 576, 376);
            g.setFont(certFont().deriveFont(Font.BOLD, 40f));
            g.drawString("个人代理授权书", 160, 100);
            g.setColor(new Color(0x212121));
            g.setFont(certFont().deriveFont(26f));
            g.drawString("代理人：" + agentName(u), 80, 190);
            g.drawString("邀请码：" + u.inviteCode, 80, 250);
            g.drawString("有效期至：" + Db.time(u.agentExpires).substring(0, 10), 80, 310);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(card, "png", out);
            return out.toByteArray();
        }
        return null;
    }

    private static Font font;

    /** The Noto Sans CJK that Robolectric's native runtime carries on the classpath, else the JDK's sans serif. */
    private static synchronized Font certFont() {
        if (font == null) {
            try (InputStream in = CustomerApi.class.getClassLoader().getResourceAsStream("fonts/NotoSansCJK-Regular.ttc")) {
                font = in == null ? null : Font.createFont(Font.TRUETYPE_FONT, in);
            } catch (IOException | FontFormatException e) {
                font = null;
            }
            if (font == null) font = new Font(Font.SANS_SERIF, Font.PLAIN, 1);
        }
        return font;
    }

    /** Customers who registered with this customer's invite code. */
    private Map<String, Object> invitedCustomers(Call c) throws Fail {
        Customer me = c.me();
        List<Object> rows = new ArrayList<>();
        for (Customer u : Db.newestFirst(new ArrayList<>(db.customers.values()))) {
            if (u.invitedBy != me) continue;
            rows.add(m("customerName", u.nickName, "mobile", Db.maskMobile(u.mobile), "price", "0.00",
                    "createTime", Db.time(u.createTime), "logoUrl", u.logoUrl));
        }
        return m("count", String.valueOf(rows.size()), "sumPrice", "0.00", "detailList", rows);
    }
}
