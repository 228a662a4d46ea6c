/*
 * Shows a web page in the Help screen's WebView. onCreate configures the view and loads url, which
 * must already be set by then. The chrome client mirrors the page title and hides the toolbar
 * progress, and the view client switches between loading and error states and decides how links
 * open. goBackIfPossible lets HelpActivity walk back through the web history before the screen
 * closes.
 */
package me.oblato.fizz.presentation.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.HelpActivityBinding;

public class HelpPresenter extends FizzPresenter<HelpActivityBinding> {
  /**
   * The address loaded in onCreate; HelpPresenterExtrasInjector writes it from the "url" entry.
   */
  String url;

  public boolean goBackIfPossible() {
    if (getBinding().webView.canGoBack()) {
      // Resets the title to a fixed string, which onReceivedTitle may later replace with the
      // page's own title.
      getTitleBar().setTitle("帮助");
      getBinding().webView.goBack();
      showContent();
      // Returning true tells HelpActivity that the back action was consumed.
      return true;
    } else {
      return false;
    }
  }


  @Override
  public void onCreate() {
    super.onCreate();
    new com.jude.binding.PresenterBinder(getActivity()).bindPresenter(this);
    WebView webview = getBinding().webView;
    WebSettings settings = webview.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setLoadWithOverviewMode(true);
    settings.setAppCacheEnabled(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webview.setWebChromeClient(new WebChromeClient() {


      @Override public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress runs from 0 to 100; 91 or higher hides the bar, while 90 still shows it.
        if (newProgress > 90) {
          getTitleBar().hideProgress();
        }
      }

      @Override public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        getTitleBar().setTitle(title);
      }
    });
    webview.setWebViewClient(new WebViewClient() {
      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showLoading("");
      }

      @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        showError();
      }

      @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        showError();
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // startsWith("http") matches both http and https; other schemes, such as tel: or mailto:,
        // go to ACTION_VIEW.
        if (!url.startsWith("http")) {// non-http links are handed to an external app
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(url));
          try {
            getActivity().startActivity(intent);
          } catch (ActivityNotFoundException e) {
            // no installed app handles this link; stay on the current page
          }
        } else {
          view.loadUrl(url);
        }
        // Always returns true, so the WebView never loads a URL on its own; http and https links
        // are loaded explicitly with loadUrl.
        return true;
      }
    });
    webview.loadUrl(url);
  }
}
