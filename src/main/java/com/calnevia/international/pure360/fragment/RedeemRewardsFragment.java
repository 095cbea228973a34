/*
 * Shows one reward taken from the "rewardDetail" argument and lets the user redeem it after
 * confirming. onCreateView fills the views and the status notice from the PointRewardsViewModel,
 * and copies its id, name, type and image URL into fields. The Redeem Now button opens a
 * two-button dialog, and its confirm calls redeemReward with rewardId. After a successful
 * redemption the fragment either goes straight to navigateToRewardResult, or first sends an app
 * notification when the preference is on and the type starts with "(C)"; in that case it navigates
 * only after that call reports code 200. The terms link in the notice text and the one in the
 * dialog both fetch the points terms and push PointsTermsAndCondFragment.
 */
package com.calnevia.international.pure360.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.RedeemRewardActivity;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.request.RedeemRewardRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralTextRequest;
import com.calnevia.international.pure360.restful.model.request.SendAppsNotificationRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.PointsTNCResponse;
import com.calnevia.international.pure360.restful.model.response.RedeemRewardResponse;
import com.calnevia.international.pure360.restful.model.response.SendAppsNotificationResponse;
import com.calnevia.international.pure360.view.model.PointRewardsViewModel;

public class RedeemRewardsFragment extends BaseFragment {
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvRewardTitle)
    TextView tvRewardTitle;
    @BindView(R.id.tvRewardSubTitle)
    TextView tvRewardSubTitle;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.tvRewardNotice)
    TextView tvRewardNotice;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.btnRedeemNow)
    Button btnRedeemNow;
    @BindView(R.id.tvPointsUnit)
    TextView tvPointsUnit;

    SimpleMsgDialogFragment messageDialog = null;
    PointRewardsViewModel rewardModel;
    /**
     * Holds the redeem confirmation while it is open, so showTermsAndConditions can close it
     * before pushing the terms screen on top.
     */
    SimpleMsgTwoButtonDialogFragment confirmDialog;

    /**
     * These four are copied from the argument model in onCreateView and later bundled for the
     * result screen. An empty rewardId makes redeemReward return without sending a request.
     */
    String rewardId = "";
    String rewardName = "";
    String rewardType = "";
    String rewardImageUrl = "";

    public RedeemRewardsFragment() {
    }

    /**
     * Stores the model under "rewardDetail", the key onCreateView reads back without a null check,
     * so the fragment must be created through this method.
     */
    public static RedeemRewardsFragment newInstance(PointRewardsViewModel rewardDetail) {
        RedeemRewardsFragment frag = new RedeemRewardsFragment();
        Bundle args = new Bundle();
        args.putParcelable("rewardDetail", rewardDetail);
        frag.setArguments(args);

        return frag;
    }

    /**
     * Closes any open confirmation first, then requests the terms for the saved region and
     * language. Loading is hidden on both outcomes. The terms fragment is added only while the
     * activity exists and the response error code is 200; any other code ends with no message.
     */
    private void showTermsAndConditions() {
        if (confirmDialog != null) {
            confirmDialog.close();
            confirmDialog = null;
        }

        showLoading();
        ReferralTextRequest submit = new ReferralTextRequest();
        submit.setRegionId(AppPreferences.getInstance().getRegionId());
        submit.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getPointsTermsAndConditions(submit, new ApiCallback<PointsTNCResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                hideLoading();
                if (getActivity() != null) {
                    ErrorHandler.handleError(response, getActivity());
                }
            }

            @Override
            public void onSuccess(PointsTNCResponse response) {
                hideLoading();
                if (getActivity() != null) {
                    if (response.getError().getCode() == 200) {
                        String tnc = response.getData().getTermsCond();
                        addFragment(R.id.fragment_container, PointsTermsAndCondFragment.newInstance(tnc), PointsTermsAndCondFragment.class.getName());
                    }
                }
            }
        });
    }

    /**
     * Finds the underline string inside the full notice text and makes that range clickable,
     * underlined and red. For example, if the link text starts at index 5 and is 7 characters
     * long, all three spans cover 5 to 12. The link text must occur in the full text, because an
     * indexOf result of -1 gives a negative start that setSpan rejects.
     */
    private SpannableString buildTermsSpan() {
        String underline = getString(R.string.once_firm_cannot_change_to_underline);
        int startSpan = getString(R.string.once_firm_cannot_change).indexOf(underline);
        int endSpan = startSpan + underline.length();

        SpannableString termsText = new SpannableString(getString(R.string.once_firm_cannot_change));
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showTermsAndConditions();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //set false to remove the underline
            }
        };
        termsText.setSpan(clickSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ClickableSpan's own underline is switched off above, so this separate UnderlineSpan
        // is what draws the underline on the link range.
        UnderlineSpan underlineSpan = new UnderlineSpan();
        termsText.setSpan(underlineSpan, startSpan, endSpan, 0);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.fitness_red));
        termsText.setSpan(colorSpan, startSpan, endSpan, 0);

        return termsText;
    }

    /**
     * Passes the four copied reward fields to the hosting activity. That activity must be a
     * RedeemRewardActivity, or the cast fails.
     */
    private void navigateToRewardResult() {
        Bundle bundle = new Bundle();
        bundle.putString("rewardId", rewardId);
        bundle.putString("rewardName", rewardName);
        bundle.putString("rewardType", rewardType);
        bundle.putString("rewardImageUrl", rewardImageUrl);
        ((RedeemRewardActivity) getActivity()).showRewardResult(bundle);

    }

    /**
     * Sends the reward id as the gift option id. Status code 0 means success. Codes 1, 2 and 3
     * show fixed dialogs for a general error, not enough points and no rewards left. Any other
     * code shows the server's message with an empty title.
     */
    private void redeemReward(String rewardToRedeem) {
        if (rewardToRedeem.equals(""))
            return;
        showLoading();

        RedeemRewardRequest bodyRequest = new RedeemRewardRequest();
        bodyRequest.setBRGiftOptionID(rewardToRedeem);

        ApiClient2.redeemReward(bodyRequest, new ApiCallback<RedeemRewardResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(response, getActivity());
                }
            }

            @Override
            public void onSuccess(RedeemRewardResponse response) {
                hideLoading();
                if (getActivity() == null) {
                    return;
                }
                // The notification call is made only when the preference is on and the type is
                // non-empty and starts with "(C)". In that case navigation waits for that call; in
                // every other success case it happens at once.
                if (response.getData().getStatusCode() == 0) {
                    if (AppPreferences.getInstance().isRedeemNotificationEnabled()) {
                        String clientLocation = rewardType;
                        if (AppUtils.isNotEmpty(clientLocation) && rewardType.startsWith("(C)")) {
                            //send redeem successful notification
                            sendRedeemNotification(rewardType);
                        } else {
                            navigateToRewardResult();
                        }
                    } else {
                        navigateToRewardResult();
                    }
                } else {
                    int statusCode = response.getData().getStatusCode();
                    switch (statusCode) {
                        case 1: //Error
                            messageDialog = SimpleMsgDialogFragment.newWebInstance(getString(R.string.redeem_reward_error_title),
                                    getString(R.string.redeem_reward_error));
                            messageDialog.show(getFragmentManager(), SimpleMsgDialogFragment.class.getName());
                            break;
                        case 2: //Not enough points
                            messageDialog = SimpleMsgDialogFragment.newWebInstance(getString(R.string.redeem_reward_not_enough_points_title),
                                    getString(R.string.redeem_reward_not_enough_points));
                            messageDialog.show(getFragmentManager(), SimpleMsgDialogFragment.class.getName());
                            break;
                        case 3: //No more rewards left
                            messageDialog = SimpleMsgDialogFragment.newWebInstance(getString(R.string.redeem_reward_no_reward_left_title),
                                    getString(R.string.redeem_reward_no_reward_left));
                            messageDialog.show(getFragmentManager(), SimpleMsgDialogFragment.class.getName());
                            break;
                        default:
                            messageDialog = SimpleMsgDialogFragment.newWebInstance("",
                                    response.getData().getMessage());
                            messageDialog.show(getFragmentManager(), SimpleMsgDialogFragment.class.getName());
                            break;
                    }
                }
            }

        });
    }

    /**
     * Builds the notification body from the current user's names and ids, the saved region's code
     * and the language, with target type "appRedeemSuccess". The result screen opens only if the
     * response error code is 200. After an error, or any other code, loading hides and the user
     * stays on this screen.
     */
    private void sendRedeemNotification(String rewardType) {
        showLoading();
        UserDbModel userData = UserSession.getCurrentUser();
        String userName = userData.getFirstName() + ' ' + userData.getLastName();

        SendAppsNotificationRequest body = new SendAppsNotificationRequest();
        body.setRegionCode(RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getCode());
        body.setMboClientRssid(UserSession.getCurrentUser().getMbo_rssid());
        body.setMboClientUid(UserSession.getCurrentUser().getMbo_uid());
        body.setTargetType("appRedeemSuccess");
        body.setRedeemType(rewardType);
        body.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        body.setName(userName);

        ApiClient2.sendAppsNotification(body, new ApiCallback<SendAppsNotificationResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                hideLoading();
                ErrorHandler.handleError(response, getActivity());
            }

            @Override
            public void onSuccess(SendAppsNotificationResponse response) {
                hideLoading();
                if (response.getError().getCode() == 200) {
                    navigateToRewardResult();
                }
            }
        });
    }

    /**
     * Reads the model before setting any view, because redeemReward and navigateToRewardResult
     * later rely on the copied fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_redeem_reward, container, false);
        ButterKnife.bind(this, rootView);

        rewardModel = getArguments().getParcelable("rewardDetail");
        rewardId = rewardModel.getRewardId();
        rewardName = rewardModel.getRewardName();
        rewardType = rewardModel.getRewardType();
        rewardImageUrl = rewardModel.getRewardImageUrl();
        int numPoint = rewardModel.getPoints();
        // With exactly one point the unit label is replaced from R.string.pure_point; any other
        // count keeps the label set in the layout.
        if (numPoint == 1) {
            tvPointsUnit.setText(R.string.pure_point);
            tvPointsUnit.setText(tvPointsUnit.getText()+"?");
        }
        tvPoints.setText(String.valueOf(rewardModel.getPoints()));
        tvRewardTitle.setText(rewardModel.getRewardName());
        tvRewardSubTitle.setText(rewardModel.getSubtitle());
        String rewardStatus = rewardModel.getRewardStatus();
        // Only the three listed status strings change the notice; any other value leaves the
        // layout's text and colour. A null status would throw, since switching on a null String
        // throws.
        switch (rewardStatus) {
            case "Redeem":
                tvRewardNotice.setTextColor(getActivity().getResources()
                        .getColor(R.color.yoga_blue));
                tvRewardNotice.setText(getActivity().getString(R.string.redeem));
                break;
            case "A Few Left":
                tvRewardNotice.setText(getActivity().getString(R.string.a_few_left));
                tvRewardNotice.setTextColor(getActivity().getResources()
                        .getColor(R.color.fitness_red));
                break;
            case "NoneLeft":
                tvRewardNotice.setText(getActivity().getString(R.string.none_left));
                tvRewardNotice.setTextColor(getActivity().getResources()
                        .getColor(R.color.grey_level2));
                break;
        }
        // Glide caches the original downloaded data on disk. It shows the placeholder while
        // loading and the default image if loading fails.
        Glide.with(getActivity())
                .load(rewardModel.getRewardImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.mipmap.ic_default_image)
                .placeholder(R.mipmap.ic_default_placeholder)
                .into(ivImage);

        // LinkMovementMethod is required for the ClickableSpan to receive taps, and the
        // transparent highlight hides the tap highlight on the link.
        tvNotice.setText(buildTermsSpan());
        tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
        tvNotice.setHighlightColor(Color.TRANSPARENT);
        return rootView;
    }

    /**
     * Close finishes the hosting activity. Redeem Now builds a fresh terms span for the dialog
     * message, so that link also leads to showTermsAndConditions. Only the dialog's confirm starts
     * the redemption.
     */
    @OnClick({R.id.btnClose, R.id.btnRedeemNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                getActivity().finish();
                break;
            case R.id.btnRedeemNow:
                SpannableString spannableMessage = buildTermsSpan();
                confirmDialog = SimpleMsgTwoButtonDialogFragment.newRichInstance(getActivity().getString(R.string.are_you_sure),
                        spannableMessage, new SimpleMsgTwoButtonDialogFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                redeemReward(rewardId);
                            }
                        });
                confirmDialog.show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                break;
        }
    }
}
