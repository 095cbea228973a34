/*
 * Inflates the same option row layout as the agreement rule and keeps the extra package it stands
 * for. A caller that finds a ticked box can get that package back through getExtraOption. The
 * row's text stays empty until the caller sets it through getTvExtraPackage.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.restful.model.response.PowerPackInfoResponse;

/**
 * One extra package a gift recipient can add: a check box and its text, which the caller sets.
 */
public class PowerPackExtraOptionView extends LinearLayout {
    private final CheckBox cbCheck;
    private final TextView tvExtraPackage;
    private final PowerPackInfoResponse.ExtraPackage extraOption;

    public PowerPackExtraOptionView(Context context, PowerPackInfoResponse.ExtraPackage extraOption) {
        super(context);
        this.extraOption = extraOption;
        inflate(context, R.layout.holder_power_pack_option, this);
        cbCheck = findViewById(R.id.cbCheck);
        // The layout's text field is tvText, the same one the agreement row fills.
        tvExtraPackage = findViewById(R.id.tvText);
    }

    public CheckBox getCbCheck() {
        return cbCheck;
    }

    public TextView getTvExtraPackage() {
        return tvExtraPackage;
    }

    public PowerPackInfoResponse.ExtraPackage getExtraOption() {
        return extraOption;
    }
}
