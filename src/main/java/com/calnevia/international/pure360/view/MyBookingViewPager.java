/*
 * A ViewPager whose height follows a header view it was given. When no header is set, it measures
 * normally. Otherwise it lets the header measure its natural height at the pager's width, then
 * measures itself again at exactly that height.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MyBookingViewPager extends ViewPager {

  private View header;

  public MyBookingViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setHeader(View header) {
    this.header = header;
    // Asks for a new layout so that the new header's height takes effect.
    requestLayout();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The first measure pass is kept when there is no header.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (header == null) return;

    // The pager takes the height of the header view.
    header.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

    // The second pass fixes the pager's height to the header's height. Math.max keeps it at zero
    // or more.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
        Math.max(0, header.getMeasuredHeight()), MeasureSpec.EXACTLY));
  }
}
