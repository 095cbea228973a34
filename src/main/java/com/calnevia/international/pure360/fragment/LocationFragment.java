/*
 * Shows a two-column grid of locations for one class type taken from the arguments, optionally
 * narrowed to a district that the user picks and that is saved per type in AppPreferences.
 * buildLocationList reads rows from LocationRepository, flags those named in the location notices
 * fetched from the server, and orders the result by saved favourite order and by notices.
 * refreshList rebuilds the list and hands it to the adapter. Notice responses, district picks,
 * pull-to-refresh syncs and successful favourite add or remove events (received only between
 * onStart and onStop) each lead to refreshList. updateDistrictText runs before the first build so
 * the saved district applies to it.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.LocationDetailActivity;
import com.calnevia.international.pure360.adapter.LocationAdapter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.listener.FilterSelectionListener;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.callback.SimpleCallback;
import com.calnevia.international.pure360.listener.event.FavouriteAddedEvent;
import com.calnevia.international.pure360.listener.event.FavouriteRemovedEvent;
import com.calnevia.international.pure360.data.repository.FavouriteLocationRepository;
import com.calnevia.international.pure360.data.repository.LocationRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.manager.SyncManager;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.DrawableUtils;
import com.calnevia.international.pure360.realm.model.FavouriteLocationDbModel;
import com.calnevia.international.pure360.realm.model.LocationDbModel;
import com.calnevia.international.pure360.restful.model.request.AllLocationNoticeRequest;
import com.calnevia.international.pure360.restful.model.response.AllLocationNoticeResponse;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.view.model.LocationViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.etChooseDistrict)
    TextView etChooseDistrict;

    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;
    @BindView(R.id.srRefreshClasses)
    SwipeRefreshLayout srRefreshClasses;
    @BindView(R.id.rlFuzeInfo)
    RelativeLayout rlFuzeInfo;

    /**
     * The class type key from the arguments. It selects the repository query, the district
     * preference, the view model flag and the dialog's teacherType, and the switches handle
     * isFitness, isYoga, isFuze and isPilates.
     */
    private String type;
    /**
     * Null or empty means no district filter; buildLocationList checks both.
     */
    private String districtCode;
    /**
     * Kept equal to the adapter's items so the item click can map a position to a location id.
     */
    private ArrayList<LocationViewModel> locations;
    private LocationAdapter adapter;
    /**
     * Holds ids of locations that have a notice, filled from the notice response and used to set
     * hasNotice, not the saved favourites.
     */
    private ArrayList<Integer> favouriteIds = new ArrayList<>();

    /**
     * Requests every location notice in the app's language. On success it replaces favouriteIds
     * with the noticed location ids and rebuilds the list. Both callbacks return early once the
     * fragment has no activity.
     */
    private void requestLocationNotices() {
        AllLocationNoticeRequest request = new AllLocationNoticeRequest();
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));
        ApiClient2.getAllLocationNotice(request, new ApiCallback<AllLocationNoticeResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                if (getActivity() == null) {
                    return;
                }

                // A null error shows "Error : " with no message after it.
                Toast toast = Toast.makeText(getActivity(), "Error : " +
                        (error != null ? error.getError().getMessage() : ""), Toast.LENGTH_LONG);
                toast.show();

            }

            @Override
            public void onSuccess(AllLocationNoticeResponse data) {
                if (getActivity() == null) {
                    return;
                }
                List<AllLocationNoticeResponse.LocationNotice> notices = data.getData().getLocationAlerts();
                // Cleared first so ids from an older response do not linger.
                favouriteIds.clear();
                for (AllLocationNoticeResponse.LocationNotice notice : notices) {
                    favouriteIds.add(notice.getLocation().getId());
                }

                refreshList();
            }
        });
    }

    private ArrayList<LocationViewModel> buildLocationList() {
        ArrayList<LocationViewModel> vmList = new ArrayList<>();
        // The district query is used only when districtCode is non-null and non-empty; otherwise
        // every location of the type is listed.
        List<LocationDbModel> modelList = (districtCode != null && !districtCode.equals("")) ? LocationRepository.getLocationsByDistrict(type, districtCode) : LocationRepository.getLocations(type);
        for (LocationDbModel db : modelList) {
            LocationViewModel vm = new LocationViewModel();
            vm.setId(db.getId());
            vm.setName(db.getShortName());
            vm.setImage(db.getImage());
            vm.setContactNo(db.getContactNo());
            vm.setOnline(db.isOnline());
            // Only the flag that matches the current type is copied onto the view model. A type
            // outside the four cases copies none.
            switch (type) {
                case "isFitness":
                    vm.setFitness(db.isFitness());
                    break;
                case "isYoga":
                    vm.setYoga(db.isYoga());
                    break;
                case "isFuze":
                    vm.setFuze(db.isFuze());
                    break;
                case "isPilates":
                    vm.setPilates(db.isPilates());
                    break;
            }
            // hasNotice is set here, before the sort, because the comparator reads it.
            if (favouriteIds.contains(vm.getId())) {
                vm.setHasNotice(true);
            }
            vmList.add(vm);
        }

        ArrayList<FavouriteLocationDbModel> favouriteList = FavouriteLocationRepository.getFavouriteLocations();
        // A location's index in favouriteOrder is its favourite rank, in the order the repository
        // returns favourites.
        ArrayList<Integer> favouriteOrder = new ArrayList<>();
        for (FavouriteLocationDbModel fav : favouriteList) {
            favouriteOrder.add(fav.getLocationId());
        }

        Collections.sort(vmList, new Comparator<LocationViewModel>() {
            @Override
            public int compare(LocationViewModel o1, LocationViewModel o2) {

                // The favourite will come first based on the order of selection
                int index1 = favouriteOrder.indexOf(o1.getId()) == -1 ? 999999 : favouriteOrder.indexOf(o1.getId());
                // A favourite with a notice gets rank -1, ahead of every other favourite.
                // Non-favourites get 999999, a rank beyond any real index, even when they have a
                // notice.
                if (index1 != 999999 && o1.hasNotice()) {
                    index1 = -1;
                }

                int index2 = favouriteOrder.indexOf(o2.getId()) == -1 ? 999999 : favouriteOrder.indexOf(o2.getId());
                if (index2 != 999999 && o2.hasNotice()) {
                    index2 = -1;
                }

                // Example with favourites [7, 3], where 3 has a notice, 5 is not a favourite but
                // has a notice, and 9 is neither: ranks are 3 → -1, 7 → 0, and 5 and 9 → 999999,
                // so the order is 3, 7, then 5 before 9 by the notice check below.
                if (index1 < index2) {
                    return -1;
                } else if (index1 > index2) {
                    return 1;
                }

                // otherwise locations with a notice come first
                if (o1.hasNotice() && !o2.hasNotice()) {
                    return -1;
                }

                if (o2.hasNotice() && !o1.hasNotice()) {
                    return 1;
                }

                // Ties keep the repository order because Collections.sort is stable.
                return 0;
            }
        });

        return vmList;
    }

    /**
     * Stores type and isFavPage in the arguments. onCreateView reads back only "type", which must
     * be non-null because it is used with equals and switch.
     */
    public static LocationFragment newInstance(String type, boolean isFavPage) {
        LocationFragment fragment = new LocationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("isFavPage", isFavPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces locations before handing it to the adapter, so click positions match what is shown.
     * adapter is only assigned in onCreateView, so this must not run before it.
     */
    private void refreshList() {
        locations = buildLocationList();

        adapter.setItems(locations);
    }

    /**
     * Restores the district saved for this type. An empty saved code means all locations. A saved
     * code that matches no location shows the "all locations" text and the unfiltered list.
     */
    private void updateDistrictText() {

        String selectedCode = null;
        // A type outside the four cases leaves selectedCode null, which also ends in all
        // locations.
        switch (type) {
            case "isFitness":
                selectedCode = AppPreferences.getInstance().getFitnessDistrictCode();
                break;
            case "isYoga":
                selectedCode = AppPreferences.getInstance().getYogaDistrictCode();
                break;
            case "isFuze":
                selectedCode = AppPreferences.getInstance().getFuzeDistrictCode();
                break;
            case "isPilates":
                selectedCode = AppPreferences.getInstance().getPilatesDistrictCode();
                break;
        }

        boolean isFound = false;
        // The saved code is checked against this type's locations. The first match supplies the
        // district name shown in the text.
        if (selectedCode != null) {
            districtCode = selectedCode;
            List<LocationDbModel> locations = LocationRepository.getLocations(type);
            for (LocationDbModel loc : locations) {
                if (loc.getDistrictCode() != null && loc.getDistrictCode().equals(districtCode)) {
                    etChooseDistrict.setText(loc.getDistrict());
                    isFound = true;
                    break;
                }
            }

        } else {
            districtCode = "";
        }

        if (!isFound) {
            districtCode = "";
            etChooseDistrict.setText(getString(R.string.all_locations));
        }

    }

    /**
     * Hides the swipe spinner at once and shows the progress dialog instead. Locations are synced
     * first. For members, member data is synced next and the list is rebuilt after that; for
     * guests, the list is rebuilt right after the location sync. Notices are not requested again
     * here.
     */
    @Override
    public void onRefresh() {
        srRefreshClasses.setRefreshing(false);
        showProgressDialog();

        AppPreferences.getInstance().setRefreshRequired(true);

        SyncManager.getInstance().syncLocations(new SimpleCallback() {
            @Override
            public void onComplete() {
                if (!UserSession.isGuest()) {
                    SyncManager.getInstance().syncMemberData(new SimpleCallback() {
                        @Override
                        public void onComplete() {
                            refreshList();
                            dismissProgressDialog();
                        }
                    });
                } else {
                    refreshList();
                    dismissProgressDialog();
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_location, container, false);

        ButterKnife.bind(this, view);

        // Switching on a null String throws, so the "type" argument must be present.
        type = getArguments().getString("type");


        // Analytics events are sent only for yoga and fitness, split between guest and member.
        // Fuze instead shows the Fuze info panel.
        if (type.equals("isYoga")) {
            if (UserSession.isGuest()) {
                AnalyticsTracker.trackEvent(getActivity(), "GM_Explore_Locations_Yoga");
            } else {
                AnalyticsTracker.trackEvent(getActivity(), "MM_Explore_Locations_Yoga");
            }
        } else if (type.equals("isFitness")) {
            if (UserSession.isGuest()) {
                AnalyticsTracker.trackEvent(getActivity(), "GM_Explore_Locations_Fitness");
            } else {
                AnalyticsTracker.trackEvent(getActivity(), "MM_Explore_Locations_Fitness");
            }
        } else if (type.equals("isFuze")) {
            rlFuzeInfo.setVisibility(View.VISIBLE);
        }

        etChooseDistrict.setVisibility(View.VISIBLE);

        // setCompoundDrawables needs a drawable whose bounds are already set, hence the bounded
        // drawable, placed in the end slot of the district text.
        etChooseDistrict.setCompoundDrawables(null, null, DrawableUtils.getBoundedDrawable(getActivity(), etChooseDistrict, R.mipmap.ic_triangle_down), null);
        rvLocation.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        updateDistrictText();

        locations = buildLocationList();
        adapter = new LocationAdapter(getActivity(), locations);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The id is read from the locations field at click time, so it follows the latest
                // refreshList.
                Intent intent = new Intent(getActivity(), LocationDetailActivity.class);
                intent.putExtra("locationId", locations.get(position).getId());
                startActivity(intent);
            }
        });

        rvLocation.setAdapter(adapter);

        srRefreshClasses.setOnRefreshListener(this);
        // The spinner starts 20 px above the top and rests at 100 px, scaling as it appears.
        srRefreshClasses.setProgressViewOffset(true, -20, 100);
        // The request is sent after the adapter exists, because its success path calls
        // refreshList.
        requestLocationNotices();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread because refreshList updates the adapter. A failed favourite change
     * leaves the list as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteAddedEvent event) {
        if (event.isSuccess()) {
            refreshList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteRemovedEvent event) {
        if (event.isSuccess()) {
            refreshList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so favourite events posted while stopped do not refresh
        // this list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btnFuzeInfo, R.id.etChooseDistrict})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFuzeInfo: {
                replaceFragment(R.id.fragment_container, FuzeInfoFragment.newInstance(), FuzeInfoFragment.class.getName());
                break;
            }
            // Each click builds a new district dialog. Its listener writes the choice to the text,
            // districtCode and the per-type preference, then rebuilds the list and closes the
            // dialog.
            case R.id.etChooseDistrict: {
                final DistrictSelectionDialogFragment dialog = new DistrictSelectionDialogFragment();
                dialog.setOnDistrictSelectedListener(new FilterSelectionListener() {
                    @Override
                    public void onFilterSelected(LocationFilterItem item) {
                        etChooseDistrict.setText(item.getName());

                        // A null code sets districtCode to null, which buildLocationList treats as
                        // no district filter and which is saved as an empty string.
                        if (item.getCode() == null) {
                            districtCode = null;
                        } else {
                            districtCode = item.getCode();
                        }
                        switch (type) {
                            case "isFitness":
                                AppPreferences.getInstance().setFitnessDistrictCode(districtCode != null ? districtCode : "");
                                break;
                            case "isYoga":
                                AppPreferences.getInstance().setYogaDistrictCode(districtCode != null ? districtCode : "");
                                break;
                            case "isFuze":
                                AppPreferences.getInstance().setFuzeDistrictCode(districtCode != null ? districtCode : "");
                                break;
                            case "isPilates":
                                AppPreferences.getInstance().setPilatesDistrictCode(districtCode != null ? districtCode : "");
                                break;
                        }
                        refreshList();
                        dialog.dismiss();
                    }
                });
                // teacherType keys differ from type for two cases: isYoga sends isGroupYoga and
                // isFitness sends isGroupFitness.
                Bundle bundle = new Bundle();
                if (type.equals("isYoga")) {
                    bundle.putString("teacherType", "isGroupYoga");
                } else if (type.equals("isFitness")) {
                    bundle.putString("teacherType", "isGroupFitness");
                } else if (type.equals("isFuze")) {
                    bundle.putString("teacherType", "isFuze");
                } else if (type.equals("isPilates")) {
                    bundle.putString("teacherType", "isPilates");
                }
                bundle.putBoolean("isShowDescription", false);
                // The current districtCode, which may be null or empty, goes to the dialog as
                // selectedDistrictCode.
                bundle.putString("selectedDistrictCode", districtCode);
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), DistrictSelectionDialogFragment.class.getName());
                break;
            }
        }
    }
}
