/*
 * A voucher card that inflates holder_voucher and binds its views. Through bindVoucher, its
 * content area opens a VoucherInfoFragment for one voucher. apiVersion is read only when the card
 * is tapped, so a value set after bindVoucher still reaches the fragment. The remaining views are
 * exposed through getters for the caller to fill.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lihang.ShadowLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.fragment.VoucherInfoFragment;
import com.calnevia.international.pure360.restful.model.response.VoucherResponse;

public class VoucherCell extends LinearLayout {

    @BindView(R.id.rlContent)
    ShadowLayout rlContent;

    @BindView(R.id.ivIcon)
    ImageView ivIcon;

    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvExpiryDate)
    TextView tvExpiryDate;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvTermAndCons)
    TextView tvTermAndCons;

    @BindView(R.id.ivRemove)
    ImageView ivRemove;

    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;

    @BindView(R.id.rlVoucherContent)
    RelativeLayout rlVoucherContent;

    @BindView(R.id.tvVoucherDateStatus)
    TextView tvVoucherDateStatus;

    /**
     * Starts at 0. It is public, so callers can set it directly as well as through
     * setApi_verrsion.
     */
    public int apiVersion = 0;

    public VoucherCell(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_voucher, this);
        ButterKnife.bind(this);
    }

    /**
     * Each call replaces the click listener on rlContent and captures this voucher, so a tap opens
     * the voucher from the latest call. A tap requires the context to be an AppCompatActivity,
     * since the cast below throws ClassCastException otherwise.
     */
    public void bindVoucher(final VoucherResponse voucher){
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VoucherInfoFragment voucherInfoFragment = new VoucherInfoFragment();
                Bundle bundle = new Bundle();
                // putSerializable stores the whole VoucherResponse under the key "voucherCode".
                // The type must be Serializable for this call to compile.
                bundle.putSerializable("voucherCode", voucher);
                voucherInfoFragment.setArguments(bundle);
                // apiVersion is read here at tap time, not when bindVoucher ran.
                voucherInfoFragment.setCheckCount(apiVersion);

                // Uses the activity's support fragment manager, so the host activity's layout must
                // contain R.id.fragment_container.
                FragmentTransaction ft = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
                // add, not replace: the fragment is stacked over whatever the container already
                // holds, and it is tagged with its class name.
                ft.add(R.id.fragment_container, voucherInfoFragment, VoucherInfoFragment.class.getName());
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // With the back stack entry, pressing Back undoes this add and removes the
                // fragment.
                ft.addToBackStack(null);
                // commit queues the transaction to run on the main thread later, not immediately.
                ft.commit();
            }
        });

    }


    public ImageView getIvIcon() {
        return ivIcon;
    }

    public ImageView getIvRemove() {
        return ivRemove;
    }

    public RelativeLayout getRlHeader() {
        return rlHeader;
    }

    public RelativeLayout getRlVoucherContent() {
        return rlVoucherContent;
    }

    public TextView getTvBalance() {
        return tvBalance;
    }

    public TextView getTvExpiryDate() {
        return tvExpiryDate;
    }

    public TextView getTvStatus() {
        return tvStatus;
    }

    public TextView getTvTermAndCons() {
        return tvTermAndCons;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvVoucherDateStatus() {
        return tvVoucherDateStatus;
    }

    /**
     * Only assigns apiVersion. It affects every tap after it, whether it is called before or after
     * bindVoucher.
     */
    public void setApi_verrsion(int api_verrsion) {
        this.apiVersion = api_verrsion;
    }
}
