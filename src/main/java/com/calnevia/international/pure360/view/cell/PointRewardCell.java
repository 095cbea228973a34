/*
 * A reward card view for points. The constructor inflates the card layout into the cell and binds
 * five views. The getters and setters give the caller direct access to those views so it can fill
 * in the image, the titles and the redeem control.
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

import com.calnevia.international.pure360.R;

public class PointRewardCell extends LinearLayout {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvBtnTop)
    TextView tvBtnTop;
    @BindView(R.id.btnRedeem)
    TextView btnRedeem;
    /**
     * Holds the return value of inflate() with this cell as the root, so it refers to the cell
     * itself unless setView() replaces it.
     */
    private View rootView;

    public PointRewardCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {

        // inflate must run before ButterKnife.bind so the ids it looks up already exist among the
        // cell's children.
        rootView = inflate(context, R.layout.fragment_my_point_cell, this);
        ButterKnife.bind(this);
    }

    public TextView getBtnRedeem() {
        return btnRedeem;
    }

    public ImageView getIvImage() {
        return ivImage;
    }

    public TextView getTvBtnTop() {
        return tvBtnTop;
    }

    public TextView getTvSubTitle() {
        return tvSubTitle;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public View getView() {
        return rootView;
    }

    /**
     * The setters only swap the field reference. The previously bound view stays in the layout,
     * and the passed view is not added to the hierarchy.
     */
    public void setBtnRedeem(Button btnRedeem) {
        this.btnRedeem = btnRedeem;
    }

    public void setIvImage(ImageView ivImage) {
        this.ivImage = ivImage;
    }

    public void setTvBtnTop(TextView tvBtnTop) {
        this.tvBtnTop = tvBtnTop;
    }

    public void setTvSubTitle(TextView tvSubTitle) {
        this.tvSubTitle = tvSubTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public void setView(View v) {
        this.rootView = v;
    }
}
