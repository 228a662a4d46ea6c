package me.oblato.download;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** HTTP on 127.0.0.1 for tests: bodies by path, "Range: bytes=N-" answered 206, bodies cut at will. */
public class LocalServer {
    public final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    public final List<String> ranges = new CopyOnWriteArrayList<>();
    /** When set, a body stops after this byte offset and the connection drops. */
    public volatile int cutAt = -1;
    public volatile boolean honorRange = true;
    private final HttpServer server;

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange x) throws IOException {
        byte[] body = bodies.get(x.getRequestURI().getPath());
        String range = x.getRequestHeaders().getFirst("Range");
        if (range != null) ranges.add(range);
        if (body == null) {
            x.sendResponseHeaders(404, -1);
            x.close();
            return;
        }
        int from = range != null && honorRange ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
        x.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
        OutputStream out = x.getResponseBody();
        int cut = cutAt;
        out.write(body, from, (cut >= 0 ? Math.min(cut, body.length) : body.length) - from);
        out.flush();
        // Thrown out of the handler, an IOException makes the server drop the connection.
        if (cut >= 0) throw new IOException("cut");
        x.close();
    }
}
