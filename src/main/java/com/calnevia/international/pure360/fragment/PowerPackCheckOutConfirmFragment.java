/*
 * Shows the second checkout step for buying Power Packs. It reads the pack info, the recipient
 * list and the send date from its arguments, adds one view per recipient, counts the extra
 * packages into an extras line, and computes the ticket total and the grand total. A promotion
 * code is matched against the pack's code list and lowers the unit price, after which
 * updateDiscountLabel and updateTotalPrice redraw the price area. Payment goes ahead only once
 * every confirmation checkbox is ticked, which updateCheckoutButton records in rulesAccepted;
 * submitOrder then posts the order and opens the returned checkout URL in a web view activity.
 */
package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.PaymentWebViewActivity;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.model.RecipientInfo;
import com.calnevia.international.pure360.restful.model.request.CreatePowerPackRequest;
import com.calnevia.international.pure360.restful.model.response.CreatePowerPackResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.PowerPackInfoResponse;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.JsonMapUtil;
import com.calnevia.international.pure360.view.PowerPackConfirmationOptionView;
import com.calnevia.international.pure360.view.PowerPackRecipientView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PowerPackCheckOutConfirmFragment extends BaseFragment {
    @BindView(R.id.tvPowerPackName)
    TextView tvPowerPackName;
    @BindView(R.id.tvPowerPackPrice)
    TextView tvPowerPackPrice;

    @BindView(R.id.tvEgiftSendOutDate)
    TextView tvEgiftSendOutDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRecipients)
    LinearLayout llRecipients;
    @BindView(R.id.llConfirmationRules)
    LinearLayout llConfirmationRules;
    @BindView(R.id.confirmationTips)
    TextView confirmationTips;
    @BindView(R.id.btnPayment)
    Button btnPayment;

    @BindView(R.id.tvExtraOptionPrice)
    TextView tvExtraOptionPrice;
    @BindView(R.id.tvExtraOptions)
    TextView tvExtraOptions;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvDiscountType)
    TextView tvDiscountType;
    @BindView(R.id.tvExtra)
    TextView tvExtra;
    @BindView(R.id.etPromotionCode)
    EditText etPromotionCode;
    @BindView(R.id.tvApplyPromotion)
    TextView tvApplyPromotion;


    /**
     * Set only by updateCheckoutButton, which runs whenever a confirmation checkbox changes; it
     * starts false, so payment is refused until the first change leaves every box ticked.
     */
    private boolean rulesAccepted = false;

    private PowerPackInfoResponse powerPackInfo;
    private ArrayList<RecipientInfo> recipients;
    /**
     * basePrice keeps the price before any promotion so that removing a code can restore it.
     * unitPrice is the price currently charged per recipient and drops to the promotion's price
     * while one is applied.
     */
    private float basePrice = 0;
    private float unitPrice = 0;
    private String sendGiftDate;
    /**
     * Non-null only while a promotion code is applied; it switches on the promo label and the
     * struck-through original total.
     */
    private PowerPackInfoResponse.PromotionCode promotion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_power_pack_check_out_confirm, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText(R.string.check_out_page2);
        AnalyticsTracker.trackScreen(getActivity(), "MM_PPack_Checkout2");

        // These keys must match the ones written by newInstance, so the fragment depends on being
        // created through that factory.
        powerPackInfo = (PowerPackInfoResponse) getArguments().getSerializable("powerPackInfo");
        recipients = (ArrayList<RecipientInfo>) getArguments().getSerializable("recipients");
        sendGiftDate = getArguments().getString("sendGiftDate");
        updateDiscountLabel();
        tvEgiftSendOutDate.setText(sendGiftDate);

        // API 24 and later use the Html.fromHtml overload that takes flags; older versions only
        // have the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            tvPowerPackName.setText(Html.fromHtml("Power Pack<strong><font color=black> x " + recipients.size() + "</font></strong>", Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvPowerPackName.setText(Html.fromHtml("Power Pack<strong><font color=black> x " + recipients.size() + "</font></strong>"));
        }

        // Both prices start equal, and the user's corporate flag chooses which current price
        // applies.
        basePrice = unitPrice = powerPackInfo.getData().getCurrentPrice(UserSession.getCurrentUser().isCorporate());

        confirmationTips.setText(powerPackInfo.getData().getText().getAgreement().getTips() + "\n" + UserSession.getCurrentUser().getUserName());

        // Count how many recipients picked each extra package
        extrasTotal = 0;
        // Maps each extra package key to how many recipients chose it; two recipients picking key
        // A and one picking B gives {A=2, B=1}.
        HashMap<String, Integer> options = new HashMap<>();
        for (RecipientInfo recipient : recipients) {
            PowerPackRecipientView recipientView = new PowerPackRecipientView(getActivity(), recipient);
            for (PowerPackInfoResponse.ExtraPackage extraPackage : recipient.getExtraPackages()) {
                // A key seen for the first time is seeded with 0, so the increment below gives 1.
                if (!options.containsKey(extraPackage.getKey())) {
                    options.put(extraPackage.getKey(), 0);
                }
                options.put(extraPackage.getKey(), options.get(extraPackage.getKey()) + 1);
            }
            llRecipients.addView(recipientView);
        }

        // With no extras chosen by anyone, the extras list is hidden and a zero price is shown,
        // and the summing loop is skipped.
        if (options.size() == 0) {
            tvExtraOptions.setVisibility(View.GONE);
            tvExtra.setText(getString(R.string.extras) + ": " + getString(R.string.none));
            tvExtraOptionPrice.setText(powerPackInfo.getData().getCurrency() + "0");
        } else {
            String optionsText = "";
            // Builds one HTML line per package and adds price times count to extrasTotal; key A
            // priced 20 and chosen twice adds 40. Entries are removed as they are read, leaving
            // the map empty. A <br> is appended only when another entry follows, so the text has
            // no trailing break, and HashMap gives no fixed order for the lines.
            Iterator<Map.Entry<String, Integer>> it = options.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Integer> pair = it.next();
                // Looks the key up in the pack's extra price list to get its checkout text and its
                // price.
                final PowerPackInfoResponse.ExtraPackage extraPackage = findExtraPackage(pair.getKey());
                optionsText += " • " + extraPackage.getCheckOutText() + "<strong><font color=black> x " + pair.getValue() + "</font></strong>";
                extrasTotal += extraPackage.getPrice() * pair.getValue();
                it.remove();
                if (it.hasNext()) {
                    optionsText += "<br>";
                }
            }
            if (Build.VERSION.SDK_INT >= 24) {
                tvExtraOptions.setText(Html.fromHtml(optionsText, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvExtraOptions.setText(Html.fromHtml(optionsText));
            }
            tvExtraOptionPrice.setText(powerPackInfo.getData().getCurrency() + AppUtils.formatAmount(JsonMapUtil.toAmount(extrasTotal)));
        }

        // Must run after the loop above, because the total adds the extrasTotal that the loop
        // computes.
        updateTotalPrice();


        // Adds one checkbox view per agreement rule; each change re-checks all the boxes through
        // updateCheckoutButton.
        for (String rule : powerPackInfo.getData().getText().getAgreement().getConfirmation()) {
            PowerPackConfirmationOptionView ppc = new PowerPackConfirmationOptionView(getActivity(), rule);
            ppc.getCbCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    updateCheckoutButton();
                }
            });
            llConfirmationRules.addView(ppc);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One click handler serves four views and branches on the view id.
     */
    @OnClick({R.id.ibBack, R.id.btnPayment, R.id.tvEdit, R.id.tvApplyPromotion})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The back button and the edit link both return to the previous step through the
            // activity's back handling.
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
            case R.id.tvEdit:
                getActivity().onBackPressed();
                break;
            case R.id.btnPayment:
                // The button stays clickable while it is greyed out, so the tick requirement is
                // enforced here with a message dialog.
                if (!rulesAccepted) {
                    SimpleMsgDialogFragment.newWebInstance(null, getString(R.string.please_tick_confirmation)).
                            show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                    break;
                }
                submitOrder();
                break;
            case R.id.tvApplyPromotion:
                // An enabled field means no promotion is applied yet, so this tap applies one. A
                // disabled field means a promotion is active, and the else branch removes it.
                if (etPromotionCode.isEnabled()) {
                    // An empty field only clears any error shown on it and does nothing else.
                    if (etPromotionCode.getText().toString().equals("")) {
                        etPromotionCode.setError(null);
                    } else {
                        boolean correct = false;
                        for (final PowerPackInfoResponse.PromotionCode code : powerPackInfo.getData().getPromotionCodes()) {
                            // Codes are compared case-insensitively by upper-casing both sides.
                            if (etPromotionCode.getText().toString().toUpperCase().equals(code.getCode().toUpperCase())) {
                                // A code is accepted only if it strictly lowers the current unit
                                // price; otherwise an alert explains why. The field is disabled
                                // while a promotion is active, so unitPrice here equals basePrice.
                                if (code.getPrice() < unitPrice) {
                                    showLoading();
                                    // The loading indicator is shown for 500 ms before the new
                                    // price applies. The price then takes effect, the field locks,
                                    // a tick icon appears and the label and totals are redrawn.
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            promotion = code;
                                            unitPrice = code.getPrice();
                                            tvApplyPromotion.setText(R.string.remove_promotion);
                                            etPromotionCode.setEnabled(false);
                                            etPromotionCode.setCompoundDrawables(DrawableUtils.getBoundedDrawable(getActivity(), etPromotionCode, R.mipmap.ic_selected_tick), null, null, null);
                                            updateDiscountLabel();
                                            updateTotalPrice();
                                        }
                                    }, 500);
                                } else {
                                    DialogHelper.showAlert(getActivity(), getString(R.string.promotion_code_not_lower_price), getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                                // A matching code ends the search whether or not its price was
                                // lower, so the incorrect-code dialog below only appears when no
                                // code matched.
                                correct = true;
                                break;
                            }
                        }
                        if (!correct) {
                            SimpleMsgDialogFragment.newWebInstance(null, getString(R.string.promotion_code_incorrect)).
                                    show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                        }
                    }
                } else {
                    // Removing the promotion restores basePrice, clears the text and re-enables
                    // the field for another code.
                    promotion = null;
                    updateDiscountLabel();
                    etPromotionCode.setText("");
                    unitPrice = basePrice;
                    updateTotalPrice();

                    tvApplyPromotion.setText(R.string.apply);
                    etPromotionCode.setCompoundDrawables(null, null, null, null);
                    etPromotionCode.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Package-private running totals. ticketsTotal is recomputed on every updateTotalPrice call,
     * while extrasTotal is set once in onCreateView and reused by every later total update.
     */
    float ticketsTotal = 0;
    float extrasTotal = 0;

    /**
     * Recomputes ticketsTotal from unitPrice and the recipient count, then writes the ticket price
     * and the grand total. With 3 recipients at 100 and extras of 40 the total shows 340. With a
     * promotion price of 80 it shows 280, followed by the original 340 in brackets.
     */
    private void updateTotalPrice() {
        ticketsTotal = unitPrice * recipients.size();
        tvPowerPackPrice.setText(powerPackInfo.getData().getCurrency() + AppUtils.formatAmount(JsonMapUtil.toAmount(unitPrice * recipients.size())));
        float originalPrice = basePrice * recipients.size();

        String totalStr = getString(R.string.total) + " " + powerPackInfo.getData().getCurrency() + AppUtils.formatAmount(JsonMapUtil.toAmount(ticketsTotal + extrasTotal));
        if (promotion != null) {
            // Show the price without the promotion struck through in brackets
            String totalStrOri = totalStr + " (" + JsonMapUtil.formatAmount(originalPrice + extrasTotal) + ")";
            tvTotalPrice.setText(totalStrOri, TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) tvTotalPrice.getText();
            // The span starts after the space and the opening bracket (length + 2) and ends before
            // the closing bracket, so only the original amount is struck through.
            spannable.setSpan(new StrikethroughSpan(), totalStr.length() + 2, totalStrOri.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            tvTotalPrice.setText(totalStr);
        }
    }

    /**
     * Takes the pack's discount type for the user's corporate status, or the promo-applied text
     * while a promotion is active; a null label hides the view.
     */
    private void updateDiscountLabel() {
        String label = powerPackInfo.getData().getCurrentDiscountType(UserSession.getCurrentUser().isCorporate(), getActivity());
        if (promotion != null) {
            label = getString(R.string.promo_code_offer_applied);
        }
        if (label == null) {
            tvDiscountType.setVisibility(View.GONE);
        } else {
            tvDiscountType.setText(label);
            tvDiscountType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the order request from the signed-in user's details, the recipient count and the send
     * date, posts it, and on success opens the payment page.
     */
    private void submitOrder() {
        showLoading();
        CreatePowerPackRequest params = new CreatePowerPackRequest();
        CreatePowerPackRequest.Data data = new CreatePowerPackRequest.Data();
        data.setFirstName(UserSession.getCurrentUser().getFirstName());
        data.setLastName(UserSession.getCurrentUser().getLastName());
        data.setEmail(UserSession.getCurrentUser().getUserName());
        data.setGender(UserSession.getCurrentUser().getGender());
        data.setContact(UserSession.getCurrentUser().getMobilePhone());
        data.setQuantity(recipients.size());
        // The send date is kept in the display date format and is converted to the server's format
        // here.
        data.setPreSetSend(DateUtils.formatDate(sendGiftDate, getString(R.string.general_date_format), DateUtils.SERVER_DATE_FORMAT));
        data.setCardNo(UserSession.getCurrentUser().getMbo_rssid());
        // Corporate users send the pack's corporate promotion code and their company name. A
        // user-applied promotion overwrites that promo code below, because it is set afterwards.
        if (UserSession.getCurrentUser().isCorporate()) {
            data.setPromoCode(powerPackInfo.getData().getCropPromoCode());
            data.setCardholder("corp");
            data.setCorpName(UserSession.getCurrentUser().getCorporate());
        } else {
            data.setCardholder("member");
        }
        if (promotion != null) {
            data.setPromoCode(promotion.getCode());
        }
        data.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        // Each recipient becomes a map of contact fields plus one entry, set to 1, for each chosen
        // extra package key.
        ArrayList<HashMap<String, Object>> recipientsParam = new ArrayList<>();
        for (RecipientInfo recipient : recipients) {
            HashMap<String, Object> recipientRequest = new HashMap<>();
            recipientRequest.put("first_name", recipient.getFirstName());
            recipientRequest.put("lastName", recipient.getLastName());
            recipientRequest.put("email", recipient.getEmail());
            recipientRequest.put("contact", recipient.getContact());
            for (PowerPackInfoResponse.ExtraPackage extraPackage : recipient.getExtraPackages()) {
                recipientRequest.put(extraPackage.getKey(), 1);
            }
            recipientsParam.add(recipientRequest);
        }
        data.setRecipients(recipientsParam);

        params.setData(data);
        ApiClient2.createPowerPack(params, new ApiCallback<CreatePowerPackResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Both callbacks check getActivity(), so nothing touches the UI once the fragment
                // has been detached.
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }

            @Override
            public void onSuccess(CreatePowerPackResponse response) {
                if (getActivity() != null) {
                    hideLoading();
                    Intent intent = new Intent(getActivity(), PaymentWebViewActivity.class);
                    // The checkout URL from the response is passed to the web view activity under
                    // the "url" extra.
                    intent.putExtra("url", response.getData().getCheckoutUrl());
                    startActivity(intent);
                    AnalyticsTracker.trackScreen(getActivity(),"MM_PPack_PleaseWait");
                }
            }
        });
    }

    /**
     * Searches the pack's extra price list by key and returns null when no entry matches.
     */
    private PowerPackInfoResponse.ExtraPackage findExtraPackage(String key) {
        for (PowerPackInfoResponse.ExtraPackage et : powerPackInfo.getData().getExtraPrices()) {
            if (et.getKey().equals(key)) {
                return et;
            }
        }
        return null;
    }

    /**
     * The rules count as accepted only when every child of llConfirmationRules is checked, and the
     * loop stops at the first unchecked box. The payment button is tinted black when the rules are
     * accepted and grey otherwise. Every child must be a PowerPackConfirmationOptionView for the
     * cast to succeed.
     */
    private void updateCheckoutButton() {
        boolean isAllChecked = true;
        for (int i = 0; i < llConfirmationRules.getChildCount(); i++) {
            if (!((PowerPackConfirmationOptionView) llConfirmationRules.getChildAt(i)).getCbCheck().isChecked()) {
                isAllChecked = false;
                break;
            }
        }
        if (isAllChecked) {
            rulesAccepted = true;
            btnPayment.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.md_black_1000), PorterDuff.Mode.SRC_IN);
        } else {
            rulesAccepted = false;
            btnPayment.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.grey_level2), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Stores the pack info and the recipient list as Serializable and the date as a string, under
     * the keys that onCreateView reads back.
     */
    public static PowerPackCheckOutConfirmFragment newInstance(PowerPackInfoResponse info, ArrayList<RecipientInfo> recipients, String sendGiftDate) {
        PowerPackCheckOutConfirmFragment fragment = new PowerPackCheckOutConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("powerPackInfo", info);
        bundle.putSerializable("recipients", recipients);
        bundle.putString("sendGiftDate", sendGiftDate);
        fragment.setArguments(bundle);
        return fragment;
    }

}
