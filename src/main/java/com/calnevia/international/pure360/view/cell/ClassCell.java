/*
 * Class list cell that inflates its layout and binds an image, a name, a favorite icon, a schedule
 * button, a shadow container and a spacer. It hands these out through getters so callers can fill
 * them in and attach listeners. It holds no data or state of its own.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lihang.ShadowLayout;
import com.calnevia.international.pure360.R;

public class ClassCell extends LinearLayout {

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivFav)
    ImageView ivFav;

    @BindView(R.id.btnSchedule)
    Button btnSchedule;

    @BindView(R.id.llContainer)
    ShadowLayout llContainer;

    /**
     * Plain View, so its binding does no type check.
     */
    @BindView(R.id.spacer)
    View spacer;

    public ClassCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Binding must follow inflation so the six ids exist among this view's children.
        inflate(context, R.layout.holder_class, this);
        ButterKnife.bind(this);
    }

    public Button getBtnSchedule() {
        return btnSchedule;
    }

    public ImageView getIvFav() {
        return ivFav;
    }

    public ImageView getIvImage() {
        return ivImage;
    }

    public ShadowLayout getLlContainer() {
        return llContainer;
    }

    public View getSpacer() {
        return spacer;
    }

    public TextView getTvName() {
        return tvName;
    }
}
