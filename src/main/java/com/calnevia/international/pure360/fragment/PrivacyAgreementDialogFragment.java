/*
 * Shows one titled agreement whose text is HTML. newInstance stores the title and content in the
 * fragment's arguments, and onCreateView reads them back into the two bound text views.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;

/**
 * Shows one agreement (user agreement or personal data policy): its title and its HTML text.
 */
public class PrivacyAgreementDialogFragment extends BaseDialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;

    Unbinder unbinder;

    public static PrivacyAgreementDialogFragment newInstance(String title, String content) {
        PrivacyAgreementDialogFragment f = new PrivacyAgreementDialogFragment();
        // The values go into arguments rather than fields, so when the system re-creates the
        // fragment it gets them back.
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_agreement_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvTitle.setText(getArguments().getString(ARG_TITLE));
        String content = getArguments().getString(ARG_CONTENT);
        // A null content shows as empty text and is never parsed. Any other content is parsed in
        // legacy mode, which sets block elements apart with blank lines.
        tvContent.setText(content == null ? "" : HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds only after the base teardown has dismissed any loading dialog.
        unbinder.unbind();
    }
}
