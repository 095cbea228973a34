/*
 * Receives the result of the sign-in sent when the region changes in MemberSettingDialogFragment.
 * It keeps the fragment, the target region and the user whose credentials were sent. Success hands
 * these to completeSignIn. Error codes 407 and 447 open a two-button guest-mode dialog: OK
 * switches region through onRegionSwitched, and Cancel points ApiClient back at the stored region.
 * Any other error goes to ErrorHandler.
 */
package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;

class SignInCallback implements ApiCallback<SignInResponse> {

    /**
     * These fields are read by GuestModeListener and GuestModeNoWechatListener when the user
     * accepts guest mode.
     */
    final MemberSettingDialogFragment fragment;
    final int regionId;
    /**
     * The user whose name and password were sent; they are passed on to completeSignIn to be
     * saved.
     */
    final UserDbModel model;

    SignInCallback(MemberSettingDialogFragment fragment, int regionId, UserDbModel model) {

        this.fragment = fragment;
        this.regionId = regionId;
        this.model = model;
    }

    @Override
    public void onError(ErrorResponse error) {
        // Does nothing once the fragment is detached; error.getError() must be non-null for the
        // code checks below.
        if (fragment.getActivity() != null) {
            fragment.hideLoading();

            if (error.getError().getCode() == 407) {
                DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                        fragment.getString(R.string.information),
                        fragment.getString(R.string.continue_with_guest_mode),
                        fragment.getString(R.string.button_ok),
                        new GuestModeListener(this),
                        fragment.getString(R.string.button_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Preferences still hold the old region, so restoring ApiClient
                                // from them undoes the switch made before the sign-in.
                                ApiClient.setRegion(AppPreferences.getInstance().getRegionId());
                            }
                        });
            }
            else if (error.getError().getCode() == 447) {
                DialogHelper.showTwoButtonDialog(fragment.getActivity(),
                        fragment.getString(R.string.information),
                        fragment.getString(R.string.continue_with_guest_mode_no_wechat_binding),
                        fragment.getString(R.string.button_ok),
                        new GuestModeNoWechatListener(this),
                        fragment.getString(R.string.button_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ApiClient.setRegion(AppPreferences.getInstance().getRegionId());
                            }
                        });
            }
            else {
                // Codes other than 407 and 447 get the general error handling with no guest-mode
                // choice.
                ErrorHandler.handleError(error, fragment.getActivity());
            }
        }
    }

    @Override
    public void onSuccess(SignInResponse response) {
        // Uses isAdded as its check, while onError checks getActivity.
        if (fragment.isAdded()) {
            fragment.hideLoading();

            // Proceed to complete sign in
            fragment.completeSignIn(response, regionId, model.getUserName(), model.getPassword());
        }
    }
}
