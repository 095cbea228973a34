// Stand-in for co.lujun.androidtagview.TagView (not served): one tag of a TagContainerLayout, its
// text followed by a cross when crosses are on. The listener keeps the names the code calls:
// a = tag clicked, b = tag long-pressed, d = selected tag dragged (this stand-in never drags).
package co.lujun.androidtagview;

import android.content.Context;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class TagView extends AppCompatTextView {
    public interface OnTagClickListener {
        void a(int position, String text);

        void b(int position, String text);

        void d(int position, String text);

        void onTagCrossClick(int position);
    }

    private float touchX;

    TagView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        return super.onTouchEvent(event);
    }

    boolean touchedCross(float crossAreaWidth) {
        return touchX >= getWidth() - crossAreaWidth;
    }
}
