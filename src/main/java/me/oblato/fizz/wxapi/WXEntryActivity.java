/*
 * Supplies the WeChat app id that the inherited WeChatAuthCallback asks for.
 */
package me.oblato.fizz.wxapi;

import me.oblato.tin.WeChatAuthCallback;

public class WXEntryActivity extends WeChatAuthCallback {
    @Override
    protected String getAppId() {
        return "YOUR_WECHAT_APP_ID";
    }
}
