/*
 * Shows a punch-in challenge screen: the layout is inflated and bound, a screen view is tracked,
 * and one request for the challenge is sent whose response decides what is shown. An eligible
 * member sees the terms link when terms text exists, the detail view when there are cycles, the
 * check-in button and the description in the web view; anyone else sees only the not-eligible
 * description. Terms text from an eligible response is held in a field and handed to the terms
 * screen when its link is tapped. Views exist only between onCreateView and onDestroyView, so the
 * network callback checks for them before touching the layout.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.restful.model.request.GetPunchInChallengeRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetPunchInChallengeResponse;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.view.PunchInChallengeDetailView;

public class PunchInChallengeFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.vPunchInChallengeDetail)
    PunchInChallengeDetailView vPunchInChallengeDetail;
    @BindView(R.id.wvPunchInDes)
    WebView wvPunchInDes;
    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.btnCheckInNow)
    Button btnCheckInNow;

    /**
     * Stays null until an eligible response carries non-empty terms, and a later response without
     * terms does not clear it.
     */
    private String termsText;

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it; it is reset to null
     * after release so a second release is skipped.
     */
    private Unbinder unbinder;

    /**
     * Sets no arguments, because everything the request needs is built inside loadChallenge.
     */
    public static PunchInChallengeFragment newInstance() {
        PunchInChallengeFragment fragment = new PunchInChallengeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.fragment_punch_in_challenge, container, false);
        // Binding has to come before any view field below is used; it also wires the back, terms
        // and check-in clicks to onViewClicked.
        unbinder = ButterKnife.bind(this, myView);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Checkin_Punchin");

        tvTitle.setText(R.string.punch_in_challenge);

        // The point-history button sits inside the custom detail view, so it is wired by hand
        // rather than through the annotated handler; addFragment gets the shared container id,
        // this fragment and the new history fragment.
        vPunchInChallengeDetail.getBtnPunchInCheckPoints().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(R.id.fragment_container, PunchInChallengeFragment.this,
                        PointHistoryFragment.newInstance(), PointHistoryFragment.class.getName());
            }
        });

        // Runs after binding because its callback writes into the bound views; it shows the loader
        // before sending.
        loadChallenge();

        return myView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a repeated call harmless, since the binding throws when
        // released twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Back and check-in both go through the activity's back handling; only the terms link opens
     * another screen.
     */
    @OnClick({R.id.ibBack, R.id.tvTerms, R.id.btnCheckInNow})
    public void onViewClicked(final View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnCheckInNow:
                getActivity().onBackPressed();
                break;
            case R.id.tvTerms:
                // If no eligible response with terms has arrived yet, termsText is still null when
                // passed here.
                replaceFragment(R.id.fragment_container, TermsAndCondFragment.newInstance(0,
                        termsText), TermsAndCondFragment.class.getName());
                break;
        }
    }

    /**
     * Builds the request from a fixed campaign id and the language id derived from the saved
     * language preference, then shapes the layout from the response.
     */
    private void loadChallenge() {
        showLoading();

        GetPunchInChallengeRequest request = new GetPunchInChallengeRequest();
        request.setCampaignId(1);
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getPunchInChallenge(request, new ApiCallback<GetPunchInChallengeResponse>() {
            @Override
            public void onError(ErrorResponse e) {
                // Both steps need an activity, so a detached fragment ignores the error entirely.
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(e, getActivity());
                }
            }

            @Override
            public void onSuccess(GetPunchInChallengeResponse response) {
                // A response with null data, or one arriving after the views are unbound, leaves
                // every view as it was. The loader is still closed below.
                if (getActivity() != null && tvTerms != null && response.getData() != null) {
                    String htmlDesc = "";

                    // Eligible
                    if (response.getData().getIsEligible()) {
                        if (response.getData().getTnc() != null && response.getData().getTnc().length() > 0) {
                            tvTerms.setVisibility(View.VISIBLE);
                            // Kept for the terms screen
                            termsText = response.getData().getTnc();
                        } else {
                            tvTerms.setVisibility(View.GONE);
                        }

                        // Check cycles
                        if (response.getData().getCycles().size() != 0) {
                            vPunchInChallengeDetail.setVisibility(View.VISIBLE);
                            vPunchInChallengeDetail.setContent(response.getData());
                        } else {
                            vPunchInChallengeDetail.setVisibility(View.GONE);
                        }

                        btnCheckInNow.setVisibility(View.VISIBLE);

                        // The server's HTML is wrapped in a page whose images shrink to the view
                        // width, with zero body margins and a #fafafa background; the description
                        // is inserted as-is, unescaped.
                        htmlDesc = "<html><head><style>" +
                                "img{display: inline;height: auto;max-width: 100%;}" +
                                " body,html{padding:0px;margin:0px;}" +
                                "</style></head><body bgcolor=#fafafa>" +
                                response.getData().getDesc() +
                                "</body></html>";
                    }
                    // Not eligible
                    else {
                        // Same page shell as the eligible case, except the text is centred and the
                        // not-eligible description is used.
                        htmlDesc = "<html><head><style>" +
                                "img{display: inline;height: auto;max-width: 100%;}" +
                                " body,html{padding:0px;margin:0px;text-align:center;}" +
                                "</style></head><body bgcolor=#fafafa>" +
                                response.getData().getDescNotEligible() +
                                "</body></html>";

                        // Not-eligible members get no terms link, cycle details or check-in
                        // button, only the description.
                        tvTerms.setVisibility(View.GONE);
                        vPunchInChallengeDetail.setVisibility(View.GONE);
                        btnCheckInNow.setVisibility(View.GONE);
                    }

                    // With a null base URL the page loads as about:blank, so only absolute image
                    // and link URLs in the description resolve.
                    wvPunchInDes.loadDataWithBaseURL(null, htmlDesc, "text/html", "UTF-8", null);
                }
                hideLoading();
            }
        });
    }
}
