/*
 * Turns a WeChat auth response into a call on the shared LoginCallback, chosen by the error code.
 */
package me.oblato.tin;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public abstract class WeChatAuthCallback extends com.bilibili.socialize.share.core.ui.b_2 {

    @Override
    public void a(SendAuth.Resp response) {

        // Send failure maps to onError, user cancel to onCancel, and success to onWeChatResp. Any
        // other code is dropped without a callback.
        switch (response.errCode){
            case BaseResp.ErrCode.ERR_SENT_FAILED :
                // 发送失败
                LoginManager.getCallback().onError(response.errCode, response.errStr);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL :
                // 用户取消
                LoginManager.getCallback().onCancel();
                break;

            case BaseResp.ErrCode.ERR_OK :

                LoginManager.getCallback().onWeChatResp(response);

                break;

        }


    }
}
