/*
 * Shows a dialog telling the user an update is required, built from the check-version JSON stored
 * in AppPreferences. onCreateView binds the views, parses that JSON into updateData and fills the
 * title and the days-left text, and onStart sizes the window. OK only closes the dialog. Update
 * Now logs an analytics event, opens the store using updateData and then closes the dialog. The
 * click handler therefore depends on onCreateView having set updateData.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppStoreNavigator;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.restful.model.response.CheckVersionResponse;

@Instrumented
public class ForceUpdateDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDayLeft)
    TextView tvDayLeft;
    @BindView(R.id.btnOk)
    Button btnOk;
    Unbinder binding;

    /**
     * Parsed again from the stored JSON on every onCreateView. The Update Now click reads it for
     * the store, package name and update URL.
     */
    private CheckVersionResponse.Data updateData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_force_update_dialog, container);
        binding = ButterKnife.bind(this, rootView);

        Gson gson = new Gson();
        updateData = GsonInstrumentation.fromJson(gson, AppPreferences.getInstance().getCheckVersionJson(), CheckVersionResponse.Data.class);

        tvTitle.setText(getString(R.string.force_update_title, updateData.getVersionName()));
        int dayLeft = AppUtils.getRemainingDays(getActivity(), updateData.getForceUpdateDateRemaining());
        // A count below 1, such as 0 or a negative value, shows the must-update-today text instead
        // of a number.
        if (dayLeft < 1) {
            tvDayLeft.setText(R.string.must_update_today);
        } else {
            // The count is joined with the singular or plural word: 1 gives "1 " plus the day
            // string, 3 gives "3 " plus the days string, and that piece fills the placeholder.
            tvDayLeft.setText(getString(R.string.day_to_update_app, dayLeft + " " + (dayLeft == 1 ? getString(R.string.day) : getString(R.string.days))));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog takes 95% of the screen width, truncated to whole pixels; a 1080-pixel
        // display gives 1026. The height wraps the content.
        int width = (int) (displayMetrics.widthPixels * 0.95);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.btnOk, R.id.btnUpdateNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOk: {
                dismiss();
                break;
            }
            case R.id.btnUpdateNow: {
                AnalyticsTracker.trackEvent(getActivity(), "MM_Home_UpdateAppPopup_UpdateNowClick");
                AppStoreNavigator.openStore(getActivity(), updateData.getAppStore(), updateData.getPackageName(), updateData.getUpdateUrl());
                dismiss();
                break;
            }
        }
    }
}
