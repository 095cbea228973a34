package com.calnevia.international.pure360.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.fragment.TutorialPageFragment;

/**
 * The tutorial after a member's first sign-in: five TutorialPageFragment pages, each with a next
 * arrow; the last one goes on to MainActivity.
 */
public class TutorialActivity extends BaseActivity {

    private static final int PAGE_COUNT = 5;

    private ViewPager vpTutorial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        AppPreferences.getInstance().setTutorialShown(true);

        vpTutorial = findViewById(R.id.vpTutorial);
        vpTutorial.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return TutorialPageFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
    }

    /** Turns to a page; a number past the last page stays on the last. */
    public void setCurrentPage(int page) {
        vpTutorial.setCurrentItem(page);
    }
}
