package com.calnevia.international.pure360.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.listener.ClassActionListener;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.restful.model.request.BookingRequest;
import com.calnevia.international.pure360.restful.model.response.ApiClass;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DateUtils;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.view.cell.ScheduleCell;

import java.util.ArrayList;
import java.util.List;

/**
 * The schedule of a class or a teacher, one ScheduleCell per class, with the date over the first
 * class of each day. The booking button takes two taps: the first turns the row into the
 * processing class, which shows Confirm (to book, join the waitlist or take the last chance) or
 * Cancel (to cancel a booking or leave the waitlist); the second asks the listener to do it. The
 * caller clears the processing class when the request returns. The class list and studio page
 * bind their class rows the same way.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<CellHolder<ScheduleCell>> {
    static final int STATE_CONFIRM = 90;
    static final int STATE_CANCEL = 91;

    private final AppCompatActivity activity;
    private final boolean hideColor;
    private List<ApiClass> classList;
    private ApiClass processingClass;
    private ClassActionListener classActionListener;

    public ScheduleAdapter(AppCompatActivity activity, ArrayList<ApiClass> classList, boolean hideColor) {
        this.activity = activity;
        this.classList = classList;
        this.hideColor = hideColor;
    }

    public List<ApiClass> getClassList() {
        return classList;
    }

    public void setClassList(List<ApiClass> classList) {
        this.classList = classList;
        notifyDataSetChanged();
    }

    public void setProcessingClass(ApiClass processingClass) {
        this.processingClass = processingClass;
    }

    public void setClassActionListener(ClassActionListener classActionListener) {
        this.classActionListener = classActionListener;
    }

    @NonNull
    @Override
    public CellHolder<ScheduleCell> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder<>(new ScheduleCell(activity, hideColor));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder<ScheduleCell> holder, int position) {
        ScheduleCell cell = holder.cell;
        ApiClass apiClass = classList.get(position);
        bindClass(activity, cell, apiClass, true);
        showDateHeader(activity, cell, classList, position);
        showButtonState(cell, apiClass, apiClass == processingClass);
        cell.getBtnBooking().setOnClickListener(v -> {
            ApiClass tapped = tapButton(activity, apiClass, processingClass, () -> {
                if (classActionListener != null) {
                    classActionListener.onBookClass(apiClass, bookType(apiClass.getButtonStatus()), position);
                }
            }, () -> {
                if (classActionListener != null) {
                    classActionListener.onCancelBooking(apiClass.getBookingId(), 0, position);
                }
            });
            if (tapped != processingClass) {
                processingClass = tapped;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    /**
     * Shows the date over the first class of the list and over each class whose date differs from
     * the class before it.
     */
    static void showDateHeader(Context context, ScheduleCell cell, List<?> items, int position) {
        String date = ((ApiClass) items.get(position)).getStartDate();
        boolean firstOfDay = position == 0 || !(items.get(position - 1) instanceof ApiClass)
                || !((ApiClass) items.get(position - 1)).getStartDate().equals(date);
        cell.getTvDateHeader().setVisibility(firstOfDay ? View.VISIBLE : View.GONE);
        cell.getTvDateHeader().setText(DateUtils.formatDate(context, date));
    }

    /**
     * Book (1), Waitlist (3) and Last chance (16) book the class; Booked (2) and In waitlist (4)
     * cancel it.
     */
    static boolean isCancellable(int buttonStatus) {
        return buttonStatus == 2 || buttonStatus == 4;
    }

    static boolean isBookable(int buttonStatus) {
        return buttonStatus == 1 || buttonStatus == 3 || buttonStatus == 16;
    }

    static int bookType(int buttonStatus) {
        return buttonStatus == 1 ? BookingRequest.BOOK_TYPE_BOOK
                : buttonStatus == 3 ? BookingRequest.BOOK_TYPE_WAITLIST : BookingRequest.BOOK_TYPE_LAST_CHANCE;
    }

    /**
     * The state shown: the class's own, or Confirm / Cancel while it is the processing class.
     */
    static void showButtonState(ScheduleCell cell, ApiClass apiClass, boolean processing) {
        int status = apiClass.getButtonStatus();
        int state = processing && isCancellable(status) ? STATE_CANCEL : processing && isBookable(status) ? STATE_CONFIRM : status;
        ApiClass.ScheduleClassType classType = apiClass.getScheduleClassType();
        cell.setZoomLink(apiClass.getZoomLink());
        cell.updateButtonColors(state, apiClass.getWaitingNumber(), apiClass.getSector() == null ? "" : apiClass.getSector(),
                classType != null && classType.isFuze(), classType != null && classType.isPilates());
    }

    /**
     * A tap on a class row's button. The first tap on a class to book or cancel makes it the
     * processing class (returned); the second tap books or cancels it. View (17) and Replay (19)
     * open the class's recording.
     */
    static ApiClass tapButton(Context context, ApiClass apiClass, ApiClass processing, Runnable book, Runnable cancel) {
        int status = apiClass.getButtonStatus();
        if ((status == 17 || status == 19) && apiClass.getViewUrl() != null) {
            AppUtils.openViewUrl(context, apiClass.getViewUrl());
        } else if (isBookable(status) || isCancellable(status)) {
            if (apiClass != processing) {
                return apiClass;
            }
            (isCancellable(status) ? cancel : book).run();
        }
        return processing;
    }

    /**
     * Fills a schedule row from a class: time, duration, colour strip, class, teacher, mood,
     * studio, badges, and the taps that open the class, the teacher and a live class's stream.
     */
    static void bindClass(Context context, ScheduleCell cell, ApiClass apiClass, boolean showLocation) {
        cell.getTvDate().setText(apiClass.getStartTimeDisplay());
        cell.getTvDuration().setText(apiClass.getDuration_min() + context.getString(R.string.min));

        ApiClass.ScheduleClassType classType = apiClass.getScheduleClassType();
        String className = classType == null ? "" : classType.getName();
        if (classType != null && classType.getPillar() != null && classType.getPillar().getColor() != null) {
            cell.getvColor().setBackgroundColor(Color.parseColor(classType.getPillar().getColor()));
        } else {
            cell.getvColor().setBackgroundColor(ContextCompat.getColor(context,
                    "F".equals(apiClass.getSector()) ? R.color.fitness_red_tag : R.color.yoga_blue_tag));
        }
        cell.getTvClassName().setText(className);
        cell.getTvClassDes().setText(classType == null ? null : classType.getlevel());
        cell.getIvFuze().setVisibility(classType != null && classType.isFuze() ? View.VISIBLE : View.GONE);
        cell.getIvFree().setVisibility(apiClass.isFree() ? View.VISIBLE : View.GONE);
        cell.getIvVaccinatedClass().setVisibility(apiClass.isVaccinatedClass() ? View.VISIBLE : View.GONE);

        ApiClass.ScheduleTeacher teacher = apiClass.getTeacher();
        cell.getTvTeacherName().setText(teacher == null ? null : teacher.getName());
        if (teacher != null) {
            ImageLoader.load(context, teacher.getImageLink(), cell.getIvTeacher());
            cell.setTeacherClickListener(teacher.getId(), teacher.getName());
        }
        ApiClass.ScheduleMood mood = apiClass.getScheduleMood();
        int moodVisibility = mood == null ? View.GONE : View.VISIBLE;
        cell.getTvMoodName().setVisibility(moodVisibility);
        cell.getIvTeacherMood().setVisibility(moodVisibility);
        cell.getvMoodSeparator().setVisibility(moodVisibility);
        cell.getTvMoodName().setText(mood == null ? null : mood.getName());
        cell.setMoodId(mood == null ? -1 : mood.getId());
        ApiClass.ScheduleSpecial special = apiClass.getScheduleSpecial();
        cell.setSpecialId(special == null ? -1 : special.getId());
        cell.setSpecialName(special == null ? "" : special.getName());
        cell.setSpecialColor(special == null ? "" : special.getColor());
        cell.setIsVaccinated(apiClass.isVaccinatedClass());
        LocationDbModel location = showLocation ? LocationRepository.findById(apiClass.getLocationId()) : null;
        cell.getTvLocation().setVisibility(showLocation ? View.VISIBLE : View.GONE);
        cell.getTvLocation().setText(location == null ? null : location.getShortName());
        cell.setClassClickListener(apiClass.getClassTypeId(), className);
        cell.getIvWatchLivebtn().setOnClickListener(v -> AppUtils.openJoinUrl(context, apiClass.getZoomLink()));
    }
}
