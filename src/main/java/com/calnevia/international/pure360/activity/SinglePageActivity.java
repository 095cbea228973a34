package com.calnevia.international.pure360.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnevia.international.pure360.R;

/**
 * An activity that shows one page, made from its intent's extras, in the plain container layout;
 * a recreated activity keeps the page it had.
 */
public abstract class SinglePageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        if (savedInstanceState == null) {
            Fragment page = createPage(getIntent());
            replaceFragment(R.id.fragment_container, page, page.getClass().getName());
        }
    }

    /** The page for the intent's extras. */
    protected abstract Fragment createPage(Intent intent);
}
