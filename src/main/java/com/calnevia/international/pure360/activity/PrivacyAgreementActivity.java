package com.calnevia.international.pure360.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.fragment.PrivacyPolicyFragment;
import com.calnevia.international.pure360.fragment.TermsFragment;

/**
 * One of the agreements the privacy notice links to, by the type extra: "userAgreement" shows the
 * terms of service, "privacyPolicy" the privacy policy. Their back button closes it.
 */
public class PrivacyAgreementActivity extends SinglePageActivity {

    @Override
    protected Fragment createPage(Intent intent) {
        return "userAgreement".equals(intent.getStringExtra("type")) ? TermsFragment.newInstance() : PrivacyPolicyFragment.newInstance();
    }
}
