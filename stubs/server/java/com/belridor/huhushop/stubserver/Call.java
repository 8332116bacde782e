package com.belridor.huhushop.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One request to the stand-in: the "data" parameters, the login token from "head" (or the upload's
 * token part) and the server's own base URL as the app addressed it.
 */
final class Call {
    final Db db;
    final JsonObject data;
    final String token;
    final String self;
    final Map<String, byte[]> files;
    /** Token answered at the top level; login and regist set a new one. */
    String replyToken;

    Call(Db db, JsonObject data, String token, String self, Map<String, byte[]> files) {
        this.db = db;
        this.data = data;
        this.token = token == null ? "" : token;
        this.self = self;
        this.files = files;
        Db.Customer known = db.tokens.get(this.token);
        this.replyToken = known != null ? this.token : "";
    }

    /** The logged-in customer; 1001 when the token is missing or unknown. */
    Db.Customer me() throws Fail {
        Db.Customer c = db.tokens.get(token);
        if (c == null) throw new Fail(Fail.TOKEN, "登录已过期，请重新登录");
        return c;
    }

    /** For screens a guest may open: null without a token, 1001 with an unknown one. */
    Db.Customer meOrGuest() throws Fail {
        return token.isEmpty() ? null : me();
    }

    String s(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String need(String key, String label) throws Fail {
        String v = s(key).trim();
        if (v.isEmpty()) throw new Fail(Fail.EMPTY, label + "不能为空");
        return v;
    }

    int i(String key) throws Fail {
        String v = s(key).trim();
        if (v.isEmpty()) return 0;
        try {
            return new java.math.BigDecimal(v).intValueExact();
        } catch (RuntimeException e) {
            throw new Fail(Fail.EMPTY, "参数" + key + "格式不正确");
        }
    }

    double d(String key) throws Fail {
        String v = s(key).trim();
        if (v.isEmpty()) return 0;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(Fail.EMPTY, "参数" + key + "格式不正确");
        }
    }

    List<String> strings(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                if (x.isJsonPrimitive()) out.add(x.getAsString());
            }
        }
        return out;
    }

    List<Integer> ints(String key) throws Fail {
        List<Integer> out = new ArrayList<>();
        for (String v : strings(key)) {
            try {
                out.add(Integer.valueOf(v));
            } catch (NumberFormatException e) {
                throw new Fail(Fail.EMPTY, "参数" + key + "格式不正确");
            }
        }
        return out;
    }

    /** The page asked for by pageIndex (0-based) and pageNumber (size; ≤0 means all). */
    <T> List<T> page(List<T> all) throws Fail {
        long size = i("pageNumber");
        if (size <= 0) return all;
        long from = Math.max(0, i("pageIndex")) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }
}
