/*
 * Header row that inflates its layout and binds a single header text view, which getTvHeader
 * returns so callers can set the section title.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class ContactHeaderCell extends LinearLayout {

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    public ContactHeaderCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_contact_header, this);
        // Must come after inflate, or the header id would not be found.
        ButterKnife.bind(this);
    }

    public TextView getTvHeader() {
        return tvHeader;
    }
}
