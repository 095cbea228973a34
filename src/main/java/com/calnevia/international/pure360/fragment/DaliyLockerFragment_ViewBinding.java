/*
 * Connects DaliyLockerFragment to its inflated layout. The constructor finds each view by id,
 * stores it in the matching fragment field and attaches a click listener to each view listed in
 * the fragment's OnClick annotation. Every listener forwards the clicked view to the single
 * onViewClicked method, which tells the views apart by id. unbind reverses all of this; the
 * fragment reaches it through the Unbinder kept from ButterKnife.bind and calls it in
 * onDestroyView, and a second call throws.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class DaliyLockerFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private DaliyLockerFragment target;

    /**
     * Clickable views are kept here as well as in the fragment's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View numPad1View;
    private View numPad2View;
    private View numPad3View;
    private View numPad4View;
    private View numPad5View;
    private View numPad6View;
    private View numPad7View;
    private View llCodeView;
    private View numPad8View;
    private View numPad9View;
    private View numPad0View;
    private View numPadSView;
    private View btnDeleteView;
    private View btnSaveView;
    private View btnOkView;

    /**
     * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the quoted
     * field when an id is absent from source, so a layout lacking any of these ids fails during
     * binding instead of leaving a null field.
     */
    public DaliyLockerFragment_ViewBinding(DaliyLockerFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field \'tvDesc\'", TextView.class);
        // One local is reused for each clickable view; it holds the untyped View so the same
        // object can be cast into the fragment field and also stored for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.llCode, "field \'llCode\' and method \'onViewClicked\'");
        target.llCode = Utils.castView(view, R.id.llCode, "field \'llCode\'", LinearLayout.class);
        llCodeView = view;
        // Tapping the code row reaches onViewClicked, which acts on it only in done mode.
        // DebouncingOnClickListener blocks further clicks on any view using it until the main
        // thread runs a re-enable step posted after the first click, so a double tap within that
        // window is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views the fragment only reads or writes, with no listener, are found and cast in one
        // call.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field \'tvCode\'", TextView.class);
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field \'llLocation\'", LinearLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field \'tvLocation\'", TextView.class);
        target.llNumpad = Utils.findRequiredViewAsType(source, R.id.llNumpad, "field \'llNumpad\'", LinearLayout.class);
        // Each keypad button, 1 through 9, 0 and numPadS, is bound the same way: found, cast to
        // Button, kept for unbind and wired to the shared handler, where its label supplies the
        // character.
        view = Utils.findRequiredView(source, R.id.numPad1, "field \'numPad1\' and method \'onViewClicked\'");
        target.numPad1 = Utils.castView(view, R.id.numPad1, "field \'numPad1\'", Button.class);
        numPad1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.numPad2, "field \'numPad2\' and method \'onViewClicked\'");
        target.numPad2 = Utils.castView(view, R.id.numPad2, "field \'numPad2\'", Button.class);
        numPad2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.numPad3, "field \'numPad3\' and method \'onViewClicked\'");
        target.numPad3 = Utils.castView(view, R.id.numPad3, "field \'numPad3\'", Button.class);
        numPad3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.numPad4, "field \'numPad4\' and method \'onViewClicked\'");
        target.numPad4 = Utils.castView(view, R.id.numPad4, "field \'numPad4\'", Button.class);
        numPad4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.numPad5, "field \'numPad5\' and method \'onViewClicked\'");
        target.numPad5 = Utils.castView(view, R.id.numPad5, "field \'numPad5\'", Button.class);
        numPad5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.numPad6, "field \'numPad6\' and method \'onViewClicked\'");
        target.numPad6 = Utils.castView(view, R.id.numPad6, "field \'numPad6\'", Button.class);
        numPad6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.numPad7, "field \'numPad7\' and method \'onViewClicked\'");
        target.numPad7 = Utils.castView(view, R.id.numPad7, "field \'numPad7\'", Button.class);
        numPad7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.numPad8, "field \'numPad8\' and method \'onViewClicked\'");
        target.numPad8 = Utils.castView(view, R.id.numPad8, "field \'numPad8\'", Button.class);
        numPad8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.numPad9, "field \'numPad9\' and method \'onViewClicked\'");
        target.numPad9 = Utils.castView(view, R.id.numPad9, "field \'numPad9\'", Button.class);
        numPad9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.numPad0, "field \'numPad0\' and method \'onViewClicked\'");
        target.numPad0 = Utils.castView(view, R.id.numPad0, "field \'numPad0\'", Button.class);
        numPad0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // numPadS is bound like the digit keys and falls into the same keypad branch of
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.numPadS, "field \'numPadS\' and method \'onViewClicked\'");
        target.numPadS = Utils.castView(view, R.id.numPadS, "field \'numPadS\'", Button.class);
        numPadSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnDelete is cast to ImageButton to match the fragment's field type; castView throws if
        // the layout uses an incompatible class for this id.
        view = Utils.findRequiredView(source, R.id.btnDelete, "field \'btnDelete\' and method \'onViewClicked\'");
        target.btnDelete = Utils.castView(view, R.id.btnDelete, "field \'btnDelete\'", ImageButton.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvRemark gets no listener because its id is not in the fragment's OnClick list.
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field \'tvRemark\'", TextView.class);
        // Save's enabled state is not set here; the fragment's updateCodeView sets it from the
        // code length.
        view = Utils.findRequiredView(source, R.id.btnSave, "field \'btnSave\' and method \'onViewClicked\'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field \'btnSave\'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The OK button's click reaches the fragment's btnOk branch, which dismisses the dialog.
        view = Utils.findRequiredView(source, R.id.btnOk, "field \'btnOk\' and method \'onViewClicked\'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field \'btnOk\'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read into a local before the field is cleared, so the fragment's fields can
        // still be nulled through the local.
        DaliyLockerFragment target = this.target;
        // A second call finds target already null and throws, so the fragment must unbind only
        // once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the old view hierarchy while the fragment instance outlives
        // onDestroyView; fragment code reading these fields afterwards sees null.
        target.tvTitle = null;
        target.tvDesc = null;
        target.llCode = null;
        target.tvCode = null;
        target.llLocation = null;
        target.tvLocation = null;
        target.llNumpad = null;
        target.numPad1 = null;
        target.numPad2 = null;
        target.numPad3 = null;
        target.numPad4 = null;
        target.numPad5 = null;
        target.numPad6 = null;
        target.numPad7 = null;
        target.numPad8 = null;
        target.numPad9 = null;
        target.numPad0 = null;
        target.numPadS = null;
        target.btnDelete = null;
        target.tvRemark = null;
        target.btnSave = null;
        target.btnOk = null;

        // Removing each listener cuts the path from the view back to the fragment through the
        // listener's reference to target; each stored View is then dropped.
        llCodeView.setOnClickListener(null);
        llCodeView = null;
        numPad1View.setOnClickListener(null);
        numPad1View = null;
        numPad2View.setOnClickListener(null);
        numPad2View = null;
        numPad3View.setOnClickListener(null);
        numPad3View = null;
        numPad4View.setOnClickListener(null);
        numPad4View = null;
        numPad5View.setOnClickListener(null);
        numPad5View = null;
        numPad6View.setOnClickListener(null);
        numPad6View = null;
        numPad7View.setOnClickListener(null);
        numPad7View = null;
        numPad8View.setOnClickListener(null);
        numPad8View = null;
        numPad9View.setOnClickListener(null);
        numPad9View = null;
        numPad0View.setOnClickListener(null);
        numPad0View = null;
        numPadSView.setOnClickListener(null);
        numPadSView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
