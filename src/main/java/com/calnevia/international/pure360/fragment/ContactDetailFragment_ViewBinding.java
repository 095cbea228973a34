/*
 * Connects ContactDetailFragment to its layout: the constructor fills the fragment's view fields
 * by id and attaches click listeners to the invite button and the location and CR rows. Each
 * listener calls the fragment's onViewClicked with the clicked view, whose id then chooses the
 * branch. unbind clears those fields and listeners and can run only once.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.view.NormalListItemView;

public class ContactDetailFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; null after unbind, which is how a second unbind is detected.
     */
    private ContactDetailFragment target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View btnInviteView;

    private View svLocationView;

    private View svCrView;

    public ContactDetailFragment_ViewBinding(
            final ContactDetailFragment fragment, View source) {
        this.target = fragment;

        fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        fragment.rvPhone = Utils.findRequiredViewAsType(source, R.id.rvPhone, "field 'rvPhone'", RecyclerView.class);
        fragment.rvEmail = Utils.findRequiredViewAsType(source, R.id.rvEmail, "field 'rvEmail'", RecyclerView.class);
        View view;
        // Views that are both fields and click targets are found once as plain Views, then cast to
        // their field type; the quoted text names the member in the error raised when the view is
        // missing or of the wrong type.
        view = Utils.findRequiredView(source, R.id.btnInvite, "field 'btnInvite' and method 'onViewClicked'");
        fragment.btnInvite = Utils.castView(view, R.id.btnInvite, "field 'btnInvite'", Button.class);
        btnInviteView = view;
        // The listener passes the clicked view through, so onViewClicked tells the three targets
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        fragment.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
        fragment.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.svLocation, "field 'svLocation' and method 'onViewClicked'");
        fragment.svLocation = Utils.castView(view, R.id.svLocation, "field 'svLocation'", NormalListItemView.class);
        svLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.svCr, "field 'svCr' and method 'onViewClicked'");
        fragment.svCr = Utils.castView(view, R.id.svCr, "field 'svCr'", NormalListItemView.class);
        svCrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ContactDetailFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field keeps the fragment from holding the destroyed view tree.
        fragment.tvName = null;
        fragment.rvPhone = null;
        fragment.rvEmail = null;
        fragment.btnInvite = null;
        fragment.llPhone = null;
        fragment.llEmail = null;
        fragment.svLocation = null;
        fragment.svCr = null;

        // Removing listeners breaks the link from the views back to the fragment.
        btnInviteView.setOnClickListener(null);
        btnInviteView = null;
        svLocationView.setOnClickListener(null);
        svLocationView = null;
        svCrView.setOnClickListener(null);
        svCrView = null;
    }
}
