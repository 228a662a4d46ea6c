/*
 * Opens, sends a WeChat auth request and closes at once. The answer comes back separately through
 * the SDK's response handling, not through this activity.
 */
package me.oblato.tin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信登录 Activity
 */
public class WeChatLoginActivity extends Activity {

    private IWXAPI wxApi;

    /*package*/ static void start(Context context){

        Intent intent = new Intent(context, WeChatLoginActivity.class);
        context.startActivity(intent);

    }

    private void login() {
        // The SDK object is built and registered with the same WeChat app id that was stored in
        // LoginManager.
        wxApi = WXAPIFactory.createWXAPI(this, LoginManager.getAppIds().get(LoginManager.PLATFORM_WECHAT), true);

        if (wxApi.isWXAppInstalled()) {

            wxApi.registerApp(LoginManager.getAppIds().get(LoginManager.PLATFORM_WECHAT));

            sendAuthRequest();

        } else {

            // 微信未安装
            Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();

        }

        // The activity finishes in both branches, right after the request is sent or after the
        // toast.
        finish();

    }

    protected void sendAuthRequest() {

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Each request gets a new random state value.
        req.state = UUID.randomUUID().toString();

        wxApi.sendReq(req);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        login();

    }

}
