/*
 * Builds a share configuration for the share core when constructed, then shows a ShareDialog whose
 * grid clicks go to share(). share() asks the callback for parameters for the chosen platform and
 * hands them to the core along with shareListener. shareListener reports success or an error code
 * back to the same callback. Callers use create(), then show(); dismissDialog() closes whatever
 * dialog show() last built.
 */
package me.oblato.fizz.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.bilibili.socialize.share.core.b_2;
import com.bilibili.socialize.share.core.d_2;
import com.bilibili.socialize.share.core.e_2;

public final class ShareController {

  private ShareDialog shareDialog;
  private android.support.v4.a.j activity;
  private ShareCallback callback;
  private String content;

  private ShareController(android.support.v4.a.j activity, String content, ShareCallback callback) {
    this.activity = activity;
    this.callback = callback;
    this.content = content;

    // Fails before any share configuration is built or registered, so a controller never holds a
    // null activity.
    if (this.activity == null) {
      throw new NullPointerException();
    }

    // 腾讯
    b_2 config = new b_2.a_2(this.activity)
            .a("YOUR_QQ_APP_ID")
            .b("YOUR_WECHAT_APP_ID")
            .a("", null, null)
            .a();

    // Every construction registers a fresh config on the core returned by getShareCore, so the
    // latest controller's config is the one passed last.
    getShareCore().a(config);
  }

  public static ShareController create(android.support.v4.a.j activity, String content, ShareCallback callback) {
    return new ShareController(activity, content, callback);
  }

  /**
   * No instance is cached here; each call goes through the static a() of a_2.
   */
  public static com.bilibili.socialize.share.core.a_2 getShareCore() {
    return com.bilibili.socialize.share.core.a_2.a();
  }

  public void show() {
    shareDialog = new ShareDialog(activity, content, itemClickListener);
    shareDialog.show();
  }

  private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The cast holds because ShareDialog's adapter is backed by ShareItem objects.
      ShareDialog.ShareItem item = (ShareDialog.ShareItem) parent.getItemAtPosition(position);
      share(item);
      // Runs after share() whatever it did, so the dialog also closes when the callback returned
      // no parameters.
      dismissDialog();
    }
  };

  public void share(ShareDialog.ShareItem item) {
    com.bilibili.socialize.share.core.d.a_2 params;
    params = callback.getShareParams(this, item.platform);
    // A null result from the callback means nothing is sent to the core for that platform.
    if (params != null) {
      getShareCore().a(activity, item.platform, params, shareListener);
    }
  }

  /**
   * The platform argument is ignored; every result is forwarded to the callback, and the error
   * code is passed through unchanged.
   */
  protected d_2.a_2 shareListener = new d_2.b_2() {
    @Override
    public void a(e_2 share_media) {
      if (callback != null) {
        callback.onShareSuccess(ShareController.this);
      }
    }

    @Override
    protected void b(e_2 share_media, int error_code, Throwable throwable) {
      if (callback != null) {
        callback.onShareError(ShareController.this, error_code);
      }
    }
  };

  public void dismissDialog() {
    if (shareDialog != null) {
      shareDialog.dismiss();
    }
  }

  public interface ShareCallback {
    com.bilibili.socialize.share.core.d.a_2 getShareParams(ShareController controller, e_2 platform);

    void onShareSuccess(ShareController shareController);

    void onShareError(ShareController shareController, int errorCode);
  }
}
