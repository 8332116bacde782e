package com.belridor.huhushop.stubserver;

import com.belridor.huhushop.stubserver.Db.Customer;
import com.belridor.huhushop.stubserver.Db.Message;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.belridor.huhushop.stubserver.Db.m;

/**
 * Stand-in backend, platform: home banners and notices, open cities, app version (its package served by GET
 * /download/<name>), the customer-service chat and image upload (kept in memory, served back by GET /files/<name>).
 */
final class PlatApi {
    private static final int MAX_IMAGE_BYTES = 10 * 1024 * 1024;
    private final Db db;

    PlatApi(Db db) {
        this.db = db;
    }

    void routes(Map<String, StubServer.Handler> r) {
        r.put("/api/plat/common/getMainpage", c -> m("rotateList", db.seed.get("banners"), "noticeList", db.seed.get("notices")));
        r.put("/api/plat/common/getOpenCity", c -> m("cityList", db.seed.get("cities")));
        r.put("/api/plat/common/getVersion", c -> {
            JsonElement v = db.seed.getAsJsonObject("versions").get(c.s("systemType").trim().toLowerCase());
            if (v != null) {
                // the package is served by this server: its path becomes a URL on the host the app called
                v = v.deepCopy();
                v.getAsJsonObject().addProperty("versionUrl", c.self + v.getAsJsonObject().get("versionUrl").getAsString());
            }
            return m("versionInfo", v);
        });
        r.put("/api/plat/common/addMessage", this::addMessage);
        r.put("/api/plat/common/getMessageList", this::messages);
        r.put("/api/file/uploadImage", this::upload);
    }

    /** The install package of a release at this path (/download/huhushop-<version>.apk), or null. */
    byte[] apk(String path) {
        for (Map.Entry<String, JsonElement> e : db.seed.getAsJsonObject("versions").entrySet()) {
            JsonObject v = e.getValue().getAsJsonObject();
            if (!v.get("versionUrl").getAsString().equals(path)) continue;
            // a small zip holding the release's version and notes
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                ZipEntry entry = new ZipEntry("assets/version.txt");
                entry.setTime(1577836800000L); // a fixed date, so each download of a release is the same file
                zip.putNextEntry(entry);
                zip.write((e.getKey() + " " + v.get("versionNumber").getAsString() + "\n" + v.get("versionDesc").getAsString() + "\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            return bytes.toByteArray();
        }
        return null;
    }

    /** Stores the customer's message and appends the service's acknowledgement. */
    private Map<String, Object> addMessage(Call c) throws Fail {
        Customer u = c.me();
        String text = c.need("messageContent", "留言内容");
        if (text.length() > 500) throw new Fail(Fail.RANGE, "留言内容不能超过500字");
        long now = System.currentTimeMillis();
        message(u, 1, text, now);
        message(u, 2, db.seed.get("serviceReply").getAsString(), now + 1);
        return m();
    }

    private void message(Customer u, int type, String text, long time) {
        Message msg = new Message();
        msg.customer = u;
        msg.type = type;
        msg.content = text;
        msg.time = time;
        db.messages.add(msg);
    }

    private Map<String, Object> messages(Call c) throws Fail {
        Customer u = c.me();
        List<Message> mine = new ArrayList<>();
        for (Message msg : db.messages) {
            if (msg.customer == u) mine.add(msg);
        }
        List<Object> rows = new ArrayList<>();
        for (Message msg : c.page(Db.newestFirst(mine))) {
            rows.add(m("messageContent", msg.content, "messageType", msg.type, "createTime", msg.time));
        }
        return m("messageList", rows);
    }

    /** multipart: filename (the phone's path), token, imageFile; the type is read from the bytes. */
    private Map<String, Object> upload(Call c) throws Fail {
        c.me();
        byte[] bytes = c.files.get("imageFile");
        if (bytes == null || bytes.length == 0) throw new Fail(Fail.EMPTY, "请选择图片");
        if (bytes.length > MAX_IMAGE_BYTES) throw new Fail(Fail.RANGE, "图片不能超过10M");
        String head = new String(bytes, 0, Math.min(4, bytes.length), java.nio.charset.StandardCharsets.ISO_8859_1);
        String ext = head.endsWith("PNG") ? ".png" : head.startsWith("GIF") ? ".gif" : ".jpg";
        String id = db.nextId() + ext;
        db.files.put(id, bytes);
        return m("previewUrl", c.self + "/files/" + id);
    }
}
