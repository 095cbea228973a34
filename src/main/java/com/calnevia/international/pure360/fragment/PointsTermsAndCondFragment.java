/*
 * Shows terms-and-conditions text, passed through newInstance, in a WebView after wrapping it in a
 * minimal HTML page. The binder kept from onCreateView is released in onDestroyView.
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
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.util.AppUtils;

public class PointsTermsAndCondFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.tvContent)
    WebView tvContent;

    private Unbinder unbinder;

    /**
     * The content travels in the arguments Bundle, and onCreateView reads it through getArguments,
     * so the fragment must be built with this method.
     */
    public static PointsTermsAndCondFragment newInstance(String content) {
        PointsTermsAndCondFragment frag = new PointsTermsAndCondFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_in_challenge_terms, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvTitle.setText(R.string.terms_and_conditions);
        tvTopic.setVisibility(View.GONE);

        // Null content leaves the WebView empty.
        String webContent = getArguments().getString("content");
        if (webContent != null) {
            String mimeType = "text/html";
            String encoding = "UTF-8";
            // Newlines become <br> tags so line breaks survive HTML rendering. For example, "a\nb"
            // becomes "a<br>b" inside a body with a #fafafa background and font size 14.
            String content = "<html><head>   <style>   html, body{font-size:14;}   </style></head><body bgcolor=#fafafa>" + webContent.replace("\n", "<br>") + "</body></html>";
            content = AppUtils.formatHtml(content);
            tvContent.loadDataWithBaseURL(null, content, mimeType, encoding, null);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after unbind keeps a later onDestroyView from calling unbind again,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.ibBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
        }
    }
}
