/*
 * An OkHttp interceptor that writes each request and its response to the orhanobut Logger under
 * the tag OkHttp, in as much detail as level allows. intercept builds the request text, logs it as
 * one message, times chain.proceed, then builds and logs the response text. isEncoded and
 * isPlainText decide whether a body is printed or only summarized. Bodies are read from separate
 * buffers or clones, so the request still goes out and the caller can still read the response
 * body.
 */
package me.oblato.fizz.di;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Each level adds to the one before: intercept treats BODY as also logging headers, and any
     * level but NONE logs the request and response lines.
     */
    public enum Level {
        /** No logs. */
        NONE,
        /** Logs request and response lines. */
        BASIC,
        /** Logs request and response lines and their respective headers. */
        HEADERS,
        /** Logs request and response lines and their respective headers and bodies (if present). */
        BODY
    }

    /**
     * volatile, so a level set on one thread is seen by calls running on other threads; it starts
     * at NONE, so nothing is logged until level() is called.
     */
    private volatile Level level = Level.NONE;

    /**
     * Rejects null rather than treating it as NONE, and returns this so the call can be chained
     * after the constructor.
     */
    public LoggingInterceptor level(Level level) {
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        this.level = level;
        return this;
    }

    /**
     * Any Content-Encoding other than identity, in any letter case, counts as encoded, e.g. gzip;
     * a missing header counts as not encoded.
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Reads the volatile field once, so a single request is logged at one level even if
        // level() is called while it runs.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // connection() is null for application interceptors, so HTTP/1.1 is printed as the
        // protocol in that case.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--> "
                + request.method()
                + ' ' + request.url()
                + ' ' + protocol;
        // Only at BASIC does the body size go on the start line; contentLength() is -1 when
        // unknown, which prints as a -1-byte body.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        requestStartMessage += "\n";

        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    requestStartMessage +=  "Content-Type: " + requestBody.contentType() + "\n";
                }
                if (requestBody.contentLength() != -1) {
                    requestStartMessage +=  "Content-Length: " + requestBody.contentLength() + "\n";
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    requestStartMessage +=  name + ": " + headers.value(i) + "\n";
                }
            }

            if (!logBody || !hasRequestBody) {
                requestStartMessage +=  "--> END " + request.method() + "\n";
            } else if (isEncoded(request.headers())) {
                requestStartMessage +=  "--> END " + request.method() + " (encoded body omitted)\n";
            } else {
                // The body is written into a fresh Buffer and only that copy is inspected and
                // decoded; chain.proceed writes the body again when it sends the request.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                if (isPlainText(buffer)) {
                    requestStartMessage +=  buffer.readString(charset) + "\n";
                    requestStartMessage +=  "--> END " + request.method()
                            + " (" + requestBody.contentLength() + "-byte body)\n";
                } else {
                    requestStartMessage +=  "--> END " + request.method() + " (binary "
                            + requestBody.contentLength() + "-byte body omitted)\n";
                }
            }
        }

        com.orhanobut.logger.Logger.t("OkHttp").d(requestStartMessage);

        long startNs = System.nanoTime();
        Response response;
        // A failed proceed is logged and the same exception is rethrown, so callers see the
        // failure unchanged and no response block is logged.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            String failedMessage = "<-- HTTP FAILED: " + e + "\n";
            com.orhanobut.logger.Logger.t("OkHttp").d(failedMessage);
            throw e;
        }
        // toMillis truncates, so a call taking 1,999,999 ns is shown as 1ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // -1 means the length is not known in advance, e.g. a chunked reply, and is shown as
        // unknown-length.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

        String responseMessage = "";
        responseMessage +=  "<-- " + response.code() + ' ' + response.message() + ' '
                + response.request().url() + " (" + tookMs + "ms"
                + (!logHeaders ? ", " + bodySize + " body" : "") + ')' + "\n";

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                responseMessage +=  headers.name(i) + ": " + headers.value(i) + "\n";
            }

            // HttpHeaders.hasBody is false when HTTP rules say the response carries no body, such
            // as a reply to HEAD, so such responses end without body text.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                responseMessage +=  "<-- END HTTP" + "\n";
            } else if (isEncoded(response.headers())) {
                responseMessage +=  "<-- END HTTP (encoded body omitted)" + "\n";
            }
            else {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                // The bytes now sit in the source's own buffer, and the code below reads only
                // copies, clones or sizes of it, so the caller downstream still receives the full
                // body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // An unknown charset name stops body logging: the block is closed and logged
                    // and the response is returned as is.
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        responseMessage +=  "Couldn't decode the response body; charset is likely malformed." + "\n";
                        responseMessage +=  "<-- END HTTP" + "\n";

                        com.orhanobut.logger.Logger.t("OkHttp").d(responseMessage);
                        return response;
                    }
                }

                // Binary bodies are reported by size only; buffer.size() counts the bytes actually
                // buffered, so it is exact even when contentLength was -1.
                if (!isPlainText(buffer)) {
                    responseMessage +=  "" + "\n";
                    responseMessage +=  "<-- END HTTP (binary " + buffer.size() + "-byte body omitted)" + "\n";

                    com.orhanobut.logger.Logger.t("OkHttp").d(responseMessage);
                    return response;
                }

                // An empty body (contentLength 0) prints no text, while -1 still goes through
                // because the length was only unknown.
                if (contentLength != 0) {
                    responseMessage +=  "" + "\n";
                    String body = buffer.clone().readString(charset) + "\n";
                    // Text starting with { or [ is pretty-printed with an indent of 2 when it
                    // parses as a JSONObject; a body such as [1,2] fails that parse and is printed
                    // as it came.
                    if (body.startsWith("{") || body.startsWith("[")) {
                        try {
                            JSONObject msg = new JSONObject(body);
                            responseMessage +=  msg.toString(2) + "\n";
                        } catch (JSONException exception) {
                            responseMessage +=  body + "\n";
                        }
                    } else {
                        responseMessage +=  body;
                    }
                }

                responseMessage +=  "<-- END HTTP (" + buffer.size() + "-byte body)" + "\n";
            }
        }

        com.orhanobut.logger.Logger.t("OkHttp").d(responseMessage);

        return response;
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlainText(Buffer buffer) {
        // At most 64 bytes are copied and at most 16 code points read from them, so a 1,000-byte
        // body is judged by its start alone; an empty buffer reads nothing and counts as text.
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tab, newline and carriage return are control characters but also whitespace, so
                // they do not mark the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
