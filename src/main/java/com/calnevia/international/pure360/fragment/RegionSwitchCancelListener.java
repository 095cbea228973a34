/*
 * Dialog button listener that switches the settings fragment held by the given SignInCallback to
 * that callback's region id through switchRegion, whichever button index fired it.
 */
package com.calnevia.international.pure360.fragment;

import android.content.DialogInterface;

class RegionSwitchCancelListener implements DialogInterface.OnClickListener {
    final SettingFragment.SignInCallback callback;

    RegionSwitchCancelListener(SettingFragment.SignInCallback signInCallback) {
        this.callback = signInCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.fragment.switchRegion(this.callback.regionId);
    }
}
