package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.event.VoucherDeleteEvent;
import com.calnevia.international.pure360.restful.model.response.VoucherResponse;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.JsonMapUtil;
import com.calnevia.international.pure360.view.cell.VoucherCell;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Voucher cards: value (or item name when the price is hidden), title, validity, terms and a
 * status label (redeemed, expired, locked). A tap opens the voucher; the remove icon posts a
 * VoucherDeleteEvent for the card's position.
 */
public class VoucherListAdapter extends CellListAdapter<VoucherResponse, VoucherCell> {
    private int apiVersion;

    public VoucherListAdapter(Activity activity, ArrayList<VoucherResponse> vouchers) {
        super(activity, vouchers);
    }

    public void setVouchers(ArrayList<VoucherResponse> vouchers) {
        this.items = vouchers;
        notifyDataSetChanged();
    }

    /**
     * From API version 2 the server's expired flag decides expiry, before it the expiry date.
     */
    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
        notifyDataSetChanged();
    }

    @Override
    VoucherCell createCell(ViewGroup parent) {
        return new VoucherCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<VoucherCell> holder, final int position) {
        VoucherResponse voucher = items.get(position);
        VoucherCell cell = holder.cell;
        cell.getTvTitle().setText(voucher.getItemName());
        cell.getTvBalance().setText(voucher.isShowPrice()
                ? voucher.getCurrency() + " " + JsonMapUtil.formatAmount(voucher.getVoucherAmount()) : voucher.getItemName());
        cell.getTvExpiryDate().setText(context.getString(R.string.valid_duration,
                DateUtils.formatDate(voucher.getStartDate(), DateUtils.API_DATE_FORMAT, context.getString(DateUtils.DISPLAY_DATE_FORMAT_RES)),
                DateUtils.formatDate(voucher.getExpiryDate(), DateUtils.API_DATE_FORMAT, context.getString(DateUtils.DISPLAY_DATE_FORMAT_RES))));
        cell.getTvTermAndCons().setText(voucher.getTermsAndCondition());
        int status = statusLabel(voucher, apiVersion);
        cell.getTvStatus().setVisibility(status != 0 ? View.VISIBLE : View.GONE);
        if (status != 0) {
            cell.getTvStatus().setText(status);
        }
        cell.setApi_verrsion(apiVersion);
        cell.bindVoucher(voucher);
        cell.getIvRemove().setOnClickListener(v -> {
            VoucherDeleteEvent event = new VoucherDeleteEvent();
            event.setPosition(position);
            EventBus.getDefault().post(event);
        });
    }

    /**
     * The voucher's status label, 0 for none: redeemed when a transaction limit is used up, then
     * expired, then locked.
     */
    static int statusLabel(VoucherResponse voucher, int apiVersion) {
        if (voucher.getTransLimit() != 0 && voucher.getTransLimit() == voucher.getTransCount()) {
            return R.string.redeemed;
        }
        boolean expired = apiVersion > 1 ? voucher.isExpired() : DateUtils.isBefore(voucher.getExpiryDate(),
                DateUtils.getCurrentDate(DateUtils.API_DATE_FORMAT), DateUtils.API_DATE_FORMAT);
        if (expired) {
            return R.string.expired;
        }
        return voucher.isLocked() ? R.string.locked : 0;
    }
}
