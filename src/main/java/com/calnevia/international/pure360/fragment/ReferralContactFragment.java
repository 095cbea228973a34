/*
 * Shows the device's contacts as a searchable list with a letter index, lets the user pick up to
 * referralLimit friends, and hands the picks to ReferralActionFragment. loadContacts reads names
 * and phone numbers from the contacts provider once per fragment instance. filterContacts then
 * narrows what the adapter shows as the search text changes, while contacts keeps the full list.
 * Picks live in two parallel lists, selectedNames and selectedContacts, kept in the same order so
 * a tag position or an event position can remove both entries together. A picked contact is kept
 * only if at least one of its numbers passes filterValidPhones.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ContactListAdapter2;
import com.calnevia.international.pure360.animation.AnimationExecutor;
import com.calnevia.international.pure360.listener.ContactSelectListener;
import com.calnevia.international.pure360.listener.event.RemoveContactEvent;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.CountryCodeUtils;
import com.calnevia.international.pure360.util.ToastUtils;
import com.calnevia.international.pure360.restful.model.response.LocationListResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralCrResponse;
import com.calnevia.international.pure360.view.LetterIndexView;
import com.calnevia.international.pure360.view.model.ContactInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ReferralContactFragment extends BaseFragment {

    @BindView(R.id.rvContact)
    ExpandableStickyListHeadersListView rvContact;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tagContainer)
    TagContainerLayout tagContainer;
    @BindView(R.id.letterIndex)
    LetterIndexView letterIndex;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.tvReferralLimit)
    TextView tvReferralLimit;

    /**
     * The full, unfiltered contact list, built once by loadContacts. Deselection code finds a
     * contact's index here with indexOf, so entries must stay the same objects the adapter hands
     * back.
     */
    private ArrayList<ContactInfo> contacts;
    private ContactListAdapter2 adapter;
    private LocationListResponse.ApiLocation location;
    private ReferralCrResponse.Cr referralCr;
    private String referralSource;
    private String referralChannel;

    /**
     * Parallel to selectedContacts: same length and order. Every add or remove must touch both
     * lists, because tag positions come from this list and are used to index the other.
     */
    ArrayList<String> selectedNames = new ArrayList<>();
    ArrayList<ContactInfo> selectedContacts = new ArrayList<>();
    /**
     * Shown in the header text and passed to the adapter as its selection cap.
     */
    private int referralLimit;

    /**
     * Arguments are copied straight into fields. Nothing is written to a Bundle.
     */
    public static ReferralContactFragment newInstance(int referralLimit, LocationListResponse.ApiLocation location, ReferralCrResponse.Cr referralCr, String referralSource, String referralChannel) {
        ReferralContactFragment fra = new ReferralContactFragment();
        fra.referralLimit = referralLimit;
        fra.location = location;
        fra.referralCr = referralCr;
        fra.referralSource = referralSource;
        fra.referralChannel = referralChannel;
        return fra;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not its view's: ReferralActionFragment posts
        // its RemoveContactEvent while this screen waits on the back stack without a view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral_contact, container, false);
        ButterKnife.bind(this, view);
        AnalyticsTracker.trackScreen(getActivity(), "MM_Refer_ContactList");
        // The limit fills the placeholder in refer_friend_title. For example, 5 becomes the text
        // "5".
        tvReferralLimit.setText(getString(R.string.refer_friend_title, Integer.toString(referralLimit)));
        tvTitle.setText(R.string.refer_a_friend);
        tagContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_level2));
        tagContainer.setTagBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_level4));
        tagContainer.setBorderColor(ContextCompat.getColor(getActivity(), R.color.grey_level2));
        tagContainer.setTagBorderColor(ContextCompat.getColor(getActivity(), R.color.grey_level4));
        tagContainer.setTagTextColor(ContextCompat.getColor(getActivity(), R.color.md_white_1000));
        tagContainer.setCrossColor(ContextCompat.getColor(getActivity(), R.color.md_white_1000));
        tagContainer.setEnableCross(true);
        tagContainer.setBorderRadius(0f);
        tagContainer.setTagVerticalPadding(15);
        tagContainer.setCrossAreaWidth(30f);

        // onCreateView runs again when this fragment returns from the back stack, but the instance
        // keeps its fields. The provider is therefore queried only the first time, and earlier
        // selections are still in place.
        if (contacts == null) {
            contacts = loadContacts();
        }
        Date date = new Date();

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters from the full list. An empty box matches every contact,
                // since any string contains "".
                filterContacts(etSearch.getText().toString());
            }
        });

        tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagCrossClick(int position) {
                // position is the tag index, which equals the selectedContacts index because
                // updateNextButton rebuilds the tags from selectedNames in order. The lookup uses
                // equality against the full contact list, which the search never filters.
                int index = contacts.indexOf(selectedContacts.get(position));
                contacts.get(index).setSelected(false);
                // The adapter is refreshed before the lists shrink, so it redraws with the row
                // already unticked.
                adapter.notifyDataSetChanged();
                // These are int overloads, so they remove by index: the tag at position 2 removes
                // the third name and the third contact.
                selectedNames.remove(position);
                selectedContacts.remove(position);
                updateNextButton();
            }

            @Override
            public void a(int position, String text) {

            }

            @Override
            public void b(int position, String text) {

            }

            @Override
            public void d(int position, String text) {

            }
        });
        String[] alphaStringArray = getResources().getStringArray(R.array.alphabetical_char);
        final ArrayList<String> alphabeticalList = new ArrayList<>(Arrays.asList(alphaStringArray));
        letterIndex.setData(alphabeticalList);
        rvContact.setAnimExecutor(new AnimationExecutor());
        adapter = new ContactListAdapter2(getActivity(), contacts, alphabeticalList);
        adapter.setSelectLimit(referralLimit);
        adapter.setOnContactSelectListener(new ContactSelectListener() {
            @Override
            public void onSelectChanged(int position, boolean selected) {
                // position is an index into the adapter's current, possibly filtered list, not
                // into contacts, so the contact is read from the adapter.
                ContactInfo contact = adapter.getContacts().get(position);
                if (contact.isSelected()) {
                    // The contains check stops a contact that is already picked from being added,
                    // or re-validated, a second time.
                    if (!selectedContacts.contains(contact)) {
                        // Numbers are queried fresh from the provider for this one contact. The
                        // phoneNumbers stored by loadContacts are not used here.
                        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contact.getId(), null, null);
                        final ArrayList<String> phoneNumbers = new ArrayList<String>();
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                phoneNumbers.add(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                            }
                            cursor.close();
                        }

                        // At least one number must survive filterValidPhones. Clearing the search
                        // fires afterTextChanged with "", which re-filters back to the full list.
                        if (phoneNumbers.size() > 0 && filterValidPhones(phoneNumbers).size() > 0) {
                            selectedNames.add(contact.getName());
                            selectedContacts.add(contact);
                            etSearch.setText(null);
                        } else {
                            SimpleMsgDialogFragment.newTextInstance(getString(R.string.oops), getString(R.string.refer_invaild_contoct), true)
                                    .show(getActivity().getSupportFragmentManager(),
                                            SimpleMsgDialogFragment.class.getName());
                            // The flag is cleared so the contact does not stay ticked after the
                            // error dialog. updateNextButton still runs below.
                            contact.setSelected(false);
                        }
                    }
                } else {
                    if (selectedContacts.contains(contact)) {
                        // The name is removed by value, which takes out the first equal string in
                        // selectedNames.
                        selectedNames.remove(contact.getName());
                        selectedContacts.remove(contact);
                    }
                }
                updateNextButton();
            }
        });

        rvContact.setAdapter(adapter);
        if (!selectedNames.isEmpty()) {
            updateNextButton();
        }
        letterIndex.setUpdateListView(new LetterIndexView.OnLetterSelectListener() {

            @Override
            public void onLetterSelected(String letter) {
                // Jumps the list to the first row of the tapped letter's section.
                int position = adapter.getPositionForLetter(letter);
                rvContact.setSelection(position);
            }
        });

        rvContact.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // Keeps the highlighted letter in step with the section header currently stuck at
                // the top.
                int index = adapter.getSectionForPosition(itemPosition);
                letterIndex.selectIndex(index);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which this handler needs because it updates the adapter and
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveContactEvent event) {
        // The event carries an index into selectedContacts, the same index space as a tag
        // position. Removal then follows the same steps as the tag cross path.
        int position = event.getPosition();
        int index = contacts.indexOf(selectedContacts.get(position));
        contacts.get(index).setSelected(false);
        adapter.notifyDataSetChanged();
        selectedNames.remove(position);
        selectedContacts.remove(position);
        updateNextButton();
    }

    /**
     * Rebuilds every tag from selectedNames in list order, which keeps tag positions matching
     * selectedContacts. Next is tinted black when anything is picked and grey_level4 otherwise.
     * This only tints the button; the click handler checks the count on its own.
     */
    private void updateNextButton() {
        tagContainer.setTags(selectedNames);
        if (selectedNames.size() > 0) {
            btnNext.getBackground().setColorFilter(ContextCompat.getColor(getActivity(),
                    R.color.md_black_1000), PorterDuff.Mode.SRC_IN);
        } else {
            btnNext.getBackground().setColorFilter(ContextCompat.getColor(getActivity(),
                    R.color.grey_level4), PorterDuff.Mode.SRC_IN);
        }
    }

    @OnClick({R.id.btnNext, R.id.ibBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                if (selectedNames.size() > 0) {
                    AppUtils.hideKeyboard(getActivity());
                    // The selectedContacts list itself is handed to the next screen, along with
                    // the values given to newInstance.
                    replaceFragment(R.id.fragment_container, ReferralActionFragment.newInstance(selectedContacts, location, referralCr, referralSource, referralChannel), ReferralActionFragment.class.getName());
                } else {
                    ToastUtils.show(getActivity(), getString(R.string.please_select_a_friend_first));
                }
                break;
            case R.id.ibBack:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Queries contact ids and display names sorted by name, ascending. A contact is kept only if
     * its name is not empty and its first character, upper-cased, appears in the alphabetical_char
     * array. For example, "anna" is checked as "A", while a name starting with a character missing
     * from the array is dropped. firstLetter keeps the original case. Each kept contact costs one
     * extra phone query, and all of this runs on the calling thread.
     */
    public ArrayList<ContactInfo> loadContacts() {
        String[] alphaStringArray = getResources().getStringArray(R.array.alphabetical_char);
        final ArrayList<String> alphabeticalList = new ArrayList<>(Arrays.asList(alphaStringArray));
        ArrayList<ContactInfo> contacts = new ArrayList<>();
        String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Data.DISPLAY_NAME};
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                projection, null, null, ContactsContract.Data.DISPLAY_NAME + " ASC");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactInfo contact = new ContactInfo();
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                contact.setId(contactId);
                // A null display name becomes "", which the test below then drops.
                if (name == null) {
                    name = "";
                }
                contact.setName(name);
                // The empty check comes first so charAt(0) is never called on an empty name.
                if (!name.equals("") && alphabeticalList.contains(String.valueOf(name.charAt(0)).toUpperCase())) {
                    contact.setFirstLetter(String.valueOf(name.charAt(0)));
                    Cursor cursor2 = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contact.getId(), null, null);
                    final ArrayList<String> phoneNumbers = new ArrayList<String>();
                    if (cursor2 != null) {
                        while (cursor2.moveToNext()) {
                            phoneNumbers.add(cursor2.getString(cursor2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                        }
                        cursor2.close();
                    }
                    contact.setPhoneNumbers(phoneNumbers);
                    contacts.add(contact);
                }
            }
            cursor.close();
        }
        return contacts;

    }

    /**
     * Matches a contact when its upper-cased name contains the upper-cased filter, or when any
     * stored number contains the filter exactly as typed. For example, "9123" matches a stored
     * "+852 9123 4567", but "91234" does not, because of the space. The result replaces the
     * adapter's list, and contacts itself is never changed.
     */
    public void filterContacts(String filterStr) {

        ArrayList<ContactInfo> filteredContactList = new ArrayList<>();

        for (ContactInfo contact : contacts) {
            boolean isContainNumber = false;
            if (contact.getPhoneNumbers() != null) {
                for (String num : contact.getPhoneNumbers()) {
                    if (num.contains(filterStr)) {
                        isContainNumber = true;
                        break;
                    }
                }
            }
            if (contact.getName().toUpperCase().contains(filterStr.toUpperCase()) || isContainNumber) {
                // Re-sets the selected flag on each contact still in selectedContacts before the
                // filtered list reaches the adapter.
                if (selectedContacts.contains(contact)) {
                    contact.setSelected(true);
                }
                filteredContactList.add(contact);
            }
        }

        adapter.updateList(filteredContactList);

    }


    // The region is always "hk"; the SIM and network country codes are only logged.
    public static String getPhoneCountryCode(Context ctx) {
        try {
            TelephonyManager phoneMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

            String simCountryCode = phoneMgr.getSimCountryIso();
            Log.v("simCountry", simCountryCode);
            if (simCountryCode.length() == 2) { //SIM country code is available
                return "hk";
            } else if (phoneMgr.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountryIso = phoneMgr.getNetworkCountryIso();
                Log.v("networkCountry", networkCountryIso);
                if (networkCountryIso.length() == 2) { // network country code is available
                    return "hk";
                }
            }
        } catch (Exception e) {
            // Any exception here, such as from the telephony queries, falls through to the same
            // "hk" return.
            e.printStackTrace();
        }
        return "hk";
    }

    /**
     * Returns the original strings of numbers that pass phoneUtil.isValidNumber(phoneUtil.parse(..., "HK")), in
     * input order. A null input gives an empty list. Each number is tried as written or with "+"
     * prefixed, then once more with the dial code for getPhoneCountryCode.
     */
    private ArrayList<String> filterValidPhones(ArrayList<String> phoneNumbers) {
        final ArrayList<String> vaildPhoneNumbers = new ArrayList<String>();

        if (phoneNumbers == null) {

            return vaildPhoneNumbers;
        }

        // Each number is judged on its own, and only the original string is added to the result.
        for (int i = 0; i < phoneNumbers.size(); i++) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Log.v("phoneNumbers.get(" + i + ")", phoneNumbers.get(i));
            try {
                String phoneNumber;
                // A "+" anywhere in the string keeps it as written. Otherwise "+" is prefixed, so
                // "85291234567" is parsed as "+85291234567".
                if (phoneNumbers.get(i).contains("+")) {
                    phoneNumber = phoneNumbers.get(i);
                } else {
                    phoneNumber = "+" + phoneNumbers.get(i);
                }
                Log.v("parsedPhoneNumber", phoneNumber);
                if (phoneUtil.isValidNumber(phoneUtil.parse(phoneNumber, "HK"))) {
                    vaildPhoneNumbers.add(phoneNumbers.get(i));
                    Log.v("vaildPhoneNumber", phoneNumbers.get(i));
                } else if (getActivity() != null) {

                    TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    String countryCodeValue = getPhoneCountryCode(getActivity());
                    // The dial code, a space and the original string are joined. If getDialCode
                    // returned D, "91234567" would become "+D 91234567".
                    final String countryAddedPhoneNumber = "+" + CountryCodeUtils.getDialCode(countryCodeValue) + " " + phoneNumbers.get(i);

                    Log.v("countryAddedPhoneNumber", countryAddedPhoneNumber + ",countryCodeValue:" + countryCodeValue);

                    try {
                        if (phoneUtil.isValidNumber(phoneUtil.parse(countryAddedPhoneNumber, "HK"))) {
                            vaildPhoneNumbers.add(phoneNumbers.get(i));
                            Log.v("vaildPhoneNumber", phoneNumbers.get(i));
                        }
                    } catch (NumberParseException npe) {
                        npe.printStackTrace();
                    }
                }
            } catch (NumberParseException e) {
                e.printStackTrace();
                // Only these two parse errors get the dial-code retry. Any other error type drops
                // the number.
                if (e.getErrorType() == NumberParseException.ErrorType.INVALID_COUNTRY_CODE
                        || e.getErrorType() == NumberParseException.ErrorType.NOT_A_NUMBER) { // can't parse the number by google lib, try to guess the country code and
                    // re-parsed the phone number again;
                    if (getActivity() != null) {
                        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                        String countryCodeValue = getPhoneCountryCode(getActivity());
                        final String countryAddedPhoneNumber = "+" + CountryCodeUtils.getDialCode(countryCodeValue) + " " + phoneNumbers.get(i);

                        Log.v("countryAddedPhoneNumber", countryAddedPhoneNumber + ",countryCodeValue:" + countryCodeValue);
                        try {
                            // A failure on the retry is logged and the number is dropped, leaving
                            // the loop to go on to the next number.
                            if (phoneUtil.isValidNumber(phoneUtil.parse(countryAddedPhoneNumber, "HK"))) {
                                vaildPhoneNumbers.add(phoneNumbers.get(i));
                                Log.v("vaildPhoneNumber", phoneNumbers.get(i));
                            }
                        } catch (NumberParseException npe) {
                            npe.printStackTrace();
                        }
                    }
                }
            }

        }
        return vaildPhoneNumbers;
    }
}
