/*
 * Phone contact row with the same three bound views as ContactCell (a name text, a container and a
 * selection icon), but inflated from its own phone layout. Getters expose the views, and the cell
 * keeps no state of its own.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class ContactPhoneCell extends LinearLayout {

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    @BindView(R.id.ivSelect)
    ImageView ivSelect;

    public ContactPhoneCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Binding after inflation resolves the ids among the children of this phone layout.
        inflate(context, R.layout.holder_contact_phone, this);
        ButterKnife.bind(this);
    }

    public ImageView getIvSelect() {
        return ivSelect;
    }

    public RelativeLayout getRlContainer() {
        return rlContainer;
    }

    public TextView getTvName() {
        return tvName;
    }
}
