/*
 * Inflates the shared option row layout and fills its text with the rule. Callers read the tick
 * through getCbCheck, because the view keeps no checked state of its own.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevia.international.pure360.R;

/**
 * One rule of the gift checkout's agreement, which the buyer ticks to confirm.
 */
public class PowerPackConfirmationOptionView extends LinearLayout {
    private final CheckBox cbCheck;
    private final TextView tvText;

    public PowerPackConfirmationOptionView(Context context, String rule) {
        super(context);
        inflate(context, R.layout.holder_power_pack_option, this);
        cbCheck = findViewById(R.id.cbCheck);
        tvText = findViewById(R.id.tvText);
        tvText.setText(rule);
    }

    public CheckBox getCbCheck() {
        return cbCheck;
    }
}
