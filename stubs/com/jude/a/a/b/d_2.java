// Stand-in for the router library's RouteRequest under the obfuscated name the code calls
// (com.jude.a.a.b.d_2): a(String) = parseData, b() = the params; a_2 = its Builder
// (c = target, a(k, v) = param, a() = build).
package com.jude.a.a.b;

import com.jude.router.binding.request.RouteRequest;

import java.util.Map;

public class d_2 extends RouteRequest {
    private d_2(RouteRequest request) {
        super(request.getTarget(), request.getParams());
    }

    public static d_2 a(String text) {
        return new d_2(RouteRequest.parseData(text));
    }

    public Map<String, String> b() {
        return getParams();
    }

    public static class a_2 extends RouteRequest.Builder {
        public a_2 c(String target) {
            target(target);
            return this;
        }

        public a_2 a(String key, String value) {
            param(key, value);
            return this;
        }

        public d_2 a() {
            return new d_2(build());
        }
    }
}
