// Stand-in for co.lujun.androidtagview.TagContainerLayout (not served): a row of TagViews built
// from a list of texts, in the given colours, reporting clicks on a tag and on its cross.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Unlike the library's TagContainerLayout, which lays tags out over as many lines as they need,
 * this stub is a single horizontal LinearLayout row that never wraps.
 */
public class TagContainerLayout extends LinearLayout {
    private final GradientDrawable background = new GradientDrawable();
    private int tagBackgroundColor;
    private int tagBorderColor;
    private int tagTextColor;
    private int crossColor;
    private int tagVerticalPadding;
    private float crossAreaWidth;
    private boolean enableCross;
    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        background.setStroke(1, 0);
        setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setBorderColor(int color) {
        background.setStroke(1, color);
    }

    public void setBorderRadius(float radius) {
        background.setCornerRadius(radius);
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
    }

    public void setTagBorderColor(int color) {
        tagBorderColor = color;
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
    }

    public void setCrossColor(int color) {
        crossColor = color;
    }

    public void setEnableCross(boolean enableCross) {
        this.enableCross = enableCross;
    }

    public void setTagVerticalPadding(int padding) {
        tagVerticalPadding = padding;
    }

    public void setCrossAreaWidth(float width) {
        crossAreaWidth = width;
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addView(createTag(i, tags.get(i)));
        }
    }

    private TagView createTag(final int position, final String text) {
        final TagView tag = new TagView(getContext());
        // The cross here is a coloured × character added to the tag's text, counted as hit when
        // the touch lands within crossAreaWidth of the right edge; the library draws the cross
        // itself.
        SpannableString label = new SpannableString(enableCross ? text + "  \u00d7" : text);
        if (enableCross) {
            label.setSpan(new ForegroundColorSpan(crossColor), text.length(), label.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tag.setText(label);
        tag.setTextColor(tagTextColor);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(tagBackgroundColor);
        shape.setStroke(1, tagBorderColor);
        tag.setBackground(shape);
        tag.setPadding(tagVerticalPadding, tagVerticalPadding, tagVerticalPadding, tagVerticalPadding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(tagVerticalPadding / 2, tagVerticalPadding / 2, 0, tagVerticalPadding / 2);
        tag.setLayoutParams(params);
        tag.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (enableCross && tag.touchedCross(crossAreaWidth)) {
                listener.onTagCrossClick(position);
            } else {
                listener.a(position, text);
            }
        });
        tag.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.b(position, text);
            }
            return listener != null;
        });
        return tag;
    }
}
