/*
 * Checks how MainActivity talks to the Dart side over two channels. pure360lifestyle/channel
 * answers an initialLink call with the link the activity was opened with, or null when there was
 * none. pure360lifestyle/events forwards each later VIEW link only between a listen and a cancel.
 * The tests play the Dart side by calling sendFromDart on the engine's DartExecutor and recording
 * the replies and messages.
 */
package com.calnevia.international.pure360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlutterShellTest {

    @Test
    public void theDartSideGetsTheLaunchLinkAndLaterLinksWhileItListens() {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("app://open/booking/7"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        DartExecutor dart = controller.get().getFlutterEngine().getDartExecutor();

        List<Object> replies = new ArrayList<>();
        dart.sendFromDart("pure360lifestyle/channel", new MethodCall("initialLink", null), replies::add);
        assertEquals("app://open/booking/7", replies.get(0));

        List<Object> events = new ArrayList<>();
        // The handler is registered before listen, so every event the activity sends from then on
        // is recorded.
        dart.setDartMessageHandler("pure360lifestyle/events", (message, reply) -> events.add(message));
        dart.sendFromDart("pure360lifestyle/events", new MethodCall("listen", null), null);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://open/class/9")));
        // A SEND intent carries no link, so nothing is forwarded and the count stays at the one
        // VIEW link.
        controller.newIntent(new Intent(Intent.ACTION_SEND));
        assertEquals(1, events.size());
        assertEquals("app://open/class/9", events.get(0));

        dart.sendFromDart("pure360lifestyle/events", new MethodCall("cancel", null), null);
        // After cancel a new VIEW link is not forwarded, so events still holds only the class/9
        // link.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://open/class/10")));
        assertEquals(1, events.size());
    }

    @Test
    public void theDartSideGetsAnEmptyLaunchLinkWhenTheAppOpenedWithoutOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();

        List<Object> replies = new ArrayList<>();
        activity.getFlutterEngine().getDartExecutor().sendFromDart("pure360lifestyle/channel", new MethodCall("initialLink", null), replies::add);
        // Exactly one reply comes back, and it is null because the MAIN intent carries no data.
        assertEquals(1, replies.size());
        assertNull(replies.get(0));
    }
}
