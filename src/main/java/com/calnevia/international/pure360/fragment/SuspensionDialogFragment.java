/*
 * Shows a suspension notice built entirely from the fragment arguments. The "type" string becomes
 * the title. The start and end dates are reformatted from DateUtils.SOURCE_DATE_FORMAT to the
 * display format and placed into R.string.valid_duration. The tips text gains an extra line when
 * hasPureOnlineAddon is true. onStart makes the window transparent at 95% of the screen width, and
 * OK only dismisses.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.util.DateUtils;

public class SuspensionDialogFragment extends BaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDateRange)
    TextView tvDateRange;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suspension_dialog, container);
        unbinder = ButterKnife.bind(this, view);

        // Arguments must have been set before the view is created; a missing string key yields
        // null here.
        String typeStr = getArguments().getString("type");
        String startDateStr = getArguments().getString("startDate");
        String endDateStr = getArguments().getString("endDate");
        // A missing flag defaults to false, which shows only the basic tips.
        Boolean pureOnlineAddon = getArguments().getBoolean("hasPureOnlineAddon", false);

        tvTitle.setText(typeStr);


        // The array is passed as the varargs of getString, so args[0] fills the first placeholder
        // of valid_duration and args[1] the second.
        String[] args = new String[2];

        args[0] = DateUtils.formatDate(startDateStr, DateUtils.SOURCE_DATE_FORMAT, getString(DateUtils.DISPLAY_DATE_FORMAT_RES));
        args[1] = DateUtils.formatDate(endDateStr, DateUtils.SOURCE_DATE_FORMAT, getString(DateUtils.DISPLAY_DATE_FORMAT_RES));

        tvDateRange.setText(getString(R.string.valid_duration, args));

        if (pureOnlineAddon) {
            // The add-on line is appended after a newline, so it appears on its own line below the
            // tips.
            tvContent.setText(getString(R.string.suspension_tips) + "\n" + getString(R.string.suspension_pure_online_addon));
        } else {
            tvContent.setText(getString(R.string.suspension_tips));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        //transparent background
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For a display 1080 px wide, 1080 × 0.95 truncates to 1026 px.
        int dialogWidth = (int) (displayMetrics.widthPixels * 0.95); //set width to 95% of the screen


        getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.btnOk)
    public void onViewClicked() {
        dismiss();
    }
}
