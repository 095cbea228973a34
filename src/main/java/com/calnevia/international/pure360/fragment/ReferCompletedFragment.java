/*
 * Shows the completed screen of the referral flow: it reports the screen to analytics as
 * "MM_Refer_ThankYou" and sets the title. Either back control pops three entries from the parent
 * fragment manager's back stack. It then posts a ReferralEvent with the message "dailyRemaining"
 * on the default EventBus for subscribers. popBackStack is asynchronous, so the three pops run
 * later in order, and any pop made when no entries are left does nothing.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.event.ReferralEvent;
import com.calnevia.international.pure360.util.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public class ReferCompletedFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public ReferCompletedFragment() {
    }

    public static ReferCompletedFragment newInstance() {
        return new ReferCompletedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refer_completed, container, false);
        ButterKnife.bind(this, view);
        AnalyticsTracker.trackScreen(getActivity(), "MM_Refer_ThankYou");
        tvTitle.setText(R.string.completed);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The event is posted right after the pops are queued, which is before they have actually run.
     */
    @OnClick({R.id.ibBack, R.id.btnBack})
    public void onViewClicked(View view) {
        FragmentManager fm = getParentFragmentManager();
        ReferralEvent getNewPointsEvent = new ReferralEvent();

        // Both buttons pop three entries off the back stack and notify listeners
        switch (view.getId()) {
            case R.id.ibBack:
                fm.popBackStack();
                fm.popBackStack();
                fm.popBackStack();
                getNewPointsEvent.setMessage("dailyRemaining");
                EventBus.getDefault().post(getNewPointsEvent);
                break;
            case R.id.btnBack:
                fm.popBackStack();
                fm.popBackStack();
                fm.popBackStack();
                getNewPointsEvent.setMessage("dailyRemaining");
                EventBus.getDefault().post(getNewPointsEvent);
                break;
        }
    }
}
