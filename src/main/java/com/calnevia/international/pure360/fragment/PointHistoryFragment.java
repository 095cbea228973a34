/*
 * Shows the member's points history: the current balance from PointsManager, totals of earned,
 * redeemed and expired points, and a list of every transaction. onCreateView binds the views and
 * starts loadHistory, which requests the history for the session user's barcode in the current
 * language. On success, loadHistory copies each returned row into a PointHistoryItem while summing
 * points by type. The list, its adapter and the three totals are set up only once the reply
 * arrives, so they stay empty while loading. A nonzero status code in the reply shows a message
 * dialog, and a failed call goes to ErrorHandler.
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
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.PointHistoryAdapter;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.manager.PointsManager;
import com.calnevia.international.pure360.restful.model.request.GetPointsHistoryRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.PointsHistoryResponse;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.LocaleUtils;
import com.calnevia.international.pure360.view.model.PointHistoryItem;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

public class PointHistoryFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCurrentPoint)
    TextView tvCurrentPoint;
    @BindView(R.id.tvEarned)
    TextView tvEarned;
    @BindView(R.id.tvRedeemed)
    TextView tvRedeemed;
    @BindView(R.id.tvExpired)
    TextView tvExpired;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    /**
     * A new adapter is created on each successful load and given the whole list at once; the field
     * stays null until the first reply arrives.
     */
    PointHistoryAdapter adapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PointHistoryFragment.
     */
    public static PointHistoryFragment newInstance() {
        PointHistoryFragment fragment = new PointHistoryFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_point_history, container, false);
        // Fills the @BindView fields; the text setters just below need this to have run first.
        ButterKnife.bind(this, view);

        tvTitle.setText(R.string.point_tab_points_history);
        // The balance is taken from PointsManager, not from the history reply, so it is shown
        // before the request returns.
        tvCurrentPoint.setText(String.valueOf(PointsManager.getInstance().getPoints()));
        loadHistory();
        return view;
    }

    /**
     * Shows the loading indicator, builds the request and hands it to ApiClient2; both callbacks
     * hide the indicator before doing anything else.
     */
    private void loadHistory() {
        showLoading();
        GetPointsHistoryRequest request = new GetPointsHistoryRequest();
        request.setMemberBarcode(UserSession.getCurrentUser().getMbo_rssid());
        request.setType(4);
        request.setLanguageCode(LocaleUtils.getLanguageCode());
        ApiClient2.getPointsHistory(request, new ApiCallback<PointsHistoryResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                hideLoading();

                ErrorHandler.handleError(errorResponse, getActivity());
            }

            @Override
            public void onSuccess(PointsHistoryResponse response) {
                // The indicator is hidden before the isAdded check, so it is cleared even when the
                // reply is dropped.
                hideLoading();
                // The member may have left the screen before the history came.
                if (!isAdded()) {
                    return;
                }

                if (response.getData().getHead().getStatusCode() == 0) { // Get data success
                    ArrayList<PointHistoryItem> arrayList = new ArrayList<PointHistoryItem>(); // list of PointHistoryItem for adapter

                    // Type 0 = earned, 2 = expired, 1 = redeemed
                    int totalEarn = 0;
                    int totalExpired = 0;
                    int totalRedeem = 0;
                    // One pass both sums points per type and builds the adapter rows. A row whose
                    // type is not 0, 1 or 2 still appears in the list but counts toward no total.
                    // For example, rows of type 0 worth 100 and 40 give an earned total of 140.
                    for (int i = 0; i < response.getData().getBody().size(); i++) {
                        if (response.getData().getBody().get(i).getType() == 0) {
                            totalEarn = totalEarn + response.getData().getBody().get(i).getPoints();
                        } else if (response.getData().getBody().get(i).getType() == 2) {
                            totalExpired = totalExpired + response.getData().getBody().get(i).getPoints();
                        } else if (response.getData().getBody().get(i).getType() == 1) {
                            totalRedeem = totalRedeem + response.getData().getBody().get(i).getPoints();
                        }

                        // Every field is copied one to one from the response row, including the
                        // raw points and type, so the adapter gets the values exactly as the
                        // server sent them.
                        PointHistoryItem item = new PointHistoryItem();
                        item.setPointsTransactionId(response.getData().getBody().get(i).getPointsTransactionID());
                        item.setReferralLeadName(response.getData().getBody().get(i).getReferralLeadName());
                        item.setDescription(response.getData().getBody().get(i).getDescription());
                        item.setCreatedOn(response.getData().getBody().get(i).getCreatedOn());
                        item.setRegionName(response.getData().getBody().get(i).getRegionName());
                        item.setPoints(response.getData().getBody().get(i).getPoints());
                        item.setType(response.getData().getBody().get(i).getType());
                        item.setRewardName(response.getData().getBody().get(i).getRewardName());
                        item.setExpiredOn(response.getData().getBody().get(i).getExpiredOn());
                        item.setGiftRedeemed(response.getData().getBody().get(i).getGiftRedeemed());
                        item.setGiftValidTill(response.getData().getBody().get(i).getGiftValidTill());
                        item.setStatus(response.getData().getBody().get(i).getStatus());
                        arrayList.add(item);
                    }

                    // The layout manager, animator and adapter are set up here rather than in
                    // onCreateView, so a failed call or a nonzero status leaves the list without
                    // an adapter.
                    rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvHistory.setItemAnimator(new FadeInLeftAnimator());
                    adapter = new PointHistoryAdapter(getActivity());
                    rvHistory.setAdapter(adapter);
                    adapter.setItems(arrayList);

                    tvEarned.setText(String.valueOf(totalEarn));
                    // Expired and redeemed totals are negated for display. Redeemed rows of -50
                    // and -30 sum to -80, and the label reads 80; a positive sum would be shown as
                    // negative.
                    tvExpired.setText(String.valueOf(totalExpired * -1));
                    tvRedeemed.setText(String.valueOf(totalRedeem * -1));
                } else {
                    // Any nonzero status skips the list and totals; the dialog has an empty title
                    // and uses the reply head's message as its body.
                    SimpleMsgDialogFragment dialog = SimpleMsgDialogFragment.newWebInstance("", response.getData().getHead().getMessage());
                    dialog.show(getParentFragmentManager(), SimpleMsgDialogFragment.class.getName());
                }
            }
        });
    }

    @OnClick({R.id.ibBack})
    public void onViewClicked(View view) {
        // Only the back button is routed here, and it hands off to the activity's back handling.
        switch (view.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
        }
    }
}
