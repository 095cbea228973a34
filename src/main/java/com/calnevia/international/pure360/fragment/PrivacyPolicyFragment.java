/*
 * Shows the privacy policy in a WebView. onCreateView binds the views, sets the title and starts
 * loadPolicy, which asks ApiClient2 for the policy text in the current app language. On success
 * the text is wrapped in a styled HTML page and loaded into the WebView; on failure the error goes
 * to ErrorHandler. The back button, wired by the binding class, leaves through the activity's back
 * handling.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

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
import com.calnevia.international.pure360.restful.model.response.GetPrivacyResponse;

public class PrivacyPolicyFragment extends BaseFragment {
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.wvContent)
  WebView wtvContent;

  public static PrivacyPolicyFragment newInstance() {
    return new PrivacyPolicyFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    ButterKnife.bind(this, view);
    tvTitle.setText(R.string.setting_privacy_policy);
    loadPolicy();
    return view;
  }

  private void loadPolicy() {
    // The loading indicator stays up until one of the callbacks hides it.
    showLoading();
    GetPrivacyRequest getPrivacyRequest = new GetPrivacyRequest();
    // AppUtils converts the stored language preference into the id sent with the request.
    getPrivacyRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
    ApiClient2.getPrivacy(getPrivacyRequest, new ApiCallback<GetPrivacyResponse>() {
      @Override
      public void onSuccess(GetPrivacyResponse response) {
        // A response that arrives after the fragment has left its activity is dropped, because
        // both the views and ErrorHandler need a live activity.
        if (getActivity() == null) {
          return;
        }
        hideLoading();
        // The server text goes into a body with a #fafafa background, a font size of 14, and
        // padding and margin rules for lists and paragraphs.
        String content = "<html><head><style>html, body{font-size:14;} ol{padding:0px 15px;} ol ul{padding-left: 15px;} p{margin-bottom:10px;}</style></head><body bgcolor=#fafafa>" + response.getData().getText() + "</body></html>";
        // With a null base URL and a null history URL, the string is loaded as HTML decoded as
        // UTF-8.
        wtvContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
      }

      @Override
      public void onError(ErrorResponse errorResponse) {
        if (getActivity() == null) {
          return;
        }
        hideLoading();
        ErrorHandler.handleError(errorResponse, getActivity());
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @OnClick
  public void onViewClicked() {
    getActivity().onBackPressed();
  }
}
