/*
 * A location list row holding an image, a name, a shadowed container and favourite, phone and
 * notice icons. It inflates its layout and binds these views once. Callers then configure the
 * views through the getters and call bindClick to report taps on the whole row by position.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lihang.ShadowLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.OnItemClickListener;

public class LocationCell extends LinearLayout {

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llContainer)
    ShadowLayout llContainer;
    @BindView(R.id.ivFav)
    ImageView ivFav;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    private View inflatedView;

    public LocationCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // With this cell as the parent, inflate returns the cell itself, so inflatedView is the
        // whole row and the bindClick handler covers the row rather than one child.
        inflatedView = inflate(context, R.layout.holder_location, this);
        ButterKnife.bind(this);
    }


    /**
     * Rebind after recycling, since the listener receives the position captured here.
     */
    public void bindClick(final int position, final OnItemClickListener listener){
        inflatedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }


    public ImageView getIvFav() {
        return ivFav;
    }

    public ImageView getIvImage() {
        return ivImage;
    }

    public ImageView getIvNotice() {
        return ivNotice;
    }

    public ImageView getIvPhone() {
        return ivPhone;
    }

    public ShadowLayout getLlContainer() {
        return llContainer;
    }

    public TextView getTvName() {
        return tvName;
    }
}
