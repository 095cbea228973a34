/*
 * Keeps the raw title in a field so the colon can be added or removed later. setNeedColon stores
 * the flag and re-applies the title, and setTitle appends the colon whenever the flag is set.
 * setup hides the value text and shows the check image, which setIsChecked then switches between
 * the tick and no-tick icons.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevia.international.pure360.R;

/**
 * A row of the pop-up dialogs: a title (from app:settingTitle or setTitle) and the chosen value.
 * After setup() it is a tick row instead, its value replaced by a check mark.
 */
public class PopUpSettingView extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvValue;
    private final ImageView ivCheck;
    /**
     * The title as given, never with the colon, and what getTitle returns.
     */
    private String title;
    private boolean needColon;

    public PopUpSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.holder_pop_up_setting, this);
        tvTitle = findViewById(R.id.tvTitle);
        tvValue = findViewById(R.id.tvValue);
        ivCheck = findViewById(R.id.ivCheck);
        // When the layout sets no app:settingTitle, the title is null and shows as empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopUpSettingView);
        setTitle(typedArray.getString(R.styleable.PopUpSettingView_settingTitle));
        typedArray.recycle();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // A null title gets no colon; with the flag set, "Date" reads "Date:".
        tvTitle.setText(needColon && title != null ? title + ":" : title);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public void setNeedColon(boolean needColon) {
        this.needColon = needColon;
        setTitle(title);
    }

    public void setup() {
        tvValue.setVisibility(GONE);
        ivCheck.setVisibility(VISIBLE);
    }

    /**
     * Only the icon changes here; the check image is visible only after setup has run.
     */
    public void setIsChecked(boolean isChecked) {
        ivCheck.setImageResource(isChecked ? R.mipmap.ic_tick : R.mipmap.ic_no_tick);
    }
}
