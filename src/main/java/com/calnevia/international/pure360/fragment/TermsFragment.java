/*
 * Shows a document fetched from the server under the terms-of-service title. onCreateView binds
 * the views, sets the title and starts loadPrivacyPolicy. That method shows a loading indicator,
 * requests the text for the saved app language through ApiClient2.getPrivacy, and on reply either
 * reports the error or loads the text into the WebView inside an HTML page with inline styles.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.GetPrivacyRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetPrivacyResponse;

public class TermsFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.wvContent)
    WebView wtvContent;

    /**
     * Both callbacks skip all work once the fragment has no activity, which covers replies that
     * arrive after it is detached; the loading indicator is then not hidden here.
     */
    private void loadPrivacyPolicy() {
        showLoading();

        GetPrivacyRequest request = new GetPrivacyRequest();
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getPrivacy(request, new ApiCallback<GetPrivacyResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }
            @Override
            public void onSuccess(GetPrivacyResponse model) {
                if (getActivity() != null) {
                    hideLoading();

                    // The response text goes into the page body as HTML; the styles set font size,
                    // list padding and paragraph spacing.
                    String data = "<html>" +
                            "<head>" +
                            "<style>html, body{font-size:14;} ol{padding:0px 15px;} ol ul{padding-left: 15px;} p{margin-bottom:10px;}</style>" +
                            "</head>" +
                            "<body bgcolor=#fafafa>" +
                            model.getData().getText() +
                            "</body>" +
                            "</html>";
                    wtvContent.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                }
            }
        });
    }

    /**
     * Takes no arguments; the document comes entirely from the request built in loadPrivacyPolicy.
     */
    public static TermsFragment newInstance() {
        TermsFragment fragment = new TermsFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        ButterKnife.bind(this, view);

        tvTitle.setText(R.string.setting_terms_of_service);

        loadPrivacyPolicy();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Defers to the activity's back handling.
     */
    @OnClick({R.id.ibBack})
    public void onViewClicked() {
        getActivity().onBackPressed();
    }

}
