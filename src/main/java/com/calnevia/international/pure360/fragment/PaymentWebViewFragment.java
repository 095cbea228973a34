/*
 * Shows a payment page in a WebView and connects page events to the hosting activity. The URL
 * passed to newInstance is stored in the arguments and loaded once the view is built. A chrome
 * client moves the progress bar, and a view client tracks the current URL and sets the activity
 * title. The view client also reacts to a checkout-done URL and hands links that are not http or
 * https to other apps. Page scripts can call close through a JavaScript bridge to finish the
 * activity and post a checkout-done event.
 */
package com.calnevia.international.pure360.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.PaymentWebViewActivity;
import com.calnevia.international.pure360.listener.event.CheckOutDoneEvent;
import com.calnevia.international.pure360.util.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public class PaymentWebViewFragment extends BaseFragment {
  /**
   * The URL is stored under the key "url", which onCreateView reads back, so the fragment must be
   * created here for its arguments to exist.
   */
  public static PaymentWebViewFragment newInstance(String url) {
    PaymentWebViewFragment paymentWebViewFragment = new PaymentWebViewFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("url", url);
    paymentWebViewFragment.setArguments(bundle);
    return paymentWebViewFragment;
  }

  private String url;
  private String currentUrl;

  @BindView(R.id.pbLoading)
  ProgressBar pbLoading;

  @BindView(R.id.wvContent)
  WebView wvContent;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_webview, viewGroup, false);
    ButterKnife.bind(this, view);
    this.url = getArguments().getString("url");
    this.wvContent.getSettings()
                 .setJavaScriptEnabled(true);
    // Page scripts reach this object as PureWebPayment. The bridge depends on JavaScript being
    // enabled on the line above.
    this.wvContent.addJavascriptInterface(new PaymentJsInterface(getActivity()), "PureWebPayment");
    this.wvContent.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView webView, int progress) {
        // 0 is View.VISIBLE, so progress is only updated while the bar is shown. Once
        // onPageFinished hides the bar, later progress is ignored.
        if (PaymentWebViewFragment.this.pbLoading.getVisibility() == 0)
          PaymentWebViewFragment.this.pbLoading.setProgress(progress);
      }
    });
    this.wvContent.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView webView, String pageUrl) {
        super.onPageFinished(webView, pageUrl);
        Log.v("webViewUrl", "onPageFinished=" + pageUrl);
        PaymentWebViewFragment.this.currentUrl = pageUrl;
        PaymentWebViewFragment.this.pbLoading.setVisibility(View.GONE);
        // The host is assumed to be a PaymentWebViewActivity. The page title is used only when the
        // activity has no title yet, so a title set earlier is kept.
        if (PaymentWebViewFragment.this.getActivity() != null && ((PaymentWebViewActivity) PaymentWebViewFragment.this.getActivity()).getPageTitle() == null)
          ((PaymentWebViewActivity) PaymentWebViewFragment.this.getActivity()).setPageTitle(webView.getTitle());
        if (PaymentWebViewFragment.this.getActivity() != null && PaymentWebViewFragment.this.currentUrl.contains("/checkout/done")) {
          ((PaymentWebViewActivity) PaymentWebViewFragment.this.getActivity()).resetActionBar();
          AnalyticsTracker.trackEvent(PaymentWebViewFragment.this.getActivity(), "MM_PPack_ThankYou");
        }
      }

      @Override
      public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String link) {
        // A link such as "mailto:a@b" fails both prefix checks and is opened with a VIEW intent
        // instead of in the WebView.
        if (!link.startsWith("http:") && !link.startsWith("https:")) {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
          try {
            PaymentWebViewFragment.this.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            // If no app can open the link, the load is cancelled and the activity stays open.
            return true;
          }
          // The activity is finished only after another app has been started. isAdded guards
          // against a fragment that is already detached.
          if (PaymentWebViewFragment.this.isAdded())
            PaymentWebViewFragment.this.getActivity().finish();
          return true;
        }
        // Returning false lets the WebView load http and https links itself.
        return false;
      }
    });
    this.wvContent.loadUrl(this.url);
    return view;
  }

  public class PaymentJsInterface {
    public PaymentJsInterface(Context context) {
    }

    /**
     * Runs when page JavaScript calls it, on a WebView background thread. It posts the
     * checkout-done event even when the activity is already gone.
     */
    @JavascriptInterface
    public void close() {
      Activity activity = PaymentWebViewFragment.this.getActivity();
      if (activity != null)
        activity.finish();
      Log.v("JSInterface", "close");
      CheckOutDoneEvent checkOutDoneEvent = new CheckOutDoneEvent();
      EventBus.getDefault().post(checkOutDoneEvent);
    }
  }
}
