/*
 * A row showing a referral client's status. The constructor inflates the layout into the cell and
 * binds six views, including a redeem button, a success date and a points area. The getters hand
 * these views to the caller, which fills text, toggles visibility and attaches click handling.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class ReferralClientCell extends LinearLayout {
	@BindView(R.id.tvName)
	TextView tvName;
	@BindView(R.id.tvDes)
	TextView tvDes;
	@BindView(R.id.btnRedeem)
	Button btnRedeem;
	@BindView(R.id.tvSuccessDate)
	TextView tvSuccessDate;
	/**
	 * Typed as a ConstraintLayout, so the layout's view with this id must be a ConstraintLayout
	 * for binding to succeed.
	 */
	@BindView(R.id.llPoint)
	ConstraintLayout llPoint;
	@BindView(R.id.tvPointText)
	TextView tvPointText;

	public ReferralClientCell(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Inflation must come before ButterKnife.bind so the six ids exist when they are looked up.
	 */
	private void initView(Context context) {
		inflate(context, R.layout.holder_referral_client_status, this);
		ButterKnife.bind(this);
	}

	public Button getBtnRedeem() {
		return btnRedeem;
	}

	public ConstraintLayout getLlPoint() {
		return llPoint;
	}

	public TextView getTvDes() {
		return tvDes;
	}

	public TextView getTvName() {
		return tvName;
	}

	public TextView getTvPointText() {
		return tvPointText;
	}

	public TextView getTvSuccessDate() {
		return tvSuccessDate;
	}
}
