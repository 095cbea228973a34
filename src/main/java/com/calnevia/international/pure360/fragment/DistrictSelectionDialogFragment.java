/*
 * Shows a dialog listing district filters built from locally stored locations and reports the
 * tapped entry to a FilterSelectionListener. onCreateView reads teacherType, isShowDescription and
 * selectedDistrictCode from the arguments. It maps teacherType to the filterType that
 * getDistrictItems passes to LocationRepository, then fills the RecyclerView through
 * LocationFilterAdapter. The listener must be set with setOnDistrictSelectedListener before an
 * item is tapped, since onItemClick calls it directly.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.LocationFilterAdapter;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.listener.FilterSelectionListener;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.realm.model.LocationDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DistrictSelectionDialogFragment extends BaseDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnOk)
    Button btnOk;

    private LocationFilterAdapter adapter;
    private String selectedDistrictCode;
    /**
     * Set from the arguments in onCreateView; filterType is handed to
     * LocationRepository.getLocations and stays null when teacherType matches none of the four
     * cases.
     */
    String teacherType, filterType;

    /**
     * Builds an All Locations entry with a null id, selected when no district code was given or it
     * is empty, followed by one entry for each location whose district code is not null.
     */
    public ArrayList<LocationFilterItem> getDistrictItems() {
        ArrayList<LocationFilterItem> districtItems = new ArrayList<>();
        ArrayList<LocationDbModel> locDbModel = LocationRepository.getLocations(filterType);
        LocationFilterItem districtAll = new LocationFilterItem();
        districtAll.setId(null);
        districtAll.setName(getString(R.string.all_locations));
        districtAll.setSelected(selectedDistrictCode == null || selectedDistrictCode.equals(""));
        districtItems.add(districtAll);
        for (LocationDbModel loc : locDbModel) {

                if (loc.getDistrictCode() != null) {
                    LocationFilterItem locFilter = new LocationFilterItem();
                    locFilter.setCode(loc.getDistrictCode());
                    locFilter.setName(loc.getDistrict());
                    locFilter.setYoga(loc.isYoga());
                    // Selection is set only when a code was given, and then marks each entry whose
                    // district code equals it exactly.
                    if (selectedDistrictCode != null) {
                        locFilter.setSelected(selectedDistrictCode.equals(loc.getDistrictCode()));
                    }
                    districtItems.add(locFilter);
                }

        }
        // "Online" entries are moved to the front
        Collections.sort(districtItems, new Comparator<LocationFilterItem>() {
            @Override
            public int compare(LocationFilterItem o1, LocationFilterItem o2) {
                // Online entries, matched case-insensitively, get key "-1" and all others "0"; '-'
                // sorts before '0', and Collections.sort is stable. For example, [All, Central,
                // Online, East] becomes [Online, All, Central, East], so Online even precedes All
                // Locations.
                String loc1 = (o1.getCode() != null && o1.getCode().equalsIgnoreCase("Online")) ? ("-1") : ("0");
                String loc2 = (o2.getCode() != null && o2.getCode().equalsIgnoreCase("Online")) ? ("-1") : ("0");
                return loc1.compareTo(loc2);
            }
        });
        return districtItems;
    }

    private FilterSelectionListener listener;

    public void setOnDistrictSelectedListener(FilterSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is read without a null check, so the dialog must be created with a bundle
        // holding teacherType; the two-argument inflate attaches the view to container when
        // container is not null.
        View view = inflater.inflate(R.layout.fragment_location_filter, container);
        unbinder = ButterKnife.bind(this, view);
        teacherType = getArguments().getString("teacherType");
        // Defaults to true; when false, both the title and the OK button are hidden, leaving only
        // the list.
        boolean isShowDescription= getArguments().getBoolean("isShowDescription",true);
        selectedDistrictCode = getArguments().getString("selectedDistrictCode");
        switch (teacherType) {
            case "isGroupYoga":
                filterType = "isYoga";
                break;
            case "isGroupFitness":
                filterType = "isFitness";
                break;
            case "isFuze":
                filterType = "isFuze";
                break;
            case "isPilates":
                filterType = "isPilates";
                break;
        }
        adapter = new LocationFilterAdapter(getActivity(), getDistrictItems());
        // The tapped position is looked up in the adapter's items and cast to LocationFilterItem
        // before being passed on; the dialog does not dismiss itself here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onFilterSelected((LocationFilterItem) adapter.getItems().get(position));
            }
        });
        // The title resource is parsed as HTML so any markup in it is rendered.
        tvTitle.setText(Html.fromHtml(getString(R.string.select_district)));
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(adapter);
        if( isShowDescription){
            tvTitle.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        }else {
            tvTitle.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Transparent background and 95 percent of the screen width, e.g. 1026 of 1080 pixels, with
     * height wrapping the list.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        getDialog().getWindow().setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only OK is bound to this handler, so the id check always passes for clicks that arrive
     * through the binding.
     */
    @OnClick(R.id.btnOk)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnOk) {
            dismiss();
        }
    }
}
