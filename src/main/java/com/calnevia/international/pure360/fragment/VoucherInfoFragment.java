/*
 * Shows one voucher, passed in the arguments, as a QR code with its balance, validity dates, terms
 * and a status label, and keeps that status current by polling the server while the screen is
 * resumed. onCreateView draws the voucher once and calls updateStatus with isInit true. onResume
 * starts a Timer whose ticks call fetchVoucher, and a successful fetch replaces the voucher field
 * and calls updateStatus again with isInit false. updateStatus clears keepPolling and cancels the
 * timer once the voucher is inactive, or locked at first display, while onPause cancels the timer
 * so that onResume can restart it. Destroying the view posts a VoucherRefreshEvent on the default
 * EventBus.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.listener.event.VoucherRefreshEvent;
import com.calnevia.international.pure360.data.repository.RegionRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.JsonMapUtil;
import com.calnevia.international.pure360.util.QrUtil;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.VoucherResponse;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class VoucherInfoFragment extends BaseFragment {
    @BindView(R.id.ivVoucherQr)
    ImageView ivVoucherQr;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvExpiryDate)
    TextView tvExpiryDate;
    @BindView(R.id.tvTermAndCons)
    TextView tvTermAndCons;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llVoucher)
    LinearLayout llVoucher;
    @BindView(R.id.tvVoucherType)
    TextView tvVoucherType;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.cvContent)
    CardView cvContent;
    Unbinder unbinder;

    /**
     * Region code and member id are read once in onCreateView and sent with every fetchVoucher
     * request.
     */
    private String userCode;
    /**
     * Replaced by each successful poll, so later timer ticks use the codes from the newest
     * response.
     */
    private VoucherResponse voucher;
    private String mboUid;

    /**
     * Created in onResume; cancelled and cleared in onPause, or when updateStatus stops polling.
     */
    private Timer refreshTimer = null;
    /**
     * Once false it stays false, so onResume no longer starts a timer.
     */
    private boolean keepPolling = true;

    /**
     * Chooses the expiry check in updateStatus: 0 or 1 compares the expiry date with today, while
     * 2 or more uses the voucher's own isExpired flag. Only setCheckCount changes it.
     */
    private int checkCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_voucher_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        AnalyticsTracker.trackEvent(getActivity(), "MM_MyRewards_ViewGiftCertQR");

        // Both lookups run before the voucher is read and assume that a current region and a
        // logged-in user exist.
        userCode = RegionRepository.getRegionById(AppPreferences.getInstance().getRegionId()).getCode();
        mboUid = UserSession.getCurrentUser().getMbo_uid();

        Bundle extra = getArguments();
        // The voucher is read under key "voucherCode" and used without a null check, so callers
        // must always supply it.
        voucher = (VoucherResponse) extra.getSerializable("voucherCode");
        String type = voucher.getVoucherType();

        ivVoucherQr.setImageBitmap(QrUtil.createQrBitmap(voucher.getVoucherCode()));

        // A type equal to either of the two mixed-voucher string resources gets the grey mixed
        // styling; every other type takes the branch keyed on business type.
        if (type.equals(getString(R.string.MIXED_VOUCHER_UAT))
                || type.equals(getString(R.string.MIXED_VOUCHER_PROD))) {
            ivIcon.setImageResource(R.mipmap.ic_mixed);
            tvVoucherType.setText(getString(R.string.vocuhers_mixed));
            llHeader.getBackground().setColorFilter(
                    ContextCompat.getColor(getActivity(), R.color.grey_ec),
                    PorterDuff.Mode.SRC_IN);
            cvContent.getBackground().setColorFilter(
                    ContextCompat.getColor(getActivity(), R.color.grey_fa),
                    PorterDuff.Mode.SRC_IN);
            tvType.setTextColor(ContextCompat.getColor(getActivity(), R.color.vouchers_orange));
            tvType.setText(R.string.gift_voucher);
        } else {


            // Only the business types "nood" and "Retail" restyle the icon and colours. Any other
            // value keeps the layout defaults but still gets the white gift certificate label.
            if (voucher.getBusinessType().equals("nood")) {
                // Glide.with needs a live activity, hence the check.
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load("https://assets.example/logos/food-large_450x499.png")
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.mipmap.ic_default_image)
                            .error(R.mipmap.ic_default_placeholder)
                            .into(ivIcon);
                }

                tvVoucherType.setText(getString(R.string.nood_food));
                llHeader.getBackground().setColorFilter(
                        ContextCompat.getColor(getActivity(), R.color.voucher_header_nood),
                        PorterDuff.Mode.SRC_IN);
                cvContent.setCardBackgroundColor(
                        ContextCompat.getColor(getActivity(), R.color.voucher_nood_bg));

            } else if (voucher.getBusinessType().equals("Retail")) {
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load("https://assets.example/logos/retail-large_450x499.png")
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.mipmap.ic_default_image)
                            .error(R.mipmap.ic_default_placeholder)
                            .into(ivIcon);
                }

                tvVoucherType.setText(getString(R.string.kurios));
                llHeader.getBackground().setColorFilter(
                        ContextCompat.getColor(getActivity(), R.color.voucher_header_kurios),
                        PorterDuff.Mode.SRC_IN);
                cvContent.setCardBackgroundColor(
                        ContextCompat.getColor(getActivity(), R.color.voucher_kurios_bg));

            }

            tvType.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_white));
            tvType.setText(R.string.gift_certificate);
        }


        String balance;
        // When the price is hidden, the item name takes the balance slot instead of currency and
        // amount.
        if (voucher.isShowPrice()) {
            balance = voucher.getCurrency() + " " +
                    JsonMapUtil.formatAmount(voucher.getVoucherAmount());
        } else {
            balance = voucher.getItemName();
        }
        tvBalance.setText(balance);

        // Both dates are converted from the API format to the display format taken from resources,
        // then filled into valid_duration as start and end.
        String startDate = DateUtils.formatDate(voucher.getStartDate(), DateUtils.API_DATE_FORMAT,
                getString(DateUtils.DISPLAY_DATE_FORMAT_RES));
        String expiryDate = DateUtils.formatDate(voucher.getExpiryDate(), DateUtils.API_DATE_FORMAT,
                getString(DateUtils.DISPLAY_DATE_FORMAT_RES));
        tvExpiryDate.setText(getString(R.string.valid_duration, startDate, expiryDate));

        tvTermAndCons.setText(voucher.getTermsAndCondition());

        // With isInit true, the first display never animates or vibrates, and a locked voucher
        // stops polling here.
        updateStatus(voucher, true);

        return rootView;
    }

    // A voucher (or its nested data) is inactive when marked "No" and either fully used or past expiry
    private boolean isVoucherInactive(VoucherResponse res) {
        // Example: active "No" with limit 3 and count 3 gives true. Active "Yes" gives false
        // whatever the counts or dates, and a null active field counts as not inactive. The same
        // rule is applied to the nested data.
        boolean isInactive = (res.getActive() != null)
                && (res.getActive().equals("No")
                && (res.getTransLimit() == res.getTransCount()
                || DateUtils.isBefore(res.getExpiryDate(),
                        DateUtils.getCurrentDate(DateUtils.API_DATE_FORMAT), DateUtils.API_DATE_FORMAT)));

        boolean isInactive2 = (res.getData() != null)
                && (res.getData().getActive() != null)
                && (res.getData().getActive().equals("No")
                && (res.getData().getTransLimit() == res.getData().getTransCount()
                || DateUtils.isBefore(res.getData().getExpiryDate(),
                        DateUtils.getCurrentDate(DateUtils.API_DATE_FORMAT), DateUtils.API_DATE_FORMAT)));

        // Either the top-level voucher or its nested data alone is enough to stop polling.
        return isInactive || isInactive2;
    }

    private void updateStatus(final VoucherResponse voucher, boolean isInit) {
        boolean showDialog = false;

        // A lock stops polling only on the first call; a lock that shows up in a later poll leaves
        // the timer running.
        if (isVoucherInactive(voucher)
                || (isInit && voucher.isLocked())) {
            keepPolling = false;
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        }

        // Captured before the label is hidden, so the end of the method can tell whether this call
        // changed the shown status.
        String previousStatus = tvStatus.getVisibility() == View.VISIBLE ? tvStatus.getText().toString() : null;
        tvStatus.setVisibility(View.GONE);


        // The checks run in order and the first match wins, so a fully used voucher reads redeemed
        // even when it is also past expiry. A limit of 0 never counts as redeemed.
        if ((voucher.getTransLimit() != 0)
                && voucher.getTransLimit() == voucher.getTransCount()) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.redeemed);
            llVoucher.setVisibility(View.GONE);

            showDialog = true;
        } else if (checkCount < 2 && DateUtils.isBefore(voucher.getExpiryDate(),
                DateUtils.getCurrentDate(DateUtils.API_DATE_FORMAT), DateUtils.API_DATE_FORMAT)) {
            // Reached when checkCount is below 2 and the expiry date is before today's date, both
            // in the API format.
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.expired);
            llVoucher.setVisibility(View.GONE);

            showDialog = true;
        } else if (checkCount > 1 && voucher.isExpired()) {
            // Reached only when checkCount is 2 or more, and uses the server's expired flag
            // instead of the date.
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.expired);
            llVoucher.setVisibility(View.GONE);

            showDialog = true;
        } else if (voucher.isLocked() && isInit) {
            // Locked is shown only on the first draw and does not set showDialog, so it never
            // triggers the animation.
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.locked);
            llVoucher.setVisibility(View.GONE);
        }

        // Animate and vibrate only when the status changes during polling
        if (!isInit && showDialog && !tvStatus.getText().toString().equals(previousStatus)) {
            // Example: a previous label of expired and a poll that again finds the voucher expired
            // give matching text, so nothing repeats. A change from no label to redeemed animates
            // and vibrates once.
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_anim);
            tvStatus.startAnimation(animation);

            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and later take a VibrationEffect, and older versions use the millisecond
            // overload; both vibrate for 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(500);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Posted every time the view is destroyed, after the bindings are cleared.
        EventBus.getDefault().post(new VoucherRefreshEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling therefore runs only between onResume and onPause. keepPolling is left as it is,
        // so resuming restarts the timer.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Poll the voucher status while the screen is visible
        if (keepPolling) {
            // A daemon timer thread, so it does not keep the process alive. run executes on this
            // thread, not on the main thread.
            refreshTimer = new Timer(true);

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // When both the top-level code and the nested code are set, each tick sends
                    // two requests.
                    if (voucher.getVoucherCode() != null) {
                        fetchVoucher(voucher.getVoucherCode());
                    }
                    if (voucher.getData() != null
                            && voucher.getData().getVoucherCode() != null) {
                        fetchVoucher(voucher.getData().getVoucherCode());
                    }
                }
            };

            // First tick after 2 seconds, then one every 3 seconds.
            refreshTimer.schedule(timerTask, 2000, 3000);
        }
    }

    @OnClick({R.id.ibBack, R.id.tvGiftInquiry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
            case R.id.tvGiftInquiry:
                String recipient = getString(R.string.my_reward_email);
                String subject = getString(R.string.my_reward_title);

                // ACTION_SENDTO with a mailto URI addresses the message to the recipient from
                // resources and limits the chooser to mail apps.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipient, null));
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);

                UserDbModel user = UserSession.getCurrentUser();
                // The full name fills both the first and the fifth placeholder, and a null mobile
                // number becomes an empty string. The last argument joins the app name, the
                // version name and "Android".
                String content = getString(R.string.my_reward_content, user.getFirstName() + " " + user.getLastName(),
                        user.getUserName(), user.getMobilePhone() == null ? "" : user.getMobilePhone(),
                        user.getMbo_rssid(), user.getFirstName() + " " + user.getLastName(),
                        getString(R.string.app_name) + " " + DisplayHelper.getInstance(getActivity()).getVersionName()
                                + " Android");
                intent.putExtra(Intent.EXTRA_TEXT, content);

                startActivity(Intent.createChooser(intent, getString(R.string.gift_cert_inquiry)));
                break;
        }
    }

    private void fetchVoucher(String code) {
        ApiClient2.getVoucher(userCode, mboUid, code, new ApiCallback<VoucherResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // Errors are reported only while the fragment is attached to an activity.
                if (getActivity() != null) {
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(VoucherResponse result) {
                // The response can arrive after the user has left. Requiring both the activity and
                // the view keeps updateStatus away from view fields that unbind has nulled.
                if (getActivity() != null && getView() != null) {
                    voucher = result;
                    updateStatus(voucher, false);
                }
            }
        });
    }

    /**
     * Changes which expiry rule the next updateStatus call uses; the first check in onCreateView
     * uses whatever value is set by then.
     */
    public void setCheckCount(int count) {
        checkCount = count;
    }
}
