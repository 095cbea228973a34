/*
 * Shows a dialog asking the user to accept the agreements. The message is built from a format
 * string with two link phrases, and each phrase becomes a clickable span that opens
 * PrivacyAgreementActivity with its own "type" extra. Yes stores the acceptance flag in
 * AppPreferences; No closes the host activity, and both dismiss the dialog. onStart makes the
 * window background transparent and sets the dialog width to 95% of the screen.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.PrivacyAgreementActivity;
import com.calnevia.international.pure360.data.AppPreferences;

public class PrivacyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches to a non-null container and returns that container;
        // when shown as a dialog the container is null, so the inflated layout itself is returned.
        View view = inflater.inflate(R.layout.fragment_privacy_dialog, container);
        unbinder = ButterKnife.bind(this, view);

        // Opens the user agreement; updateDrawState draws the phrase in the app's blue with an
        // underline.
        ClickableSpan userDeal = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), PrivacyAgreementActivity.class);
                intent.putExtra("type", "userAgreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.yoga_blue));
                ds.setUnderlineText(true);
            }
        };
        // Same as the span above, but opens the privacy policy.
        ClickableSpan privacyDeal = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), PrivacyAgreementActivity.class);
                intent.putExtra("type", "privacyPolicy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.yoga_blue));
                ds.setUnderlineText(true);
            }
        };
        String first = getString(R.string.user_agreement);
        String second = getString(R.string.personal_data_policy);

        tvMessage.setText(getString(R.string.home_privacy_popup_msg, first, second));
        // indexOf finds the first occurrence of each phrase in the formatted message. The format
        // string must contain both phrases, or indexOf returns -1 and setSpan throws. For example,
        // in "Read A and B" the phrase "A" at index 5 gets the span 5 to 6.
        SpannableString spannableString = new SpannableString(tvMessage.getText().toString());
        int firstSt = tvMessage.getText().toString().indexOf(first);
        int secondSt = tvMessage.getText().toString().indexOf(second);
        spannableString.setSpan(userDeal, firstSt, firstSt + first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyDeal, secondSt, secondSt + second.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setText(spannableString);
        // Without LinkMovementMethod the spans never receive taps; the transparent highlight
        // removes the pressed background on the link text.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setHighlightColor(Color.TRANSPARENT);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();

        // transparent window background behind the dialog layout
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // set the width of the dialog to 95% of the screen width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // For a 1080-pixel-wide screen, the width is 1080 * 0.95 = 1026 pixels, and the height
        // wraps the content.
        getDialog().getWindow().setLayout((int) (displaymetrics.widthPixels * .95), LinearLayout.LayoutParams.WRAP_CONTENT);


    }

    @OnClick({R.id.btnNo, R.id.btnYes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnYes:
                dismiss();
                // The flag is saved only on Yes.
                AppPreferences.getInstance().setPrivacyAccepted(true);
                break;
            case R.id.btnNo:
                dismiss();
                // Declining closes the host activity, not just the dialog.
                getActivity().finish();
                break;
        }
    }
}
