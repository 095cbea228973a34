/*
 * Shows the help screen: a back button and two rows that SettingItemViews.createItem builds into
 * llHelpItem. Each row takes its constant as view id and this fragment as click listener, so
 * onClick routes by id. Contact us adds ContactUsFragment to the fragment container, and feedback
 * shows FeedbackDialogFragment as a dialog.
 */
package com.calnevia.international.pure360.ui.main.profile.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.fragment.BaseFragment;
import com.calnevia.international.pure360.fragment.ContactUsFragment;
import com.calnevia.international.pure360.fragment.FeedbackDialogFragment;
import com.calnevia.international.pure360.ui.main.profile.setting.SettingItemViews;

/**
 * Help page of the settings: contact us, and feedback on the app.
 */
public class HelpFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Row view ids; they must stay different so that onClick can tell the two rows apart.
     */
    private static final int ITEM_CONTACT_US = 1;
    private static final int ITEM_FEEDBACK = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        view.findViewById(R.id.ibBack).setOnClickListener(v -> getActivity().onBackPressed());

        LinearLayout llHelpItem = view.findViewById(R.id.llHelpItem);
        llHelpItem.addView(SettingItemViews.createItem(getActivity(), ITEM_CONTACT_US, R.mipmap.ic_contact_us,
                getString(R.string.setting_contact_us), null, true, this));
        // A null icon hides the icon, and a null value hides the value text.
        llHelpItem.addView(SettingItemViews.createItem(getActivity(), ITEM_FEEDBACK, null,
                getString(R.string.setting_feedback), null, true, this));
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ITEM_CONTACT_US:
                addFragment(R.id.fragment_container, ContactUsFragment.newInstance(), ContactUsFragment.class.getName());
                break;
            case ITEM_FEEDBACK:
                // The child fragment manager ties the dialog to this fragment.
                new FeedbackDialogFragment().show(getChildFragmentManager(), FeedbackDialogFragment.class.getName());
                break;
        }
    }
}
