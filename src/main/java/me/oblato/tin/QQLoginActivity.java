/*
 * Runs the QQ login as a short-lived activity in two stages. The SDK's login result reaches
 * onComplete, which passes the raw JSON to the shared LoginCallback together with this activity.
 * The app then calls onAuthResult, which stores the openid and token and fetches the user info,
 * and each outcome is reported through the callback before the activity finishes. Cancelling or
 * failing at the login stage only finishes the activity, while the back key also reports onCancel.
 */
package me.oblato.tin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ 登录页
 */
public final class QQLoginActivity extends Activity implements IUiListener, LoginManager.QQAuthListener{

    private Tencent tencent;

    /*package*/ static void start(Context context){

        Intent intent = new Intent(context, QQLoginActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void onAuthResult(JSONObject jsonObject, boolean success){

        if(success){

            try {
                tencent.setOpenId(jsonObject.getString("openid"));
                tencent.setAccessToken(jsonObject.getString("access_token"), "7776000");
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }

            UserInfo info = new UserInfo(this, tencent.getQQToken());
            info.getUserInfo(new IUiListener() {
                @Override
                public void onCancel() {
                    LoginManager.getCallback().onCancel();
                    finish();
                }

                @Override
                public void onComplete(Object jso) {
                    JSONObject json = (JSONObject)jso;
                    LoginManager.getCallback().onComplete(json);
                    finish();
                }

                @Override
                public void onError(UiError err) {
                    LoginManager.getCallback().onError(err.errorCode, err.errorMessage);
                    finish();
                }
            });

        }else{

            // 认证失败
            finish();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){

        // Passes the SDK's activity result back to it, and the SDK then calls this listener's
        // onComplete, onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);

    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onComplete(Object jso) {

        JSONObject json = (JSONObject)jso;

        // Nothing finishes here. The activity stays open until the app calls onAuthResult.
        LoginManager.getCallback().onQqLogin(json, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        tencent = Tencent.createInstance(LoginManager.getAppIds().get(LoginManager.PLATFORM_QQ), this.getApplicationContext());

        // A login is started only when no valid session exists.
        if (!tencent.isSessionValid()) {
            tencent.login(this, "get_user_info,get_simple_userinfo", this);
        }

    }

    @Override
    public void onError(UiError err) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LoginManager.getCallback().onCancel();
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

}
