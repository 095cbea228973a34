package com.calnevia.international.pure360.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.fragment.PrivacyPolicyFragment;
import com.calnevia.international.pure360.fragment.TermsFragment;

/**
 * One of the agreements the privacy notice links to, by the type extra: "userAgreement" shows the
 * terms of service, "privacyPolicy" the privacy policy. Their back button closes it.
 */
public class PrivacyAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        if (savedInstanceState == null) {
            Fragment fragment = "userAgreement".equals(getIntent().getStringExtra("type"))
                    ? TermsFragment.newInstance() : PrivacyPolicyFragment.newInstance();
            replaceFragment(R.id.fragment_container, fragment, fragment.getClass().getName());
        }
    }
}
