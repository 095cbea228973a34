package com.calnevia.international.pure360.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.fragment.ClassDetailFragment;

/**
 * The detail page of a class type, titled with the title extra. The class type comes as classId;
 * a schedule row adds the mood, the special and the vaccinated flag of the class tapped.
 */
public class ClassDetailActivity extends SinglePageActivity {

    @Override
    protected Fragment createPage(Intent intent) {
        setTitle(intent.getStringExtra("title"));
        return ClassDetailFragment.newInstance(intent.getIntExtra("classId", -1),
                intent.getIntExtra("classTypeId", -1), intent.getIntExtra("moodId", -1),
                intent.getIntExtra("classSpecialId", -1), intent.getStringExtra("classSpecialName"),
                intent.getStringExtra("classSpecialColor"), intent.getBooleanExtra("isVaccinated", false));
    }
}
