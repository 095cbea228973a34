/*
 * Shows FAQ text that is passed in as an HTML string. newInstance stores the string in the
 * arguments under "content". onCreateView wraps it in a page with font size 14, runs it through
 * AppUtils.formatHtml and renders it in a WebView. It reuses a terms layout with the topic line
 * hidden, and the back button returns through the activity.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.util.AppUtils;

public class FAQFragment extends BaseFragment {

    @BindView(R.id.tvContent)
    WebView tvContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTopic)
    TextView tvTopic;

    private Unbinder unbinder;

    /**
     * onCreateView reads the arguments, so the fragment must be created through this method or
     * otherwise be given a Bundle.
     */
    public static FAQFragment newInstance(String htmlContent) {
        FAQFragment termsConditionFragment = new FAQFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", htmlContent);
        termsConditionFragment.setArguments(bundle);
        return termsConditionFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_punch_in_challenge_terms, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tvTitle.setText(R.string.faq);
        tvTopic.setVisibility(View.GONE);
        String content = getArguments().getString("content");

        // Null content leaves the WebView empty.
        if (content != null) {
            String html2 = AppUtils.formatHtml("<html><head>   <style>   html, body{font-size:14;}   </style></head><body bgcolor=#fafafa>" +
                    content
                    + "</body></html>");
            tvContent.loadDataWithBaseURL(null, html2, "text/html", "UTF-8", null);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The unbind runs before super, and the field is cleared afterwards, so a repeated call
        // skips the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.ibBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
        }
    }

}
