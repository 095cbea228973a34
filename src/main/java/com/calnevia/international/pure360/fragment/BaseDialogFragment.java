/*
 * Gives these dialogs a blocking spinner. showLoading makes one untitled dialog that the user
 * cannot cancel, and reuses it on later calls. hideLoading dismisses it, and tearing down the view
 * dismisses it too.
 */
package com.calnevia.international.pure360.fragment;

import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: a loading indicator shown over the dialog while a request runs.
 */
public class BaseDialogFragment extends DialogFragment {

    private Dialog loadingDialog;

    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        // The dialog is built once and kept, so repeated calls show the same one.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity());
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(getActivity()));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The spinner is dismissed before the view goes, so one left up by an unfinished request
        // does not outlive this dialog's view.
        hideLoading();
        super.onDestroyView();
    }
}
