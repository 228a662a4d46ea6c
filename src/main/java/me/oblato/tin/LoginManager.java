/*
 * A lazily created singleton that holds the app id for each login platform and one static
 * callback, and opens the matching login activity. The activities read the app ids and the
 * callback through the static getters. Because the id map is created in the constructor,
 * getInstance has to run before getAppIds or the setters are used.
 */
package me.oblato.tin;

import android.app.Activity;
import android.util.SparseArray;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;

public class LoginManager {

    public static final int PLATFORM_QQ = 100;
    public static final int PLATFORM_WECHAT = 101;

    /**
     * The app ids and the callback are static, so every login activity shares the last values set.
     */
    private static LoginManager instance;

    private static SparseArray<String> appIds;

    /**
     * There is only one callback, so setting a new one replaces the previous receiver for all
     * later logins.
     */
    private static LoginCallback callback;

    private LoginManager(){

        appIds =  new SparseArray<String>();

    }

    public static LoginManager getInstance(){

        if(instance == null){

            instance = new LoginManager();

        }

        return instance;

    }

    public static void setCallback(LoginCallback callback){

        LoginManager.callback = callback;

    }

    public static SparseArray<String> getAppIds(){

        return appIds;

    }

    public static LoginCallback getCallback(){

        return callback;

    }

    /**
     * A channel that matches no constant starts nothing. Both paths return this so calls can be
     * chained.
     */
    public LoginManager startLogin(Activity activity, int channel) {

        switch (channel){
            case PLATFORM_QQ :
                QQLoginActivity.start(activity);
                break;

            case PLATFORM_WECHAT :
                WeChatLoginActivity.start(activity);
                break;

        }

        return this;

    }

    /**
     * Stored under PLATFORM_QQ, the key QQLoginActivity.onCreate reads when it builds the SDK
     * instance.
     */
    public LoginManager setQqAppId(String appId) {

        appIds.put(PLATFORM_QQ, appId);

        return this;

    }

    public LoginManager setWeChatAppId(String appId) {

        appIds.put(PLATFORM_WECHAT, appId);

        return this;

    }

    public interface LoginCallback {

        void onWeChatResp(SendAuth.Resp response);

        void onComplete(JSONObject obj);

        void onQqLogin(JSONObject obj, QQAuthListener authListener);

        void onCancel();

        void onError(int errCode, String errMsg);

    }

    /**
     * Lets the app check the raw QQ login result in onQqLogin and then report back whether to
     * continue with fetching the user info.
     */
    public interface QQAuthListener {

        void onAuthResult(JSONObject jsonObject, boolean isAuth);

    }

}
