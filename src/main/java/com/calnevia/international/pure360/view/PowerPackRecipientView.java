/*
 * A read-only card for one recipient, showing the full name, the email and a bulleted list of
 * extra packages, with the list hidden when there are none. All content is set once in the
 * constructor from the RecipientInfo; there is no update method, so new data needs a new view.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.model.RecipientInfo;
import com.calnevia.international.pure360.restful.model.response.PowerPackInfoResponse;

public class PowerPackRecipientView extends LinearLayout {
    @BindView(R.id.tvRecipientName)
    TextView tvRecipientName;
    @BindView(R.id.ivRemove)
    ImageView ivRemove;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvExtraOptions)
    TextView tvExtraOptions;

    RecipientInfo recipient;

    public PowerPackRecipientView(Context context, RecipientInfo recipient) {
        super(context);
        this.recipient = recipient;
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.holder_power_pack_recipient, this);
        // Binding must follow inflate, because the bound ids exist only after the layout is
        // attached.
        ButterKnife.bind(this);
        tvRecipientName.setText(recipient.getFirstName() + " " + recipient.getLastName());
        tvEmail.setText(recipient.getEmail());

        String extraPackage = "";
        // Each package becomes a bullet line, with a newline between lines but none after the
        // last: packages A and B give " • A", a newline, then " • B".
        for (PowerPackInfoResponse.ExtraPackage extra : recipient.getExtraPackages()) {
            extraPackage = extraPackage.concat(" \u2022 " + extra.getItemText());
            if (extra != recipient.getExtraPackages().get(recipient.getExtraPackages().size() - 1) ) {
                extraPackage = extraPackage.concat("\n");
            }
        }

        // With no packages the label is GONE, so it leaves no empty gap.
        if (recipient.getExtraPackages().size() == 0) {
            tvExtraOptions.setVisibility(GONE);
        } else {
            tvExtraOptions.setVisibility(VISIBLE);
            tvExtraOptions.setText(extraPackage);
        }
    }
}
