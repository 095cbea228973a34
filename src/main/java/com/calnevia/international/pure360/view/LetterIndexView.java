/*
 * Draws a vertical strip of index letters and reports the letter under the finger. Each letter
 * owns a band of itemHeight pixels, and onDraw, onMeasure and onTouchEvent all map between
 * positions and indexes with that same height. setData must be called before the view is measured,
 * drawn or touched, because all three read letters. Touches update selectedIndex and notify the
 * listener, and selectIndex lets callers move the highlight from outside.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnevia.international.pure360.Styleables;
import com.calnevia.international.pure360.util.DensityUtil;

import java.util.List;

public class LetterIndexView extends View {

    private float itemHeight; // 每项高
    private float textSize; // 每项字体大小
    /**
     * -1 means no letter is highlighted.
     */
    private int selectedIndex = -1; // 状态标记
    private Paint paint;
    private List<String> letters; // 数据源

    private OnLetterSelectListener listener;

    public LetterIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a =
            context.getTheme().obtainStyledAttributes(attrs, Styleables.Letter, defStyleAttr, 0);
        // index 1: text size, index 0: item height
        textSize =
            a.getDimension(1, DensityUtil.spToPx(getContext(), 10f));
        itemHeight =
            a.getDimension(0, DensityUtil.dpToPx(getContext(), 24));
        a.recycle();
        initPaint();
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setData(List<String> letters) {
        this.letters = letters;
    }

    public void setUpdateListView(OnLetterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Indexes outside 0 to size - 1 are ignored and keep the current highlight.
     */
    public void selectIndex(int i) {
        if ((i >= 0) && (i < letters.size())) {
            selectedIndex = i;
            invalidate();
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        for (int i = 0; i < letters.size(); i++) {
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#2478BE"));
            } else {
                paint.setColor(Color.parseColor("#55A5EA"));
            }
            // The letter is centered in the width and shifted 3 dp right; its baseline sits at the
            // bottom of its band, so with 24 px bands letter 0 is drawn at y 24 and letter 2 at y
            // 72.
            canvas.drawText(letters.get(i),
                (getWidth() - paint.measureText(letters.get(i))) / 2 + DensityUtil.dpToPx(getContext(),
                    3),
                itemHeight * (i + 1), paint);
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact width the view measures zero wide, so the layout must give it a width.
        if (modeWidth != MeasureSpec.EXACTLY) {
            width = 0;
        }
        if (modeHeight != MeasureSpec.EXACTLY) {
            // One spare band is added below the letters: 26 letters in 24 px bands give 27 * 24 =
            // 648 px plus padding.
            height = (int) (getPaddingTop() + itemHeight * (letters.size() + 1) + getPaddingBottom());
        }
        setMeasuredDimension(width, height);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / itemHeight); // 当前Y点击的位置
        // With 24 px bands, a touch at y -30 gives -1 and is clamped to the first letter, while y
        // 50 gives band 2.
        index = index < 0 ? 0 : index;
        if (index >= letters.size()) {
            // Touches below the last letter are consumed with no callback and no redraw.
            return true;
        }
        String letter = letters.get(index);
        // 返回监听
        if (event.getAction() != MotionEvent.ACTION_UP) {
            // Down and move events both notify, so a drag reports a letter on every move,
            // repeating the same one within a band; the up event only redraws.
            if (listener != null) {
                listener.onLetterSelected(letter);
            }
            selectedIndex = index;
        }
        invalidate();
        return true;
    }

    /**
     * Receives the letter string picked by a touch.
     */
    public interface OnLetterSelectListener {
        void onLetterSelected(String letter);
    }
}
