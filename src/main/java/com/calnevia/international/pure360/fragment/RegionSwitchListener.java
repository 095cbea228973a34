/*
 * Dialog button listener that reads the fragment and region id stored in the given SignInCallback
 * and calls switchRegion with them, ignoring which button was pressed.
 */
package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

class RegionSwitchListener implements DialogInterface.OnClickListener {
    final SettingFragment.SignInCallback callback;

    RegionSwitchListener(SettingFragment.SignInCallback signInCallback) {
        this.callback = signInCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.fragment.switchRegion(this.callback.regionId);
    }
}
