package com.calnevia.international.pure360.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.fragment.TeacherDetailFragment;

/**
 * The detail page of the teacher of the teacherId extra, titled with the title extra.
 */
public class TeacherDetailActivity extends SinglePageActivity {

    @Override
    protected Fragment createPage(Intent intent) {
        setTitle(intent.getStringExtra("title"));
        return TeacherDetailFragment.newInstance(intent.getIntExtra("teacherId", -1));
    }
}
