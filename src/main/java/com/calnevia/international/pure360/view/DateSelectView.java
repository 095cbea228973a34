/*
 * Draws one day cell for a date picker row: a weekday label, a two-digit day number and a
 * selection marker. The constructor stores the date before initView, which reads it to fill both
 * labels, so the date is fixed for the life of the view. Callers then switch the cell with
 * setSelected, setUnselected and setViewEnable, which change only the marker's visibility and the
 * number's color, plus its enabled state and, when disabled, its background.
 */
package com.calnevia.international.pure360.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.util.DateUtils;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Date;

public class DateSelectView extends FrameLayout {

    @BindView(R.id.tvWeekDay) TextView tvWeekDay;
    @BindView(R.id.tvDateNum) TextView tvDateNum;
    @BindView(R.id.vSelected) View vSelected;

    private Date date;

    public DateSelectView(Context context, Date date) {
        super(context);
        this.date = date;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and added as a child at the end, so the bound views exist before
        // the labels are filled.
        View view = LayoutInflater.from(context).inflate(R.layout.holder_date_select, null);
        ButterKnife.bind(this, view);
        tvWeekDay.setText(DateUtils.getWeekDay(DateUtils.formatDate(date,
            DateUtils.DATE_FORMAT)));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Two-digit day of month
        if (calendar.get(Calendar.DATE) < 10) {
            // Day 7 becomes "07"; day 15 goes to the else branch and stays "15".
            tvDateNum.setText("0" + calendar.get(Calendar.DATE));
        } else {
            tvDateNum.setText("" + calendar.get(Calendar.DATE));
        }

        this.addView(view);
    }

    public void setUnselected() {
        vSelected.setVisibility(View.INVISIBLE);
        tvDateNum.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_400));
    }

    public void setSelected() {
        vSelected.setVisibility(View.VISIBLE);
        tvDateNum.setTextColor(ContextCompat.getColor(getContext(), R.color.md_black_1000));
    }

    public Date getDate() {
        return date;
    }

    public TextView getTvDateNum() {
        return tvDateNum;
    }

    public void setViewEnable(boolean isEnable) {
        // The number turns grey in both cases, and the marker is hidden at the end, so any
        // selected look is cleared.
        tvDateNum.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_400));

        if (!isEnable) {
            tvDateNum.setEnabled(false);
            // Only the disabled branch clears the background; the enabled branch leaves it as it
            // is.
            tvDateNum.setBackground(null);
        } else {
            tvDateNum.setEnabled(true);
        }
        vSelected.setVisibility(View.INVISIBLE);
    }
}
