/*
 * Shows a dialog where the user enters a three-character locker code on an on-screen keypad and
 * sends it to the server, or views a code already on record. A single mode field switches the
 * dialog between input mode and done mode. In input mode the keypad is visible and Save submits.
 * In done mode the location row is visible and Save is relabelled Edit. onCreateView seeds the
 * code and mode from the response given to newInstance, and onViewClicked receives every click,
 * edits the code string and redraws through updateCodeView or updateViewState, while a successful
 * add request flips the dialog to done mode.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.restful.model.request.AddLockerRequest;
import com.calnevia.international.pure360.restful.model.response.BaseResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetLockerResponse;

public class DaliyLockerFragment extends BaseDialogFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.llNumpad)
    LinearLayout llNumpad;
    @BindView(R.id.numPad1)
    Button numPad1;
    @BindView(R.id.numPad2)
    Button numPad2;
    @BindView(R.id.numPad3)
    Button numPad3;
    @BindView(R.id.numPad4)
    Button numPad4;
    @BindView(R.id.numPad5)
    Button numPad5;
    @BindView(R.id.numPad6)
    Button numPad6;
    @BindView(R.id.numPad7)
    Button numPad7;
    @BindView(R.id.numPad8)
    Button numPad8;
    @BindView(R.id.numPad9)
    Button numPad9;
    @BindView(R.id.numPad0)
    Button numPad0;
    @BindView(R.id.numPadS)
    Button numPadS;
    @BindView(R.id.btnDelete)
    ImageButton btnDelete;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Values for mode; mode starts as inputMode, so a dialog without a stored locker opens with
     * the keypad.
     */
    private static int inputMode = 0;
    private static int doneMode = 1;
    /**
     * Set only by newInstance, directly on the field rather than through the arguments bundle;
     * null leaves the dialog empty in input mode.
     */
    private GetLockerResponse lockerResponse;
    /**
     * Characters typed so far; the keypad branch never appends once it holds three, while a locker
     * read from the response is stored as received.
     */
    private String code = "";
    private int mode = inputMode;

    public static DaliyLockerFragment newInstance(GetLockerResponse lockerResponse) {
        DaliyLockerFragment dialog = new DaliyLockerFragment();
        dialog.lockerResponse = lockerResponse;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daliy_locker, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Each level is checked because the response, its data or the locker may be null; a
        // present locker means a code is already on record, so the dialog opens in done mode
        // showing that code.
        if (lockerResponse != null) {
            if (lockerResponse.getData() != null) {
                if (lockerResponse.getData().getLocker() != null) {
                    mode = doneMode;
                    code = lockerResponse.getData().getLocker();
                    updateCodeView();
                } else {
                    mode = inputMode;
                }
                // The location id is a string converted by AppUtils.toInt, with -1 as its second
                // argument, before the LocationRepository lookup; if no location is found the
                // location text stays as laid out.
                if (lockerResponse.getData().getLocation_id() != null) {
                    LocationDbModel loc = LocationRepository.findById(AppUtils.toInt(lockerResponse.getData().getLocation_id(), -1));
                    if (loc != null) {
                        tvLocation.setText(loc.getName());
                    }
                }
            }
        }

        // Applies the chosen mode to visibility and labels; in input mode this also redraws the
        // code and sets whether Save is enabled.
        updateViewState();
        return view;
    }

    /**
     * Input mode hides the location row and shows the keypad, done mode does the reverse and turns
     * Save into Edit; done mode leaves the code view as it last was.
     */
    private void updateViewState() {
        if (mode == inputMode) {
            updateCodeView();
            llLocation.setVisibility(View.GONE);
            llNumpad.setVisibility(View.VISIBLE);
            tvDesc.setText(getString(R.string.my_daily_locker_desc));
            btnSave.setText(getString(R.string.save));
        } else if (mode == doneMode) {
            llLocation.setVisibility(View.VISIBLE);
            llNumpad.setVisibility(View.GONE);
            tvDesc.setText(getString(R.string.my_daily_locker_done));
            btnSave.setText(getString(R.string.edit));
        }
    }

    /**
     * Overlays the typed characters on three underscores from the left, so code "4" shows "4__"
     * and "472" shows "472", and enables Save only once three characters are present.
     */
    private void updateCodeView() {
        StringBuilder progress = new StringBuilder("___");
        for (int i = 0; i < code.length(); i++) {
            progress.setCharAt(i, code.charAt(i));
        }
        tvCode.setText(progress);
        if (code.length() >= 3) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Makes the window background transparent and the width 95 percent of the screen, e.g. 1026
     * pixels on a 1080-pixel display, with height wrapping the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        getDialog().getWindow().setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * One handler for every clickable view; the keypad and Delete branches end by redrawing so the
     * display and Save's enabled state follow the code.
     */
    @OnClick({R.id.numPad1, R.id.numPad2, R.id.numPad3, R.id.numPad4, R.id.numPad5, R.id.numPad6, R.id.numPad7, R.id.numPad8, R.id.numPad9, R.id.numPad0, R.id.numPadS, R.id.btnDelete, R.id.btnSave, R.id.btnOk, R.id.llCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.numPad1:
            case R.id.numPad2:
            case R.id.numPad3:
            case R.id.numPad4:
            case R.id.numPad5:
            case R.id.numPad6:
            case R.id.numPad7:
            case R.id.numPad8:
            case R.id.numPad9:
            case R.id.numPadS:
            case R.id.numPad0:
                // Appends the pressed button's own label, so the character added is whatever the
                // layout shows on that key; presses after the third character add nothing but
                // still redraw.
                TextView btn = (TextView) view;
                String num = btn.getText().toString();
                if (code.length() < 3) {
                    code += num;
                }
                updateCodeView();
                break;
            case R.id.btnDelete:
                // Removes the last character; on an empty code it only redraws.
                if (code.length() > 0) {
                    code = code.substring(0, code.length() - 1);
                }
                updateCodeView();
                break;
            case R.id.btnSave:
            case R.id.llCode:
                // In input mode only the Save button submits and tapping the code row does
                // nothing; in done mode either Save (shown as Edit) or the code row returns to
                // input mode, keeping the existing code for editing.
                if (mode == inputMode && view.getId() != R.id.llCode) {
                    if (code.length() >= 3) {
                        AddLockerRequest request = new AddLockerRequest();
                        request.setLocker(code);
                        // The location id is sent only when the stored data names a location found
                        // locally; otherwise the request carries just the locker code.
                        if (lockerResponse != null && lockerResponse.getData() != null) {
                            LocationDbModel loc = LocationRepository.findById(AppUtils.toInt(lockerResponse.getData().getLocation_id(), -1));
                            if (loc != null) {
                                request.setLocationId(loc.getId());
                            }
                        }
                        ApiClient2.addLocker(request, new ApiCallback<BaseResponse>() {
                            @Override
                            public void onError(ErrorResponse responseError) {
                                // The callback may arrive after the fragment has left its
                                // activity, so the check keeps it from hiding the loading
                                // indicator or showing errors then.
                                if (getActivity() != null) {
                                    hideLoading();
                                    ErrorHandler.handleError(responseError, getActivity());
                                }
                            }

                            @Override
                            public void onSuccess(BaseResponse response) {
                                if (getActivity() != null) {
                                    hideLoading();
                                    // Only a successful save switches to done mode; on error the
                                    // dialog stays in input mode with the code intact, so the user
                                    // can press Save again.
                                    mode = doneMode;
                                    updateViewState();
                                }
                            }
                        });
                    }
                } else if (mode == doneMode) {
                    mode = inputMode;
                    updateViewState();
                }
                break;
            case R.id.btnOk:
                // Dismissing leads to onDestroyView, which unbinds the views.
                dismiss();
                break;
        }
    }
}
