package com.calnevia.international.pure360.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnevia.international.pure360.AppRunner;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.MainActivity;
import com.calnevia.international.pure360.activity.WebViewActivity;
import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.util.AppUtils;
import com.daimajia.slider.library.SliderLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;

/** The in-app browser and the Power Pack store page, from the member home, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void aPartnerSiteOpensInTheBrowserWhichUploadsAndHandsOtherLinksOnAndTheBannerAndLinkOpenThePowerPackStore() throws IOException {
        AppRunner app = PointsTest.launchAmy();
        app.click(R.id.btnMyReward);
        app.click(R.id.llWebsite);
        assertTrue(app.current() instanceof WebViewActivity);
        WebView page = app.current().findViewById(R.id.wvContent);
        ShadowWebView browser = shadowOf(page);
        assertEquals("https://juice.example", browser.getLastLoadedUrl());
        // onPageFinished is called by hand, since the shadow never finishes a load; it must hide
        // the loading bar.
        browser.getWebViewClient().onPageFinished(page, "https://juice.example");
        assertEquals(View.GONE, app.current().findViewById(R.id.pbLoading).getVisibility());

        // A file field of the page: the camera writes a photo where the chooser asked, and the photo goes back to the page.
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        application.grantPermissions(Manifest.permission.CAMERA);
        // A one-slot array lets the file-chooser callback lambda hand back the picked URIs.
        Uri[][] picked = new Uri[1][];
        // The chooser is started for a result, which is why it is read with
        // getNextStartedActivityForResult.
        browser.getWebChromeClient().onShowFileChooser(page, uris -> picked[0] = uris, null);
        Intent chooser = application.getNextStartedActivityForResult().intent;
        // The first initial intent is the camera capture, and its EXTRA_OUTPUT is where the photo
        // should go.
        Uri photo = ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo file is written under the cache directory by the URI's last path segment, so a
        // file exists when the result arrives.
        try (OutputStream out = new FileOutputStream(new File(app.current().getCacheDir(), photo.getLastPathSegment()))) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(app.current()).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(photo, picked[0][0]);

        // Returning true means the browser handles the tel: link itself by starting an activity
        // with that URI. After settle, the current activity is MainActivity.
        assertTrue(browser.getWebViewClient().shouldOverrideUrlLoading(page, "tel:21234567"));
        assertEquals(Uri.parse("tel:21234567"), application.peekNextStartedActivity().getData());
        app.settle();
        assertTrue(app.current() instanceof MainActivity);

        app.current().onBackPressed();
        app.settle();
        SliderLayout banners = app.current().findViewById(R.id.slider);
        // Slides are selected without animation, so the click reaches the slide at that position
        // at once.
        banners.setCurrentPosition(0, false);
        app.click(banners.getCurrentSlider().getView());
        // Slide 0 opens its web address in the in-app browser via the "url" extra.
        assertEquals("https://www.studio-app.example/yoga", app.current().getIntent().getStringExtra("url"));
        app.current().onBackPressed();
        app.settle();
        banners.setCurrentPosition(2, false);
        banners.getCurrentSlider().getView().performClick();
        app.settle();
        // The URL is passed as the assertion message, so a failure shows what was loaded.
        String store = shadowOf((WebView) app.current().findViewById(R.id.wvMain)).getLastLoadedUrl();
        // Slide 2 opens the store with autofill, language 1 and the member's id and first name in
        // the query.
        assertTrue(store, store.startsWith("https://store-one.example/index.php?autofill=true&language_id=1&member_id="));
        assertTrue(store, store.contains("&first_name=Amy&"));

        // the Power Pack link opens the store page too
        app.current().onBackPressed();
        app.settle();
        AppUtils.openDeepLink(app.current(), "pure360://powerpack");
        app.settle();
        assertTrue(shadowOf((WebView) app.find(R.id.wvMain)).getLastLoadedUrl().startsWith("https://store-one.example/index.php?autofill=true"));

        // a region without a store page keeps the banner on the home
        app.current().onBackPressed();
        app.settle();
        // The banners are looked up again after the region id is set to 3; for that region,
        // clicking slide 2 must leave wvMain hidden.
        AppPreferences.getInstance().setRegionId(3);
        banners = app.current().findViewById(R.id.slider);
        banners.setCurrentPosition(2, false);
        banners.getCurrentSlider().getView().performClick();
        app.settle();
        assertFalse(app.isShown(R.id.wvMain));
    }

    @Test
    public void aFailedImageLeavesThePartnerSiteUpAndALinkNoAppTakesLeavesItToo() {
        AppRunner app = PointsTest.launchAmy();
        app.click(R.id.btnMyReward);
        app.click(R.id.llWebsite);
        WebView page = app.current().findViewById(R.id.wvContent);
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onReceivedError(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://juice.example/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        app.settle();
        assertFalse(app.visibleTexts().contains(app.current().getString(R.string.error_network)));

        // no app on the device takes mail
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:hello@juice.example"));
        app.settle();
        assertTrue(app.current() instanceof WebViewActivity);
    }
}
