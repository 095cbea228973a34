package com.calnevia.international.pure360.activity;

import android.os.Bundle;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.fragment.RedeemRewardResultFragment;
import com.calnevia.international.pure360.fragment.RedeemRewardsFragment;

/**
 * Redeems the reward of the rewardDetail extra (a PointRewardsViewModel), then shows the result.
 * RedeemRewardResultFragment sets the result: code 1 with the member's newPoints.
 */
public class RedeemRewardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragment_container, RedeemRewardsFragment.newInstance(getIntent().getParcelableExtra("rewardDetail")),
                    RedeemRewardsFragment.class.getName());
        }
    }

    /** Shows the result of a redemption in place of the reward. */
    public void showRewardResult(Bundle bundle) {
        replaceFragment(R.id.fragment_container, RedeemRewardResultFragment.newInstance(bundle), RedeemRewardResultFragment.class.getName());
    }
}
