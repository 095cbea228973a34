/*
 * One row of a location filter list. The constructor inflates holder_location_filter_item into
 * this LinearLayout and binds its name label, check icon, favourite icon and two icon containers.
 * The cell sets no content itself, so callers fill these views and show or hide them through the
 * getters.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class FilterLocationItemCell extends LinearLayout {

    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.ivCheck) ImageView ivCheck;
    @BindView(R.id.llFuze) LinearLayout llFuze;
    @BindView(R.id.llPureOnlineIcon) LinearLayout llPureOnlineIcon;
    @BindView(R.id.ivPureOnline) ImageView ivPureOnline;
    @BindView(R.id.ivFav) ImageView ivFav;

    public FilterLocationItemCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_location_filter_item, this);
        // Binding must follow inflation, because the ids are looked up among the children just
        // added.
        ButterKnife.bind(this);
    }

    public ImageView getIvCheck() {
        return ivCheck;
    }

    public ImageView getIvFav() {
        return ivFav;
    }

    public ImageView getIvPureOnline() {
        return ivPureOnline;
    }

    public LinearLayout getLlFuze() {
        return llFuze;
    }

    public LinearLayout getLlPureOnlineIcon() {
        return llPureOnlineIcon;
    }

    public TextView getTvName() {
        return tvName;
    }
}
