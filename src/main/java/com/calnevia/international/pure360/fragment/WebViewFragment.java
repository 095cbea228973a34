/*
 * Hosts a WebView that loads the URL given to newInstance and fits it into the activity around it.
 * A WebViewClient tracks loading, reports main-page errors with a dialog and to New Relic, and
 * hands non-web links to other apps. The chrome client swaps the page container for fullscreen
 * content and runs the file chooser, which may first ask for camera permission.
 * onRequestPermissionsResult and onActivityResult continue that flow under request code 100.
 * filePathCallback, photoUri and videoUri carry one chooser request from onShowFileChooser to
 * onActivityResult, where they are answered and cleared.
 */
package com.calnevia.international.pure360.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.NewRelic;
import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.WebViewActivity;
import com.calnevia.international.pure360.util.AppLogger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class WebViewFragment extends BaseFragment {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    /**
     * The pending WebView file-chooser callback. It is held from onShowFileChooser until
     * onActivityResult answers it, or until a newer request replaces it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Camera output targets created in launchFileChooser; onActivityResult reads them when the
     * result carries no picked URI.
     */
    private Uri photoUri, videoUri;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.wvContent)
    WebView wvContent;

    /**
     * Creates an empty file in the app cache directory, named by the current time to the second
     * plus ext, and returns a content URI for it through the FileProvider authority so a camera
     * app can write into it. createNewFile returns false when the name already exists, so two
     * calls with the same ext within one second throw IOException.
     */
    private static Uri createMediaFile(Context context, String ext) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = timeStamp + "." + ext;
        File cache_dir = context.getCacheDir();
        File file = new File(cache_dir, imageFileName);
        if (!file.createNewFile()) {
            throw new java.io.IOException("Failed to create new file");
        }
        return FileProvider.getUriForFile(context, "com.calnevia.international.pure360.imageprovider", file);
    }

    /**
     * True only when uri is non-null and the document it names has a positive length. A capture
     * target that the camera left empty reads as length 0 and is rejected.
     */
    private static boolean hasMediaContent(Context context, Uri uri) {
        DocumentFile documentFile = uri == null ? null : DocumentFile.fromSingleUri(context, uri);
        return documentFile != null && documentFile.length() > 0;
    }

    /**
     * Shows HTML5 fullscreen content by detaching rlContainer from its parent and attaching the
     * supplied view in its place, with the action bar hidden and the screen locked to landscape;
     * hiding reverses each of these steps.
     */
    class FullscreenChromeClient extends WebChromeClient {
        private View customView = null;
        private CustomViewCallback customViewCallback = null;

        @Override
        public void onHideCustomView() {
            // There is nothing to undo unless onShowCustomView stored a view, so a hide without a
            // prior show is ignored.
            if (customView != null) {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }

                ActionBar actionBar = ((WebViewActivity) getActivity()).getSupportActionBar();
                Objects.requireNonNull(actionBar).show();
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The custom view's parent is the one rlContainer was removed from, so adding
                // rlContainer back there restores the page.
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(rlContainer);
                customView = null;
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A show request while a callback is still stored ends the stored one and returns
            // without attaching the new view or keeping its callback, so the container swap is
            // never done twice.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
                return;
            }

            ActionBar actionBar = ((WebViewActivity) getActivity()).getSupportActionBar();
            Objects.requireNonNull(actionBar).hide();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Replace the page container with the fullscreen view
            ViewGroup parent = (ViewGroup) rlContainer.getParent();
            parent.removeView(rlContainer);
            parent.addView(view);
            customView = view;
            customViewCallback = callback;
        }

    }

    /**
     * The URL travels in the arguments Bundle under "url", so it survives fragment recreation;
     * onCreateView reads it back with getString.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a system chooser for picking any openable image or video. When camera permission is
     * granted, it also offers photo and video capture intents that write into fresh cache files.
     * The capture entries are added only if both files are created; otherwise the chooser shows
     * just the picker. Request code 100 routes the result to onActivityResult.
     */
    final void launchFileChooser() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("*/*");
        String[] mimeTypes = {"image/*", "video/*"};
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, galleryIntent);

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                photoUri = createMediaFile(getActivity(), "jpg");
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Read and write grants let the camera app open the FileProvider URI that it must
                // write to.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                videoUri = createMediaFile(getActivity(), "mp4");
                Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePictureIntent, takeVideoIntent});
            } catch (Exception ex) {
                Log.d(TAG, "Failed to create take picture intent: " + ex);
            }
        }

        try {
            startActivityForResult(chooser, 100);
        } catch (Exception e) {
            e.printStackTrace();
            // If the chooser cannot start, the pending callback is dropped, so a later
            // onShowFileChooser finds no earlier request to answer.
            filePathCallback = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The URI list is chosen in this order: a picked document in the result Intent, then the
        // photo file if it has content, then the video file if it has content, else an empty
        // array. A cancelled result also sends the empty array. For example, a result with no data
        // URI after a photo was written to photoUri sends {photoUri}; if both capture files are
        // still empty, the array stays empty.
        if (requestCode == 100) {
            Uri[] uris = new Uri[0];
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getData() != null) {
                    // FileChooserParams.parseResult exists only from API 21; older versions wrap
                    // the data URI directly.
                    if (Build.VERSION.SDK_INT >= 21) {
                        uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    } else {
                        uris = new Uri[]{data.getData()};
                    }
                } else if (hasMediaContent(getActivity(), photoUri)) {
                    uris = new Uri[]{photoUri};
                } else if (hasMediaContent(getActivity(), videoUri)) {
                    uris = new Uri[]{videoUri};
                }
            }
            // The callback gets the array even when it is empty, and all chooser state is then
            // cleared so the next request starts fresh.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(uris);
            }
            filePathCallback = null;
            photoUri = null;
            videoUri = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);
        String webUrl = getArguments().getString("url");
        AppLogger.log("WebViewFragment", "webUrl = " + webUrl);
        // Taken once, when the view is created. Error reports to New Relic use it as the
        // transaction start, so their duration runs from view creation to the error, not from the
        // start of the failing request.
        long startTime = System.currentTimeMillis();
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setUseWideViewPort(true);
        wvContent.getSettings().setLoadWithOverviewMode(true);
        // No-cache mode together with clearCache makes each load come from the network.
        wvContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvContent.getSettings().setDomStorageEnabled(true);
        wvContent.clearCache(true);
        // FileChooserClient extends FullscreenChromeClient, so this one client handles progress,
        // file choosing and fullscreen content.
        wvContent.setWebChromeClient(new FileChooserClient());
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbLoading.setVisibility(View.GONE);
                // The activity title is taken from the page only when the activity has none yet.
                // getActivity is null if the page finishes after the fragment is detached.
                if (getActivity() != null) {
                    String title = ((WebViewActivity) getActivity()).getPageTitle();
                    if (title == null) {
                        ((WebViewActivity) getActivity()).setPageTitle(view.getTitle());
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Logged as the error code and description joined by " | ".
                String errorInfo = error.getErrorCode() + " | " + error.getDescription().toString();
                Log.e("WebView Error: ", errorInfo);

                // Only an error of the main page opens this dialog; confirming leaves the screen
                // through back navigation.
                if (request.isForMainFrame()) {
                    SimpleMsgDialogFragment.newConfirmInstance(getString(R.string.oops), getString(R.string.error_network), new SimpleMsgDialogFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            getActivity().onBackPressed();
                        }
                    }).show(getChildFragmentManager(), SimpleMsgDialogFragment.class.getName());
                }

                long finishTime = System.currentTimeMillis();
                // Reported as a failed GET, with the WebView error code in the status field and
                // zero bytes sent and received.
                NewRelic.noticeHttpTransaction(String.valueOf(request.getUrl()),
                        "GET",
                        error.getErrorCode(),
                        startTime,
                        finishTime,
                        0,
                        0);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with non-web schemes, such as tel: or mailto:, go to the system and this
                // screen closes when an app handles them; http and https stay in the WebView.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // If no app handles the link, true is still returned, so the WebView does not
                    // load it and the screen stays open.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // isAdded guards getActivity, which is null once the fragment is detached.
                    if (isAdded()) {
                        getActivity().finish();
                    }
                    return true;
                } else {
                    // Returning false lets the WebView load http and https pages itself.
                    return false;
                }
            }
        });

        wvContent.loadUrl(webUrl);

        return view;
    }

    class FileChooserClient extends FullscreenChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Once onPageFinished hides the bar, later progress updates are ignored.
            if (pbLoading.getVisibility() == View.VISIBLE) {
                pbLoading.setProgress(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A still-pending callback from an earlier request is answered with null before it is
            // replaced, so the page is not left waiting on it.
            if (WebViewFragment.this.filePathCallback != null) {
                WebViewFragment.this.filePathCallback.onReceiveValue(null);
                WebViewFragment.this.filePathCallback = null;
            }

            WebViewFragment.this.filePathCallback = filePathCallback;

            // Without camera permission on API 23 and up, the chooser opens only after the
            // permission dialog, from onRequestPermissionsResult. Below API 23, permissions are
            // granted at install, so it launches directly.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchFileChooser();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                } else {
                    launchFileChooser();
                }
            }
            // Returning true tells the WebView that this code will answer filePathCallback.
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The chooser opens whatever the user answered. launchFileChooser checks the permission
        // again and leaves out the camera entries when it was denied.
        if (requestCode == 100) {
            launchFileChooser();
        }
    }
}
