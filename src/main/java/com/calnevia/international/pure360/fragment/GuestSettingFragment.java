/*
 * Shows the settings page for guests. It inflates a titled frame, places SettingFragment in its
 * fragment_container through replaceFragment and, through the back button, hands control to the
 * activity's back handling.
 */
package com.calnevia.international.pure360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnevia.international.pure360.R;

public class GuestSettingFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public GuestSettingFragment() {
        // Required empty public constructor
    }

    public static GuestSettingFragment newInstance() {
        GuestSettingFragment fragment = new GuestSettingFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_guest_setting, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText(R.string.tab_setting);
        // This runs on every view creation, so a new SettingFragment is put into the container
        // each time the frame's view is built.
        replaceFragment(R.id.fragment_container, SettingFragment.newInstance(), SettingFragment.class.getName());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @OnClick({R.id.ibBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                // The back button takes the same path as the system back key, through the host
                // activity's onBackPressed.
                getActivity().onBackPressed();
                break;
        }
    }


}
