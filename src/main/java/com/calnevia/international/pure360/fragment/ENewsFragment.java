/*
 * Shows a news screen: it fetches e-news content for the user's chosen language from the server
 * and shows it in a WebView under a fixed title. onCreateView binds the views, starts the request,
 * and then configures the WebView. The request callback hides the loading indicator and hands the
 * returned string to the WebView, whose client then shows the indicator again until the page
 * finishes. The back button is wired through ENewsFragment_ViewBinding and leaves the screen
 * through the activity's back handling.
 */
package com.calnevia.international.pure360.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.GetPrivacyRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetENewsResponse;

public class ENewsFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    @SuppressLint("NonConstantResourceId")
    TextView tvTitle;
    @BindView(R.id.wvContent)
    @SuppressLint("NonConstantResourceId")
    WebView wtvContent;

    public static ENewsFragment newInstance() {
        return new ENewsFragment();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The privacy policy layout is reused here. It must contain tvTitle, wvContent and ibBack,
        // because the binding requires all three.
        View rootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        ButterKnife.bind(this, rootView);
        tvTitle.setText(R.string.eNews);
        loadENewsContent();
        wtvContent.getSettings().setJavaScriptEnabled(true);
        // This client drives the shared loading indicator: each page start shows it and each page
        // finish hides it.
        wtvContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

        });
        return rootView;
    }

    /**
     * No ids are given here. ENewsFragment_ViewBinding supplies the click target by attaching this
     * method to ibBack.
     */
    @OnClick
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked() {
        getActivity().onBackPressed();
    }

    private void loadENewsContent() {
        showLoading();
        GetPrivacyRequest request = new GetPrivacyRequest();
        // The stored language preference is mapped through AppUtils.getLanguageId, and the result
        // goes into a GetPrivacyRequest, the same request type the privacy screen uses.
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getENews(request, new ApiCallback<GetENewsResponse>() {

            @Override
            public void onError(@Nullable ErrorResponse error) {
                // The callback can arrive after the fragment has left its activity. In that case
                // the UI work and error handling are skipped, and the loading indicator is not
                // hidden here.
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(@Nullable GetENewsResponse response) {
                if (getActivity() != null) {
                    hideLoading();
                    String htmlContent = response.getData().getenews();
                    // The e-news value is passed to loadUrl, so it is opened as an address rather
                    // than rendered as markup. From here the WebViewClient's page callbacks take
                    // over the loading indicator.
                    wtvContent.loadUrl(htmlContent);
                }
            }

        });
    }

}
