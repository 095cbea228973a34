/*
 * Declares a name label and a check image with getters. Nothing in this class inflates a layout or
 * binds them, so both fields are null until assigned from outside.
 */
package com.calnevia.international.pure360.view.cell;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calnevia.international.pure360.R;

public class ReferralContactCell extends FrameLayout {

	@BindView(R.id.tvName)
	TextView tvName;
	@BindView(R.id.ivCheck)
	ImageView ivCheck;

	public ImageView getIvCheck() {
		return ivCheck;
	}

	public TextView getTvName() {
		return tvName;
	}

	/**
	 * Passes a null Context to the FrameLayout constructor.
	 */
	protected ReferralContactCell() {
		super(null);
	}
}
