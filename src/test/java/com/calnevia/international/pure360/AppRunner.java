package com.calnevia.international.pure360;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.calnevia.international.pure360.data.AppPreferences;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs the app under Robolectric the way Android would: it launches the launcher activity that the
 * manifest declares, starts each activity of the app that the app asks for, destroys those that
 * finish, and runs the main looper, with its clock, until the screen settles. The start example
 * and the tests go through it, looking at and tapping the screen as a user would.
 */
public class AppRunner {
    private final Application application = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final List<Intent> handedOn = new ArrayList<>();

    /** The screens of the launch before, in this run of the tests. */
    private static List<ActivityController<? extends Activity>> earlier = new ArrayList<>();

    /**
     * Launches the app as a tap on its launcher icon does after it is installed, and waits for the
     * screen to settle. The screens of an earlier test's launch, which live on in this run, are
     * closed first.
     */
    public static AppRunner launch() {
        enableClicks();
        for (int i = earlier.size() - 1; i >= 0; i--) {
            (i == earlier.size() - 1 ? earlier.get(i).pause().stop() : earlier.get(i)).destroy();
        }
        forgetFileProviderPaths();
        AppRunner runner = new AppRunner();
        earlier = runner.activities;
        runner.start(runner.application.getPackageManager().getLaunchIntentForPackage(runner.application.getPackageName()));
        runner.settle();
        return runner;
    }

    /**
     * Launches the app for a member who has seen the tutorial before: the first start's questions
     * are answered (the privacy notice Yes, the first city), then the member signs in.
     */
    public static AppRunner launchSignedIn(String email, String password) {
        AppRunner app = launch();
        app.click(R.id.btnYes);
        app.choose(0);
        AppPreferences.getInstance().setTutorialShown(true);
        app.click(R.id.tvLogin);
        ((EditText) app.current().findViewById(R.id.etUserName)).setText(email);
        ((EditText) app.current().findViewById(R.id.etPassword)).setText(password);
        app.click(R.id.btnLogin);
        return app;
    }

    /**
     * ButterKnife ignores the taps that come while the re-enabling after a tap waits in the main
     * looper; Robolectric drops what an earlier test left there, so each run starts with taps on.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * FileProvider keeps the folders of the first app that asked it; Robolectric gives each test
     * new folders, so each run starts with none kept.
     */
    private static void forgetFileProviderPaths() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!activities.isEmpty() && !current().isFinishing()) {
                activities.get(activities.size() - 1).pause().stop();
            }
            activities.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until nothing has come from other threads (network answers) and no
     * activity has been started for a second, while the looper's clock runs ten times as fast, so
     * that animations, countdowns and delays end. The screen is drawn while it changes, for at
     * most 30 s of the looper's clock: a view that asks to be drawn again each time it is drawn
     * would keep it busy for ever.
     */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int draws = 0;
        for (int quiet = 0; quiet < 100; quiet++) {
            if (!looper.isIdle()) {
                quiet = 0;
            }
            looper.idleFor(Duration.ofMillis(100));
            if (quiet == 0 && draws++ < 300) {
                draw();
            }
            if (followStartedActivities()) {
                quiet = 0;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Runs the main looper for about a third of a second of real time, so that the answers of
     * calls made without a launched app (network replies come from other threads) arrive.
     */
    public static void idleMainLooper() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Draws the windows as the screen would, which Robolectric leaves out: scrolls that move on as
     * a view is drawn (a pager turning its page) go on then.
     */
    private void draw() {
        if (activities.isEmpty()) {
            return;
        }
        for (View window : windows()) {
            if (window.getWidth() > 0 && window.getHeight() > 0) {
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private boolean followStartedActivities() {
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(application).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null) {
                intent.setComponent(intent.resolveActivity(application.getPackageManager()));
            }
            if (intent.getComponent() != null && application.getPackageName().equals(intent.getComponent().getPackageName())) {
                start(intent);
                changed = true;
            } else {
                handedOn.add(intent);
            }
        }
        ActivityController<? extends Activity> top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> finished = activities.remove(i);
                if (i > 0) {
                    deliverResult(finished.get(), activities.get(i - 1).get());
                }
                finished.pause().stop().destroy();
                changed = true;
            }
        }
        if (!activities.isEmpty() && activities.get(activities.size() - 1) != top) {
            activities.get(activities.size() - 1).restart().resume();
        }
        return changed;
    }

    /** Hands the result that a finished activity set to the activity below it, which started it. */
    private static void deliverResult(Activity finished, Activity caller) {
        ShadowActivity result = shadowOf(finished);
        if (result.getResultCode() != Activity.RESULT_CANCELED || result.getResultIntent() != null) {
            shadowOf(caller).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
        }
    }

    /** Turns the screen: Android builds the activity on top again from its saved state. */
    public void rotate() {
        activities.get(activities.size() - 1).recreate();
        settle();
    }

    /** The last intent that the app handed on to another app (the gallery, a mail app ...). */
    public Intent lastHandedOn() {
        return handedOn.get(handedOn.size() - 1);
    }

    /** Whether every activity of the app has finished. */
    public boolean isClosed() {
        return activities.isEmpty();
    }

    /** The activity on top. */
    public Activity current() {
        return activities.get(activities.size() - 1).get();
    }

    private List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog fragment shows its dialog again each time its activity comes back.
            if (dialog.isShowing() && !shown.contains(dialog)) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The windows on screen, the activity's first, then the dialogs over it. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        windows.add(current().getWindow().getDecorView());
        for (Dialog dialog : shownDialogs()) {
            windows.add(dialog.getWindow().getDecorView());
        }
        return windows;
    }

    /** The texts a user sees, window by window, in the order of the views. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collectTexts(window, texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether a view with this id is on screen, in a dialog or in the activity. */
    public boolean isShown(int id) {
        return find(id) != null;
    }

    /** The view with this id on the topmost window that shows it, or null. */
    public View find(int id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> shown = new ArrayList<>();
            collectShown(windows.get(i), id, shown);
            // A pager's side pages hold views with the same ids, shown but off screen.
            for (View view : shown) {
                if (view.getGlobalVisibleRect(new Rect())) {
                    return view;
                }
            }
            if (!shown.isEmpty()) {
                return shown.get(0);
            }
        }
        return null;
    }

    private static void collectShown(View view, int id, List<View> shown) {
        if (view.getId() == id && view.isShown()) {
            shown.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), id, shown);
            }
        }
    }

    /** Taps the view with this id on the topmost window that shows it, then lets the screen settle. */
    public void click(int id) {
        View view = find(id);
        if (view == null) {
            throw new IllegalStateException("not on screen: " + application.getResources().getResourceEntryName(id));
        }
        click(view);
    }

    /** Taps a view, such as a row of a list, then lets the screen settle. */
    public void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * Taps the first view that shows this text on the topmost window that has one (or the
     * clickable view around it, as a finger on the text would), then lets the screen settle.
     */
    public void click(String text) {
        List<View> windows = windows();
        View view = null;
        for (int i = windows.size() - 1; i >= 0 && view == null; i--) {
            view = withText(windows.get(i), text);
        }
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new IllegalStateException("not on screen: " + text);
        }
        view.performClick();
        settle();
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list of choices of the dialog on top, or null when no dialog offers a choice. */
    public ListView choices() {
        List<Dialog> dialogs = shownDialogs();
        if (!dialogs.isEmpty() && dialogs.get(dialogs.size() - 1) instanceof AlertDialog) {
            return ((AlertDialog) dialogs.get(dialogs.size() - 1)).getListView();
        }
        return null;
    }

    /** Taps a choice of the dialog on top, then lets the screen settle. */
    public void choose(int position) {
        ListView list = choices();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        settle();
    }

    /** Draws the screen (the activity with the dialogs over it, centred) into a PNG file. */
    public void writePng(File file) throws IOException {
        View screen = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            if (window != screen) {
                canvas.drawColor(0x99000000);
            }
            int save = canvas.save();
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
