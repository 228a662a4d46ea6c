/*
 * Runs the share screen. j_ subscribes to the account subject and copies the share title, share
 * token and nickname into fields. onShareClick then builds a share dialog whose link carries that
 * token, and its share parameters add the URL-encoded nickname. Until the first emission fills the
 * token, sharing only shows a toast.
 */
package me.oblato.fizz.presentation.user;

import android.text.TextUtils;
import android.view.View;

import com.bilibili.socialize.share.core.d.h;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.databinding.UserShareContentBinding;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.dialog.ShareController;
import me.oblato.fizz.util.ToastUtil;

public class UserShareContentPresenter extends FizzPresenter<UserShareContentBinding> {
    AccountManager userRepo;

    /**
     * Both stay null until the account subject emits in j_, and onShareClick checks only the
     * token.
     */
    String shareToken, shareName;

    public final android.a.i<String> contentTitle = new android.a.i<>("");


    public void onBackClick(View v){
        r().g();
    }

    public void onShareClick(View v){
        // TextUtils.isEmpty treats null and "" alike, so sharing is refused until the account data
        // has arrived.
        if (TextUtils.isEmpty(shareToken))
            ToastUtil.showToast(q(),"数据未加载完成,请退出重试");
        else{
            // The dialog's own link carries only the token; the name parameter is added in
            // getShareParams.
            ShareController shareDialog = ShareController.create((android.support.v4.a.j) r().h(), "https://share"
                            + ".example/pc/index.html?token=" + shareToken,
                     new ShareController.ShareCallback() {
                        @Override
                        public void onShareError(ShareController dialog, int status) {

                        }

                        @Override
                        public com.bilibili.socialize.share.core.d.a_2 getShareParams(ShareController dialog, com.bilibili
                                .socialize.share.core.e_2 platform) {
                            h shareMediaObject = null;
                            try {
                                // The nickname is URL-encoded as UTF-8 before it becomes the name
                                // parameter; for example, a space becomes "+".
                                shareMediaObject = new h("鱼牙陪玩",
                                        "一款为用户专属打造的有趣、有颜值的约玩App",
                                        "https://share"
                                                + ".example/pc/index.html?token=" + shareToken + "&name=" + URLEncoder.encode(shareName, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                                // If encoding throws, the same link is built without the name
                                // parameter.
                                shareMediaObject = new h("鱼牙陪玩",
                                        "一款为用户专属打造的有趣、有颜值的约玩App",
                                        "https://share"
                                                + ".example/pc/index.html?token=" + shareToken);
                            }
                            return shareMediaObject;
                        }

                        @Override
                        public void onShareSuccess(ShareController dialog) {

                        }


                    });
            shareDialog.show();
        }
    }


    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        // Every emission overwrites the title, token and name, so the newest account values are
        // the ones shared.
        userRepo.getAccountSubject().a(d())
                .d(account -> {
                    contentTitle.set(account.getShareTitle());
                    shareToken = account.getShareToken();
                    shareName  = account.getNickname();
                });
    }
}
