// Stand-in for the app's backend, which is not here: a small working HTTP server on 127.0.0.1 (JDK
// HttpServer + Gson) serving the API of me.oblato.fizz.di.ApiService (under <url>api.php/), the
// upgrade check of me.oblato.gaia.version.VersionChecker (<url>index.php/history/recent/<package>),
// a Qiniu-like upload (form POST to <url> or <url>upload, or resumable mkblk/bput/mkfile), the stored files (GET <url>files/<key>)
// and the referral lookup of me.oblato.parent.ParentFetcher (GET <url>index.php/readparent/<device id>).
// Test-scope code: started by the tests and the start command; `main` runs it alone.
package me.oblato.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

public final class Backend {
    private static final String SEED = "stubs/backend/me/oblato/backend/seed.json";
    /** A 1x1 PNG, served for seed files nobody uploaded (seed avatars, covers, banners). */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static volatile Backend current;
    /**
     * The IM cloud's server-side send (from user, to user, message object name, JSON body), by which
     * order actions reach the other side; null when no IM runs in process (TestApp sets it).
     */
    public static volatile Im im;
    /** Prints each SMS code sent ("SMS <phone> <code>"), as a phone would show it; main turns it on. */
    public static volatile boolean printSms;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Api api;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<>();
    private final AtomicInteger nextBlock = new AtomicInteger();
    /** The referral lookup's answer ({timestamp, couponId}) by device id. */
    private final Map<String, JsonObject> referrals = new ConcurrentHashMap<>();
    private volatile JsonObject version;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        api = new Api(loadSeed(), url() + "files/");
        version = Api.obj("versionCode", 1, "versionName", "1.0.1", "updateInfo", "", "force", false,
                "publishTime", Api.now(), "url", "");
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        // Started from a daemon thread, so the dispatcher thread is a daemon too: a forgotten stop()
        // does not keep the JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static Backend start() {
        return start(0);
    }

    public static Backend start(int port) {
        try {
            return current = new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server started last. */
    public static Backend current() {
        return current;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server alone until killed; prints its URL, then each SMS code sent. */
    public static void main(String[] args) throws InterruptedException {
        printSms = true;
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- addresses

    /** "http://127.0.0.1:<port>/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The API base (the app's fizz.api.url): url() + "api.php/". The API also answers at url() itself. */
    public String apiUrl() {
        return url() + "api.php/";
    }

    /** The upgrade check prefix: append the package name (the app's fizz.upgrade.url). */
    public String upgradeUrl() {
        return url() + "index.php/history/recent/";
    }

    /** The Qiniu-like upload target (the app's fizz.upload.url); url() itself accepts uploads too. */
    public String uploadUrl() {
        return url() + "upload";
    }

    /** "127.0.0.1:<port>", the host form a Qiniu zone takes. */
    public String uploadHost() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Where a stored file is served; images/ and media/ serve the same files. */
    public String fileUrl(String key) {
        return url() + "files/" + key;
    }

    // ---------------------------------------------------------------- test helpers

    /** The last SMS code sent by account/VerifySms (as the user would read it on the phone). */
    public static String lastSmsCode() {
        synchronized (current.api) {
            return current.api.lastSmsCode;
        }
    }

    /** The pending SMS code of a phone, or null. */
    public String smsCode(String phone) {
        synchronized (api) {
            return api.smsCodes.get(phone);
        }
    }

    /** The id of the user with this phone, or -1. */
    public int userId(String phone) {
        synchronized (api) {
            for (Api.U u : api.users.values()) if (phone.equals(u.phone)) return u.id;
            return -1;
        }
    }

    /** Approves a user's application for a skill kind (audit 1); the skill still has to be switched on. */
    public void approveSkill(int uid, int kind) {
        api.audit(uid, kind, 1, null);
    }

    /** Refuses a user's application for a skill kind (audit 2) with a reason. */
    public void refuseSkill(int uid, int kind, String reason) {
        api.audit(uid, kind, 2, reason);
    }

    /** Sets a user's rank in a skill kind (a price whose rank limit is above it is refused). */
    public void setRank(int uid, int kind, int rank) {
        api.setRank(uid, kind, rank);
    }

    /** Completes an Alipay payment (what Alipay's notice to the server does): pass the orderInfo handed out. */
    public boolean completeAlipay(String orderInfo) {
        return api.completeTrade(orderInfo);
    }

    /** Credits a user's wallet, logged as a charge. */
    public void credit(int uid, double amount) {
        synchronized (api) {
            api.move(api.user(uid), amount, "充值", Api.M_CHARGE);
        }
    }

    /** The platform's decision on an appealed order: refund the client, or pay the provider. */
    public void resolveAppeal(int orderId, boolean refund) {
        api.resolveAppeal(orderId, refund);
    }

    /** An order's status code (OrderStatus), or -1. */
    public int orderStatus(int orderId) {
        synchronized (api) {
            Api.Od o = api.orders.get(orderId);
            return o == null ? -1 : o.status;
        }
    }

    /** The reports received (system/report), as JSON. */
    public List<JsonObject> reports() {
        synchronized (api) {
            return new ArrayList<>(api.reports);
        }
    }

    /** A stored (uploaded) file, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    public void putFile(String key, byte[] data) {
        files.put(key, data);
    }

    /** Records that a referral brought this device: the referral lookup answers it with this coupon id. */
    public void refer(String device, int couponId) {
        referrals.put(device, Api.obj("timestamp", String.valueOf(Api.now()), "couponId", String.valueOf(couponId)));
    }

    /** The referrer (belong) a user's account was created with. */
    public int referrer(int uid) {
        synchronized (api) {
            return api.user(uid).belong;
        }
    }

    /** Makes the upgrade check answer a new version, whose APK is served at fileUrl("fizz-<code>.apk"). */
    public void publishVersion(int code, String name, String info, boolean force, byte[] apk) {
        String key = "fizz-" + code + ".apk";
        files.put(key, apk);
        version = Api.obj("versionCode", code, "versionName", name, "updateInfo", info, "force", force,
                "publishTime", Api.now(), "url", fileUrl(key));
    }

    public interface Im {
        void send(int from, int to, String objectName, String json);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.startsWith("/index.php/history/recent/")) {
                send(ex, 200, version);
            } else if (method.equals("GET") && path.startsWith("/index.php/readparent/")) {
                JsonObject parent = referrals.get(path.substring("/index.php/readparent/".length()));
                if (parent == null) throw new Api.Failure(404, "unknown device");
                send(ex, 200, parent);
            } else if (method.equals("GET") && path.matches("/(files|images|media)/.+")) {
                serveFile(ex, path.substring(path.indexOf('/', 1) + 1));
            } else if (method.equals("POST") && type != null && type.startsWith("multipart/form-data")) {
                upload(ex, type, body);
            } else if (method.equals("POST") && path.matches("(/upload)?/(mkblk|bput|mkfile)/.+")) {
                resumable(ex, path.replaceFirst("^/upload", "").split("/"), body);
            } else {
                Map<String, String> params = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                String p = path.replaceFirst("^/(api\\.php/)?", "");
                JsonElement answer = api.call(method, p, params,
                        ex.getRequestHeaders().getFirst("uid"), ex.getRequestHeaders().getFirst("token"));
                send(ex, 200, answer);
            }
        } catch (Api.Failure f) {
            send(ex, f.code, Api.obj("error", f.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, Api.obj("error", String.valueOf(e)));
        }
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        byte[] data = files.get(key);
        if (data == null && key.startsWith("seed/")) data = PIXEL;
        if (data == null) {
            send(ex, 404, Api.obj("error", "no such file"));
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.matches("bytes=\\d+-")) from = Math.min(data.length, Integer.parseInt(range.substring(6, range.length() - 1)));
        if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String type = key.endsWith(".png") ? "image/png" : key.endsWith(".jpg") ? "image/jpeg"
                : key.endsWith(".mp4") ? "video/mp4" : key.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        byte[] out = new byte[data.length - from];
        System.arraycopy(data, from, out, 0, out.length);
        send(ex, from > 0 ? 206 : 200, type, out);
    }

    /** The Qiniu form upload: fields token, key, crc32 and file; answers {"key", "hash"} with an X-Reqid. */
    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, byte[]> parts = parseMultipart(type, body);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        byte[] data = parts.get("file");
        if (!api.validUploadToken(token)) {
            send(ex, 401, Api.obj("error", "bad token"));
        } else if (data == null) {
            send(ex, 400, Api.obj("error", "file not specified"));
        } else {
            String hash = etag(data);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
            files.put(key, data);
            send(ex, 200, Api.obj("key", key, "hash", hash));
        }
    }

    /**
     * Qiniu's resumable upload (files above its 4 MiB threshold): mkblk/<size> and bput/<ctx>/<offset>
     * add chunks to a block and answer {ctx, crc32, offset}; mkfile/<size>/.../key/<base64>
     * joins the blocks whose ctx list is the body.
     */
    private void resumable(HttpExchange ex, String[] s, byte[] body) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !api.validUploadToken(auth.replaceFirst("^UpToken ", ""))) {
            send(ex, 401, Api.obj("error", "bad token"));
        } else if (s[1].equals("mkfile")) {
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) file.write(blocks.remove(ctx.trim()).toByteArray());
            byte[] data = file.toByteArray();
            String hash = etag(data), key = hash;
            for (int i = 3; i + 1 < s.length; i += 2) {
                if (s[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(s[i + 1]), StandardCharsets.UTF_8);
            }
            files.put(key, data);
            send(ex, 200, Api.obj("key", key, "hash", hash));
        } else {
            String ctx = s[1].equals("mkblk") ? "block" + nextBlock.incrementAndGet() : s[2];
            ByteArrayOutputStream block = blocks.computeIfAbsent(ctx, k -> new ByteArrayOutputStream());
            block.write(body);
            CRC32 crc = new CRC32();
            crc.update(body);
            send(ex, 200, Api.obj("ctx", ctx, "checksum", "", "crc32", crc.getValue(), "offset", block.size(), "host", ""));
        }
    }

    private static Map<String, byte[]> parseMultipart(String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        int at = all.indexOf(boundary);
        while (at >= 0) {
            int headEnd = all.indexOf("\r\n\r\n", at);
            int next = all.indexOf("\r\n" + boundary, headEnd + 4);
            if (headEnd < 0 || next < 0) break;
            String head = all.substring(at, headEnd);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                parts.put(name, all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            }
            at = next + 2;
        }
        return parts;
    }

    /** Qiniu's etag of a file up to 4 MiB: URL-safe Base64 of 0x16 and the SHA-1. */
    private static String etag(byte[] data) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] out = new byte[sha.length + 1];
            out[0] = 0x16;
            System.arraycopy(sha, 0, out, 1, sha.length);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** The seed data: the classpath resource next to this class, else system property fizz.backend.seed, else ./stubs/backend/.... */
    private static JsonObject loadSeed() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("seed.json");
        if (in == null) {
            File file = new File(System.getProperty("fizz.backend.seed", SEED));
            if (!file.isFile()) throw new IOException("seed data not found: " + file.getAbsolutePath());
            in = new FileInputStream(file);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
