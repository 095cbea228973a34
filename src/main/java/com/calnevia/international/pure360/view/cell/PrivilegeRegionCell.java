/*
 * A region privilege card. The constructor inflates the layout into the cell and binds the image
 * and content views. bindItem() loads the item's image and sets its content as plain text.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.restful.model.response.GetPrivilegeResponse;

public class PrivilegeRegionCell extends LinearLayout {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvContent)
    TextView tvContent;

    public PrivilegeRegionCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_privilege_region, this);
        ButterKnife.bind(this);
    }

    /**
     * Unlike the partner card, the content is set without HTML parsing and without a null check,
     * and the item is not kept.
     */
    public void bindItem(GetPrivilegeResponse.PrivilegeItem item) {
        ImageLoader.load(getContext(), item.getImage(), ivImage);
        tvContent.setText(item.getContent());
    }
}
