package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.enums.PickerMode;
import com.calnevia.international.pure360.listener.OptionListener;
import com.calnevia.international.pure360.view.cell.FilterItemCell;

import java.util.ArrayList;

/**
 * The option list that the pop-up dialogs show in place of their content: a title, one row per
 * option (ticked when selected, marked when a favourite) and a cancel button. A tap on a row
 * reports its index.
 */
public class PopUpOptionListView extends LinearLayout {
    private final TextView tvTitle;
    private final LinearLayout llOptions;
    private final Button btnCancel;

    public PopUpOptionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.holder_pop_up_option_list, this);
        tvTitle = findViewById(R.id.tvTitle);
        llOptions = findViewById(R.id.llOptions);
        btnCancel = findViewById(R.id.btnCancel);
    }

    public void show(String title, ArrayList<LocationFilterItem> items, final OptionListener listener,
                     PickerMode.PickerTarget target) {
        tvTitle.setText(title);
        llOptions.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            FilterItemCell cell = new FilterItemCell(getContext());
            cell.getTvName().setText(items.get(i).getName());
            cell.getIvCheck().setVisibility(items.get(i).isSelected() ? VISIBLE : INVISIBLE);
            cell.getIvFav().setVisibility(items.get(i).isFavourite() ? VISIBLE : GONE);
            cell.setOnClickListener(v -> listener.onItemSelected(index));
            llOptions.addView(cell);
        }
        btnCancel.setOnClickListener(v -> listener.onCancel());
    }
}
