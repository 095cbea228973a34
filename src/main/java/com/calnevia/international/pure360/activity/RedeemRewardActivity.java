package com.calnevia.international.pure360.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.fragment.RedeemRewardResultFragment;
import com.calnevia.international.pure360.fragment.RedeemRewardsFragment;

/**
 * Redeems the reward of the rewardDetail extra (a PointRewardsViewModel), then shows the result.
 * RedeemRewardResultFragment sets the result: code 1 with the member's newPoints.
 */
public class RedeemRewardActivity extends SinglePageActivity {

    @Override
    protected Fragment createPage(Intent intent) {
        return RedeemRewardsFragment.newInstance(intent.getParcelableExtra("rewardDetail"));
    }

    /** Shows the result of a redemption in place of the reward. */
    public void showRewardResult(Bundle bundle) {
        replaceFragment(R.id.fragment_container, RedeemRewardResultFragment.newInstance(bundle), RedeemRewardResultFragment.class.getName());
    }
}
