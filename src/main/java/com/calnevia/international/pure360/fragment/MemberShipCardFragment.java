/*
 * Shows the signed-in member's check-in card: name, rssid, region, sector colour bars and a
 * server-issued QR code that expires after a server-given number of seconds, with a live
 * countdown. onCreateView fills in the member details and starts two independent requests, one for
 * the QR code and one for the punch-in challenge. The QR code is fetched again on swipe-to-refresh
 * or through the refresh button that appears on expiry. While the card is visible the window is
 * FLAG_SECURE and brightness is set to 255. The brightness captured in onCreateView is restored on
 * pause, hide and view destruction. onViewClicked dispatches the refresh, punch-in, locker and
 * daily locker buttons.
 */
package com.calnevia.international.pure360.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DensityUtil;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.request.ClientQrCodeRequest;
import com.calnevia.international.pure360.restful.model.request.GetLockerRequest;
import com.calnevia.international.pure360.restful.model.request.GetPunchInChallengeRequest;
import com.calnevia.international.pure360.restful.model.response.ClientQrCodeResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetLockerResponse;
import com.calnevia.international.pure360.restful.model.response.GetPunchInChallengeResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * A {@link Fragment} to display qr code for member
 */
public class MemberShipCardFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.btnRefreshQr)
  Button btnRefreshQr;
  @BindView(R.id.ivQrCode)
  ImageView ivQrCode;
  @BindView(R.id.pbLoading)
  ProgressBar pbLoading;
  @BindView(R.id.vSector1)
  View vSector1;
  @BindView(R.id.vSector2)
  View vSector2;
  @BindView(R.id.tvClientName)
  TextView tvClientName;
  @BindView(R.id.tvTimer)
  TextView tvTimer;
  @BindView(R.id.tvRegion)
  TextView tvRegion;
  @BindView(R.id.tvRssid)
  TextView tvRssid;
  @BindView(R.id.llSector)
  LinearLayout llSector;
  @BindView(R.id.tvAppTipMsg)
  TextView tvAppTipMsg;
  @BindView(R.id.tvAppTipTitle)
  TextView tvAppTipTitle;
  @BindView(R.id.srRefresh)
  SwipeRefreshLayout srRefresh;
  @BindView(R.id.tvDes)
  TextView tvDes;
  @BindView(R.id.btnPunchInChallenge)
  Button btnPunchInChallenge;
  @BindView(R.id.llAppTips)
  LinearLayout llAppTips;
  @BindView(R.id.btnMyLocker)
  Button btnMyLocker;
  /**
   * Countdown for the QR code on screen. It is cancelled before being replaced and in
   * onDestroyView, so an old timer never writes to the views.
   */
  CountDownTimer countDownTimer;
  /**
   * Last daily locker response. It is stored even when it is null or has no data.
   */
  GetLockerResponse lockerResponse;
  @BindView(R.id.btnDailyLocker)
  RelativeLayout btnDailyLocker;
  /**
   * Set by handleDeepLink and read only in the punch-in challenge success callback. That callback
   * then opens the challenge screen itself.
   */
  boolean punchInPending = false;
  // original screen brightness, restored when the card is left
  private float originalBrightness = 0;

  public MemberShipCardFragment() {
    // Required empty public constructor
  }

  /**
   * Takes no arguments, so the fragment carries no argument bundle.
   */
  public static MemberShipCardFragment newInstance() {
    MemberShipCardFragment fragment = new MemberShipCardFragment();
    return fragment;
  }


  /**
   * Picks bar colours from the two flags. Yoga only gives both bars blue, and fitness only gives
   * both red. Neither hides the whole llSector, and both gives bar 1 blue and bar 2 red. Requires
   * a non-null user and an attached activity.
   */
  private void applySectorColors(UserDbModel user) {
    if (user.isYoga() && !user.isFitness()) {
      vSector1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.yoga_blue));
      vSector2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.yoga_blue));
    } else if (!user.isYoga() && user.isFitness()) {
      vSector1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.fitness_red));
      vSector2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.fitness_red));
    } else if (!user.isYoga() && !user.isFitness()) {
      llSector.setVisibility(View.GONE);
    } else {
      vSector1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.yoga_blue));
      vSector2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.fitness_red));
    }
  }

  @Override
  public void onRefresh() {
    // Guest sessions request no QR code on swipe.
    if(!UserSession.isGuest()){
      loadQrCode();
    }
  }


  @Override
  public void onHiddenChanged(boolean hidden) {
    // Block screenshots of the card only while it is visible.
    if(getActivity() != null && getActivity().getWindow() != null) {
      // Hiding the card lifts the screenshot block and restores the saved brightness. Showing it
      // applies the block and maximum brightness, matching onResume.
      if (hidden) {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        DensityUtil.setBrightness(getActivity(), originalBrightness);//restore original brightness
      } else {
        // Passing FLAG_SECURE as both value and mask changes only that bit and leaves the window's
        // other flags as they are.
        getActivity().getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );
        DensityUtil.setBrightness(getActivity(), 255);//max brightness 255
      }
    }
    super.onHiddenChanged(hidden);

  }

  @Override
  public void handleDeepLink() {
    // deepLinkUri comes from the base class and must be non-null here. A null host is mapped to an
    // empty string because a String switch throws on null. Any other host leaves the pending link
    // stored.
    super.handleDeepLink();
    // A "punch_in" host is recorded; it and "checkin" are complete once this tab is open, so the
    // stored pending link is cleared and consumed once.
    switch (deepLinkUri.getHost() == null ? "" : deepLinkUri.getHost()) {
      case "punch_in":
        // This takes effect only if the flag is set before the punch-in challenge response
        // arrives.
        punchInPending = true;
        AppPreferences.getInstance().setPendingDeepLink(null);
        break;
      case "checkin":
        AppPreferences.getInstance().setPendingDeepLink(null);
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    if (getActivity() != null) {
      // Reads the current brightness before this fragment changes it, then re-applies that same
      // value.
      originalBrightness = DensityUtil.getBrightness(getActivity());
      DensityUtil.setBrightness(getActivity(), originalBrightness);
    }

    View view = inflater.inflate(R.layout.fragment_member_ship_card, container, false);
    // Binding must come first, because every view field used below is null until this call.
    ButterKnife.bind(this, view);

    AnalyticsTracker.trackScreen(getActivity(), "MM_Checkin");

    // The current user is assumed non-null. First and last names are joined with one space.
    UserDbModel user = UserSession.getCurrentUser();
    applySectorColors(user);
    tvClientName.setText(user.getFirstName() + " " + user.getLastName());
    tvRssid.setText(user.getMbo_rssid());
    // The region name is looked up from the stored region id.
    tvRegion.setText(RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getName());


    // Both requests run at once, and their callbacks may arrive in either order.
    loadQrCode();
    loadPunchInChallenge();
    srRefresh.setOnRefreshListener(this);
    // Scale is enabled and the spinner travels from -20 to 100 pixels from the top.
    srRefresh.setProgressViewOffset(true, -20, 100);
    // The daily locker entry is always shown, unlike btnMyLocker, which depends on the QR
    // response.
    btnDailyLocker.setVisibility(View.VISIBLE);
    return view;

  }

  @Override
  public void onResume() {
    super.onResume();
    // Maximum brightness applies only if the card is not hidden, consistent with onHiddenChanged.
    if (getActivity() != null && !isHidden())
      DensityUtil.setBrightness(getActivity(), 255);//max brightness 255
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancelling stops onTick and onFinish from touching views after they are torn down.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    if (getActivity() != null)

      DensityUtil.setBrightness(getActivity(), originalBrightness);//restore original brightness
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pausing restores the saved brightness, and onResume raises it again.
    if (getActivity() != null)

      DensityUtil.setBrightness(getActivity(), originalBrightness);//restore original brightness
  }

  private void loadQrCode() {
    // Before the request, the refresh button is hidden and the description reset. Both change
    // again only in onFinish after expiry.
    btnRefreshQr.setVisibility(View.GONE);
    tvDes.setText(R.string.show_qr_code);
    ClientQrCodeRequest request = new ClientQrCodeRequest();
    request.setLanguageId(
        AppUtils.getLanguageId(
            AppPreferences.getInstance().getLanguage()
        )
    );
    ApiClient2.getClientQrCode(request, new ApiCallback<ClientQrCodeResponse>() {
      @Override
      public void onError(final ErrorResponse errorResponse) {
        // Callbacks that arrive after the fragment is detached are ignored.
        if (getActivity() != null) {

          if (srRefresh != null && srRefresh.isRefreshing()) {
            srRefresh.setRefreshing(false);
          }
          ErrorHandler.handleError(errorResponse, getActivity());
        }
      }

      @Override
      public void onSuccess(final ClientQrCodeResponse response) {
        if (getActivity() != null) {


          if (srRefresh.isRefreshing()) {
            srRefresh.setRefreshing(false);
          }

          // The response data is assumed non-null. The encrypted string is encoded as-is into the
          // QR image.
          String qrCodeString = response.getData().getEncryptedString();
          if (response.getData().getAppTips() != null) {
            String tipTitle = response.getData().getAppTips().getTitle();
            String tipDes = response.getData().getAppTips().getDescription();

            tvAppTipTitle.setText(tipTitle);
            tvAppTipMsg.setText(tipDes);

          }
          // The button is only ever made visible here, never hidden again.
          if (response.getData().isShowLocker()) {
            btnMyLocker.setVisibility(View.VISIBLE);
          }
          MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
          //generate a qrcode
          BitMatrix bitMatrix = null;
          //Encoding hints: error correction level and no margin
          Map<EncodeHintType, Object> hints = new HashMap<>();
          // Level Q lets about a quarter of the code be damaged and still read. MARGIN 0 drops the
          // quiet zone, so the code fills the 200 by 200 pixel image.
          hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
          hints.put(EncodeHintType.MARGIN, 0);

          try {
            // If encoding throws, the stack trace is printed and no image, timer or visibility
            // change happens.
            bitMatrix = multiFormatWriter.encode(qrCodeString, BarcodeFormat.QR_CODE, 200, 200, hints);
            Bitmap mBitmap = new BarcodeEncoder().createBitmap(bitMatrix);
            ivQrCode.setImageBitmap(mBitmap);
            pbLoading.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.VISIBLE);


            DensityUtil.applyBrightness(getActivity());
            new Date();
            // Formatting in UTC treats the remaining milliseconds as a duration with no zone
            // offset. For example, 90500 ms becomes "01:30". An hour or more wraps, so 3600000 ms
            // shows "00:00".
            final SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // Cancelling the old timer first keeps two timers from writing to tvTimer at once.
            if (countDownTimer != null) {
              countDownTimer.cancel();
            }

            // The time counter is converted from seconds to milliseconds, so 120 gives 120000 ms.
            // The timer ticks every 10 ms.
            countDownTimer = new CountDownTimer(response.getData().getTimeCounter() * 1000, 10) {
              @Override
              public void onTick(long millisUntilFinished) {

                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(millisUntilFinished);
                String timeleft = dateFormat.format(c.getTime());
                tvTimer.setText(timeleft);
              }

              @Override
              public void onFinish() {
                // On expiry the QR image is hidden and the refresh button and expired text are
                // shown, so the user must request a new code.
                tvTimer.setText("00:00");
                ivQrCode.setVisibility(View.GONE);
                btnRefreshQr.setVisibility(View.VISIBLE);
                tvDes.setText(R.string.qr_expired);
              }
            };
            countDownTimer.start();
          } catch (WriterException e) {
            e.printStackTrace();
          }
        }
      }
    });


  }
  private void loadDailyLocker() {
    // The loading indicator is hidden in both callbacks, but only while the fragment is still
    // attached.
    showLoading();
    ApiClient2.getLocker(new GetLockerRequest(), new ApiCallback<GetLockerResponse>() {
      @Override
      public void onError(ErrorResponse errorResponse) {
        if (getActivity() != null) {
          hideLoading();
          ErrorHandler.handleError(errorResponse, getActivity());

        }
      }

      @Override
      public void onSuccess(GetLockerResponse response) {
        if (getActivity() != null) {
          hideLoading();
          // Stored before the null check, so the field can end up null.
          lockerResponse = response;
          // A missing response or missing data shows an error message dialog instead of the locker
          // dialog.
          if (response == null || response.getData() == null) {
            SimpleMsgDialogFragment.newConfirmInstance(null, getString(R.string.my_daily_locker_error),null)
                    .show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
          } else {

            DaliyLockerFragment dialog = DaliyLockerFragment.newInstance(lockerResponse);
            dialog.show(getChildFragmentManager(), DaliyLockerFragment.class.getName());
          }
        }
      }
    });
  }

  private void loadPunchInChallenge() {
    GetPunchInChallengeRequest request = new GetPunchInChallengeRequest();
    // The campaign id is fixed at 1 in this request.
    request.setCampaignId(1);
    request.setLanguageId(
        AppUtils.getLanguageId(
            AppPreferences.getInstance().getLanguage()
        )
    );
    ApiClient2.getPunchInChallenge(request, new ApiCallback<GetPunchInChallengeResponse>() {
      @Override
      public void onError(final ErrorResponse errorResponse) {
        if (getActivity() != null) {
          ErrorHandler.handleError(errorResponse, getActivity());
        }
      }

      @Override
      public void onSuccess(final GetPunchInChallengeResponse response) {
        // The button is shown only when the fragment is attached and the response carries data.
        // Otherwise the else branch hides it.
        if (getActivity() != null && response.getData() != null) {
          btnPunchInChallenge.setVisibility(View.VISIBLE);
          if (punchInPending) {
            addFragment(R.id.fragment_container,
                    PunchInChallengeFragment.newInstance(),
                    PunchInChallengeFragment.class.getName());
          }
        } else {
          btnPunchInChallenge.setVisibility(View.GONE);
        }
        // The tips area becomes visible after any successful punch-in response, with or without
        // data.
        llAppTips.setVisibility(View.VISIBLE);

      }
    });
  }

  /**
   * One handler serves all four bound buttons, which are told apart by view id.
   */
  @OnClick({R.id.btnRefreshQr, R.id.btnPunchInChallenge, R.id.btnMyLocker,R.id.btnDailyLocker})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnRefreshQr:
        loadQrCode();
        break;
      case R.id.btnPunchInChallenge:
        addFragment(R.id.fragment_container, PunchInChallengeFragment.newInstance(), PunchInChallengeFragment.class.getName());
        break;
      case R.id.btnMyLocker:
        MyLockerDialogFragment myLockerDialogFragment = new MyLockerDialogFragment();
        // The locker dialog is shown under the tag MemberSettingDialogFragment's class name.
        myLockerDialogFragment.show(getChildFragmentManager(),MemberSettingDialogFragment.class.getName());
        break;
      case R.id.btnDailyLocker:
        // The analytics event is logged before the locker request starts.
        AnalyticsTracker.trackEvent(getActivity(), "MM_checkin_mydailylocker");
        loadDailyLocker();
        break;

    }
  }
}
