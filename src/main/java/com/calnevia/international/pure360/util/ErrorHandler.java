package com.calnevia.international.pure360.util;

import android.app.Activity;
import android.text.TextUtils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.restful.model.response.ErrorModel;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ModalData;

import java.util.List;

/**
 * Shows a failed request to the member. The screens handle the codes that need more than a
 * message themselves (407 wrong password, 409 time conflict, 416 late cancel, 452 the server's
 * booking prompt ...) and hand every other error here.
 */
public class ErrorHandler {
    /** The code of a request that got no answer from the server (no connection, timeout). */
    public static final int NO_RESPONSE = 0;

    /**
     * Shows the server's modal dialog when it sent one (its title, message and first button),
     * else the error's message; a request with no answer reads "no connection".
     */
    public static void handleError(ErrorResponse response, Activity activity) {
        ErrorModel error = response == null ? null : response.getError();
        if (error == null) {
            showError(-1, null, activity);
            return;
        }
        List<ModalData> modals = error.getModalData();
        if (modals != null && !modals.isEmpty() && activity != null && !activity.isFinishing()) {
            ModalData modal = modals.get(0);
            String button = modal.getButtons() != null && !modal.getButtons().isEmpty()
                    ? modal.getButtons().get(0).getText() : activity.getString(R.string.button_ok);
            DialogHelper.showAlert(activity, modal.getTitle(), modal.getMessage(), button, null);
            return;
        }
        showError(error.getCode(), error.getMessage(), activity);
    }

    /** Shows an error's message, or a general one when it has none. */
    public static void showError(int code, String message, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (code == NO_RESPONSE) {
            message = activity.getString(R.string.error_no_connection);
        } else if (TextUtils.isEmpty(message)) {
            message = activity.getString(R.string.error_general);
        }
        DialogHelper.showAlert(activity, null, message, null);
    }
}
