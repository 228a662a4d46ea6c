// Plain stand-in for the BiliShare SDK's BaseWXEntryActivity under the obfuscated name the code
// subclasses: an Activity that hands the WeChat response (through the served WeChat open SDK) to
// a(SendAuth.Resp) and finishes.
package com.bilibili.socialize.share.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class b_2 extends Activity implements IWXAPIEventHandler {
    protected abstract String getAppId();

    /** the answer to a WeChat sign-in request */
    public void a(SendAuth.Resp response) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
        finish();
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, getAppId(), true).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq request) {}

    @Override
    public void onResp(BaseResp response) {
        if (response instanceof SendAuth.Resp) a((SendAuth.Resp) response);
    }
}
