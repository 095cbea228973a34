/*
 * Shows caller-supplied terms-and-conditions text in a WebView under a fixed title. newInstance
 * stores a type code and the content; onCreateView reads them back, logs an analytics event chosen
 * by the type, wraps the content in a small HTML page and loads it. The back button hands control
 * to the activity.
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
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.AnalyticsTracker;

public class TermsAndCondFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    WebView tvContent;

    /**
     * The fragment must be created here, since onCreateView calls getArguments() without a null
     * check.
     */
    public static TermsAndCondFragment newInstance(int type, String content) {
        TermsAndCondFragment fragment = new TermsAndCondFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_in_challenge_terms, container, false);
        ButterKnife.bind(this, view);

        tvTitle.setText(R.string.terms_and_conditions);

        String content = getArguments().getString("content");
        // Types 0, 1 and 2 each log their own event; any other value logs nothing.
        switch (getArguments().getInt("type")) {
            case 1:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Refer_TnC");
                break;
            case 2:
                AnalyticsTracker.trackEvent(getActivity(), "MM_PPack_TnC");
                break;
            case 0:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Checkin_Punchin_TnC");
                break;
        }

        // Null content leaves the WebView blank. Otherwise newlines become <br> so plain-text line
        // breaks survive HTML rendering, the page goes through AppUtils.formatHtml, and it loads
        // with no base URL.
        if (content != null) {
            content = "<html><head>" +
                    "   <style>" +
                    "   html, body{font-size:14;}" +
                    "   </style></head><body bgcolor=#fafafa>" +
                    content.replace("\n", "<br>") + "</body></html>";
            content = AppUtils.formatHtml(content);
            tvContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ibBack is the only id bound to this handler, so the switch has a single case.
     */
    @OnClick({R.id.ibBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
        }
    }

}
