/*
 * Tab that shows an icon, an optional name and a count text, and recolors itself when its
 * selection state changes. The constructor inflates and binds the layout before calling
 * setContent, because setContent writes into the bound views. updateColors and setSelected share
 * the same unselected look: they clear the icon filter and turn the name black. The selected
 * colors come from the tab indicator, or from an orange when updateColors gets the variant flag.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class TabView extends LinearLayout {

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.tvCount)
    TextView tvCount;

    public TabView(Context context,int resId, int iconId, int nameId) {
        super(context);

        initView(context);
        setContent(resId, iconId, nameId);
    }

    private void initView(Context context) {
        inflate(context, R.layout.tab_item_custom, this);
        ButterKnife.bind(this);
    }

    /**
     * A nameId of -1 means no label: the name view is set to GONE so it takes no space, and only
     * the icon shows.
     */
    public void setContent(int resId, int iconId, int nameId) {
        icon.setImageResource(iconId);
        if (nameId != -1) {
            name.setText(nameId);
        } else {
            name.setVisibility(GONE);
        }
    }

    /**
     * With selected true, selected_fuze chooses orange over the tab indicator color; with selected
     * false, selected_fuze is ignored.
     */
    public void updateColors(boolean selected, boolean selected_fuze) {
        if (selected) {
            if (selected_fuze) {
                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.fuze_orange),
                        PorterDuff.Mode.SRC_IN);
                name.setTextColor(ContextCompat.getColor(getContext(), R.color.fuze_orange));
            } else {
                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.tab_indicator),
                        PorterDuff.Mode.SRC_IN);
                name.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_indicator));
            }

        } else {
            icon.clearColorFilter();
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.md_black_1000));
        }
    }

    /**
     * Exposed so callers can set the count text and its visibility themselves.
     */
    public TextView getTvCount() {
        return tvCount;
    }


    /**
     * Applies the same colors as updateColors(selected, false).
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.tab_indicator),
                    PorterDuff.Mode.SRC_IN);
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_indicator));
        } else {
            icon.clearColorFilter();
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.md_black_1000));


        }
    }
}
