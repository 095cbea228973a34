/*
 * Shows one advertisement template whose id comes from the fragment arguments. newInstance stores
 * the id. onCreateView binds the views, logs a guest or member screen, sizes the top image and
 * calls loadTemplate. loadTemplate shows a loading indicator and requests the template from
 * ApiClient2. On success it loads the top image, renders the HTML content in the WebView and, if a
 * redirect URL exists, shows a button that opens it. onDestroyView releases the bindings.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.restful.model.request.AdvertisementTemplateRequest;
import com.calnevia.international.pure360.restful.model.response.AdvertisementTemplateResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;

public class AdvertisementTemplateFragment extends BaseFragment {


    @BindView(R.id.ivTopImage)
    ImageView ivTopImage;

    @BindView(R.id.wvContent)
    WebView wvContent;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btnRedirect)
    Button btnRedirect;

    /**
     * Divisor for the top image height. For example, a screen 1080 pixels wide gives a height of
     * 1080 / 1.5 = 720.
     */
    float aspectRatio = 1.5f;

    /**
     * Kept so that onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;

    /**
     * Get advertisement template.
     */
    private void loadTemplate(int advertisementTemplateId) {
        showLoading();

        AdvertisementTemplateRequest request = new AdvertisementTemplateRequest();

        request.setAdvertisementTemplateId(advertisementTemplateId);

        ApiClient2.getAdvertisementTemplate(request, new ApiCallback<AdvertisementTemplateResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // The response can arrive after the fragment has left its activity. This check
                // avoids calling hideLoading and ErrorHandler without an activity.
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(final AdvertisementTemplateResponse response) {
                // After onDestroyView the bound fields are null, so the getView check stops the
                // code below from touching views that are gone even while the fragment is still
                // added.
                if (isAdded()) {
                    hideLoading();
                    if (getView() == null) return;
                    // The redirect button's visibility is changed only when a redirect URL is
                    // present; otherwise it stays as the layout defines it.
                    if (response.getData().getRedirectUrl() != null) {
                        btnRedirect.setText(response.getData().getRedirectLabel());
                        btnRedirect.setVisibility(View.VISIBLE);
                        btnRedirect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The redirect URL is read from the captured response at click
                                // time, and null is passed as the second argument.
                                AppUtils.openWebPage(getActivity(), null, response.getData().getRedirectUrl());
                            }
                        });
                    }
                    ImageLoader.load(getActivity(), response.getData().getTopImage(), ivTopImage);

                    // The HTML arrives as a string, so it is loaded as data with no base URL and
                    // decoded as UTF-8.
                    wvContent.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "UTF-8", null);
                }
            }
        });
    }


    public static AdvertisementTemplateFragment newInstance(int advertisementTemplateId) {
        AdvertisementTemplateFragment myFragment = new AdvertisementTemplateFragment();
        Bundle args = new Bundle();
        // This key must match the getInt call in onCreateView, which reads it back.
        args.putInt("advertisementTemplateId", advertisementTemplateId);
        myFragment.setArguments(args);
        return myFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advertisement_template, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText(R.string.highlights);

        if (UserSession.isGuest())
            AnalyticsTracker.trackScreen(getActivity(), "GM_Home_BannerTemplate");
        else
            AnalyticsTracker.trackScreen(getActivity(), "MM_Home_BannerTemplate");


        // Top image spans the screen width and keeps a 3:2 aspect ratio
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The width and height are cast to int, dropping any fraction. For example, a width of
        // 1080 gives an image 1080 by 720.
        layoutParams.width = (int) DisplayHelper.getInstance(getActivity()).getScreenWidth();
        layoutParams.height = (int) (DisplayHelper.getInstance(getActivity()).getScreenWidth() / aspectRatio);
        ivTopImage.setLayoutParams(layoutParams);

        // Expects the fragment to have been created by newInstance so that getArguments holds the
        // id.
        loadTemplate(getArguments().getInt("advertisementTemplateId"));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Resetting unbinder to null means a second onDestroyView skips unbind, which would
        // otherwise throw on an already-cleared binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Bound to the ibBack view. Back handling is passed to the activity.
     */
    @OnClick({R.id.ibBack})
    public void onViewClicked() {
        getActivity().onBackPressed();
    }


}
