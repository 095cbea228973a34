/*
 * Text tab with a rounded background that select and deselect switch between a highlighted look
 * and a plain look. The constructors store the title, two color resource ids and the border
 * choice, then call initView. initView inflates the layout, binds the views and applies the first
 * look. select and deselect later swap the text color and background, and record the state in a
 * private flag that getIsSelected reads.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;

public class TabItemView extends LinearLayout {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    private String title;
    /**
     * Color resource id, resolved through ContextCompat, used as the background filter when
     * selected and in the bordered initial look.
     */
    private int tintColor;
    /**
     * Read by initView and deselect; it stays true unless the five-argument constructor or
     * setContainBoarder changes it.
     */
    private boolean containBorder = true;
    /**
     * Color resource id for the title while selected.
     */
    private int textColor;

    public TabItemView(Context context, String title, int tintColor, int textColor) {
        super(context);

        this.title = title;
        this.tintColor = tintColor;
        this.textColor = textColor;

        initView(context);
    }

    private void initView(Context context) {
        // The layout must be inflated into this view before binding, or the bound ids would not be
        // found among its children.
        inflate(context, R.layout.holder_custom_tab, this);
        ButterKnife.bind(this);

        tvTitle.setText(title);

        if (containBorder) {
            llContainer.setBackgroundResource(R.drawable.round_corner_border_small);
            llContainer.getBackground().setColorFilter(ContextCompat.getColor(getContext(), tintColor), PorterDuff.Mode.SRC_IN);
        } else {
            llContainer.setBackgroundResource(R.drawable.round_corner_bg_medium);
            llContainer.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.transparent), PorterDuff.Mode.SRC_IN);
        }

        llContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_default_bg));

        ViewGroup.LayoutParams params = llContainer.getLayoutParams();
        // Changes the existing layout params object in place to 29 dp in pixels; at a density of
        // 2.0 that is 58 px.
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29, getResources().getDisplayMetrics());
    }

    /**
     * Own flag, separate from View's selected state, which select and deselect never touch.
     */
    private boolean selected = false;

    /**
     * Uses the caller's text color and applies the tint color as a filter on the filled
     * background.
     */
    public void select() {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), textColor));
        llContainer.setBackgroundResource(R.drawable.round_corner_bg_medium);
        llContainer.getBackground().setColorFilter(ContextCompat.getColor(getContext(), tintColor), PorterDuff.Mode.SRC_IN);

        selected = true;
    }

    public void deselect() {
        // An unselected title is always this grey, whatever textColor holds.
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_level5));
        if (containBorder) {
            llContainer.setBackgroundResource(R.drawable.round_corner_border_small);
        } else {
            llContainer.setBackgroundResource(R.drawable.round_corner_bg_medium);
            llContainer.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.transparent), PorterDuff.Mode.SRC_IN);
        }

        selected = false;
    }

    public boolean getIsSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    /**
     * w is in pixels and sizes only the title text view, both through its layout params and as its
     * minimum width.
     */
    public void setCellWidth(int w) {
        tvTitle.getLayoutParams().width = w;
        tvTitle.setMinimumWidth(w);
    }

    /**
     * Called after construction, this changes only later deselect calls, because initView has
     * already applied the first background.
     */
    public void setContainBoarder(boolean containBoarder) {
        this.containBorder = containBoarder;
    }

    /**
     * Same as the four-argument constructor, but it sets the border choice before initView so the
     * first look follows it.
     */
    public TabItemView(Context context, String title, int tintColor, int textColor, boolean containBoarder) {
        super(context);

        this.title = title;
        this.tintColor = tintColor;
        this.textColor = textColor;
        this.containBorder = containBoarder;

        initView(context);
    }
}
