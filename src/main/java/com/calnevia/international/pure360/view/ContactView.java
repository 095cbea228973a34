/*
 * Shows one contact row: a name, a vertical list of phone numbers, and a remove icon that callers
 * reach through getIvRemove to attach their own handler. The constructor inflates
 * holder_contact_item into this view and binds the three child views. setContent turns the
 * contact's numbers into PhoneItem objects, marks only the first as primary, and hands the list to
 * a new PhoneAdapter, which getAdapter returns afterwards.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.PhoneAdapter;
import com.calnevia.international.pure360.model.PhoneItem;
import com.calnevia.international.pure360.view.model.ContactInfo;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Description: contact view
 */
public class ContactView extends LinearLayout {

    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.rvPhone) RecyclerView rvPhone;
    @BindView(R.id.ivRemove) ImageView ivRemove;

    /**
     * Null until setContent runs; each call replaces it with a new adapter.
     */
    PhoneAdapter adapter;

    public PhoneAdapter getAdapter() {
        return adapter;
    }

    public ImageView getIvRemove() {
        return ivRemove;
    }

    public ContactView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_contact_item, this);
        ButterKnife.bind(this);
    }

    public void setContent(ContactInfo contactInfo) {
        tvName.setText(contactInfo.getName());
        ArrayList<PhoneItem> phoneItemList = new ArrayList<>();

        // Order is kept, so item i holds the i-th number; with two numbers the first is primary
        // and the second is not, and an empty list gives an empty adapter.
        for (int i = 0; i < contactInfo.getPhoneNumbers().size(); i++) {
            PhoneItem phoneItem = new PhoneItem();
            phoneItem.setPhoneNumber((String) contactInfo.getPhoneNumbers().get(i));
            if (i == 0) {
                phoneItem.setPrimary(true);
            } else {
                phoneItem.setPrimary(false);
            }
            phoneItemList.add(phoneItem);
        }
        adapter = new PhoneAdapter(getContext(), phoneItemList);
        rvPhone.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration itemDecorator =
            new DividerItemDecoration(ContextCompat.getDrawable(getContext(),
                R.drawable.divider));
        rvPhone.addItemDecoration(itemDecorator);
        rvPhone.setAdapter(adapter);
    }
}
