/*
 * Wires ExploreFilterDialogFragment to its layout. The constructor finds the two filter rows, both
 * tick images and the Apply and Reset buttons, and stores them in the fragment's fields. Each
 * clickable view, plus btnBack, gets a debounced listener that forwards to onViewClicked. Each
 * clickable view is also kept in a field here, so unbind can detach its listener after the
 * fragment's fields are nulled.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class ExploreFilterDialogFragment_ViewBinding implements Unbinder {

    private ExploreFilterDialogFragment target;
    /**
     * One field per clickable view. unbind needs them because btnBack has no fragment field and
     * the other fragment fields are nulled before listeners are removed.
     */
    private View teachersOnLeaveView;
    private View newTeachersView;
    private View applyView;
    private View resetView;
    private View backView;

    public ExploreFilterDialogFragment_ViewBinding(final ExploreFilterDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView checks that the view exists and castView checks its type, so a
        // clickable field can reuse the one lookup. Either call throws with the quoted description
        // when the layout does not match.
        view = Utils.findRequiredView(source, R.id.llTeachersOnLeave, "field 'llTeachersOnLeave' and method 'onViewClicked'");
        target.llTeachersOnLeave = Utils.castView(view, R.id.llTeachersOnLeave, "field 'llTeachersOnLeave'",
                LinearLayout.class);
        teachersOnLeaveView = view;
        // Each debounced wrapper ignores a tap that comes before the main thread has run the
        // re-enable posted after an earlier tap. As a result, rapid taps across the rows and
        // buttons act once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.llNewTeachers, "field 'llNewTeachers' and method 'onViewClicked'");
        target.llNewTeachers = Utils.castView(view, R.id.llNewTeachers, "field 'llNewTeachers'",
                LinearLayout.class);
        newTeachersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        target.ivTeacherOnLeaveTick = Utils.findRequiredViewAsType(source, R.id.ivTeacherOnLeaveTick, "field 'ivTeacherOnLeaveTick'",
                ImageView.class);
        target.ivNewTeacherTick = Utils.findRequiredViewAsType(source, R.id.ivNewTeacherTick, "field 'ivNewTeacherTick'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
        applyView = view;
        // The fragment sets its own listener on this button after binding, which replaces this
        // one, so Apply clicks never reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
    }

    @Override
    public void unbind() {
        ExploreFilterDialogFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llTeachersOnLeave = null;
        target.llNewTeachers = null;
        target.ivTeacherOnLeaveTick = null;
        target.ivNewTeacherTick = null;
        target.btnApply = null;
        target.btnReset = null;

        teachersOnLeaveView.setOnClickListener(null);
        teachersOnLeaveView = null;
        newTeachersView.setOnClickListener(null);
        newTeachersView = null;
        // applyView is the same view the fragment gave its own listener, so setting null here
        // removes that listener too.
        applyView.setOnClickListener(null);
        applyView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

}
