/*
 * Shows a sign-up form in which the user types a first name, last name, mobile number and email,
 * and picks a city, district and location from single-choice dialogs that depend on each other.
 * onCreateView binds the views, turns the three picker fields into tap-only fields and starts
 * loadLocations, which fills the region list from the server. Choosing a city loads that region's
 * districts, and choosing a district loads its locations. Each new choice clears the choices below
 * it through clearLowerSelections. On submit, every field is checked, and only a fully valid form
 * reaches submitSignUp, which sends a draft lead and swaps the form for the thank-you panel when
 * the reply reports success.
 */
package com.calnevia.international.pure360.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.util.EmailValidator;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ToastUtils;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.restful.model.request.CreateNewDraftLeadRequest;
import com.calnevia.international.pure360.restful.model.request.MsCrmLocationRequest;
import com.calnevia.international.pure360.restful.model.response.CreateNewDraftLeadResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.MscrmLocationResponse;

import java.util.ArrayList;

public class SignUpFragment extends BaseFragment {

    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etDistrict)
    EditText etDistrict;
    @BindView(R.id.etLocation)
    EditText etLocation;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.llSignForm)
    LinearLayout llSignForm;
    @BindView(R.id.rlThankYou)
    RelativeLayout rlThankYou;

    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.wvTermsDetail)
    WebView tvTermsDetail;

    @BindView(R.id.btnExplore)
    Button btnExplore;

    @BindView(R.id.svSignUpContent)
    ScrollView svSignUpContent;

    /**
     * Starts empty, so opening the city dialog before loadLocations succeeds shows an empty list
     * rather than failing.
     */
    private ArrayList<MscrmLocationResponse.Region> regions = new ArrayList<>();
    /**
     * Replaced by the chosen region's district list on each new city pick, not fetched separately.
     */
    private ArrayList<MscrmLocationResponse.District> districts = new ArrayList<>();
    /**
     * Replaced by the chosen district's location list on each new district pick.
     */
    private ArrayList<MscrmLocationResponse.Location> locations = new ArrayList<>();

    /**
     * Code of the chosen region; submitSignUp sends it and uses it to choose the promotion and
     * campaign values.
     */
    private String regionCode;

    /**
     * Selection keys, where null means nothing chosen yet. cityId is matched against region ids,
     * districtId against district ids, and locationId against a location's CRM id, which is the
     * value submitted.
     */
    private Integer cityId;
    private String districtId;
    private Integer locationId;

    /**
     * Tracks whether the terms web view is open; each tap on tvTerms flips it.
     */
    private boolean termsExpanded = false;

    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    public static SignUpFragment newInstance() {
        SignUpFragment fragment = new SignUpFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Must run before any bound field is touched below, since all view fields are null until
        // binding.
        unbinder = ButterKnife.bind(this, view);

        AnalyticsTracker.trackScreen(getActivity(), "GM_SignUp_Form");

        tvTerms.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), tvTerms, R.mipmap.ic_arrow_down), null);
        tvTermsDetail.loadUrl("file:///android_asset/sign_up_tc.html");

        // TYPE_NULL keeps the soft keyboard from opening, so these fields act only as tap targets
        // that open the picker dialogs in onViewClicked.
        etCity.setInputType(InputType.TYPE_NULL);
        etCity.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), etCity, R.mipmap.ic_triangle_down), null);
        etDistrict.setInputType(InputType.TYPE_NULL);
        etDistrict.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), etDistrict, R.mipmap.ic_triangle_down), null);
        etLocation.setInputType(InputType.TYPE_NULL);
        etLocation.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), etLocation, R.mipmap.ic_triangle_down), null);

        // Runs asynchronously; the city dialog stays empty until its success callback stores
        // regions.
        loadLocations();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Nulls every bound view field, which is why the network callbacks check getView or
        // getActivity before touching views.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick({R.id.tvTerms, R.id.etCity, R.id.etDistrict, R.id.etLocation, R.id.btnSubmit, R.id.btnExplore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTerms: {
                termsExpanded = !termsExpanded;
                if (termsExpanded) {
                    tvTerms.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), tvTerms, R.mipmap.ic_arrow_up), null);
                    tvTermsDetail.setVisibility(View.VISIBLE);
                    // Posted so the scroll runs after the newly visible web view has been laid
                    // out; scrolling at once would measure the old, shorter content.
                    svSignUpContent.post(new Runnable() {
                        @Override
                        public void run() {
                            svSignUpContent.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else {
                    tvTerms.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), tvTerms, R.mipmap.ic_arrow_down), null);
                    tvTermsDetail.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.etCity: {
                // Builds the dialog labels and finds the current choice so it shows checked, with
                // -1 meaning none. For example, if cityId is 5 and the region with id 5 sits at
                // index 2, the dialog opens with item 2 checked.
                String[] array = new String[regions.size()];
                int checkedItemIndex = -1;
                for (int i = 0; i < regions.size(); i++) {
                    array[i] = regions.get(i).getName();
                    if (cityId != null && regions.get(i).getId() == cityId.intValue()) {
                        checkedItemIndex = i;
                    }
                }
                final int finalCheckedItemIndex = checkedItemIndex;
                new AlertDialog.Builder(getActivity()).setTitle(R.string.setting_region)
                        .setSingleChoiceItems(array, checkedItemIndex, (dialog, which) -> {
                            // Tapping the already-checked city changes nothing, so the district
                            // and location survive. A different city resets the district list and
                            // clears both lower choices through level 0.
                            if (which != finalCheckedItemIndex) {
                                etCity.setText(regions.get(which).getName());
                                cityId = regions.get(which).getId();
                                regionCode = regions.get(which).getCode();
                                districts = regions.get(which).getDistrict();
                                clearLowerSelections(0);
                            }
                            dialog.dismiss();
                        })
                        .setPositiveButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss()).create().show();
                break;
            }
            case R.id.etDistrict: {
                // Districts come only from a chosen region, so the dialog is refused until a city
                // is set.
                if (cityId == null) {
                    ToastUtils.show(getActivity(), getString(R.string.sign_up_please_select_city));
                } else {
                    String[] array = new String[districts.size()];
                    int checkedItemIndex = -1;
                    for (int i = 0; i < districts.size(); i++) {
                        array[i] = districts.get(i).getName();
                        if (districtId != null && districts.get(i).getId() == districtId) {
                            checkedItemIndex = i;
                        }
                    }
                    final int finalCheckedItemIndex = checkedItemIndex;
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.preferred_district)
                            .setSingleChoiceItems(array, checkedItemIndex, (dialog, which) -> {
                                if (which != finalCheckedItemIndex) {
                                    etDistrict.setText(districts.get(which).getName());
                                    districtId = districts.get(which).getId();
                                    // The new district brings its own locations, and level 1
                                    // clears only the location, leaving the city intact.
                                    locations = districts.get(which).getLocation();
                                    clearLowerSelections(1);
                                }
                                dialog.dismiss();
                            })
                            .setPositiveButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss()).create().show();
                }
                break;
            }
            case R.id.etLocation: {
                // Locations come only from a chosen district, so a district must be picked first.
                if (districtId == null) {
                    ToastUtils.show(getActivity(), getString(R.string.sign_up_please_select_district));
                } else {
                    String[] array = new String[locations.size()];
                    int checkedItemIndex = -1;
                    for (int i = 0; i < locations.size(); i++) {
                        array[i] = locations.get(i).getName();
                        // Compared by CRM id because that is the value stored in locationId and
                        // later sent as the location id.
                        if (locationId != null && locations.get(i).getCrmId() == locationId.intValue()) {
                            checkedItemIndex = i;
                        }
                    }
                    final int finalCheckedItemIndex = checkedItemIndex;
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.setting_location)
                            .setSingleChoiceItems(array, checkedItemIndex, (dialog, which) -> {
                                if (which != finalCheckedItemIndex) {
                                    etLocation.setText(locations.get(which).getName());
                                    locationId = locations.get(which).getCrmId();
                                }
                                dialog.dismiss();
                            })
                            .setPositiveButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss()).create().show();
                }
                break;
            }
            case R.id.btnSubmit: {
                //validate input
                boolean validation = true;
                // No check returns early, so every missing picker shows its own toast and every
                // empty text field gets its error in one pass. Because requestFocus runs in field
                // order, the last failing field keeps focus: empty first name and email leave
                // focus on email.
                if (cityId == null) {
                    validation = false;
                    ToastUtils.show(getActivity(), getString(R.string.sign_up_please_select_city));
                }
                if (districtId == null) {
                    validation = false;
                    ToastUtils.show(getActivity(), getString(R.string.sign_up_please_select_district));
                }
                if (locationId == null) {
                    validation = false;
                    ToastUtils.show(getActivity(), getString(R.string.sign_up_please_select_location));
                }

                if (etFirstName.getText().toString().isEmpty()) {
                    etFirstName.setError(getString(R.string.please_input_the_info));
                    etFirstName.requestFocus();
                    validation = false;
                }

                if (etLastName.getText().toString().isEmpty()) {
                    etLastName.setError(getString(R.string.please_input_the_info));
                    etLastName.requestFocus();
                    validation = false;
                }

                if (etMobile.getText().toString().isEmpty()) {
                    etMobile.setError(getString(R.string.please_input_the_info));
                    etMobile.requestFocus();
                    validation = false;
                }

                if (etEmail.getText().toString().isEmpty()) {
                    etEmail.setError(getString(R.string.please_input_the_info));
                    etEmail.requestFocus();
                    validation = false;
                } else {
                    // Format is checked only when the email is non-empty, so an empty field shows
                    // the missing-info error, not the format error.
                    if (!EmailValidator.isValid(etEmail.getText())) {
                        etEmail.setError(getString(R.string.error_email_format));
                        etEmail.requestFocus();
                        validation = false;
                    }
                }

                // When validation passes, cityId, districtId and locationId are all non-null here,
                // which submitSignUp relies on when it converts locationId.
                if (validation) {
                    submitSignUp();
                }
                break;
            }
            case R.id.btnExplore: {
                ((MainActivity) getActivity()).selectTab(2);
            }
        }
    }

    /**
     * Level 0 clears district and location by falling through into level 1, level 1 clears only
     * location, and any other level does nothing. Each cleared field shows its placeholder text
     * again.
     */
    private void clearLowerSelections(int level) {
        switch (level) {
            case 0: {
                districtId = null;
                etDistrict.setText(R.string.preferred_district);
            }
            // falls through: a cleared district also clears the location
            case 1: {
                locationId = null;
                etLocation.setText(R.string.preferred_location);
            }
            default:
                break;
        }
    }

    /**
     * Shows the progress dialog, builds the lead request from the form text and the current
     * selections, and sends it; each callback hides the dialog again.
     */
    private void submitSignUp() {
        showProgressDialog();
        CreateNewDraftLeadRequest createNewDraftLeadRequest = new CreateNewDraftLeadRequest();
        createNewDraftLeadRequest.setFirstName(etFirstName.getText().toString());
        createNewDraftLeadRequest.setLastName(etLastName.getText().toString());
        createNewDraftLeadRequest.setEmail(etEmail.getText().toString());
        createNewDraftLeadRequest.setMobilePhone(etMobile.getText().toString());
        createNewDraftLeadRequest.setLocationId(Integer.toString(locationId));
        createNewDraftLeadRequest.setRegion(regionCode);
        // The region codes HK, SG and CN each select a fixed promotion and campaign id pair. Any
        // other code leaves both unset on the request.
        if (regionCode.equals("HK")) {
            createNewDraftLeadRequest.setWebPromotion("MKT-2842");
            createNewDraftLeadRequest.setSourceCampaignId("2842");
        } else if (regionCode.equals("SG")) {
            createNewDraftLeadRequest.setWebPromotion("SGMKT-1473");
            createNewDraftLeadRequest.setSourceCampaignId("1473");
        } else if (regionCode.equals("CN")) {
            createNewDraftLeadRequest.setWebPromotion("SHMKT-2152");
            createNewDraftLeadRequest.setSourceCampaignId("2152");
        }
        ApiClient2.createNewDraftLead(createNewDraftLeadRequest, new ApiCallback<CreateNewDraftLeadResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                // The reply can arrive after the fragment is detached; without this check,
                // getActivity-based calls would run against no activity.
                if (getActivity() != null) {
                    // hide progress dialog
                    dismissProgressDialog();

                    ErrorHandler.handleError(response, getActivity());
                }
            }

            @Override
            public void onSuccess(CreateNewDraftLeadResponse response) {
                if (getActivity() != null) {
                    // hide progress dialog
                    dismissProgressDialog();

                    // A non-null response status is treated as a server-side error, and its error
                    // code is shown. Otherwise the boolean status alone decides between the
                    // thank-you panel and the unknown-error toast.
                    if (response.getData().getResponseStatus() != null) {
                        Toast.makeText(getActivity(), "Error : " + response.getData().getResponseStatus().getErrorCode(), Toast.LENGTH_LONG).show();
                    } else {
                        if (response.getData().getStatus()) {
                            // The view can be destroyed while the activity remains, leaving the
                            // bound layouts null after unbind, so the panels are swapped only
                            // while the view exists.
                            if (getView() != null) {
                                llSignForm.setVisibility(View.GONE);
                                rlThankYou.setVisibility(View.VISIBLE);
                            }

                            AnalyticsTracker.trackScreen(getActivity(), "GM_SignUp_ThankYou");
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the location tree in the language stored in preferences. Only regions are kept from
     * the reply; districts and locations are read from a region or district when the user picks
     * one.
     */
    private void loadLocations() {
        showProgressDialog();
        MsCrmLocationRequest msCrmLocationRequest = new MsCrmLocationRequest();
        msCrmLocationRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getMsCrmLocations(msCrmLocationRequest, new ApiCallback<MscrmLocationResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                if (getActivity() != null) {
                    // hide progress dialog
                    dismissProgressDialog();

                    ErrorHandler.handleError(response, getActivity());
                }
            }

            @Override
            public void onSuccess(MscrmLocationResponse response) {
                if (getActivity() != null) {
                    // hide progress dialog
                    dismissProgressDialog();

                    // Replaces regions but leaves any earlier districts, locations and selection
                    // ids unchanged.
                    regions = response.getData().getRegions();

                }
            }
        });
    }

}
