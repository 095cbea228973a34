/*
 * Lets the user pick one explore filter, either teachers on leave or new teachers, in a dialog.
 * The caller sets the listener and the current filter type before the view is created.
 * onCreateView then marks the matching row and stores that type in the shared filter object. Row
 * taps change the type and move the tick, and Reset sends a "FILTER_RESET" filter at once. Apply
 * sends the chosen filter to the listener, or dismisses the dialog when nothing was chosen.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.listener.FilterSelectionListener;

public class ExploreFilterDialogFragment extends BaseDialogFragment {

    @BindView(R.id.llTeachersOnLeave)
    LinearLayout llTeachersOnLeave;
    @BindView(R.id.llNewTeachers)
    LinearLayout llNewTeachers;
    @BindView(R.id.ivTeacherOnLeaveTick)
    ImageView ivTeacherOnLeaveTick;
    @BindView(R.id.ivNewTeacherTick)
    ImageView ivNewTeacherTick;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.btnReset)
    Button btnReset;

    Unbinder unbinder;
    /**
     * Must be set before Apply (with a chosen type) or Reset is tapped, because both call it
     * directly.
     */
    private FilterSelectionListener listener;
    /**
     * Read only once, in onCreateView, so it must be set before the dialog's view is created for a
     * row to be preselected.
     */
    private String filterType;
    /**
     * One object is kept for the dialog's whole life and is changed by each selection. The
     * listener receives this same instance every time.
     */
    LocationFilterItem filter = new LocationFilterItem();

    public void setListener(FilterSelectionListener listener) {

        this.listener = listener;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_explore_filter_dialog, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // A null type leaves the ticks as the layout defines them. An unknown type hides both
        // ticks and leaves the filter's type unset, so Apply just dismisses. Example:
        // "NEW_TEACHER" sets the type and shows the new-teacher tick, and an immediate Apply sends
        // NEW_TEACHER.
        if (filterType != null) {
            if (filterType.equals("NEW_TEACHER")) {
                filter.setType("NEW_TEACHER");
                ivNewTeacherTick.setVisibility(View.VISIBLE);
            } else if (filterType.equals("TEACHER_ON_LEAVE")) {
                filter.setType("TEACHER_ON_LEAVE");
                ivTeacherOnLeaveTick.setVisibility(View.VISIBLE);
            } else {
                ivTeacherOnLeaveTick.setVisibility(View.GONE);
                ivNewTeacherTick.setVisibility(View.GONE);
            }
        }


        // ButterKnife.bind above already gave btnApply a listener that calls onViewClicked. A view
        // holds only one click listener, so this one replaces it and Apply is handled only here.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter.getType() != null) {
                    listener.onFilterSelected(filter);
                } else {
                    dismiss();
                }
            }
        });

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView once the dialog's view is torn down.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Transparent dialog background and 95% of the screen width
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: a display 1080 pixels wide gives a dialog (int)(1080 * 0.95) = 1026 pixels
        // wide, and the height wraps the content.
        getDialog().getWindow().setLayout((int) (metrics.widthPixels * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.llTeachersOnLeave, R.id.llNewTeachers, R.id.btnApply, R.id.btnReset, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                dismiss();
                break;
            case R.id.btnReset:
                // Reset does not set the type back to null. It reports "FILTER_RESET" to the
                // listener right away and keeps the dialog open, so a later Apply sends that type
                // again.
                filter.setType("FILTER_RESET");
                ivTeacherOnLeaveTick.setVisibility(View.GONE);
                ivNewTeacherTick.setVisibility(View.GONE);
                listener.onFilterSelected(filter);
                break;
            case R.id.llTeachersOnLeave:
                // Row taps only change the selection and the ticks. Nothing is reported until
                // Apply or Reset.
                filter.setType("TEACHER_ON_LEAVE");
                ivTeacherOnLeaveTick.setVisibility(View.VISIBLE);
                ivNewTeacherTick.setVisibility(View.GONE);
                break;
            case R.id.llNewTeachers:
                filter.setType("NEW_TEACHER");
                ivTeacherOnLeaveTick.setVisibility(View.GONE);
                ivNewTeacherTick.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
