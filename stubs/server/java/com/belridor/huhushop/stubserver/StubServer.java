package com.belridor.huhushop.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's backend (the app's five API hosts, port 8022), kept in memory: a plain JDK
 * HTTP server that answers the app's JSON POSTs ({"data":…,"head":…} in, {"head":…,"token":…,"data":…}
 * out) from a small seed (stubserver/seed.json) and from what customers do. SMS codes are logged,
 * not sent. Payments by Alipay/WeChat are the billing stand-in's and stay unpaid here.
 */
public class StubServer {

    /** One endpoint: answers the data object, or throws a Fail. */
    interface Handler {
        Map<String, Object> handle(Call c) throws Fail;
    }

    private final HttpServer http;
    private final Db db = new Db();
    private final Map<String, Handler> routes = new HashMap<>();
    private final PlatApi plat;
    private final CustomerApi customers;
    /** While set, the platform is down: every call answers status 9999 with this message. */
    private String outage;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(HttpServer http) {
        this.http = http;
        customers = new CustomerApi(db);
        customers.routes(routes);
        new ShopApi(db).routes(routes);
        new WalletApi(db).routes(routes);
        new EnvelopeApi(db).routes(routes);
        plat = new PlatApi(db);
        plat.routes(routes);
    }

    /** Starts on host:port (port 0 = any free port). */
    public static StubServer start(String host, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        final StubServer s = new StubServer(http);
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.dispatch(ex);
            }
        });
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- state for tests to check or to set what the app cannot do here ----

    /** The last SMS code made for this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        Db.Sms s = db.lastSms.get(mobile);
        return s == null ? null : s.code;
    }

    /** The expected answer of an image check ("0101": 1 = that picture is upside down). */
    public synchronized String captchaCode(int verifyId) {
        Db.Captcha c = db.captchas.get(verifyId);
        return c == null ? null : c.code;
    }

    /** Balance in yuan of one account: 1 income, 2 red envelope (pays orders), 3 promotion (pays ads). */
    public synchronized double balance(String mobile, int accountType) {
        db.tick();
        return Db.money(customer(mobile).account(accountType).balance);
    }

    /** Tops up an account (the top-up payment itself cannot complete here). */
    public synchronized void credit(String mobile, int accountType, double yuan) {
        db.move(customer(mobile).account(accountType), Db.cents(yuan), Db.IN, Db.T_RECHARGE, "充值");
    }

    /** Reports on one envelope, oldest first, each as "reporter's mobile\treason". */
    public synchronized java.util.List<String> reports(int redenvelopeId) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String r : db.reports) {
            String[] f = r.split("\t");
            if (f[0].equals(String.valueOf(redenvelopeId))) out.add(f[1] + "\t" + f[3]);
        }
        return out;
    }

    /** Makes the customer an agent for a year, as a paid agent fee would (the fee cannot be paid here). */
    public synchronized void makeAgent(String mobile) {
        Db.Customer u = customer(mobile);
        u.isAgent = 1;
        u.agentExpires = System.currentTimeMillis() + 365L * 24 * 3600 * 1000;
    }

    /** The platform publishes a new Android release; its package is served under /download/. */
    public synchronized void publishVersion(String versionNumber, String versionDesc) {
        JsonObject v = new JsonObject();
        v.addProperty("versionNumber", versionNumber);
        v.addProperty("versionDesc", versionDesc);
        v.addProperty("versionUrl", "/download/huhushop-" + versionNumber + ".apk");
        db.seed.getAsJsonObject("versions").add("android", v);
    }

    /** Takes the platform down (every call answers 9999 with the message) or, with null, back up. */
    public synchronized void outage(String message) {
        outage = message;
    }

    /** Id of the customer's latest shop order, or null. */
    public synchronized String lastOrderId(String mobile) {
        String last = null;
        for (Db.Order o : db.orders.values()) {
            if (o.kind == Db.SHOP_ORDER && o.customer.mobile.equals(mobile)) last = o.orderId;
        }
        return last;
    }

    public synchronized int orderStatus(String orderId) {
        db.tick();
        return db.orders.get(orderId).status;
    }

    /** The merchant's side: accept (3), deliver (4), delivered (5); stamps the step's time. */
    public synchronized void setOrderStatus(String orderId, int status) {
        Db.Order o = db.orders.get(orderId);
        long now = System.currentTimeMillis();
        o.status = status;
        if (status == 3) o.receiveTime = now;
        if (status == 4) o.deliveryTime = now;
        if (status == 5) o.arriveTime = now;
    }

    /** Quantity of the goods in the customer's basket at that merchant (0 when none). */
    public synchronized int cartQuantity(String mobile, int merchantId, int goodsId) {
        Db.Customer u = customer(mobile);
        for (Db.Cart k : db.carts.values()) {
            if (k.customer == u && k.merchant.merchantId == merchantId) {
                Integer n = k.lines.get(goodsId);
                return n == null ? 0 : n;
            }
        }
        return 0;
    }

    /** Merchant ids the customer has favourited, oldest first. */
    public synchronized List<Integer> favoriteMerchants(String mobile) {
        return new ArrayList<>(customer(mobile).favorites.values());
    }

    private Db.Customer customer(String mobile) {
        for (Db.Customer c : db.customers.values()) {
            if (c.mobile.equals(mobile)) return c;
        }
        throw new IllegalArgumentException("no customer " + mobile);
    }

    // ---- HTTP ----

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String self = "http://" + (host != null ? host : "127.0.0.1:" + port());
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            Handler h = routes.get(path);
            if (!"POST".equals(ex.getRequestMethod()) || h == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, Object> reply;
            synchronized (this) {
                reply = call(h, path, body, type, self);
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> call(Handler h, String path, byte[] body, String type, String self) {
        String code = "1000", message = "成功";
        Map<String, Object> data = new LinkedHashMap<>();
        Call c = null;
        try {
            c = type != null && type.startsWith("multipart/form-data") ? multipart(body, type, self) : json(body, self);
            if (outage != null) throw new Fail(Fail.DOWN, outage);
            db.tick();
            data = h.handle(c);
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
        }
        System.out.println("[stub-server] " + path + " -> " + code + (code.equals("1000") ? "" : " " + message));
        Map<String, Object> head = Db.m("statusCode", code, "resultMessage", message);
        return Db.m("head", head, "token", c == null ? "" : c.replyToken, "data", code.equals("1000") ? data : new LinkedHashMap<>());
    }

    private Call json(byte[] body, String self) throws Fail {
        JsonObject all;
        try {
            all = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(Fail.EMPTY, "请求数据格式错误");
        }
        JsonObject data = all.has("data") && all.get("data").isJsonObject() ? all.getAsJsonObject("data") : new JsonObject();
        JsonElement head = all.get("head");
        JsonElement token = head != null && head.isJsonObject() ? head.getAsJsonObject().get("token") : null;
        return new Call(db, data, token != null && token.isJsonPrimitive() ? token.getAsString() : "", self, new HashMap<String, byte[]>());
    }

    /** multipart/form-data: text parts become data fields, file parts go to Call.files. */
    private Call multipart(byte[] body, String type, String self) throws Fail {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) throw new Fail(Fail.EMPTY, "请求数据格式错误");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        JsonObject data = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        Pattern namePattern = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = namePattern.matcher(headers);
            if (!n.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(n.group(1), bytes);
            } else {
                data.addProperty(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return new Call(db, data, data.has("token") ? data.get("token").getAsString() : "", self, files);
    }

    /**
     * GET serves uploaded images (/files/<id>), release packages (/download/<name>), the registration agreement (/agreement),
     * invite QR codes (/qrcode) and agents' certificates (/agentCert).
     */
    private void get(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        synchronized (this) {
            if (path.equals("/agreement")) {
                String text = db.seed.get("agreement").getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                bytes = ("<html><head><meta charset=\"utf-8\"></head><body><pre style=\"white-space:pre-wrap\">"
                        + text + "</pre></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=UTF-8";
            } else if (path.equals("/qrcode")) {
                bytes = qrcode(URLDecoder.decode(ex.getRequestURI().getRawQuery().substring("text=".length()), "UTF-8"));
                type = "image/png";
            } else if (path.equals("/agentCert")) {
                bytes = customers.agentCert(URLDecoder.decode(ex.getRequestURI().getRawQuery().substring("inviteCode=".length()), "UTF-8"));
                type = "image/png";
            } else if (path.startsWith("/download/")) {
                bytes = plat.apk(path);
                type = "application/vnd.android.package-archive";
            } else {
                bytes = path.startsWith("/files/") ? db.files.get(path.substring(7)) : null;
                String p = path.toLowerCase();
                type = p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif" : "image/jpeg";
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    /** A QR code of the text, as a PNG. */
    private static byte[] qrcode(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts it alone: args host port (default 127.0.0.1 8022). */
    public static void main(String[] args) throws IOException {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8022;
        StubServer s = start(host, port);
        System.out.println("[stub-server] shop backend stand-in listening on http://" + host + ":" + s.port());
    }
}
