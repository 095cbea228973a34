/*
 * Shows a web page under a toolbar with an up button. onCreate reads the "title", "url" and
 * "addLangParam" extras from the launching intent and sets the title. It adds a lang query
 * parameter to the URL unless addLangParam is false, then hands the URL to a WebViewFragment
 * placed in R.id.fragment_container. The language code is read from AppPreferences once, when
 * onCreate runs. Tapping the up button finishes the activity.
 */
package com.calnevia.international.pure360.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.fragment.WebViewFragment;
import com.calnevia.international.pure360.data.AppPreferences;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.clContainer)
    CoordinatorLayout clContainer;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Holds the "title" extra as read in onCreate; getPageTitle returns this value.
     */
    private String title;

    String url;

    /**
     * Defaults to true when the launching intent has no "addLangParam" extra, so callers must pass
     * false explicitly to get the bare URL.
     */
    private boolean addLangParam;

    // Appends the lang parameter that matches the app language
    private String appendLangParam(String url) {

        // A URL with no "?" gets "?lang=…" and one with a "?" gets "&lang=…", so existing
        // parameters stay intact. For example, with language "en", "/page" becomes "/page?lang=en"
        // and "/page?a=1" becomes "/page?a=1&lang=en". It goes before a "#" fragment, so
        // "/page#top" becomes "/page?lang=en#top". Any language other than "en" or "zh-cn"
        // maps to "tc".
        if (!url.contains("?") && !url.contains("#")) {
            // The stored language "zh-cn" is sent as "sc". The same three-way language test is
            // repeated in each of the three URL shapes below.
            if (AppPreferences.getInstance().getLanguage().equals("en"))
                url = url + "?lang=en";
            else if (AppPreferences.getInstance().getLanguage().equals("zh-cn"))
                url = url + "?lang=sc";
            else
                url = url + "?lang=tc";
        } else if (!url.contains("#")) {
            if (AppPreferences.getInstance().getLanguage().equals("en"))
                url = url + "&lang=en";
            else if (AppPreferences.getInstance().getLanguage().equals("zh-cn"))
                url = url + "&lang=sc";
            else
                url = url + "&lang=tc";
        } else if (url.contains("#")) {
            // The limit of 2 splits only at the first "#", so a fragment holding another "#" stays
            // whole in str[1]. For example, "/a?x=1#b#c" gives "/a?x=1" and "b#c", and with
            // language "en" the result is "/a?x=1&lang=en#b#c".
            String[] str = url.split("#", 2);
            // Only the part before the fragment is searched for "?", because a "?" after "#"
            // belongs to the fragment and does not start a query.
            String separator = str[0].contains("?") ? "&" : "?";

            if (AppPreferences.getInstance().getLanguage().equals("en"))
                url = str[0] + separator + "lang=en#" + str[1];
            else if (AppPreferences.getInstance().getLanguage().equals("zh-cn"))
                url = str[0] + separator + "lang=sc#" + str[1];
            else
                url = str[0] + separator + "lang=tc#" + str[1];
        }

        return url;


    }

    public String getPageTitle() {
        return title;
    }

    /**
     * Changes only the shown activity title; the title field read by getPageTitle keeps the value
     * taken from the intent.
     */
    public void setPageTitle(String title) {
        this.setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_with_toolbar);
        // Binding must follow setContentView so that the toolbar, clContainer and appbar fields
        // can be found in the inflated layout; setSupportActionBar below needs toolbar to be set.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        addLangParam = getIntent().getBooleanExtra("addLangParam", true);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the bound toolbar here because setSupportActionBar was
        // called with it on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle(title);
        // The URL is built once from the intent extra; the fragment receives the final string,
        // with or without the lang parameter.
        String currentUrl = addLangParam ? appendLangParam(url) : url;
        showFragment(R.id.fragment_container, WebViewFragment.newInstance(currentUrl), "WebViewFragment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. Finishing the activity returns to
        // the previous screen, and the event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
