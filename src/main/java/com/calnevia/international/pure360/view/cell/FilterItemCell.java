/*
 * Filter list row that inflates its layout and binds a name text, a check icon and a favorite
 * icon. Getters return them so callers can set the label and show which marks apply. The cell
 * holds no state of its own.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class FilterItemCell extends LinearLayout {

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.ivCheck)
    ImageView ivCheck;

    @BindView(R.id.ivFav)
    ImageView ivFav;

    public FilterItemCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_filter_item, this);
        // Must follow inflate so that all three ids are present.
        ButterKnife.bind(this);
    }

    public ImageView getIvCheck() {
        return ivCheck;
    }

    public ImageView getIvFav() {
        return ivFav;
    }

    public TextView getTvName() {
        return tvName;
    }
}
