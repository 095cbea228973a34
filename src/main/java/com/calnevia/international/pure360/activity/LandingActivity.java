package com.calnevia.international.pure360.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.fragment.LandingFragment;
import com.calnevia.international.pure360.fragment.PrivacyDialogFragment;

/**
 * The launcher. Until the privacy notice is accepted it shows PrivacyDialogFragment, whose Yes
 * stores the acceptance and whose No closes the app; then LandingFragment checks the version,
 * loads the regions and the initial settings, and goes on to MainActivity.
 */
public class LandingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        // The dialog stores the acceptance as it closes; the landing starts then.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                if (fragment instanceof PrivacyDialogFragment && !isFinishing()
                        && AppPreferences.getInstance().isPrivacyAccepted()) {
                    showLanding();
                }
            }
        }, false);

        if (savedInstanceState == null) {
            if (AppPreferences.getInstance().isPrivacyAccepted()) {
                showLanding();
            } else {
                PrivacyDialogFragment privacyDialog = new PrivacyDialogFragment();
                privacyDialog.setCancelable(false);
                privacyDialog.show(getSupportFragmentManager(), PrivacyDialogFragment.class.getName());
            }
        }
    }

    private void showLanding() {
        replaceFragment(R.id.fragment_container, LandingFragment.newInstance(false), LandingFragment.class.getName());
    }
}
