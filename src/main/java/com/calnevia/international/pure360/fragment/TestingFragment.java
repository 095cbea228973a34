/*
 * Lists the class schedule for one location in a vertical RecyclerView. newInstance stores the
 * location id; onCreateView reads it, falling back to 13 when there are no arguments or no id, and
 * loadSchedule requests 14 days of classes in the saved app language. The adapter is attached only
 * when the reply arrives and holds at least one class.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.adapter.ScheduleAdapter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.restful.model.request.ScheduleRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.ScheduleResponse;

import java.util.ArrayList;

public class TestingFragment extends BaseFragment {

    private static final String ARG_ID = "id";

    @BindView(R.id.rvSchedule)
    RecyclerView rvSchedule;

    /**
     * Sends the id as a string in the location-ids field; errors go to ErrorHandler only while an
     * activity is attached.
     */
    private void loadSchedule(int id) {
        Log.v(TAG, "startLoading");

        ScheduleRequest scheduleRequest = new ScheduleRequest();
        scheduleRequest.setLocationIds(String.valueOf(id));
        scheduleRequest.setDays(14);
        scheduleRequest.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        ApiClient2.getSchedule(scheduleRequest, new ApiCallback<ScheduleResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if(getActivity() != null) {
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }
            @Override
            public void onSuccess(ScheduleResponse model) {
                // Replies after the fragment is detached are dropped. Null data or an empty class
                // list leaves the RecyclerView with no adapter or layout manager, so nothing is
                // shown.
                if (isAdded()) {
                    if (model.getData() != null) {
                        if (model.getData().getClasses().size() > 0) {
                            Log.v(TAG, "finishLoading");

                            rvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));

                            // requireActivity is cast to AppCompatActivity, so the host must be
                            // one, and the class list is cast to ArrayList, so getClasses must
                            // return one at runtime.
                            ScheduleAdapter scheduleAdapter = new ScheduleAdapter((AppCompatActivity) requireActivity(), (ArrayList) model.getData().getClasses(), true);
                            rvSchedule.setAdapter(scheduleAdapter);
                        }
                    }
                }

            }
        });
    }

    public static TestingFragment newInstance(int id) {
        TestingFragment fragment = new TestingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_testing, container, false);
        ButterKnife.bind(this, view);
        loadSchedule(getArguments() != null ? getArguments().getInt(ARG_ID, 13) : 13);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
