/*
 * Builds the referral list from the member's points ledger. onCreateView binds the views and
 * starts loadReferrals. Its callback either shows the server's message when the status code is
 * non-zero, or keeps the type-0 entries, converts each with toItem and fills the list, the count
 * and the empty notice. The request runs again each time the view is made, and the base overlay
 * covers the screen until an answer arrives.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ReferralListAdapter;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.restful.model.request.GetPointsHistoryRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.PointsHistoryResponse;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.LocaleUtils;
import com.calnevia.international.pure360.view.model.PointHistoryItem;

import java.util.ArrayList;

/**
 * The referral tab of PointTabFragment when the region runs no single referral programme: the
 * friends the member referred, read from the points ledger (entries of type 0), and their count.
 */
public class ReferralListFragment extends BaseFragment {
    @BindView(R.id.tvSuccessCount)
    TextView tvSuccessCount;
    @BindView(R.id.rvReferralList)
    RecyclerView rvReferralList;
    @BindView(R.id.tvNoReferral)
    TextView tvNoReferral;

    public static ReferralListFragment newInstance() {
        return new ReferralListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral_list, container, false);
        ButterKnife.bind(this, view);
        rvReferralList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The layout manager is set first; the callback later only supplies the adapter.
        loadReferrals();
        return view;
    }

    private void loadReferrals() {
        showLoading();
        GetPointsHistoryRequest request = new GetPointsHistoryRequest();
        // Sends the current user's getMbo_rssid value as the member barcode, so a signed-in user
        // must exist.
        request.setMemberBarcode(UserSession.getCurrentUser().getMbo_rssid());
        // Asks with type 4 and the app's language code. The type-0 filter further down is applied
        // to the reply and is not sent.
        request.setType(4);
        request.setLanguageCode(LocaleUtils.getLanguageCode());
        ApiClient2.getPointsHistory(request, new ApiCallback<PointsHistoryResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // The overlay comes off even if the fragment has left its activity. The error is
                // reported only while an activity is present.
                hideLoading();
                if (getActivity() != null) {
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(PointsHistoryResponse response) {
                hideLoading();
                // Once the overlay is hidden, a fragment that is no longer added stops here and
                // leaves its views alone.
                if (!isAdded()) {
                    return;
                }
                // A non-zero status code is a failure carried in the body. Its message appears in
                // a dialog with an empty title, and the list stays as it was.
                if (response.getData().getHead().getStatusCode() != 0) {
                    SimpleMsgDialogFragment.newWebInstance("", response.getData().getHead().getMessage())
                            .show(getParentFragmentManager(), SimpleMsgDialogFragment.class.getName());
                    return;
                }
                ArrayList<PointHistoryItem> referrals = new ArrayList<>();
                for (PointsHistoryResponse.Body entry : response.getData().getBody()) {
                    // Only type-0 entries are referrals. For example, a reply of 5 entries with 2
                    // of type 0 gives two rows and the count "2".
                    if (entry.getType() == 0) {
                        referrals.add(toItem(entry));
                    }
                }
                // A new adapter replaces any earlier one, so the list shows only this reply.
                rvReferralList.setAdapter(new ReferralListAdapter(getActivity(), referrals));
                tvSuccessCount.setText(String.valueOf(referrals.size()));
                // The notice shows only when there are no referrals, next to a count of "0".
                tvNoReferral.setVisibility(referrals.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Copies each field one to one, with no conversion or filtering.
     */
    private static PointHistoryItem toItem(PointsHistoryResponse.Body entry) {
        PointHistoryItem item = new PointHistoryItem();
        item.setPointsTransactionId(entry.getPointsTransactionID());
        item.setReferralLeadName(entry.getReferralLeadName());
        item.setDescription(entry.getDescription());
        item.setCreatedOn(entry.getCreatedOn());
        item.setRegionName(entry.getRegionName());
        item.setPoints(entry.getPoints());
        item.setType(entry.getType());
        item.setRewardName(entry.getRewardName());
        item.setExpiredOn(entry.getExpiredOn());
        item.setGiftRedeemed(entry.getGiftRedeemed());
        item.setGiftValidTill(entry.getGiftValidTill());
        item.setStatus(entry.getStatus());
        return item;
    }
}
