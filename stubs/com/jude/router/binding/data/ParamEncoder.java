// Stand-in for the router library's param codec (not served). A value travels as text: a String
// as itself, anything else (int, boolean, models) as Gson JSON. decode(encode(v)) gives v back.
package com.jude.router.binding.data;

import com.google.gson.Gson;

public class ParamEncoder {
    private static final Gson GSON = new Gson();

    public static String encode(Class<?> type, Object value) {
        if (value == null) return null;
        if (value instanceof String) return (String) value;
        return GSON.toJson(value);
    }

    // A missing value gives null, or 0 / false for a primitive type.
    @SuppressWarnings("unchecked")
    public static <T> T decode(Class<T> type, String text) {
        if (type == String.class) return (T) text;
        if (text == null || text.isEmpty()) return type.isPrimitive() ? GSON.fromJson(type == boolean.class ? "false" : "0", type) : null;
        return GSON.fromJson(text, type);
    }
}
