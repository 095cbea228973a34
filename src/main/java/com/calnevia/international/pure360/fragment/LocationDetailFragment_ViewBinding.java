/*
 * Connects LocationDetailFragment to its layout. The constructor finds each required view by id
 * and casts it into the fragment's field. It also gives llFav, btnClose and llSchedule a
 * debouncing click listener that calls onViewClicked. unbind undoes all of this by setting each
 * field to null and detaching the three listeners; a second call throws because target is already
 * null.
 */
package com.calnevia.international.pure360.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnevia.international.pure360.R;

public class LocationDetailFragment_ViewBinding implements Unbinder {
    private LocationDetailFragment target;

    /**
     * The three clickable views are kept here so that unbind can still remove their listeners
     * after the fragment's fields are set to null.
     */
    private View llFavView;
    private View btnCloseView;
    private View llScheduleView;

    /**
     * The find methods throw if an id is missing or has the wrong view type, naming the field in
     * the message, so the layout must contain all ten views.
     */
    public LocationDetailFragment_ViewBinding(final LocationDetailFragment fragment, View source) {
        target = fragment;

        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.rlButton = Utils.findRequiredViewAsType(source, R.id.rlButton, "field 'rlButton'", LinearLayout.class);
        fragment.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", ImageView.class);
        fragment.tvFav = Utils.findRequiredViewAsType(source, R.id.tvFav, "field 'tvFav'", TextView.class);

        View content = Utils.findRequiredView(source, R.id.llFav, "field 'llFav' and method 'onViewClicked'");
        fragment.llFav = Utils.castView(content, R.id.llFav, "field 'llFav'", LinearLayout.class);
        llFavView = content;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
        // double tap does not send two favourite requests.
        content.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });

        content = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
        fragment.btnClose = Utils.castView(content, R.id.btnClose, "field 'btnClose'", Button.class);
        btnCloseView = content;
        content.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });

        fragment.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tvSchedule, "field 'tvSchedule'", TextView.class);
        fragment.ivSchedule = Utils.findRequiredViewAsType(source, R.id.ivSchedule, "field 'ivSchedule'", ImageView.class);

        content = Utils.findRequiredView(source, R.id.llSchedule, "field 'llSchedule' and method 'onViewClicked'");
        fragment.llSchedule = Utils.castView(content, R.id.llSchedule, "field 'llSchedule'", LinearLayout.class);
        llScheduleView = content;
        content.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });

        fragment.rlBottomLine = Utils.findRequiredViewAsType(source, R.id.rlBottomLine, "field 'rlBottomLine'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LocationDetailFragment fragment = target;
        // target works as the guard: the constructor sets it and unbind sets it to null, so a
        // repeated call fails at once.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        fragment.recyclerView = null;
        fragment.rlButton = null;
        fragment.ivFav = null;
        fragment.tvFav = null;
        fragment.llFav = null;
        fragment.btnClose = null;
        fragment.tvSchedule = null;
        fragment.ivSchedule = null;
        fragment.llSchedule = null;
        fragment.rlBottomLine = null;

        // The listeners are removed through these kept views, because the fragment's fields are
        // already null at this point.
        llFavView.setOnClickListener(null);
        llFavView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        llScheduleView.setOnClickListener(null);
        llScheduleView = null;
    }
}
