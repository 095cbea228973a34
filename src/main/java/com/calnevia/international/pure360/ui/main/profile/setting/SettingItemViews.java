package com.calnevia.international.pure360.ui.main.profile.setting;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnevia.international.pure360.R;

/**
 * Builds the plain rows of the settings list: icon, title, optional value and tip icon.
 */
public final class SettingItemViews {

    private SettingItemViews() {
    }

    /**
     * The row gets itemId as its view id, so the click listener tells rows apart by id. A null
     * icon hides the icon and a null value hides the value text. A disabled row ignores clicks.
     */
    public static View createItem(Activity activity, int itemId, Integer iconResId, String title, String value,
                                  boolean isEnabled, View.OnClickListener listener) {
        View itemView = activity.getLayoutInflater().inflate(R.layout.holder_profile_normal_item, null);
        itemView.setId(itemId);

        ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
        if (iconResId != null) {
            ivIcon.setImageResource(iconResId);
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvValue = itemView.findViewById(R.id.tvValue);
        if (value != null) {
            tvValue.setText(value);
        } else {
            tvValue.setVisibility(View.GONE);
        }

        itemView.setEnabled(isEnabled);
        itemView.setOnClickListener(listener);
        return itemView;
    }
}
