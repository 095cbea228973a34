/*
 * Shows one phone contact and lets the user refer them: name, phone numbers and emails are listed,
 * a location and then a CR are chosen from server lists, and the invite button sends a referral.
 * onCreateView reads the Contact from arguments, fills the lists and starts the location request.
 * Choosing a location clears any chosen CR and requests that location's CR list, and the CR picker
 * opens only once that list has arrived. The phone and email adapters' selected rows decide which
 * number and address go into the referral.
 */
package com.calnevia.international.pure360.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ContactListAdapter;
import com.calnevia.international.pure360.contact.Contact;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.restful.model.request.ReferralCrRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralLocationRequest;
import com.calnevia.international.pure360.restful.model.request.ReferralRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralLocationResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralCrResponse;
import com.calnevia.international.pure360.restful.model.response.ReferralResponse;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ToastUtils;
import com.calnevia.international.pure360.view.NormalListItemView;

import java.util.ArrayList;

public class ContactDetailFragment extends BaseFragment {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rvPhone)
    RecyclerView rvPhone;
    @BindView(R.id.rvEmail)
    RecyclerView rvEmail;
    @BindView(R.id.btnInvite)
    Button btnInvite;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;
    @BindView(R.id.svLocation)
    NormalListItemView svLocation;
    @BindView(R.id.svCr)
    NormalListItemView svCr;

    /**
     * Read from arguments in onCreateView; every other method assumes it is set.
     */
    private Contact contactDetail;
    /**
     * Built only when the contact has at least one phone; stays null otherwise, and submitReferral
     * then sends no contact number.
     */
    private ContactListAdapter phoneAdapter;
    /**
     * Same rule as phoneAdapter, for emails.
     */
    private ContactListAdapter emailAdapter;
    /**
     * Null until the location request succeeds; filled by loadLocations.
     */
    private ArrayList<ReferralLocationResponse.Location> locations;
    /**
     * The CR choices for the chosen location; reset to null whenever the location changes and
     * refilled when requestCrList answers.
     */
    private ArrayList<ReferralCrResponse.Cr> crList;
    /**
     * Cleared together with crList when a new location is chosen, so the user must pick a CR
     * again.
     */
    private ReferralCrResponse.Cr selectedCr;
    private ReferralLocationResponse.Location selectedLocation;


    /**
     * The contact travels in the arguments Bundle as a Serializable, so it is there again when the
     * system recreates the fragment.
     */
    public static ContactDetailFragment newInstance(Contact contactDetail) {
        ContactDetailFragment fragment = new ContactDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("contactDetail", contactDetail);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerViews() {
        rvPhone.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvEmail.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPhone.setNestedScrollingEnabled(false);
        rvEmail.setNestedScrollingEnabled(false);

        tvName.setText(contactDetail.getName());

        // An empty phone list hides the whole phone section and leaves phoneAdapter null.
        if (contactDetail.getPhones().size() > 0) {
            phoneAdapter = new ContactListAdapter(getActivity(), contactDetail.getPhones());
            rvPhone.setAdapter(phoneAdapter);
        } else {
            llPhone.setVisibility(View.GONE);
        }

        if (contactDetail.getEmails().size() > 0) {
            emailAdapter = new ContactListAdapter(getActivity(), contactDetail.getEmails());
            rvEmail.setAdapter(emailAdapter);
        } else {
            llEmail.setVisibility(View.GONE);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact_detail, container, false);
        ButterKnife.bind(this, v);
        // The contact is read before setupRecyclerViews, which uses it at once.
        contactDetail = (Contact) getArguments().getSerializable("contactDetail");
        setupRecyclerViews();
        // Locations start loading as soon as the view exists, so the picker can have data before
        // it is tapped.
        loadLocations();
        return v;
    }

    private void requestCrList(String locationCode) {
        showLoading();
        ReferralCrRequest referralCrRequest = new ReferralCrRequest();
        referralCrRequest.setCrmLocationCode(locationCode);
        // Both list requests send the language id mapped from the stored app language.
        referralCrRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getReferralCrList(referralCrRequest, new ApiCallback<ReferralCrResponse>() {
            @Override
            public void onError(final ErrorResponse resp) {
                // onError checks for an activity and onSuccess checks isAdded before touching the
                // UI; a reply that arrives after the fragment has left does nothing, including
                // hiding the loader.
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(resp, getActivity());
                }
            }

            @Override
            public void onSuccess(final ReferralCrResponse resp) {
                if (isAdded()) {
                    hideLoading();
                    // Replaces the list shown by the CR picker; until this runs, tapping the CR
                    // row does nothing.
                    crList = resp.getData().getCrList();
                }
            }
        });
    }

    private void loadLocations() {
        showLoading();
        ReferralLocationRequest referralLocationRequest = new ReferralLocationRequest();
        referralLocationRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getReferralLocations(referralLocationRequest, new ApiCallback<ReferralLocationResponse>() {
            @Override
            public void onError(final ErrorResponse resp) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(resp, getActivity());
                }
            }

            @Override
            public void onSuccess(final ReferralLocationResponse resp) {
                if (isAdded()) {
                    hideLoading();
                    locations = (ArrayList<ReferralLocationResponse.Location>) resp.getData().getLocationList();
                }
            }
        });
    }

    private void submitReferral(String locationCode, String crUid) {
        showLoading();
        ReferralRequest referralRequest = new ReferralRequest();
        referralRequest.setFirstName(contactDetail.getFirstName());
        referralRequest.setLastName(contactDetail.getLastName());
        referralRequest.setCrmLocationCode(locationCode);
        referralRequest.setCrUid(crUid);
        // The chosen phone is the adapter's selected row with all whitespace removed: "12 34 56"
        // becomes "123456".
        if (phoneAdapter != null) {
            referralRequest.setContactNo(contactDetail.getPhones().get(phoneAdapter.getSelectedPosition()).replaceAll("\\s+", ""));
        }
        // The email likewise comes from the email adapter's selected row, sent unchanged.
        if (emailAdapter != null) {
            referralRequest.setEmail(contactDetail.getEmails().get(emailAdapter.getSelectedPosition()));
        }
        ApiClient2.submitReferral(referralRequest, new ApiCallback<ReferralResponse>() {
            @Override
            public void onError(final ErrorResponse resp) {
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(resp, getActivity());
                }
            }

            @Override
            public void onSuccess(final ReferralResponse resp) {
                if (isAdded()) {
                    hideLoading();
                    // On success a thank-you message is shown in a child dialog; the chosen
                    // location and CR stay selected.
                    SimpleMsgDialogFragment.newWebInstance(getString(R.string.thank_you), getString(R.string.invite_success)).show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                }
            }
        });
    }

    @OnClick({R.id.btnInvite, R.id.svLocation, R.id.svCr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnInvite:

                // Checks run in order and stop at the first failure with its own toast: a name,
                // then a location, then a CR, then both phone and email lists present.
                if (contactDetail.getFirstName() == null && contactDetail.getLastName() == null) {
                    ToastUtils.show(getActivity(), getString(R.string.no_refer_name));
                    break;
                } else if (selectedLocation == null) {
                    ToastUtils.show(getActivity(), getString(R.string.please_select_location));
                    break;
                } else if (selectedCr == null) {
                    ToastUtils.show(getActivity(), getString(R.string.please_select_cr));
                    break;
                } else if (contactDetail.getEmails() == null || contactDetail.getPhones() == null) {
                    ToastUtils.show(getActivity(), getString(R.string.please_select_either_phone_or_email));
                    break;
                }
                // Only reached when every check passed, so selectedLocation and selectedCr are
                // both set.
                submitReferral(selectedLocation.getLocationCode(), selectedCr != null ? selectedCr.getUserId() : null);
                break;
            case R.id.svCr:
                // The CR list depends on the location, so a location is required first.
                if (selectedLocation == null) {
                    Toast.makeText(view.getContext(), getString(R.string.please_select_location), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null list means the CR request for the chosen location has not answered yet or
                // failed; the tap is ignored.
                if (crList == null) {
                    return;
                }
                // The picker shows full names in crList order, so the chosen index maps straight
                // back to crList.
                String[] cr_items = new String[crList.size()];

                for (int i = 0; i < crList.size(); i++) {
                    cr_items[i] = crList.get(i).getFullName();
                }

                // Passing -1 opens the picker with no row pre-checked, and picking a row closes it
                // at once.
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.choose_cr)
                        .setSingleChoiceItems(cr_items, -1, new DialogInterface
                                .OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                selectedCr = crList.get(item);
                                svCr.setValue(crList.get(item).getFullName());
                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    // The positive button is labelled Cancel and only closes the picker, leaving
                    // the previous choice in place.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.svLocation:
                // Location names are listed in the order of locations, so index item picks the
                // same entry.
                String[] location_items = new String[locations.size()];
                for (int i = 0; i < locations.size(); i++) {
                    location_items[i] = locations.get(i).getLocationName();
                }

                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.choose_location)
                        .setSingleChoiceItems(location_items, -1, new DialogInterface
                                .OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                selectedLocation = locations.get(item);
                                // A new location invalidates the CR choice: the old CR and its
                                // list are dropped and the CR row is blanked before the new list
                                // is requested.
                                selectedCr = null;
                                crList = null;
                                svCr.setValue("");
                                svLocation.setValue(locations.get(item).getLocationName());
                                dialog.dismiss();
                                requestCrList(locations.get(item).getLocationCode());
                            }
                        }).setPositiveButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
        }
    }
}
