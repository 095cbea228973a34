package com.calnevia.international.pure360.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.model.PhoneItem;
import com.calnevia.international.pure360.view.cell.ContactPhoneCell;

import java.util.ArrayList;

/**
 * The numbers of a referred contact; the ticked one is the primary number the referral goes to,
 * and a tap makes the tapped number the primary one.
 */
public class PhoneAdapter extends CellListAdapter<PhoneItem, ContactPhoneCell> {

    public PhoneAdapter(Context context, ArrayList<PhoneItem> items) {
        super(context, items);
    }

    @Override
    ContactPhoneCell createCell(ViewGroup parent) {
        return new ContactPhoneCell(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<ContactPhoneCell> holder, final int position) {
        PhoneItem item = items.get(position);
        holder.cell.getTvName().setText(item.getPhoneNumber());
        holder.cell.getIvSelect().setImageResource(item.isPrimary() ? R.mipmap.ic_tick : R.mipmap.ic_no_tick);
        holder.cell.getRlContainer().setOnClickListener(v -> {
            for (PhoneItem phone : items) {
                phone.setPrimary(phone == items.get(position));
            }
            notifyDataSetChanged();
        });
    }
}
