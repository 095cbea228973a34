/*
 * Builds the header of a location detail screen: sector, name, district, phone, open status,
 * opening hours, address, description, a two-column feature grid, a notice row and a rotating
 * image banner. The constructor inflates and binds the views, stores the activity, click listener
 * and location, and hides the virtual tour entry when there is no tour link. bindDetail fills
 * everything from the stored location plus a detail response. Taps on the notice, tour, phone, map
 * and schedule views all go through onViewClicked to the single ViewClickListener.
 */
package com.calnevia.international.pure360.view.cell;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.restful.model.response.GetLocationDetailResponse;
import com.calnevia.international.pure360.view.BannerLayout;

import java.util.ArrayList;

public class LocationHeaderCell extends LinearLayout {

    @BindView(R.id.tvSector)
    TextView tvSector;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvDistrict)
    TextView tvDistrict;
    /**
     * The tour click target is this field, bound to id tvTakeATour. The field named tvTakeATour
     * below holds the label tvTakeATourLabel, which only receives the map icon.
     */
    @BindView(R.id.tvTakeATour)
    View vTakeATour;
    @BindView(R.id.tvTakeATourLabel)
    TextView tvTakeATour;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.rlNotice)
    RelativeLayout rlNotice;
    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    @BindView(R.id.tvNoticeTitle)
    TextView tvNoticeTitle;
    @BindView(R.id.llOpeningHour)
    LinearLayout llOpeningHour;
    @BindView(R.id.tvOpenStatus)
    TextView tvOpenStatus;
    @BindView(R.id.ivOpenStatus)
    ImageView ivOpenStatus;
    @BindView(R.id.tvOpeningHour)
    TextView tvOpeningHour;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llOpenMap)
    LinearLayout llOpenMap;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llDescription)
    LinearLayout llDescription;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.llFeature)
    LinearLayout llFeature;
    @BindView(R.id.llFeatureContent)
    LinearLayout llFeatureContent;
    @BindView(R.id.llSchedule)
    LinearLayout llSchedule;
    @BindView(R.id.tvRecommendation)
    TextView tvRecommendation;
    @BindView(R.id.vBanner)
    BannerLayout vBanner;
    /**
     * Set by the constructor and used to inflate feature rows, resolve colours and reach the
     * clipboard service, so bindDetail depends on it.
     */
    private Activity activity;
    private ViewClickListener clickListener;
    private LocationDbModel location;

    public LocationHeaderCell(Context context, Activity _activity, ViewClickListener _clickListener, LocationDbModel _location) {
        super(context);
        // initView must run first so the bound fields, including vTakeATour, are non-null before
        // the tour check below.
        initView(context);
        activity = _activity;
        clickListener = _clickListener;
        location = _location;

        // A null or empty tour link hides the tour entry; otherwise the entry keeps its layout
        // visibility.
        if(_location.getVirtualTourLink() == null || _location.getVirtualTourLink().isEmpty()){
            vTakeATour.setVisibility(GONE);
        }

    }

    private void initView(Context context) {
        inflate(context, R.layout.holder_location_header, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    private void addFeatureRow(String feature1, String feature2) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // The row is inflated without a parent, so layout parameters on its XML root are dropped
        // and addView assigns default ones.
        View view = inflater.inflate(R.layout.holder_feature, null);
        TextView tvFeature1 = view.findViewById(R.id.tvFeature1);
        TextView tvFeature2 = view.findViewById(R.id.tvFeature2);
        LinearLayout llFeature2 = view.findViewById(R.id.llFeature2);

        tvFeature1.setText(feature1);
        if (feature2 != null) {
            llFeature2.setVisibility(VISIBLE);
            tvFeature2.setText(feature2);
        } else {
            // INVISIBLE rather than GONE keeps the empty second slot's space in the row.
            llFeature2.setVisibility(INVISIBLE);
        }

        llFeatureContent.addView(view);
    }

    /**
     * Receives the tapped view itself, so its id is what tells the five click sources apart.
     */
    public interface ViewClickListener {
        void onClick(View view);
    }

    @OnClick({R.id.rlNotice, R.id.tvTakeATour, R.id.tvPhone, R.id.llOpenMap, R.id.llSchedule})
    public void onViewClicked(View view) {
        clickListener.onClick(view);
    }

    /**
     * The image list must be set before auto cycling starts.
     */
    private void setUpHeaderImage(ArrayList<String> imageList) {
        vBanner.setupUI(imageList);
        vBanner.startAutoCycle();
    }

    /**
     * Expects getData() and its address info, feature list and image list to be non-null, since
     * each is dereferenced without a check. Calling this again rebuilds the feature rows rather
     * than appending to them, because they are cleared first.
     */
    public void bindDetail(GetLocationDetailResponse locationDetailResponse) {
        // A location that is neither fitness nor yoga leaves the sector text as it was.
        if (location.isFitness()) {
            tvSector.setText(R.string.pure_fitness);
        } else if (location.isYoga()) {
            tvSector.setText(R.string.pure_yoga);
        }
        tvLocation.setText(location.getShortName());
        tvDistrict.setText(location.getDistrict());

        // Converts 24dp to pixels: at density 3.0 this gives 72, and at 1.5 it gives 36.
        // setCompoundDrawables uses each drawable's bounds as they stand, so without setBounds the
        // icons would have empty bounds and not show.
        int iconHeightAndWidth = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        Drawable map = ContextCompat.getDrawable(getContext(), R.mipmap.ic_3d_map);
        if (map != null) {
            map.setBounds(0, 0, iconHeightAndWidth, iconHeightAndWidth);
        }
        tvTakeATour.setCompoundDrawables(map, null, null, null);
        Drawable phone = ContextCompat.getDrawable(getContext(), R.mipmap.ic_phone);
        if (phone != null) {
            phone.setBounds(0, 0, iconHeightAndWidth, iconHeightAndWidth);
        }
        tvPhone.setCompoundDrawables(phone, null, null, null);
        tvPhone.setText(location.getContactNo());

        ivOpenStatus.setVisibility(VISIBLE);

        // Open selects the green colour and now_open, and anything else selects red and
        // now_closed; the colour applies to both the label and the icon tint.
        if (locationDetailResponse.getData().isOpen()) {
            tvOpenStatus.setTextColor(ContextCompat.getColor(activity, R.color.location_open_green));
            ivOpenStatus.setColorFilter(ContextCompat.getColor(activity, R.color.location_open_green), PorterDuff.Mode.SRC_IN);
            tvOpenStatus.setText(R.string.now_open);
        } else {
            tvOpenStatus.setTextColor(ContextCompat.getColor(activity, R.color.location_closed_red));
            ivOpenStatus.setColorFilter(ContextCompat.getColor(activity, R.color.location_closed_red), PorterDuff.Mode.SRC_IN);
            tvOpenStatus.setText(R.string.now_closed);
        }

        String openingHours = locationDetailResponse.getData().getOpeningHours();
        String address = locationDetailResponse.getData().getAddressInfo().getAddress();

        // API 24 and above use the mode-taking fromHtml, while older versions use the
        // single-argument form. A null value skips setText, so the view keeps its previous text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (openingHours != null)
                tvOpeningHour.setText(Html.fromHtml(openingHours, Html.FROM_HTML_MODE_LEGACY));
            if (address != null)
                tvAddress.setText(Html.fromHtml(address, Html.FROM_HTML_MODE_LEGACY));
        } else {
            if (openingHours != null)
                tvOpeningHour.setText(Html.fromHtml(openingHours));
            if (address != null)
                tvAddress.setText(Html.fromHtml(address));
        }

        // A long press copies the address as currently shown and confirms with a toast. Returning
        // false leaves the event unconsumed, so other long-press handling can still run.
        tvAddress.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(tvAddress.getText());
                Toast.makeText(activity, activity.getString(R.string.copied_text_to_clipboard), Toast.LENGTH_SHORT).show();

                return false;
            }
        });
        tvOpeningHour.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(tvOpeningHour.getText());
                Toast.makeText(activity, activity.getString(R.string.copied_text_to_clipboard), Toast.LENGTH_SHORT).show();

                return false;
            }
        });

        tvDescription.setText(locationDetailResponse.getData().getAboutThisStudio());

        // The notice row is only ever shown here; a null notice leaves its visibility unchanged.
        if (locationDetailResponse.getData().getNotice() != null) {
            rlNotice.setVisibility(View.VISIBLE);
            tvNoticeTitle.setText(locationDetailResponse.getData().getNotice().getTitle());
        }

        llFeatureContent.removeAllViews();
        // Features are laid out two per row. With five features, i takes 0, 2 and 4, producing
        // rows (0,1), (2,3) and (4, none). Zero features add no rows.
        for (int i = 0; i < locationDetailResponse.getData().getFeatures().size(); i = i + 2) {
            String feature1 = locationDetailResponse.getData().getFeatures().get(i).getName();
            String feature2 = null;
            if (locationDetailResponse.getData().getFeatures().size() > i + 1) {
                feature2 = locationDetailResponse.getData().getFeatures().get(i + 1).getName();
            }
            addFeatureRow(feature1, feature2);
        }

        setUpHeaderImage(locationDetailResponse.getData().getImages());

        if (UserSession.isGuest()) {
            llSchedule.setVisibility(View.GONE);
        } else {
            llSchedule.setVisibility(View.VISIBLE);
        }
    }
}
