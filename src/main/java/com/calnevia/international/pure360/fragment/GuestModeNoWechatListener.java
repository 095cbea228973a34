/*
 * Dialog click handler that switches the callback's fragment to the callback's region, which
 * clears the session and stores that region.
 */
package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

class GuestModeNoWechatListener implements DialogInterface.OnClickListener {
    final SignInCallback callback;

    GuestModeNoWechatListener(SignInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.onRegionSwitched(callback.regionId);
    }
}
