/*
 * Shows one product offer screen and sends the user on to checkout. On view creation it registers
 * with EventBus, sizes the banner image from the screen width, and asks the server for the offer;
 * the success callback stores the response and fills the title, price and HTML description. The
 * chosen quantity lives in one field that the selection dialog and QuantityChangedEvent both
 * update; checkout forwards it with the stored response and end date. The enquiry and terms clicks
 * need the response to have arrived and do nothing before that. The EventBus registration made in
 * onCreateView is undone in onDestroyView.
 */
package com.calnevia.international.pure360.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.PowerPackCheckOutActivity;
import com.calnevia.international.pure360.helper.DisplayHelper;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.event.QuantityChangedEvent;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.JsonMapUtil;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.request.PowerPackInfoRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.PowerPackInfoResponse;
import com.calnevia.international.pure360.view.MainBannerLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PowerPackFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvPriceTitle)
    TextView tvPriceTitle;
    @BindView(R.id.tvPriceContent)
    TextView tvPriceContent;
    @BindView(R.id.wvDescription)
    WebView wvDescription;
    @BindView(R.id.tvQuantity)
    TextView tvQuantity;

    /**
     * Stays null until loadPowerPackInfo succeeds. Because putExtra has no Object overload, this
     * response type is Serializable or Parcelable, which is what lets checkout send it as an
     * extra.
     */
    private PowerPackInfoResponse powerPackInfo;
    /**
     * Starts at 1 and is replaced only by the quantity dialog or a QuantityChangedEvent; every
     * change is echoed into tvQuantity.
     */
    private int quantity = 1;
    /**
     * Copied from the response on success and forwarded to checkout under the "endDate" key; null
     * until then.
     */
    private String endDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_power_pack, container, false);
        ButterKnife.bind(this, v);
        // EventBus throws if the same subscriber is registered twice, so each registration here
        // must be matched by the unregister in onDestroyView before the view is created again.
        EventBus.getDefault().register(this);

        AnalyticsTracker.trackEvent(getActivity(), "MM_Ppack");

        tvTitle.setText(R.string.power_pack);

        // Hidden for region 2 only, and nothing in this class makes it visible again, so for that
        // region the price text set on success is never shown.
        if (AppPreferences.getInstance().getRegionId() == 2)
            tvPriceContent.setVisibility(View.GONE);

        // The MATCH_PARENT values are overwritten just below: the width becomes the screen width
        // and the height becomes width divided by MainBannerLayout.aspectRatio, truncated to int.
        // For example, a width of 1080 with an aspect ratio of 2.0 gives a 1080 x 540 banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int width = (int) DisplayHelper.getInstance(getActivity()).getScreenWidth();
        int height = (int) (DisplayHelper.getInstance(getActivity()).getScreenWidth() / MainBannerLayout.aspectRatio);
        layoutParams.width = width;
        layoutParams.height = height;

        ivImage.setLayoutParams(layoutParams);

        tvQuantity.setText(getString(R.string.quantity, String.valueOf(quantity)));

        // Started only after binding, because both callbacks write into the bound views.
        loadPowerPackInfo();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * One handler serves five views and picks its action from the clicked view's id.
     */
    @OnClick({R.id.ibBack, R.id.rlQuantity, R.id.btnCheckOut, R.id.tvEmailEnquiry, R.id.tvTerms})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;

            case R.id.rlQuantity:
                // Every entry of this string array must parse as an integer, or Integer.valueOf
                // throws when that entry is picked. The checked index of -1 leaves no row
                // preselected.
                final String[] quantities = getResources().getStringArray(R.array.power_pack_quantity);
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.select_quantity).setSingleChoiceItems(quantities, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // which is the tapped row, so it indexes the same array the dialog was
                        // built from.
                        quantity = Integer.valueOf(quantities[which]);
                        tvQuantity.setText(getString(R.string.quantity, String.valueOf(quantity)));

                        dialog.dismiss();
                    }
                })
                        .setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                            // The positive button is labelled cancel and only closes the dialog,
                            // leaving quantity unchanged.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;

            case R.id.btnCheckOut:
                Intent intent = new Intent(getActivity(), PowerPackCheckOutActivity.class);
                // Extras are looked up by these plain string keys, so renaming a key here changes
                // what the receiver finds under it.
                intent.putExtra("powerPackInfo", powerPackInfo);
                intent.putExtra("quantity", quantity);
                intent.putExtra("endDate", endDate);
                startActivity(intent);
                break;

            case R.id.tvEmailEnquiry:
                if (powerPackInfo == null)
                    break;
                // The recipient address comes from the server data, so it exists only after a
                // successful load.
                String mailAddress = powerPackInfo.getData().getEnquiry();

                String subject = getString(R.string.power_pack_enquiry);


                // ACTION_SENDTO with a mailto URI restricts the chooser to apps that handle mailto
                // addresses.
                Intent intent1 = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailAddress, null));
                intent1.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The body is filled from the current user. Only a null mobile phone is replaced
                // with an empty string; the full name is passed twice, and the last argument is
                // the app name, version name and "Android".
                UserDbModel userDbModel = UserSession.getCurrentUser();
                String content = getString(R.string.my_reward_content,
                        userDbModel.getFirstName() + " " + userDbModel.getLastName(),
                        userDbModel.getUserName(),
                        userDbModel.getMobilePhone() == null ? "" : userDbModel.getMobilePhone(),
                        userDbModel.getMbo_rssid(),
                        userDbModel.getFirstName() + " " + userDbModel.getLastName(),
                        getString(R.string.app_name) + " " + DisplayHelper.getInstance(getActivity()).getVersionName() + " Android");
                intent1.putExtra(Intent.EXTRA_TEXT, content);
                startActivity(Intent.createChooser(intent1, getString(R.string.power_pack_enquiry)));
                break;

            case R.id.tvTerms:
                if (powerPackInfo == null)
                    break;
                // Opens the terms text from the server response in fragment_container, tagged with
                // the class name.
                addFragment(R.id.fragment_container, TermsAndCondFragment.newInstance(2, powerPackInfo.getData().getText().getTnc()), TermsAndCondFragment.class.getName());
                break;
        }
    }

    /**
     * Delivery on the main thread lets the handler set tvQuantity even when the event is posted
     * from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuantityChangedEvent event) {
        quantity = event.getCount();
        tvQuantity.setText(getString(R.string.quantity, String.valueOf(quantity)));
    }

    /**
     * The loading indicator shown here is hidden in both callbacks. isCorp is sent as 1 for
     * corporate users and 0 otherwise.
     */
    private void loadPowerPackInfo() {
        showLoading();
        PowerPackInfoRequest request = new PowerPackInfoRequest();
        request.setIsCorp(UserSession.getCurrentUser().isCorporate() ? 1 : 0);
        ApiClient2.getPowerPackInfo(request, new ApiCallback<PowerPackInfoResponse>() {
            @Override
            public void onError(ErrorResponse e) {
                // getActivity() is null once the fragment has been detached; the callback then
                // skips both hideLoading and the error display.
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(e, getActivity());
                }
            }

            @Override
            public void onSuccess(PowerPackInfoResponse response) {
                if (getActivity() != null) {
                    hideLoading();

                    ImageLoader.load(getActivity(), response.getData().getBanner(), ivImage);

                    // Stored before the views are filled, so the checkout, enquiry and terms
                    // clicks see it as soon as the callback runs.
                    powerPackInfo = response;
                    tvContentTitle.setText(response.getData().getText().getTitle());
                    tvSubTitle.setText(response.getData().getText().getSubtitle());
                    endDate = response.getData().getEndDate();

                    // Tiers are tested in order (super early bird, early bird, regular), and the
                    // first one whose getCurrent is true decides the price. Corporate users get
                    // the corporate offer title and that tier's corporate price; others get the
                    // tier's own title and price. For example, with super early bird not current,
                    // early bird current and a non-corporate user, the early bird offer text and
                    // early_bird_price are shown. If no tier is current, both price views keep
                    // their layout text.
                    if (response.getData().getSuperEarlyBird().getCurrent()) {
                        if (UserSession.getCurrentUser().isCorporate()) {
                            tvPriceTitle.setText(response.getData().getText().getCorpOffer());
                            // The currency string is put directly in front of the amount, which
                            // JsonMapUtil.toAmount converts and AppUtils.formatAmount then
                            // formats.
                            tvPriceContent.setText(getString(R.string.corporate_price, response.getData().getCurrency() + AppUtils.formatAmount(JsonMapUtil.toAmount(response.getData().getSuperEarlyBird().getCorpPrice()))));
                        } else {
                            tvPriceTitle.setText(response.getData().getText().getEarlyBirdOffer());
                            tvPriceContent.setText(getString(R.string.super_early_bird_price, response.getData().getCurrency() + AppUtils.formatAmount(JsonMapUtil.toAmount(response.getData().getSuperEarlyBird().getPrice()))));
                        }
                    }else if(response.getData().getEarlyBird().getCurrent()) {
                        if (UserSession.getCurrentUser().isCorporate()) {
                            tvPriceTitle.setText(response.getData().getText().getCorpOffer());
                            tvPriceContent.setText(getString(R.string.corporate_price, response.getData().getCurrency() + AppUtils.formatAmount(JsonMapUtil.toAmount(response.getData().getEarlyBird().getCorpPrice()))));
                        } else {
                            tvPriceTitle.setText(response.getData().getText().getEarlyBirdOffer());
                            tvPriceContent.setText(getString(R.string.early_bird_price, response.getData().getCurrency() + AppUtils.formatAmount(JsonMapUtil.toAmount(response.getData().getEarlyBird().getPrice()))));
                        }
                    } else if (response.getData().getRegular().getCurrent()) {
                        if (UserSession.getCurrentUser().isCorporate()) {
                            tvPriceTitle.setText(response.getData().getText().getCorpOffer());
                            tvPriceContent.setText(getString(R.string.corporate_price, response.getData().getCurrency() + AppUtils.formatAmount(JsonMapUtil.toAmount(response.getData().getRegular().getCorpPrice()))));
                        } else {
                            // A regular-tier price has no separate line for non-corporate users,
                            // so both price views are hidden.
                            tvPriceTitle.setVisibility(View.GONE);
                            tvPriceContent.setVisibility(View.GONE);
                        }
                    }

                    // The server description is wrapped in a page that fixes the font size and
                    // background colour.
                    String content = "<html><head>" +
                            "   <style>" +
                            "   html, body{font-size:14;}" +
                            "   </style>" +
                            "</head><body bgcolor=#fafafa>" +
                            response.getData().getText().getDescription() +
                            "</body></html>";
                    // With a null base URL, relative links in the description have no base to
                    // resolve against.
                    wvDescription.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                }
            }
        });
    }
}
