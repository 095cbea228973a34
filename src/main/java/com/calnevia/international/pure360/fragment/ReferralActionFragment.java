/*
 * Shows the friends picked for a referral, fills each one's names, emails and phone numbers from
 * the device contacts, and submits one referral per listed row when the send button is pressed. A
 * child fragment in flLocationCr reports the chosen location and cr back through a listener, and
 * the send button stays disabled until a location is set. Each submission first fetches the
 * region's referral locations, then posts the referral, and reports the outcome to a shared
 * Handler as message 0 or 1. The Handler counts replies against the number of rows; once all have
 * answered with no failure, it either calls AppUtils.sendSms and leaves the completed screen to
 * onResume, or shows the completed screen at once.
 */
package com.calnevia.international.pure360.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.event.RemoveContactEvent;
import com.calnevia.international.pure360.model.PhoneItem;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.ReferralLocationRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.LocationListResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralCrResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralLocationResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralResponse;
import com.calnevia.international.pure360.view.ContactView;
import com.calnevia.international.pure360.view.model.ContactInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ReferralActionFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cbNotifyFd)
    CheckBox cbNotifyFd;
    @BindView(R.id.llContacts)
    LinearLayout llContacts;
    @BindView(R.id.btnSendGift)
    Button btnSendGift;
    @BindView(R.id.tvMsgToFd)
    TextView tvMsgToFd;

    /**
     * Set when a successful batch goes to the SMS branch; onResume clears it and then replaces
     * this screen with the completed fragment.
     */
    boolean showCompletedOnResume = false;
    /**
     * Passed in through newInstance and filled in place with names, emails and phones in
     * onCreateView; when null, no rows are built.
     */
    private ArrayList<ContactInfo> contacts;
    /**
     * Null keeps the send button disabled; seeded by newInstance and replaced by the child
     * fragment's onLocationSelected callback.
     */
    private LocationListResponse.ApiLocation location;
    /**
     * Set by newInstance and onCrSelected; only its getUserId() is sent, and a null crUid is sent
     * when this is null.
     */
    private ReferralCrResponse.Cr cr;
    private String source;
    private String campaign;
    /**
     * Number of replies the Handler waits for, taken from the row count in llContacts when send is
     * pressed.
     */
    private int contactCount = 0;
    /**
     * Recreated on each send; the API callbacks read this field when they answer, so they post to
     * whichever Handler is current at that moment.
     */
    Handler handler;
    /**
     * Primary phones collected during the send loop, later passed to AppUtils.sendSms.
     */
    private ArrayList<String> selectedPhones = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_referral_action, container, false);
        ButterKnife.bind(this, contentView);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Refer_Review");
        tvTitle.setText(R.string.refer_a_friend);

        // Runs before any rows are built so the button already reflects a location passed through
        // newInstance.
        updateSendButton();

        cbNotifyFd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnalyticsTracker.trackEvent(getActivity(), "MM_Refer_Review_SMS_Tick");
            }
        });
        // Starts with the message for the current app language; the three language buttons swap
        // it, and this text is what the SMS later carries.
        tvMsgToFd.setText(AppPreferences.getInstance().getMessageToFriend(AppPreferences.getInstance().getLanguage()));
        tvMsgToFd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", tvMsgToFd.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                final ContactView contactView = new ContactView(getActivity());
                ContactInfo contactInfo = contacts.get(i);
                String firstname = "";
                String lastname = "";
                // Reads the structured-name row for this contact id; if several rows match, the
                // loop keeps the last one in given-name order.
                String projection[] = {ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME};
                String where = ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?";
                String[] whereArgs = new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                        contactInfo.getId()};
                Cursor dataCur = getActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        projection, where, whereArgs, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                if (dataCur != null) {
                    while (dataCur.moveToNext()) {
                        firstname = dataCur.getString(dataCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                        lastname = dataCur.getString(dataCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                    }
                    dataCur.close();
                }

                // Names stay empty when no name row is found, and may be null if a column is
                // empty; sendReferral falls back to getName() in both cases.
                contactInfo.setFirstName(firstname);
                contactInfo.setLastName(lastname);
                // Collects every email for the contact; only the first one is later put on the
                // request.
                Cursor emailCur = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                        new String[]{contactInfo.getId()}, null);
                ArrayList<String> emails = new ArrayList<>();
                if (emailCur != null) {
                    while (emailCur.moveToNext()) {
                        String email = emailCur.getString(
                                emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        emails.add(email);
                    }
                    emailCur.close();
                }
                contactInfo.setEmails(emails);

                String projectionPhone[] = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                Cursor phoneCur = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        projectionPhone, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactInfo.getId()}, null);

                // Each number is kept exactly as stored in the contact, spaces included;
                // whitespace is stripped only when the request is built.
                ArrayList<String> phones = new ArrayList<>();
                if (phoneCur != null) {
                    while (phoneCur.moveToNext()) {
                        String phoneNumber = phoneCur.getString(
                                phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phones.add(phoneNumber);
                        Log.v("contact", "phoneNumber =" + phoneNumber);
                    }
                    phoneCur.close();
                }
                contactInfo.setPhoneNumbers(phones);

                // A contact with no phone number gets no row, so it is neither shown nor sent, and
                // it is not counted in contactCount.
                if (phones.size() > 0) {
                    contactView.setContent(contactInfo);
                    // The tag carries the ContactInfo back to the send loop, which reads it from
                    // each row.
                    contactView.setTag(contactInfo);

                    contactView.getIvRemove().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removing the last row sends the screen back; the code below still
                            // runs, so the row is removed and the event posted as well.
                            if (llContacts.getChildCount() == 1) {
                                getActivity().onBackPressed();
                            }
                            // The index is read before removal because afterwards indexOfChild
                            // would return -1 for this view.
                            int index = llContacts.indexOfChild(contactView);
                            llContacts.removeView(contactView);
                            RemoveContactEvent event = new RemoveContactEvent();
                            event.setPosition(index);
                            EventBus.getDefault().post(event);
                        }
                    });
                    llContacts.addView(contactView);
                }
            }
        }
        // Callbacks from the child fragment write straight into this fragment's fields, so send
        // uses whatever was chosen last.
        ReferralLocationCRFragment fragment = ReferralLocationCRFragment.newInstance(new ReferralLocationCRFragment.LocationListener() {
            @Override
            public void onCrSelected(ReferralCrResponse.Cr cr) {
                ReferralActionFragment.this.cr = cr;
            }

            @Override
            public void onLocationSelected(LocationListResponse.ApiLocation location) {
                ReferralActionFragment.this.location = location;
                // Only a location change re-checks the button; a cr change never affects whether
                // sending is allowed.
                updateSendButton();
            }
        });
        fragment.setType(0);

        // Uses the child fragment manager so the picker is tied to this fragment rather than to
        // the activity.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.flLocationCr, fragment);
        transaction.setTransition(4099);
        transaction.commit();

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showCompletedOnResume) {
            // The flag is cleared before the replacement so later resumes do not replace the
            // screen again.
            showCompletedOnResume = false;
            replaceFragment(R.id.fragment_container, ReferCompletedFragment.newInstance(), ReferCompletedFragment.class.getName());
        }
    }

    private void updateSendButton() {
        if (location == null) {
            btnSendGift.setEnabled(false);
        } else {
            btnSendGift.setEnabled(true);
        }
    }

    /**
     * Stores the inputs straight into fields; a null contact list yields no rows and a null
     * location keeps send disabled.
     */
    public static ReferralActionFragment newInstance(ArrayList<ContactInfo> contactList, LocationListResponse.ApiLocation location, ReferralCrResponse.Cr cr, String source, String campaign) {
        ReferralActionFragment result = new ReferralActionFragment();
        result.contacts = contactList;
        result.location = location;
        result.cr = cr;
        result.source = source;
        result.campaign = campaign;
        return result;
    }

    /**
     * Single entry point for the back button, send button and three message-language buttons; the
     * language buttons change only the displayed text.
     */
    @OnClick({R.id.ibBack, R.id.btnSendGift, R.id.tvMessageEn, R.id.tvMessageZhHk, R.id.tvMessageZhCn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMessageEn:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Refer_Review_SMS_EN");
                tvMsgToFd.setText(AppPreferences.getInstance().getMessageToFriend("en"));
                break;
            case R.id.tvMessageZhHk:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Refer_Review_SMS_TC");
                tvMsgToFd.setText(AppPreferences.getInstance().getMessageToFriend("zh-hk"));
                break;
            case R.id.tvMessageZhCn:
                AnalyticsTracker.trackEvent(getActivity(), "MM_Refer_Review_SMS_SC");
                tvMsgToFd.setText(AppPreferences.getInstance().getMessageToFriend("zh-cn"));
                break;
            case R.id.ibBack: {
                getActivity().onBackPressed();
                break;
            }
            case R.id.btnSendGift: {
                AnalyticsTracker.trackEvent(getActivity(), "MM_Refer_Review_SendGift");
                // Phones and the Handler are rebuilt on each press so a new batch does not reuse
                // an earlier count or result.
                selectedPhones = new ArrayList<>();
                contactCount = llContacts.getChildCount();
                // count and success live in this Handler instance, so one failed reply blocks
                // completion for the whole batch while still being counted.
                handler = new Handler() {
                    int count = 0;
                    boolean success = true;

                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            // Both outcomes count as a reply; any other what value changes nothing
                            // but still runs the check below.
                            case 0: // success
                                count += 1;
                                break;
                            case 1: // fail
                                count += 1;
                                success = false;
                                break;
                        }
                        // Completion runs only when count equals contactCount, which is taken from
                        // the rows in llContacts. Loading stays visible until that many messages arrive.
                        if (count == contactCount) {
                            hideLoading();

                            // On any failure only the loading is hidden and the screen stays.
                            // Example: three rows replying 0, 1, 0 bring count to 3 with success
                            // false.
                            if (success) {
                                showCompletedOnResume = true;
                                // When ticked, the SMS goes to the collected primary phones with
                                // the current message text, and the completed screen waits for
                                // onResume.
                                if (cbNotifyFd.isChecked()) {
                                    AppUtils.sendSms(getActivity(), selectedPhones, tvMsgToFd.getText().toString());
                                } else {
                                    replaceFragment(R.id.fragment_container, ReferCompletedFragment.newInstance(), ReferCompletedFragment.class.getName());
                                }
                            }
                        }
                    }
                };
                showLoading();
                // Each row's referral starts without waiting for the previous one, so replies can
                // arrive in any order and only their number matters.
                for (int i = 0; i < llContacts.getChildCount(); i++) {
                    ContactView contactView = (ContactView) llContacts.getChildAt(i);
                    String phone = null;
                    // The first phone item marked primary is used; if none is, phone stays null
                    // and nothing is added to selectedPhones for that row.
                    for (PhoneItem item : contactView.getAdapter().getItems()) {
                        if (item.isPrimary()) {
                            phone = item.getPhoneNumber();
                            selectedPhones.add(phone);
                            break;
                        }
                    }
                    ContactInfo contactInfo = (ContactInfo) contactView.getTag();
                    // Passes the location code as the default CRM code and the location's CRM id
                    // as the club id to match.
                    sendReferral(contactInfo, location.getCode(), cr != null ? cr.getUserId() : null, phone, location.getCrmLocatioId(), source, campaign);
                }
            }
        }
    }

    /**
     * Two chained calls: fetch the region's referral locations, then submit the referral. An error
     * posts 1 only while an activity is attached, and a successful submit posts 0 only while the
     * fragment is added.
     */
    private void sendReferral(final ContactInfo contact, String crmCode, String crUid, final String phone,
                              final int clubId, String source, String campaign) {
        ReferralLocationRequest request = new ReferralLocationRequest();
        // Locations are requested for the region stored in preferences, not for the chosen
        // location.
        request.setRegionId(AppPreferences.getInstance().getRegionId());

        ApiClient2.getReferralLocations(request, new ApiCallback<ReferralLocationResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() != null) {
                    handler.sendEmptyMessage(1); // fail
                    ErrorHandler.handleError(error, getActivity());
                }
            }

            @Override
            public void onSuccess(ReferralLocationResponse response) {
                if (response.getData() != null) {
                    ReferralRequest request = new ReferralRequest();
                    request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
                    // A null or empty first or last name falls back to the contact's full name, so
                    // both fields can carry the same value.
                    request.setFirstName((contact.getFirstName() == null || contact.getFirstName().equals("")) ? contact.getName() : contact.getFirstName());
                    request.setLastName((contact.getLastName() == null || contact.getLastName().equals("")) ? contact.getName() : contact.getLastName());
                    // crmCode is the default; a matching club in the list below overrides it.
                    request.setCrmLocationCode(crmCode);
                    if (response.getData().getLocationList() != null) {
                        ArrayList<ReferralLocationResponse.Location> locations = response.getData().getLocationList();
                        int size = locations.size();
                        // Compares each location's club id as text with clubId, so a clubId of 12
                        // matches "12"; with several matches the last wins, with none the default
                        // stays.
                        for (int j = 0; j < size; j++) {
                            if ((locations.get(j)).getClubID().equals("" + clubId)) {
                                request.setCrmLocationCode(locations.get(j).getLocationCode());
                            }
                        }
                    }
                    request.setCrUid(crUid);
                    request.setWebPromotionCode(source);
                    request.setSourceCampaignId(campaign);
                    // All whitespace is removed, so "9123 4567" is sent as "91234567".
                    request.setContactNo(phone.replaceAll("\\s+", ""));
                    // Only the first email is sent, or null when the contact has none.
                    request.setEmail(contact.getEmails().size() > 0 ? contact.getEmails().get(0) : null);
                    Log.v("callReferralApi", "setFirstName=" + (contact.getFirstName() != null ? contact.getFirstName() : contact.getName()));
                    Log.v("callReferralApi", "setContactNo=" + phone.replaceAll("\\s+", ""));

                    ApiClient2.submitReferral(request, new ApiCallback<ReferralResponse>() {
                        @Override
                        public void onError(ErrorResponse error) {
                            if (getActivity() != null) {
                                handler.sendEmptyMessage(1); // fail
                                ErrorHandler.handleError(error, getActivity());
                            }
                        }

                        @Override
                        public void onSuccess(ReferralResponse response) {
                            // Posts success only while the fragment is still attached to its
                            // activity.
                            if (isAdded()) {
                                handler.sendEmptyMessage(0); // success
                            }
                        }
                    });
                }
            }

        });
    }
}
