/*
 * Shows the contact-us screen: a fixed title, a back button that hands control back to the
 * activity, and an email button that opens a contact web form prefilled from the signed-in user.
 * The form is opened through AppUtils.openWebPage with the user's details in the query string.
 */
package com.calnevia.international.pure360.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;

public class ContactUsFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fargment_contact_us, container, false);
        ButterKnife.bind(this, v);
        // Each time the view is created, this screen is reported to analytics under its fixed
        // name.
        AnalyticsTracker.trackScreen(getActivity(), "MM_Profile_Settings_ContactUs");
        tvTitle.setText(R.string.setting_contact_us);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @OnClick({R.id.ibBack, R.id.btnEmailUs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                // Back is delegated to the activity, so it behaves like the system back button.
                getActivity().onBackPressed();
                break;
            case R.id.btnEmailUs:
                String[] userInfo = new String[6];
                // The user record is read at tap time, so it reflects the current session.
                UserDbModel userDbModel = UserSession.getCurrentUser();
                userInfo[0] = userDbModel.getFirstName();
                userInfo[1] = userDbModel.getLastName();
                userInfo[2] = userDbModel.getUserName();
                // Only the mobile number is replaced by an empty string when missing. The other
                // fields are used as returned, apart from URL encoding.
                userInfo[3] = userDbModel.getMobilePhone() == null ? "" : userDbModel.getMobilePhone();
                userInfo[4] = userDbModel.getMbo_rssid();
                // Each value is percent-encoded with Uri.encode before joining, so spaces or
                // ampersands in a name cannot break the query; "A&B" is sent as "A%26B".
                String url = "https://www.fitness-studio.example/contactus-widget.html?t=2023&first_name=" + Uri.encode(userInfo[0]) + "&last_name=" + Uri.encode(userInfo[1]) + "&email=" + Uri.encode(userInfo[2]) + "&mobile=" + Uri.encode(userInfo[3]) + "&pure_card_no=" + Uri.encode(userInfo[4]);
                AppUtils.openWebPage(getActivity(), null, url);
                break;
        }
    }
}
