/*
 * Shows a dialog with a title and an HTML-formatted message, and routes its yes, no and ok buttons
 * through onViewClicked by view id. Yes fills a mailto URI with a subject and a body built from
 * the current user and device details, then opens an email chooser. No dismisses the dialog and
 * pushes ContactUsFragment onto the activity's back stack. Ok only dismisses. onStart clears the
 * window background and sizes the dialog to the screen width.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.realm.model.UserDbModel;

public class FeedbackDialogFragment extends BaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_dialog, container);
        unbinder = ButterKnife.bind(this, view);

        tvTitle.setText(R.string.feedback_dialog_title);
        // Html.fromHtml renders markup in the string resource instead of showing the tags as text.
        tvMessage.setText(Html.fromHtml(getString(R.string.feedback_dialog_msg)));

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
        // The dialog window exists by onStart, so its background and size are set here rather than
        // in onCreateView.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: a 1080-pixel-wide display gives (int)(1080 * 0.95) = 1026 pixels, while the
        // height wraps the content.
        int width = metrics.widthPixels;
        getDialog().getWindow().setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.btnYes, R.id.btnNo, R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnYes:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_FeedbackForApp");
                String mailTo = getString(R.string.feedback_email);
                String mailBodySubtitle = getString(R.string.feedback_email_title);
                // Every user field below is read from the session user when the button is pressed.
                UserDbModel userDbModel = UserSession.getCurrentUser();
                String firstName = userDbModel.getFirstName();
                String lastName = userDbModel.getLastName();
                String mboRssId = userDbModel.getMbo_rssid();
                String userName = userDbModel.getUserName();
                String deviceName = DisplayHelper.device.getName();
                String appName = getString(R.string.app_name);
                String appVersion = DisplayHelper.getInstance(getActivity()).getVersionName();
                // The six arguments fill the resource's placeholders in order. The full name is
                // passed twice, and the last argument joins app name, version and "Android" with
                // spaces.
                String mailBody = getString(R.string.feedback_email_content,
                        firstName + " " + lastName,
                        userName,
                        deviceName,
                        mboRssId,
                        firstName + " " + lastName,
                        appName + " " + appVersion + " Android"
                );
                // The first builder gives "mailto:" followed by the address. The second has no
                // scheme or path, so its string is only the encoded query, such as
                // "?subject=…&body=…". Joining the two strings gives one parseable URI.
                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.scheme("mailto");
                uriBuilder.opaquePart(mailTo);
                Uri.Builder queryUriBuilder = new Uri.Builder();
                queryUriBuilder.appendQueryParameter("subject", mailBodySubtitle);
                queryUriBuilder.appendQueryParameter("body", mailBody);
                Uri emailUri = Uri.parse(uriBuilder.toString() + queryUriBuilder.toString());
                // ACTION_SENDTO with a mailto URI matches email handlers; the chooser title comes
                // from setting_feedback.
                Intent emailSenderIntent = new Intent(Intent.ACTION_SENDTO, emailUri);
                startActivity(Intent.createChooser(emailSenderIntent, getString(R.string.setting_feedback)));
                break;
            case R.id.btnNo:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Profile_Settings_ContactUs_EmailUsNow");
                // The dialog closes, then ContactUsFragment is added over fragment_container with
                // a fade and a back-stack entry, so Back returns to the screen beneath.
                dismiss();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment contactUsFragment = ContactUsFragment.newInstance();
                fragmentTransaction.add(R.id.fragment_container, contactUsFragment, ContactUsFragment.class.getName());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case R.id.btnOk:
                // Ok only closes the dialog, with no tracking and no navigation.
                dismiss();
                break;
        }

    }
}
