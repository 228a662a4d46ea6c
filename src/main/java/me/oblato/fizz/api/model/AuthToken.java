package me.oblato.fizz.api.model;

/** An upload token (user/qiniu) or IM token (user/rongToken). */
public class AuthToken {
    String token;

    public String getToken() { return token; }
}
