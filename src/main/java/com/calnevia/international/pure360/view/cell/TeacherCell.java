/*
 * A teacher card that inflates holder_teacher into itself and binds a shadow container, a card, an
 * image, a name label and two icon views. Taps on the card go to an item click listener together
 * with a fixed position. The getters hand the bound views to callers, which fill them.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lihang.ShadowLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.OnItemClickListener;

public class TeacherCell extends LinearLayout {

    @BindView(R.id.llContainer)
    ShadowLayout llContainer;

    @BindView(R.id.cvContainer)
    CardView cvContainer;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.ivFav)
    ImageView ivFav;

    @BindView(R.id.ivFuze)
    ImageView ivFuze;

    public TeacherCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_teacher, this);
        ButterKnife.bind(this);
    }

    /**
     * The listener is set on cvContainer, not on llContainer or the whole cell, so only taps
     * inside the card reach it. Calling again replaces both the listener and the captured
     * position.
     */
    public void setOnItemClickListener(final int position, final OnItemClickListener listener){
        cvContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }


    public CardView getCvContainer() {
        return cvContainer;
    }

    public ImageView getIvFav() {
        return ivFav;
    }

    public ImageView getIvFuze() {
        return ivFuze;
    }

    public ImageView getIvImage() {
        return ivImage;
    }

    public ShadowLayout getLlContainer() {
        return llContainer;
    }

    public TextView getTvName() {
        return tvName;
    }
}
