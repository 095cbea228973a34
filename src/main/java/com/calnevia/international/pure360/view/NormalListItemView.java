/*
 * A settings-style list row with an optional icon, a title, a value and an arrow. It inflates its
 * row layout, binds the child views, and then reads initial text and icon visibility from XML
 * attributes. The inflated row is added as the only child. The title and value can be changed
 * later through the setters.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.Styleables;

public class NormalListItemView extends FrameLayout {
  @BindView(R.id.ivIcon) ImageView ivIcon;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvValue) TextView tvValue;
  @BindView(R.id.ivArrow) ImageView ivArrow;

  private AttributeSet attrs;

  public NormalListItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.attrs = attrs;
    initView(context);
  }

  private void initView(Context context) {
    View rootView =
        LayoutInflater.from(context).inflate(R.layout.holder_profile_normal_item, null);
    ButterKnife.bind(this, rootView);

    if (attrs != null) {
      TypedArray typedArray =
          context.obtainStyledAttributes(attrs, Styleables.NormalListItemView);

      // Index 1 is read as the title and index 2 as the value, and both can be null. Index 0 is
      // the icon flag, which defaults to shown.
      String title = typedArray.getString(1);
      String value = typedArray.getString(2);
      boolean showIcon = typedArray.getBoolean(0, true);
      // The TypedArray is recycled right after the reads and before its values are used.
      typedArray.recycle();

      tvTitle.setText(title);
      tvValue.setText(value);

      if (showIcon) {
        ivIcon.setVisibility(VISIBLE);
      } else {
        ivIcon.setVisibility(GONE);
      }
    }

    addView(rootView);
  }

  public TextView getTvValue() {
    return tvValue;
  }

  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  public void setValue(String value) {
    tvValue.setText(value);
  }
}
