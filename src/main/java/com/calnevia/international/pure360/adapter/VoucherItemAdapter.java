package com.calnevia.international.pure360.adapter;

import android.app.Activity;

import com.calnevia.international.pure360.restful.model.response.VoucherResponse;

import java.util.ArrayList;

/**
 * The voucher cards of one voucher list page, shown as VoucherListAdapter shows them.
 */
public class VoucherItemAdapter extends VoucherListAdapter {

    public VoucherItemAdapter(Activity activity, ArrayList<VoucherResponse> vouchers) {
        super(activity, vouchers);
    }
}
