// Stand-in for the router library's route request (not served). Its text (toString) is
// "<target>?<key>=<value>&..." with URL-encoded keys and values; parseData reads that text back.
// It is the "request_data" extra a started activity reads its params from.
package com.jude.router.binding.request;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RouteRequest implements Serializable {
    private final String target;
    private final LinkedHashMap<String, String> params;

    protected RouteRequest(String target, Map<String, String> params) {
        this.target = target == null ? "" : target;
        this.params = new LinkedHashMap<>(params);
    }

    public String getTarget() {
        return target;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public static RouteRequest parseData(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (url == null) return new RouteRequest("", params);
        int q = url.indexOf('?');
        if (q >= 0) {
            for (String pair : url.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(code(pair.substring(0, eq), false), code(pair.substring(eq + 1), false));
            }
        }
        return new RouteRequest(q >= 0 ? url.substring(0, q) : url, params);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(target);
        char sep = '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sep).append(code(e.getKey(), true)).append('=').append(code(e.getValue(), true));
            sep = '&';
        }
        return sb.toString();
    }

    private static String code(String s, boolean encode) {
        try {
            return encode ? URLEncoder.encode(s, "UTF-8") : URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private String target;
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder target(String target) {
            this.target = target;
            return this;
        }

        // A null value (null argument) is left out; the reader then gets its default.
        public Builder param(String key, String value) {
            if (value != null) params.put(key, value);
            return this;
        }

        public RouteRequest build() {
            return new RouteRequest(target, params);
        }
    }
}
