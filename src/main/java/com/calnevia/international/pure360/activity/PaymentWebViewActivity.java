package com.calnevia.international.pure360.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.fragment.PaymentWebViewFragment;

/**
 * The payment page of a Power Pack purchase (the url extra) under a toolbar with an up button;
 * the title is the first page's.
 */
public class PaymentWebViewActivity extends BaseActivity {

    private String title;

    public String getPageTitle() {
        return title;
    }

    public void setPageTitle(String title) {
        this.title = title;
        setTitle(title);
    }

    /** Takes the up button away once the purchase is done: the page closes itself. */
    public void resetActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_with_toolbar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showFragment(R.id.fragment_container, PaymentWebViewFragment.newInstance(getIntent().getStringExtra("url")),
                PaymentWebViewFragment.class.getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
