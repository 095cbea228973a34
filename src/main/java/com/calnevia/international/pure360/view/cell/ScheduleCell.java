/*
 * Provides a LinearLayout cell that inflates R.layout.holder_schedule, binds its child views with
 * ButterKnife and hands them out through getters so a caller can fill in text and images. Taps on
 * llSchedule or ivTeacher start ClassDetailActivity or TeacherDetailActivity. The class-detail
 * extras come from fields that the setters store, and the tap handler reads them only when the tap
 * happens. The booking button's look is driven by an integer state. updateButtonState resets the
 * button, styles it for that state and then calls updateButtonTint, while updateButtonColors runs
 * that whole pass first and then overrides colours for the consumer platform.
 */
package com.calnevia.international.pure360.view.cell;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.ClassDetailActivity;
import com.calnevia.international.pure360.activity.TeacherDetailActivity;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.view.PolygonImageView;

/**
 * The only constructor takes a Context and the hideColor flag, so instances are built in code
 * rather than from XML attributes.
 */
public class ScheduleCell extends LinearLayout {
    @BindView(R.id.vDivider)
    View vDivider;
    @BindView(R.id.llClassInfo)
    LinearLayout llClassInfo;
    @BindView(R.id.llSchedule)
    LinearLayout llSchedule;
    @BindView(R.id.rlSchedule)
    RelativeLayout rlSchedule;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.vDurationSeparator)
    View vDurationSeparator;
    @BindView(R.id.vMoodSeparator)
    View vMoodSeparator;
    @BindView(R.id.ivFuze)
    ImageView ivFuze;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvMoodName)
    TextView tvMoodName;
    @BindView(R.id.ivTeacher)
    com.calnevia.international.pure360.view.PolygonImageView ivTeacher;
    @BindView(R.id.ivTeacherMood)
    com.calnevia.international.pure360.view.PolygonImageView ivTeacherMood;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDateHeader)
    TextView tvDateHeader;
    @BindView(R.id.tvClassDes)
    TextView tvClassDes;
    @BindView(R.id.btnBooking)
    Button btnBooking;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @BindView(R.id.vColor)
    View vColor;
    @BindView(R.id.vllColor)
    LinearLayout vllColor;
    @BindView(R.id.ivWatchLivebtn)
    ImageView ivWatchLivebtn;

    /**
     * Bound as a TextView despite the iv prefix, so getIvFree returns a TextView.
     */
    @BindView(R.id.ivFree)
    TextView ivFree;
    @BindView(R.id.ivVaccinatedClass)
    ImageView ivVaccinatedClass;
    /**
     * Hidden at the start of every updateButtonState call, and no code in this class makes it
     * visible again.
     */
    @BindView(R.id.questionMarkBadge)
    ImageView questionMarkBadge;
    /**
     * Made visible, together with ivWatchLivebtn, only in state 15 when zoomLink is non-null.
     */
    @BindView(R.id.tvGifBtnText)
    TextView tvGifBtnText;
    /**
     * Read once, in initViews during construction, so assigning it later does not change vllColor.
     */
    boolean hideColor = false;
    /**
     * Stays null until setZoomLink is called, and a null value makes state 15 show the preparing
     * text instead of the live image.
     */
    private String zoomLink = null;
    /**
     * These defaults (-1, -1, empty strings, false) are what ClassDetailActivity receives as
     * extras when the matching setter was never called.
     */
    private int moodId = -1;
    private int specialId = -1;
    private String specialName = "";
    private String specialColor = "";
    private boolean isVaccinated = false;



    /**
     * hideColor must be assigned before initViews runs, because initViews reads it to decide
     * whether to hide vllColor.
     */
    public ScheduleCell(Context context, boolean hideColor) {
        super(context);
        this.hideColor = hideColor;
        initViews(context);
    }

    /**
     * Builds a square icon sized to the text's line height, for use with setCompoundDrawables.
     */
    private Drawable getIconDrawable(TextView textView, int drawableId) {
        Drawable myDrawable = ContextCompat.getDrawable(getContext(), drawableId);
        // Math.round on a double returns a long, hence the cast; for example a line height of 40
        // px gives round(28.0) = 28, so the icon is 28 by 28 px.
        int locationDrawableSize = (int) Math.round(textView.getLineHeight() * 0.7);
        // setCompoundDrawables draws a drawable at its bounds, not its intrinsic size, so the
        // bounds must be set here; a null drawable is passed back unchanged and simply shows no
        // icon.
        if (myDrawable != null) {
            myDrawable.setBounds(0, 0, locationDrawableSize, locationDrawableSize);
        }
        return myDrawable;
    }

    private void initViews(Context context) {
        // Inflates the layout directly into this LinearLayout, so the bound views are children of
        // the cell itself.
        inflate(context, R.layout.holder_schedule, this);
        // Binding has to follow the inflate and come before any field access; otherwise the
        // @BindView fields, such as tvLocation below, would still be null.
        ButterKnife.bind(this);
        // Only for location icon
        tvLocation.setCompoundDrawables(getIconDrawable(tvLocation, R.mipmap.ic_location), null, null, null);
        // GONE removes vllColor from the layout entirely rather than only hiding it.
        if (hideColor) {
            vllColor.setVisibility(GONE);
        }
    }

    /**
     * moodId, specialId, specialName, specialColor and isVaccinated are read from the fields at
     * the moment of the tap, so setter calls made after setClassClickListener still reach the
     * started activity.
     */
    private void openClassDetail(String title, int classId, View view) {
        Intent intent = new Intent(getContext(), ClassDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("classId", classId);
        intent.putExtra("moodId", moodId);
        intent.putExtra("classSpecialId", specialId);
        intent.putExtra("classSpecialName", specialName);
        intent.putExtra("classSpecialColor", specialColor);
        intent.putExtra("isVaccinated", isVaccinated);
        getContext().startActivity(intent);
    }

    private void openTeacherDetail(int teacherId, String title, View view) {
        // A teacherId of zero or below makes the tap do nothing, so no activity is started for a
        // missing id.
        if (teacherId > 0) {
            Intent intent = new Intent(getContext(), TeacherDetailActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("teacherId", teacherId);
            intent.putExtra("isFromSchedule", true);
            getContext().startActivity(intent);
        }
    }

    /**
     * Unlike openTeacherDetail, this applies no id check, and it also passes classId and the team
     * flag, so it starts the activity even for a teacherId of 0.
     */
    private void openTeamTeacherDetail(String title, boolean isTeamTeaeher, int classId, int teacherId, View view) {
        Intent intent = new Intent(getContext(), TeacherDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isTeamTeacher", isTeamTeaeher);
        intent.putExtra("classId", classId);
        intent.putExtra("teacherId", teacherId);
        intent.putExtra("isFromSchedule", true);

        getContext().startActivity(intent);
    }

    /**
     * Loads one of two raw animated backgrounds into ivWatchLivebtn, with placeholder and error
     * images that are looked up by name.
     */
    private void loadLiveBackground(Context context, String classType) {
        // getIdentifier returns 0 when no mipmap with that name exists in the package.
        int placeHolderId = context.getResources().getIdentifier("ic_default_image", "mipmap", context.getPackageName());
        int placeId = context.getResources().getIdentifier("ic_default_placeholder", "mipmap", context.getPackageName());

        // Crops to fill the view first and then rounds the corners with a 20 px radius.
        RequestOptions reOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20));

        int resourceId;
        // classType must be non-null because equals is called on it; "F" selects the red
        // background and any other value selects the default one.
        if (classType.equals("F")) {
            // Fitness style
            resourceId = R.raw.watch_live_red_bg;
        } else {
            // Yoga style
            resourceId = R.raw.watch_live_bg;
        }

        // Glide shows placeholderId while loading and placeId if the load fails, then displays the
        // result in ivWatchLivebtn.
        Glide.with(context)
                .load(resourceId)
                .centerCrop()
                .apply(reOptions)
                .placeholder(placeHolderId)
                .error(placeId)
                .into(ivWatchLivebtn);
    }

    /**
     * classId and title are captured by the lambda, and this replaces any listener set earlier on
     * llSchedule, including the empty one from clearScheduleClickListener.
     */
    public void setClassClickListener(int classId, String title) {
        llSchedule.setOnClickListener(view -> {
            openClassDetail(title, classId, view);
        });
    }

    /**
     * Shares ivTeacher with setTeamTeacherClickListener, so whichever of the two is called last
     * decides what a tap on the teacher image does.
     */
    public void setTeacherClickListener(int teacherId, String title) {
        ivTeacher.setOnClickListener(view -> {
            openTeacherDetail(teacherId, title, view);
        });
    }

    /**
     * Overrides any listener from setTeacherClickListener, and routes the tap through
     * openTeamTeacherDetail with the team flag and class id.
     */
    public void setTeamTeacherClickListener(int teacherId, String title, int classId, boolean isTeamTeacher) {
        ivTeacher.setOnClickListener(view -> {
            openTeamTeacherDetail(title, isTeamTeacher, classId, teacherId, view);
        });
    }

    /**
     * The getters return the bound views themselves, so callers change the cell's content and
     * visibility by acting on these views directly.
     */
    public Button getBtnBooking() {
        return btnBooking;
    }

    public TextView getIvFree() {
        return ivFree;
    }

    public ImageView getIvFuze() {
        return ivFuze;
    }

    public com.calnevia.international.pure360.view.PolygonImageView getIvTeacher() {
        return ivTeacher;
    }

    public com.calnevia.international.pure360.view.PolygonImageView getIvTeacherMood() {
        return ivTeacherMood;
    }

    public ImageView getIvVaccinatedClass() {
        return ivVaccinatedClass;
    }

    public ImageView getIvWatchLivebtn() {
        return ivWatchLivebtn;
    }

    public RelativeLayout getRlContainer() {
        return rlContainer;
    }

    public RelativeLayout getRlSchedule() {
        return rlSchedule;
    }

    public TextView getTvClassDes() {
        return tvClassDes;
    }

    public TextView getTvClassName() {
        return tvClassName;
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvDateHeader() {
        return tvDateHeader;
    }

    public TextView getTvDuration() {
        return tvDuration;
    }

    public TextView getTvLocation() {
        return tvLocation;
    }

    public TextView getTvMoodName() {
        return tvMoodName;
    }

    public TextView getTvTeacherName() {
        return tvTeacherName;
    }

    public View getvColor() {
        return vColor;
    }

    public View getvDivider() {
        return vDivider;
    }

    public View getvDurationSeparator() {
        return vDurationSeparator;
    }

    public View getvMoodSeparator() {
        return vMoodSeparator;
    }

    /**
     * Installs an empty listener instead of null, so taps on llSchedule are still consumed but
     * start nothing.
     */
    public void clearScheduleClickListener() {
        llSchedule.setOnClickListener(view -> {

        });
    }

    /**
     * Runs the full updateButtonState pass, which includes the tint, and only then applies
     * consumer-platform colours, so for states 2, 7, 4, 5, 90 and 91 these colours win regardless
     * of the Fuze preference.
     */
    public void updateButtonColors(int buttonState, int waitListNumber, String classType, boolean isConsumerPlatform, boolean isFromBlacklist) {
        updateButtonState(buttonState, waitListNumber, classType, isConsumerPlatform, isFromBlacklist);
        if (isConsumerPlatform) {
            switch (buttonState) {
                case 7:
                case 2:
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.fuze_booked_orange), PorterDuff.Mode.SRC_IN);
                    btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_booked_text));
                    break;
                case 4:
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.fuze_button_status_in_waitlist_bg_default), PorterDuff.Mode.SRC_IN);
                    btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.fuze_button_status_in_waitlist_text));
                    break;
                // State 5 swaps in a different background drawable before tinting it, and keeps
                // the text colour set by updateButtonState.
                case 5:
                    btnBooking.setBackgroundResource(R.drawable.fuze_button_status_full_bg);
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.white_05), PorterDuff.Mode.SRC_IN);
                    break;
                case 90:
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.fuze_button_status_confirm_bg_default), PorterDuff.Mode.SRC_IN);
                    btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.default_white));
                    break;
                case 91:
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.fuze_button_status_cancel_bg_default), PorterDuff.Mode.SRC_IN);
                    btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.fuze_button_status_cancel_text));
                    break;
            }
        }
    }

    /**
     * Maps a numeric button state to visibility, enabled flag, background, tint, text colour and
     * label, with a few states also depending on classType, waitListNumber and zoomLink.
     */
    public void updateButtonState(int buttonState, int waitListNumber, String classType, boolean isConsumerPlatform, boolean isFromBlacklist) {
        // Restores a common baseline first, so the enabled flag and visibilities from an earlier
        // call never carry over; only states 5, 14, 7, 8, 9 and 11 disable the button again.
        btnBooking.setVisibility(VISIBLE);
        btnBooking.setEnabled(true);
        questionMarkBadge.setVisibility(GONE);
        ivWatchLivebtn.setVisibility(GONE);
        tvGifBtnText.setVisibility(GONE);

        switch (buttonState) {
            // States 1, 17, 16, 19 and 18 share the same grey book-style look and differ only in
            // their label.
            case 1:
                btnBooking.setBackgroundResource(R.drawable.button_status_book_bg);
                btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.apple_light_grey), PorterDuff.Mode.SRC_IN);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_8));
                btnBooking.setText(R.string.button_status_book);
                break;
            case 3:
                btnBooking.setBackgroundResource(R.drawable.button_status_wailist_bg);
                btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.apple_light_grey), PorterDuff.Mode.SRC_IN);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_8));
                btnBooking.setText(R.string.button_status_wait_list);
                break;
            case 4:
                btnBooking.setBackgroundResource(R.drawable.button_status_in_wailist_bg);
                btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_in_waitlist_bg_default), PorterDuff.Mode.SRC_IN);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_in_waitlist_text));

                String waitListLablePlusNumber;
                // For example, waitListNumber 3 gives the label followed by "#3", while 0 gives
                // the plain label with no number.
                if (waitListNumber != 0) {
                    String waitlistLable = getContext().getString(R.string.button_status_in_wait_list);
                    waitListLablePlusNumber = waitlistLable + "#" + waitListNumber;

                } else {
                    waitListLablePlusNumber = getContext().getString(R.string.button_status_in_wait_list);
                }
                btnBooking.setText(waitListLablePlusNumber);
                break;
            // No colour filter is applied here, so the button shows the cancel drawable's own
            // colours unless updateButtonColors tints it afterwards.
            case 91:
                btnBooking.setBackgroundResource(R.drawable.button_status_cancel_bg);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_cancel_text));
                btnBooking.setText(R.string.button_status_cancel);
                break;
            case 2:

                btnBooking.setBackgroundResource(R.drawable.button_status_booked_bg);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_booked_text));
                btnBooking.setText(R.string.button_status_booked);

                // The tint is applied after setBackgroundResource because it acts on the drawable
                // currently installed; "F" picks the fitness red tag colour and anything else the
                // yoga blue.
                if (classType.equals("F")) { //Only for red bg
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.fitness_red_tag), PorterDuff.Mode.SRC_IN);
                } else {
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.yoga_blue_tag), PorterDuff.Mode.SRC_IN);
                }
                break;
            // State 5 shows the full label on a grey_bf tint and cannot be tapped.
            case 5:
                btnBooking.setEnabled(false);
                btnBooking.setBackgroundResource(R.drawable.button_status_full_bg);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.default_white));

                btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.grey_bf), PorterDuff.Mode.SRC_IN);

                btnBooking.setText(R.string.button_status_full);
                break;
            case 90:
                btnBooking.setBackgroundResource(R.drawable.button_status_confirm_bg);
                // This text colour is kept only if the classType branch below sets the same one;
                // for "F" it is replaced by the fitness text colour.
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_confirm_text));
                btnBooking.setText(R.string.button_status_confirm);

                if (classType.equals("F")) { //Only for red bg
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_confirm_bg_fitness_default), PorterDuff.Mode.SRC_IN);
                    btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_confirm_fitness_text));
                } else {
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_confirm_bg_default), PorterDuff.Mode.SRC_IN);
                    btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_confirm_text));
                }
                break;
            // Same booked drawable as state 2 but with the class_on label, and the button is
            // disabled.
            case 14:
                btnBooking.setBackgroundResource(R.drawable.button_status_booked_bg);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_booked_text));
                btnBooking.setText(R.string.class_on);
                btnBooking.setEnabled(false);

                if (classType.equals("F")) { //Only for red bg
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_booked_bg_fitness_default), PorterDuff.Mode.SRC_IN);
                } else {
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_booked_bg_default), PorterDuff.Mode.SRC_IN);
                }
                break;
            case 17:
                btnBooking.setBackgroundResource(R.drawable.button_status_book_bg);
                btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.apple_light_grey), PorterDuff.Mode.SRC_IN);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_8));
                btnBooking.setText(R.string.button_status_view);
                break;
            // States 13 and 10 set a background and label but apply no tint.
            case 13:
                btnBooking.setBackgroundResource(R.drawable.button_status_stand_by_bg);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_8));
                btnBooking.setText(R.string.stand_by);
                break;

            case 10:
                btnBooking.setBackgroundResource(R.drawable.button_status_book_bg);
                btnBooking.setText(R.string.complete);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_book_text));
                break;
            // Starts the live background load into ivWatchLivebtn even when the image stays hidden
            // because zoomLink is null.
            case 15:

                loadLiveBackground(getContext(), classType);

                // No background resource is set in this state, so the tint lands on whatever
                // drawable the button had from its previous state.
                if (classType.equals("F")) { //Only for red bg
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_booked_bg_fitness_default), PorterDuff.Mode.SRC_IN);
                } else {
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_booked_bg_default), PorterDuff.Mode.SRC_IN);
                }
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_signed_in_text));

                // With no zoomLink the button stays visible with the preparing label; once a link
                // is set, the button is replaced by the live image and its text.
                if (zoomLink == null) {
                    btnBooking.setText(R.string.button_status_preparing);
                } else {
                    btnBooking.setVisibility(GONE);
                    ivWatchLivebtn.setVisibility(VISIBLE);
                    tvGifBtnText.setVisibility(VISIBLE);
                }
                break;
            case 16:
                btnBooking.setBackgroundResource(R.drawable.button_status_book_bg);
                btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.apple_light_grey), PorterDuff.Mode.SRC_IN);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_8));
                btnBooking.setText(R.string.button_status_last_chance);
                break;
            case 19:
                btnBooking.setBackgroundResource(R.drawable.button_status_book_bg);
                btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.apple_light_grey), PorterDuff.Mode.SRC_IN);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_8));
                btnBooking.setText(R.string.button_status_replay);
                break;
            case 18:
                btnBooking.setBackgroundResource(R.drawable.button_status_book_bg);
                btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.apple_light_grey), PorterDuff.Mode.SRC_IN);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_8));
                btnBooking.setText(R.string.button_status_preparing);
                break;
            // The signed-in text colour set here is replaced by button_status_booked_text in
            // updateButtonTint, which runs after the switch.
            case 7:
                btnBooking.setEnabled(false);
                btnBooking.setBackgroundResource(R.drawable.button_status_signed_in_bg);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_signed_in_text));
                btnBooking.setText(R.string.button_status_signed_in);

                if (classType.equals("F")) { //Only for red bg
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_signed_in_fitness_default), PorterDuff.Mode.SRC_IN);
                } else {
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_signed_in_default), PorterDuff.Mode.SRC_IN);
                }
                break;
            // States 8, 9 and 11 are terminal-looking labels that disable the button.
            case 8:
                btnBooking.setEnabled(false);
                btnBooking.setBackgroundResource(R.drawable.button_status_late_cancel_bg);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_8));

                btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.apple_light_grey), PorterDuff.Mode.SRC_IN);

                btnBooking.setText(R.string.late_cancel);
                break;
            case 9:
                btnBooking.setEnabled(false);
                btnBooking.setBackgroundResource(R.drawable.button_status_no_show_bg);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.default_white));

                btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.grey_bf), PorterDuff.Mode.SRC_IN);

                btnBooking.setText(R.string.no_show);
                break;
            case 11:
                btnBooking.setEnabled(false);
                btnBooking.setBackgroundResource(R.drawable.button_status_completed_bg);
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_completed_text));
                btnBooking.setText(R.string.completed);

                if (classType.equals("F")) { //Only for red bg
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_completed_fitness_default), PorterDuff.Mode.SRC_IN);
                } else {
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.button_status_completed_default), PorterDuff.Mode.SRC_IN);
                }
                break;
            // State 0 and any unlisted value make the button INVISIBLE, which keeps its layout
            // space, unlike the GONE used for the live image.
            case 0:
            default:
                btnBooking.setVisibility(INVISIBLE);
                ivWatchLivebtn.setVisibility(GONE);
                tvGifBtnText.setVisibility(GONE);
                break;
        }
        // Always runs last, so its colours override those chosen in the switch for states 2, 7 and
        // 90.
        updateButtonTint(buttonState, isConsumerPlatform, isFromBlacklist);
    }

    /**
     * Only states 2, 7 and 90 are affected; the preferences are read on every call, so a changed
     * preference takes effect on the next update.
     */
    public void updateButtonTint(int buttonState, boolean isConsumerPlatform, boolean isFromBlacklist) {
        switch (buttonState) {
            case 2:
            case 7:
                // Fuze on the consumer platform takes priority; otherwise the blacklist path
                // checks Pilates before Pure Plus, and if neither is enabled the earlier tint
                // stays.
                if (isConsumerPlatform && AppPreferences.getInstance().isFuzeEnabled()) {
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.fuze_booked_orange), PorterDuff.Mode.SRC_IN);
                } else if (isFromBlacklist) {
                    if (AppPreferences.getInstance().isPilatesEnabled()) {
                        btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.pilates_button_status_book_bg_default), PorterDuff.Mode.SRC_IN);
                    } else if (AppPreferences.getInstance().isPurePlusEnabled()) {
                        btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.pure_plus_button_status_book_bg_default), PorterDuff.Mode.SRC_IN);
                    }
                }


                // Set for states 2 and 7 whichever branch ran, including when no tint changed.
                btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.button_status_booked_text));
                break;

            // When neither branch matches, state 90 keeps the background and text colours chosen
            // in updateButtonState.
            case 90:
                if (isConsumerPlatform && AppPreferences.getInstance().isFuzeEnabled()) {
                    btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.fuze_button_status_confirm_bg_default), PorterDuff.Mode.SRC_IN);

                    btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.default_white));
                } else if (isFromBlacklist) {
                    if (AppPreferences.getInstance().isPilatesEnabled()) {
                        btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.pilates_button_status_confirm_bg_default), PorterDuff.Mode.SRC_IN);

                        btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.pilates_button_status_confirm_text));
                    } else if (AppPreferences.getInstance().isPurePlusEnabled()) {
                        btnBooking.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.apple_light_grey), PorterDuff.Mode.SRC_IN);

                        btnBooking.setTextColor(ContextCompat.getColor(getContext(), R.color.pure_plus_button_status_confirm_text));
                    }
                }

                break;
        }
    }

    /**
     * Like setMoodId, setSpecialColor, setSpecialId and setSpecialName, this only stores a value
     * that openClassDetail reads when llSchedule is tapped.
     */
    public void setIsVaccinated(boolean isVaccinated) {
        this.isVaccinated = isVaccinated;
    }

    public void setMoodId(int moodId) {
        this.moodId = moodId;
    }

    public void setSpecialColor(String specialColor) {
        this.specialColor = specialColor;
    }

    public void setSpecialId(int specialId) { this.specialId = specialId; }

    public void setSpecialName(String specialName) {
        this.specialName= specialName;
    }

    /**
     * Must be called before updateButtonState for state 15 to use the new value; calling it
     * afterwards does not refresh the button.
     */
    public void setZoomLink(String zoomLink) {
        this.zoomLink = zoomLink;
    }
}
