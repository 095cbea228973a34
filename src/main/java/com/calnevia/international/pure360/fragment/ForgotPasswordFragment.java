/*
 * Shows the page given in the "url" argument in a WebView with JavaScript on. The WebView stays
 * hidden and a progress bar runs until a page finishes loading. On finish the bar is hidden, the
 * WebView is shown and, if the host WebViewActivity has no title yet, the page title is used. Load
 * errors show a short toast, and links that are not http or https are handed to other apps.
 */
package com.calnevia.international.pure360.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.WebViewActivity;

public class ForgotPasswordFragment extends BaseFragment {
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.wvContent)
    WebView wvContent;

    /**
     * Read from the fragment's "url" argument, so the fragment must be created with arguments set.
     */
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, rootView);

        // Kept hidden until onPageFinished, so a partly loaded page is not shown while pbLoading
        // counts up.
        wvContent.setVisibility(View.GONE);
        url = getArguments().getString("url");

        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Once onPageFinished has hidden pbLoading, later progress reports are ignored.
                if (pbLoading.getVisibility() == View.VISIBLE) {
                    pbLoading.setProgress(progress);
                }
            }
        });
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);
                if (getActivity() != null) {
                    // The host is cast to WebViewActivity, so this fragment must sit in that
                    // activity. An existing title is kept; only a null one is replaced.
                    if (((WebViewActivity) getActivity()).getPageTitle() == null) {
                        ((WebViewActivity) getActivity()).setPageTitle(view.getTitle());
                    }
                }
                wvContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // isAdded guards the toast because errors can arrive after the fragment has left
                // its activity.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Error ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay in the WebView. Any other scheme is handed to the
                // system and, once an app takes it, the host activity is closed.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Returning false lets the WebView load the link itself.
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (isAdded()) {
                        try {
                            startActivity(intent);
                            // finish runs only after startActivity returns, so when no handler
                            // exists the exception comes first and the activity stays open.
                            getActivity().finish();
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this scheme; stay on the current page.
                        }
                    }
                    // true is returned even when no app took the link, so the WebView never tries
                    // to load a non-web scheme.
                    return true;
                }
            }
        });

        wvContent.loadUrl(url);
        return rootView;
    }
}
