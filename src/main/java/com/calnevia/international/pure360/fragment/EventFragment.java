/*
 * Shows the event banner saved in preferences. The banner JSON is parsed with Gson through New
 * Relic's instrumentation wrapper, and its title fills the header. Its type picks the display
 * path: "web" opens the banner URL in a JavaScript-enabled WebView with a loading indicator and a
 * network-error dialog. Any other type shows the optional image above the banner content, rendered
 * as inline HTML. The back button leaves through the activity.
 */
package com.calnevia.international.pure360.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.restful.model.response.InitialSettingResponse;

@Instrumented
public class EventFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivEventImage)
    ImageView ivEventImage;

    @BindView(R.id.wvEvent)
    WebView wvEvent;

    /**
     * Parsed again from the stored JSON on each onCreateView. The fields read are title, type,
     * url, image and content.
     */
    InitialSettingResponse.EventBanner eventBanner;

    public static EventFragment newInstance() {
        return new EventFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event, container, false);
        ButterKnife.bind(this, rootView);

        eventBanner = GsonInstrumentation.fromJson(new Gson(), AppPreferences.getInstance().getEventBannerJson(), InitialSettingResponse.EventBanner.class);

        // A null title keeps the layout's own text in the header.
        if (eventBanner.getTitle() != null) {
            tvTitle.setText(eventBanner.getTitle());
        }

        // Only the exact lowercase string "web" chooses the URL path. Every other type renders the
        // content field instead.
        if (eventBanner.getType().equals("web")) {
            wvEvent.getSettings().setJavaScriptEnabled(true);
            wvEvent.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, final String url) {
                    super.onPageFinished(view, url);
                    hideLoading();

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showLoading();
                }

                // This overload is called for subresources too, so only a failure of the main page
                // opens the error dialog.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    // Confirming the dialog pops the activity's fragment back stack, which closes
                    // this screen instead of retrying. The dialog is shown on the child fragment
                    // manager, so it is tied to this fragment.
                    SimpleMsgDialogFragment.newConfirmInstance(
                            getString(R.string.oops),
                            getString(R.string.error_network),
                            new SimpleMsgDialogFragment.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getActivity().getSupportFragmentManager().popBackStack();
                                }
                            }).show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());

                }

            });
            wvEvent.loadUrl(eventBanner.getUrl());
        } else {
            // When there is no image, the image view keeps its layout visibility. Only a non-null
            // image URL makes it visible and loads into it.
            if (eventBanner.getImage() != null) {
                ivEventImage.setVisibility(View.VISIBLE);
                ImageLoader.load(getContext(), eventBanner.getImage(), ivEventImage);
            }

            // max-width 100% scales images down to the WebView width, and height auto keeps their
            // proportions. Zero padding and margin let the content reach the edges, and the body
            // background is #fafafa.
            String html = "<html><head><style>img{display: inline;height: auto;max-width: 100%;} body,html{padding:0px;margin:0px;}</style></head><body bgcolor=#fafafa>" +
                    eventBanner.getContent()
                    + "</body></html>";
            // The markup is loaded as a UTF-8 HTML string with no base URL and no history URL.
            wvEvent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        return rootView;
    }

    /**
     * Only ibBack is handled, and the binding class routes only that view here.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
        }
    }
}
