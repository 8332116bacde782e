/*
 * Builds and sends POST requests, one builder per call: with makes an instance, url and addParam
 * fill its URL and an insertion-ordered parameter map, and execute or uplod sends it. execute
 * gives a copy of the map to the callback's onPreExecute. It then adds the saved login token under
 * "head", turns the map into one JSON object and posts it. uplod streams the last File parameter
 * as multipart/form-data, followed by a token part. Both resolve the URL through apiUrl, do the
 * network work on a new thread, and post every outcome to the main looper through onMain.
 */
package com.altador.framework.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.altador.framework.http.upload.EngineUploadCallBack;
import com.altador.framework.utils.PreferencesUtil;
import com.belridor.huhushop.http.HttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Request builder: {@code HttpUtils.with(ctx).url(u).addParam(k, v).execute(cb)} posts the
 * parameters as JSON ({"data":{..},"head":{..,"token":..}}), {@code uplod(cb)} posts a file as
 * multipart/form-data. Network work runs on a background thread; results come back on the main
 * thread. When the system property huhushop.api (scheme://host:port) is set, it replaces the
 * URL's scheme://host:port.
 */
public class HttpUtils {

    /**
     * Name of the system property that apiUrl reads; when it is set, it redirects the requests of
     * both execute and uplod.
     */
    private static final String API_PROPERTY = "huhushop.api";
    /**
     * token() reads the login token under this preference key.
     */
    private static final String TOKEN_KEY = "登录令牌";
    /**
     * Used both to encode request bodies and to decode responses, so neither depends on the
     * platform default charset.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Context mContext;
    private String mUrl;
    /**
     * Insertion-ordered, so uplod's scan meets parameters in the order they were added; a second
     * addParam with the same key replaces the value in its original position.
     */
    private final Map<String, Object> mParams = new LinkedHashMap<>();

    private HttpUtils(Context context) {
        mContext = context;
    }

    /**
     * Each call makes a fresh builder, so parameters never carry over from one request to the
     * next.
     */
    public static HttpUtils with(Context context) {
        return new HttpUtils(context);
    }

    public HttpUtils url(String url) {
        mUrl = url;
        return this;
    }

    /**
     * Values: String, int, long, double, JSONArray, or a File for uplod.
     */
    public HttpUtils addParam(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public void execute(final HttpEngineCallBack callBack) {
        // A copy, so onPreExecute can add or remove entries such as "data" and "head" without
        // changing this builder's own map.
        Map<String, Object> params = new LinkedHashMap<>(mParams);
        // Runs synchronously on the caller's thread before any network work; whatever it leaves in
        // the map is what gets sent.
        callBack.onPreExecute(mContext, params);
        // the callback leaves the map without "data" when there is no network
        if (params.get("data") == null) {
            // Posted rather than thrown, so the callback sees this failure on the main thread like
            // any other; no thread is started.
            postError(callBack, new ConnectException("当前网络异常"));
            return;
        }
        final JSONObject body = new JSONObject();
        try {
            Object head = params.get("head");
            // A "head" value that is not a JSONObject is dropped and replaced by a new object that
            // holds only the token; an existing JSONObject keeps its keys and gains or overwrites
            // "token".
            JSONObject headObj = head instanceof JSONObject ? (JSONObject) head : new JSONObject();
            headObj.put("token", token());
            params.put("head", headObj);
            // Every top-level entry becomes a key of the body, so keys besides "data" and "head"
            // are sent too.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                body.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            postError(callBack, e);
            return;
        }
        // Resolved on the caller's thread, so a change to the property after execute returns does
        // not affect this request.
        final String url = apiUrl(mUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = open(url);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    byte[] bytes = body.toString().getBytes(UTF_8);
                    // The declared length is the UTF-8 byte count, not the character count: two
                    // CJK characters take 6 bytes.
                    connection.setFixedLengthStreamingMode(bytes.length);
                    OutputStream out = connection.getOutputStream();
                    out.write(bytes);
                    out.close();
                    // Reading the response waits for the server's answer; a non-2xx status throws
                    // inside readResponse, ends in the catch below and reaches onError.
                    final String result = readResponse(connection);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    // Any failure here, including timeouts and malformed URLs, reaches onError on
                    // the main thread, and onSuccess is not posted for that request.
                    postError(callBack, e);
                }
            }
        }, "HttpUtils").start();
    }

    /**
     * Multipart upload: text part "filename" (the file's name), the file part under its parameter
     * key ("imageFile") and text part "token".
     */
    public void uplod(final EngineUploadCallBack callBack) {
        File file = null;
        String fileKey = null;
        // When several File values are present, the last one in insertion order is sent; non-File
        // parameters are not sent by uplod at all.
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            if (entry.getValue() instanceof File) {
                fileKey = entry.getKey();
                file = (File) entry.getValue();
            }
        }
        // Without a File parameter, no thread starts and only onError is posted.
        if (file == null) {
            postUploadError(callBack, new FileNotFoundException("no file to upload"));
            return;
        }
        final File uploadFile = file;
        final String partName = fileKey;
        final String url = apiUrl(mUrl);
        final String token = token();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The boundary varies with the clock; the same string must appear in the
                    // Content-Type header and in every delimiter below.
                    String boundary = "----HttpUtils" + System.currentTimeMillis();
                    // A null guess from the file name falls back to application/octet-stream in
                    // the part header.
                    String fileType = URLConnection.guessContentTypeFromName(uploadFile.getName());
                    byte[] head = (textPart(boundary, "filename", uploadFile.getName())
                            + "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + partName + "\"; filename=\"" + uploadFile.getName() + "\"\r\n"
                            + "Content-Type: " + (fileType == null ? "application/octet-stream" : fileType) + "\r\n\r\n")
                            .getBytes(UTF_8);
                    byte[] tail = ("\r\n" + textPart(boundary, "token", token) + "--" + boundary + "--\r\n").getBytes(UTF_8);
                    // The exact body length: the head text, the file length as reported before
                    // reading, and the tail; with a 20000-byte file the request must carry head +
                    // 20000 + tail bytes.
                    final long total = head.length + uploadFile.length() + tail.length;

                    HttpURLConnection connection = open(url);
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    // Fixed-length mode streams the body instead of buffering it, and the
                    // connection expects exactly total bytes to be written.
                    connection.setFixedLengthStreamingMode(total);
                    OutputStream out = connection.getOutputStream();
                    out.write(head);
                    long written = head.length;
                    InputStream in = new FileInputStream(uploadFile);
                    try {
                        byte[] buffer = new byte[8192];
                        int count;
                        // Progress is posted once per chunk: a 20000-byte file reads as 8192, 8192
                        // and 3616 bytes, so onResponse gets head+8192, head+16384 and head+20000,
                        // each counted from the start of the body.
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                            written += count;
                            final long progress = written;
                            onMain(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onResponse(progress, total);
                                }
                            });
                        }
                    } finally {
                        in.close();
                    }
                    out.write(tail);
                    out.close();
                    // A final (total, total) report is posted after the tail is written and before
                    // the server's answer is read.
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(total, total);
                        }
                    });
                    final String result = readResponse(connection);
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    postUploadError(callBack, e);
                }
            }
        }, "HttpUtils-upload").start();
    }

    /**
     * The result class a callback names as its type argument (HttpCallBack&lt;T&gt;).
     */
    public static Class analysisClazzInfo(Object callBack) {
        // Delegates to HttpCallBack.getSuperClassGenricType on the callback's runtime class, with
        // index 0.
        return HttpCallBack.getSuperClassGenricType(callBack.getClass(), 0);
    }

    /**
     * One multipart text field: delimiter line, Content-Disposition header, blank line, value and
     * CRLF; the next part's delimiter follows directly.
     */
    private static String textPart(String boundary, String name, String value) {
        return "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + value + "\r\n";
    }

    /**
     * Read fresh on every request, so a token saved after an earlier request is used by the next
     * one; with nothing saved, the default "" is returned.
     */
    private static String token() {
        return (String) PreferencesUtil.getInstance().getParam(TOKEN_KEY, "");
    }

    /**
     * The URL with its scheme://host:port replaced by the huhushop.api property, when that is set.
     */
    private static String apiUrl(String url) {
        String api = System.getProperty(API_PROPERTY);
        if (api == null || api.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[a-zA-Z]+://[^/]+", Matcher.quoteReplacement(api));
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // 15 s to connect and 30 s per read; either expiry throws, and the exception reaches
        // onError.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        return connection;
    }

    private static String readResponse(HttpURLConnection connection) throws IOException {
        try {
            int code = connection.getResponseCode();
            // Integer division keeps only the hundreds digit: 200–299 pass, while 304 or 500 throw
            // with the code in the message.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            in.close();
            return new String(bytes.toByteArray(), UTF_8);
        } finally {
            // Disconnects on success and on failure alike, so each connection serves exactly one
            // request.
            connection.disconnect();
        }
    }

    private static void postError(final HttpEngineCallBack callBack, final Exception e) {
        onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
            }
        });
    }

    private static void postUploadError(final EngineUploadCallBack callBack, final Exception e) {
        onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
            }
        });
    }

    private static void onMain(Runnable runnable) {
        // Posts rather than runs, so even a call made on the main thread delivers on a later
        // looper turn; posts from one thread run in the order made, so progress reports come
        // before onSuccess.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
