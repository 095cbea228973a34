package com.calnevia.international.pure360.adapter;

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
 * caller clears the processing class when the request returns.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<CellHolder<ScheduleCell>> {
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
        boolean firstOfDay = position == 0 || !classList.get(position - 1).getStartDate().equals(apiClass.getStartDate());
        cell.getTvDateHeader().setVisibility(firstOfDay ? View.VISIBLE : View.GONE);
        cell.getTvDateHeader().setText(DateUtils.formatDate(activity, apiClass.getStartDate()));
        cell.getTvDate().setText(apiClass.getStartTimeDisplay());
        cell.getTvDuration().setText(apiClass.getDuration_min() + activity.getString(R.string.min));
        cell.getvColor().setBackgroundColor(ContextCompat.getColor(activity,
                "F".equals(apiClass.getSector()) ? R.color.fitness_red_tag : R.color.yoga_blue_tag));

        ApiClass.ScheduleClassType classType = apiClass.getScheduleClassType();
        String className = classType == null ? "" : classType.getName();
        cell.getTvClassName().setText(className);
        cell.getTvClassDes().setText(classType == null ? null : classType.getlevel());
        cell.getIvFuze().setVisibility(classType != null && classType.isFuze() ? View.VISIBLE : View.GONE);
        cell.getIvFree().setVisibility(apiClass.isFree() ? View.VISIBLE : View.GONE);
        cell.getIvVaccinatedClass().setVisibility(apiClass.isVaccinatedClass() ? View.VISIBLE : View.GONE);

        ApiClass.ScheduleTeacher teacher = apiClass.getTeacher();
        cell.getTvTeacherName().setText(teacher == null ? null : teacher.getName());
        if (teacher != null) {
            ImageLoader.load(activity, teacher.getImageLink(), cell.getIvTeacher());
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
        LocationDbModel location = LocationRepository.findById(apiClass.getLocationId());
        cell.getTvLocation().setText(location == null ? null : location.getShortName());
        cell.setClassClickListener(apiClass.getClassTypeId(), className);

        cell.setZoomLink(apiClass.getZoomLink());
        boolean fuze = classType != null && classType.isFuze();
        boolean pilates = classType != null && classType.isPilates();
        cell.updateButtonColors(buttonState(apiClass), apiClass.getWaitingNumber(),
                apiClass.getSector() == null ? "" : apiClass.getSector(), fuze, pilates);
        cell.getBtnBooking().setOnClickListener(v -> onButtonClick(apiClass, position));
    }

    /** The state shown: the class's own, or Confirm/Cancel while it is the processing class. */
    private int buttonState(ApiClass apiClass) {
        int status = apiClass.getButtonStatus();
        if (apiClass != processingClass) {
            return status;
        }
        return status == 2 || status == 4 ? 91 : 90;
    }

    private void onButtonClick(ApiClass apiClass, int position) {
        int status = apiClass.getButtonStatus();
        boolean cancel = status == 2 || status == 4;
        if (!cancel && status != 1 && status != 3 && status != 16) {
            return;
        }
        if (apiClass != processingClass) {
            processingClass = apiClass;
            notifyDataSetChanged();
        } else if (classActionListener != null) {
            if (cancel) {
                classActionListener.onCancelBooking(apiClass.getBookingId(), 0, position);
            } else {
                classActionListener.onBookClass(apiClass, status == 1 ? BookingRequest.BOOK_TYPE_BOOK
                        : status == 3 ? BookingRequest.BOOK_TYPE_WAITLIST : BookingRequest.BOOK_TYPE_LAST_CHANCE, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }
}
