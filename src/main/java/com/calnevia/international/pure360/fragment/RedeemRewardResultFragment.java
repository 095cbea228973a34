/*
 * Shows the result of a reward redemption: the reward name, type and image URL come from the
 * arguments bundle, and the type decides the follow-up text and whether the voucher button
 * appears. Alongside this it refreshes the member's point balance from the server, stores it in
 * the shared points holder and hands it back to the calling activity as its result. Closing
 * finishes the activity; the voucher button first broadcasts a tab change locally and then
 * finishes.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.manager.PointsManager;
import com.calnevia.international.pure360.restful.model.request.GetMemberPointsRequest;
import com.calnevia.international.pure360.restful.model.response.CRMMemberPointResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;

public class RedeemRewardResultFragment extends BaseFragment {

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.tvRewardName)
    TextView tvRewardName;
    @BindView(R.id.ivRewardIcon)
    ImageView ivRewardIcon;
    @BindView(R.id.tvWhatsNextDescription)
    TextView tvWhatsNextDescription;
    @BindView(R.id.rlVoucherBtn)
    RelativeLayout rlVoucherBtn;
    @BindView(R.id.btnVoucher)
    Button btnVoucher;
    @BindView(R.id.tvMyRewardBadge)
    TextView tvMyRewardBadge;

    /**
     * These defaults are replaced in onCreateView by the bundle values, which are null for any
     * missing key.
     */
    String rewardName = "";
    String rewardType = "";
    String rewardImageUrl = "";

    /**
     * Create a new instance of RedeemRewardResultFragment.
     */
    public static RedeemRewardResultFragment newInstance(Bundle bundle) {
        RedeemRewardResultFragment f = new RedeemRewardResultFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_redeem_reward_result, container, false);
        ButterKnife.bind(this, myView);

        // The request runs independently of the display below: its callback touches the points
        // holder, the activity result or a dialog, not these views.
        loadRewardPoints();

        // Get the arguments
        Bundle mArgs = getArguments();

        mArgs.getString("rewardId");
        rewardName = mArgs.getString("rewardName");
        rewardType = mArgs.getString("rewardType");
        rewardImageUrl = mArgs.getString("rewardImageUrl");

        tvRewardName.setText(rewardName);

        tvWhatsNextDescription.setText("");

        // (C)
        if (AppUtils.isNotEmpty(rewardType) &&
                rewardType.startsWith("(C)")) {
            if (rewardType.equals("(C) Access")) {
                tvWhatsNextDescription.setText(getString(R.string.what_next_desc_access));
            } else {
                tvWhatsNextDescription.setText(getString(R.string.what_next_desc_ptpy));
            }

            rlVoucherBtn.setVisibility(View.GONE);
        }
        else {
            tvWhatsNextDescription.setText(getString(R.string.what_next_desc_voucher));

            rlVoucherBtn.setVisibility(View.VISIBLE);
            tvMyRewardBadge.setVisibility(View.VISIBLE);
        }

        // Picture
        int defaultImageId = getActivity().getResources().getIdentifier("ic_default_image", "mipmap", getActivity().getPackageName());
        int placeholderImageId = getActivity().getResources().getIdentifier("ic_default_placeholder", "mipmap", getActivity().getPackageName());

        // Glide shows the first image while loading and the second if the load fails;
        // override(250) requests a 250-pixel square decode.
        Glide.with(getActivity()).load(rewardImageUrl)
                .placeholder(defaultImageId)
                .override(250)
                .error(placeholderImageId)
                .into(ivRewardIcon);

        return myView;
    }

    /**
     * Sends the member barcode from the current session and the locally held points; a head status
     * code of 0 counts as success, anything else shows the server message in a dialog.
     */
    private void loadRewardPoints() {
        showLoading();

        GetMemberPointsRequest request = new GetMemberPointsRequest();
        request.setMemberBarcode(UserSession.getCurrentUser().getMbo_rssid());
        request.setCurrentPoint(PointsManager.getInstance().getPoints());
        ApiClient2.getMemberPoints(request, new ApiCallback<CRMMemberPointResponse>() {
            @Override
            public void onError(ErrorResponse e) {
                hideLoading();
                ErrorHandler.handleError(e, getActivity());
            }

            @Override
            public void onSuccess(CRMMemberPointResponse response) {
                hideLoading();
                // getData() and getHead() are read without checks, so every success response must
                // carry both.
                if (response.getData().getHead().getStatusCode() == 0) {
                    PointsManager.getInstance().setPoints(response.getData().getBody().getMemberPoints());

                    Intent resultIntent = new Intent();
                    resultIntent .putExtra("newPoints", response.getData().getBody().getMemberPoints());
                    // Result code 1 with the "newPoints" extra is how the calling screen receives
                    // the updated balance.
                    // A screen closed before the points came takes no result; the balance is kept.
                    if (getActivity() != null) {
                        getActivity().setResult(1, resultIntent);
                    }

                    PointsManager.getInstance().setPoints(response.getData().getBody().getMemberPoints());
                } else if (isAdded()) {
                    SimpleMsgDialogFragment.newWebInstance("",
                            response.getData().getHead().getMessage()).
                            show(getFragmentManager(), SimpleMsgDialogFragment.class.getName());
                }
            }
        });
    }

    @OnClick({R.id.btnClose, R.id.btnVoucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                // Both buttons end the activity; a points result set before this goes back to the
                // caller with it.
                getActivity().finish();
                break;
            case R.id.btnVoucher:
                // Listeners for "PointSystemTabChange" receive index 2 before the activity closes.
                Intent intent = new Intent("PointSystemTabChange");
                intent.putExtra("index", 2);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                getActivity().finish();
                break;
        }
    }
}
