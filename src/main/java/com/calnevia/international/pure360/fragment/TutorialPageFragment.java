/*
 * Builds one page of the onboarding tutorial, chosen by a page index passed through the fragment
 * arguments. newInstance stores the index, and onCreateView binds the views with ButterKnife and
 * fills in the title, the message and a language-specific bottom image for indices 0 to 4.
 * onDestroyView releases the bindings. A click either opens MainActivity and closes the host, or
 * asks the hosting TutorialActivity to move to the next index.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.activity.TutorialActivity;
import com.calnevia.international.pure360.data.AppPreferences;

public class TutorialPageFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the index and onCreateView reads it back.
     */
    private static String PAGE_ARG_KEY = "page";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.btnSwitchOn)
    Button btnSwitchOn;
    @BindView(R.id.ivTutBottom)
    ImageView ivTutBottom;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    Unbinder unbinder;
    /**
     * Index read from the arguments in onCreateView; onViewClicked adds one to it when advancing.
     */
    private int page;

    /**
     * The index goes through setArguments rather than a field, so it comes back when the framework
     * re-creates the fragment, because arguments are restored with it.
     */
    public static TutorialPageFragment newInstance(int page) {
        TutorialPageFragment f = new TutorialPageFragment();

        Bundle args = new Bundle();
        args.putInt(PAGE_ARG_KEY, page);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Index 4 differs from the rest: it shows the switch-on button, hides the message block
        // and reuses the first page's image. Any index outside 0 to 4 matches no case and leaves
        // the layout's own text and image.
        page = getArguments().getInt(PAGE_ARG_KEY);
        switch (page) {
            case 0:
                tvTitle.setText(R.string.tut_page1_title);
                tvMsg.setText(R.string.tut_page1_content);
                loadBottomImage("ic_tutorial_bottom_1_");
                break;
            case 1:
                tvTitle.setText(R.string.tut_page2_title);
                tvMsg.setText(R.string.tut_page2_content);
                loadBottomImage("ic_tutorial_bottom_2_");
                break;
            case 2:
                tvTitle.setText(R.string.tut_page3_title);
                tvMsg.setText(R.string.tut_page3_content);
                loadBottomImage("ic_tutorial_bottom_3_");
                break;
            case 3:
                tvTitle.setText(R.string.tut_page4_title);
                tvMsg.setText(R.string.tut_page4_content);
                loadBottomImage("ic_tutorial_bottom_4_");
                break;
            case 4:
                tvTitle.setText(R.string.tut_page5_title);
                btnSwitchOn.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                loadBottomImage("ic_tutorial_bottom_1_");
                break;
        }



        return rootView;
    }

    // Picks the localized bottom image by appending the language suffix to the resource prefix
    private void loadBottomImage(String resPrefix) {
        String resId;

        // Example: prefix "ic_tutorial_bottom_2_" with language "zh-hk" gives
        // "ic_tutorial_bottom_2_tc". A language not listed falls back to the "en" suffix.
        if (AppPreferences.getInstance().getLanguage().equals("en")) {
            resId = resPrefix + "en";
        } else if (AppPreferences.getInstance().getLanguage().equals("zh-hk")) {
            resId = resPrefix + "tc";
        } else if (AppPreferences.getInstance().getLanguage().equals("zh-cn")) {
            resId = resPrefix + "sc";
        } else {
            resId = resPrefix + "en";
        }

        // The name is looked up at run time in the mipmap type, so each prefix and suffix pairing
        // must exist as a resource; getIdentifier returns 0 for an unknown name.
        int id = getResources().getIdentifier(resId, "mipmap",
                getActivity().getPackageName());
        Drawable drawable = getResources().getDrawable(id);
        ivTutBottom.setImageDrawable(drawable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so nothing uses them afterwards.
        unbinder.unbind();
    }

    @OnClick({R.id.btnSwitchOn, R.id.ivNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSwitchOn:
                // The flag extra is set before MainActivity starts, and finishing the host
                // afterwards removes the tutorial from the back stack.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("isFromLogin", true);

                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.ivNext:
                ((TutorialActivity) getActivity()).setCurrentPage(page+1);
                break;
        }
    }
}
