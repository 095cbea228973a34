/*
 * Shows a dialog that lists the reward options for one redeemable client and lets the user open
 * one option's details and redeem it. onCreateView reads the client index and referral text from
 * the arguments and starts loadRewardOptions. Its success callback fills the list, and a tapped
 * row stores that option's type code and swaps the list panel for the detail panel. The redeem
 * button sends that code through redeemReward, which on success posts a ReferralEvent and shows a
 * confirmation that closes this dialog. Network callbacks touch views only while the fragment
 * still has an activity.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.RedeemOptionAdapter;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.listener.event.ReferralEvent;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.LocaleUtils;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.restful.model.request.RedeemOptionListRequest;
import com.calnevia.international.pure360.restful.model.request.RedeemOptionRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.RedeemOptionListResponse;
import com.calnevia.international.pure360.restful.model.response.RedeemOptionResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralTextResponse;
import com.calnevia.international.pure360.view.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class ReferralRewardDialogFragment extends BaseDialogFragment {

  /**
   * Returned by bind in onCreateView and used in onDestroyView to release the bound view fields.
   */
  Unbinder unbinder;
  @BindView(R.id.rvItems)
  RecyclerView rvItems;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.llRewardList)
  LinearLayout llRewardList;
  @BindView(R.id.tvRewardTitle)
  TextView tvRewardTitle;
  @BindView(R.id.tvRewardDes)
  TextView tvRewardDes;
  @BindView(R.id.llRewardDetail)
  RelativeLayout llRewardDetail;
  @BindView(R.id.tvTermsContent)
  TextView tvTermsContent;
  @BindView(R.id.tvTerms)
  TextView tvTerms;
  @BindView(R.id.svRewardList)
  NestedScrollView svRewardList;

  private RedeemOptionAdapter rewardAdapter;

  /**
   * Flipped by each tap on the terms header. It starts as false, which matches the down arrow set
   * in onCreateView.
   */
  private boolean termsExpanded = false;

  /**
   * Read from the "RedeemableClientIndex" argument and sent in both the list request and the
   * redeem request. getInt yields 0 when the key is absent.
   */
  private int redeemableClientIndex;
  /**
   * Type code of the option shown in the detail panel. It is null until a row is tapped and
   * becomes null again after going back to the list; it is sent as-is in the redeem request.
   */
  private Integer giftOptionTypeCode;

  /**
   * Read from the "referralText" argument; it supplies the title and message of the confirmation
   * shown after a successful redeem.
   */
  private ReferralTextResponse referralText;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_referral_reward, container);
    unbinder = ButterKnife.bind(this, view);
    // setCompoundDrawables uses each drawable's existing bounds rather than its intrinsic size, so
    // the arrow must arrive with bounds already set.
    tvTerms.setCompoundDrawables(null, null,
        DrawableUtils.getBoundedDrawable(getActivity(), tvTerms, R.mipmap.ic_arrow_down),
        null);
    // The caller must supply these arguments when creating the dialog, since getArguments returns
    // null when none were set.
    redeemableClientIndex = getArguments().getInt("RedeemableClientIndex");
    referralText = (ReferralTextResponse) getArguments().getSerializable("referralText");
    loadRewardOptions();
    return view;
  }

  private void loadRewardOptions() {
    // The loading indicator is hidden in both callbacks, but only while the fragment is still
    // attached.
    showLoading();
    RedeemOptionListRequest request = new RedeemOptionListRequest();
    request.setLanguage(LocaleUtils.getLanguage());
    request.setRedeemableClientIndex(redeemableClientIndex);

    ApiClient2.getRedeemOptionList(request, new ApiCallback<RedeemOptionListResponse>() {
      @Override
      public void onError(ErrorResponse errorResponse) {
        // A response that arrives after the fragment has left its activity is dropped, because the
        // error handler and the views both need a live activity.
        if (getActivity() != null) {
          hideLoading();
          ErrorHandler.handleError(errorResponse, getActivity());
        }
      }

      @Override
      public void onSuccess(RedeemOptionListResponse response) {
        if (getActivity() != null) {
          hideLoading();
          // The adapter and the click listener below read the same response list, so the tapped
          // position indexes directly into it; for example, position 2 shows and selects the third
          // option.
          rewardAdapter = new RedeemOptionAdapter(getActivity(), response.getData().getRedeemableOptionList());
          rewardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
              tvRewardTitle.setText(response.getData().getRedeemableOptionList().get(position).getCampaignLevelGiftOption());
              tvRewardDes.setText(response.getData().getRedeemableOptionList().get(position).getCampaignLevelGiftOptionDescription());
              giftOptionTypeCode = response.getData().getRedeemableOptionList().get(position).getCampaignLevelGiftOptionTypeCode();
              // INVISIBLE rather than GONE keeps the list panel's space reserved while the detail
              // panel is shown.
              llRewardList.setVisibility(View.INVISIBLE);
              llRewardDetail.setVisibility(View.VISIBLE);
            }
          });
          rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
          // The divider is added once per successful load, and loadRewardOptions is called only
          // from onCreateView.
          rvItems.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider)));
          rvItems.setAdapter(rewardAdapter);
          tvTermsContent.setText(response.getData().getTerms());
        }
      }
    });
  }

  private void redeemReward() {
    showLoading();
    RedeemOptionRequest request = new RedeemOptionRequest();
    request.setRedeemableClientIndex(redeemableClientIndex);
    // If no option has been selected, the type code sent here is null.
    request.setCampaignLevelGiftOptionTypeCode(giftOptionTypeCode);
    ApiClient2.redeemOption(request, new ApiCallback<RedeemOptionResponse>() {
      @Override
      public void onError(ErrorResponse errorResponse) {
        if (getActivity() != null) {
          hideLoading();
          ErrorHandler.handleError(errorResponse, getActivity());
        }
      }

      @Override
      public void onSuccess(RedeemOptionResponse response) {
        if (getActivity() != null) {
          hideLoading();
          // A false status leaves the dialog open and shows the server's message in a toast, or
          // "Error" when that message is null.
          if (response.getData().getStatus()) {
            ReferralEvent referralEvent = new ReferralEvent();
            // Subscribers on the default EventBus receive this event with the message
            // "clientList".
            referralEvent.setMessage("clientList");
            EventBus.getDefault().post(referralEvent);
            // The confirmation is shown through this dialog's child fragment manager, and
            // confirming it also dismisses this reward dialog.
            SimpleMsgDialogFragment.newConfirmInstance(referralText.getData().getProcessingTitle(),
                referralText.getData().getProcessingMessage(),
                new SimpleMsgDialogFragment.ConfirmListener() {
                  @Override
                  public void onConfirm() {
                    dismiss();
                  }
                }).show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
          } else {
            Toast.makeText(getActivity(), response.getData().getMessage() == null ? "Error" : response.getData().getMessage(), Toast.LENGTH_LONG).show();
          }
        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the view fields bound in onCreateView and detaches the click listeners set at bind
    // time.
    unbinder.unbind();
  }

  @Override
  public void onStart() {
    super.onStart();
    // A transparent window background means only the inflated layout's own drawing is visible.
    getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // The display metrics give the full screen width in pixels. For a 1080-pixel-wide screen the
    // layout below is (int) (1080 * 0.95) = 1026 pixels wide, and its height wraps the content.
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // Dialog spans 95% of the screen width
    getDialog().getWindow().setLayout((int) (displayMetrics.widthPixels * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @OnClick({R.id.ivBackToRewardList, R.id.tvTerms, R.id.btnRedeem, R.id.btnOk})
  public void onViewClicked(View view) {
    // The four ids listed in the annotation each have their own case here.
    switch (view.getId()) {
      case R.id.btnOk:
        dismiss();
        break;
      case R.id.btnRedeem:
        redeemReward();
        break;
      case R.id.ivBackToRewardList:
        // Going back shows the list again and clears the selected type code, so a later redeem
        // uses only an option picked after this point.
        llRewardList.setVisibility(View.VISIBLE);
        llRewardDetail.setVisibility(View.INVISIBLE);
        giftOptionTypeCode = null;
        break;
      case R.id.tvTerms:
        termsExpanded = !termsExpanded;
        if (termsExpanded) {
          tvTerms.setCompoundDrawables(null, null,
              DrawableUtils.getBoundedDrawable(getActivity(), tvTerms, R.mipmap.ic_arrow_up),
              null);
          tvTermsContent.setVisibility(View.VISIBLE);
          // The scroll is posted so it runs after the newly visible terms content has been laid
          // out. Scrolling immediately would still measure against the collapsed height.
          svRewardList.post(new Runnable() {
            @Override
            public void run() {
              svRewardList.scrollTo(0, tvTerms.getBottom());
            }
          });

        } else {
          tvTerms.setCompoundDrawables(null, null,
              DrawableUtils.getBoundedDrawable(getActivity(), tvTerms, R.mipmap.ic_arrow_down),
              null);
          // GONE, unlike the panels' INVISIBLE, frees the terms content's space when it collapses.
          tvTermsContent.setVisibility(View.GONE);
        }
        break;
    }
  }

}
