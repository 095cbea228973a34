package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.realm.model.UserDbModel;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.SignInResponse;
import com.calnevia.international.pure360.util.DialogHelper;
import com.calnevia.international.pure360.util.ErrorHandler;

/**
 * Result of the re-sign-in done when a member changes region. It holds the fragment, the target
 * region and the user whose stored credentials were sent.
 */
class SignInCallback implements ApiCallback<SignInResponse> {
    final SettingFragment fragment;
    final int regionId;
    final UserDbModel model;

    SignInCallback(SettingFragment fragment, int i, UserDbModel userDbModel) {
        this.fragment = fragment;
        this.regionId = i;
        this.model = userDbModel;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        if (this.fragment.getActivity() != null) {
            this.fragment.hideLoading();
            // Codes 407 and 447 offer to continue in guest mode, each with its own message. OK
            // switches to regionId without signing in. Cancel points the client back at the stored
            // region, undoing the setRegion done before sign-in.
            if (errorResponse.getError().getCode() == 407) {
                DialogHelper.showTwoButtonDialog(this.fragment.getActivity(), this.fragment.getString(R.string.information), this.fragment.getString(R.string.continue_with_guest_mode), this.fragment.getString(R.string.button_ok), new RegionSwitchListener(this), this.fragment.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ApiClient.setRegion(AppPreferences.getInstance().getRegionId());
                    }
                });
            } else if (errorResponse.getError().getCode() == 447) {
                DialogHelper.showTwoButtonDialog(this.fragment.getActivity(), this.fragment.getString(R.string.information), this.fragment.getString(R.string.continue_with_guest_mode_no_wechat_binding), this.fragment.getString(R.string.button_ok), new RegionSwitchCancelListener(this), this.fragment.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ApiClient.setRegion(AppPreferences.getInstance().getRegionId());
                    }
                });
            } else {
                // Any other code goes to the general handler, and the client stays on the new
                // region.
                ErrorHandler.handle(errorResponse, this.fragment.getActivity());
            }
        }
    }

    @Override
    public void onSuccess(SignInResponse signInResponse) {
        if (this.fragment.getActivity() != null) {
            this.fragment.completeSignIn(signInResponse, this.regionId, this.model.getUserName(), this.model.getPassword());
        }
    }
}
