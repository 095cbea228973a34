/*
 * Brings app links from Android intents to the Flutter side over a method channel and an event
 * channel. The link in the launching intent is saved in onCreate and sent back when Dart calls the
 * initialLink method. Links that arrive later through onNewIntent with a VIEW action go out as
 * events instead. Events flow only while Dart listens: onListen builds a receiver around the event
 * sink, onCancel drops it, and onNewIntent calls that receiver's onReceive itself.
 */
package com.calnevia.international.pure360;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends FlutterFragmentActivity {
    public final String channelName = "pure360lifestyle/channel";
    public final String eventChannelName = "pure360lifestyle/events";
    public String initialLink;
    /**
     * Set by onListen and cleared by onCancel, so it is non-null only while Dart is listening on
     * the event channel.
     */
    public BroadcastReceiver eventReceiver;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor(), this.channelName).setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                MainActivity.handleMethodCall(MainActivity.this, methodCall, result);
            }
        });
        new EventChannel(flutterEngine.getDartExecutor(), this.eventChannelName).setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object args, EventChannel.EventSink events) {
                Intrinsics.checkNotNullParameter(events, "events");
                // Each new listen replaces the previous receiver, so only the latest sink gets
                // links.
                MainActivity.this.eventReceiver = MainActivity.this.createEventReceiver(events);
            }

            @Override
            public void onCancel(Object args) {
                // With no receiver, onNewIntent skips forwarding, so links that arrive now are
                // neither sent nor kept for a later listener.
                MainActivity.this.eventReceiver = null;
            }
        });
    }

    public static final void handleMethodCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        // The initialLink method replies with the link onCreate captured, or null when there was none.
        if (Intrinsics.areEqual(call.method, "initialLink") && activity.initialLink != null) {
            result.success(activity.initialLink);
        } else if (Intrinsics.areEqual(call.method, "initialLink")) {
            result.success(null);
        } else {
            // Any other method name gets notImplemented, so the Dart caller gets an error rather
            // than a reply that never comes.
            result.notImplemented();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // Only onCreate assigns initialLink, so every initialLink call returns this launch link;
        // links from onNewIntent reach Dart only through the event stream.
        this.initialLink = data != null ? data.toString() : null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Only VIEW intents are forwarded, and only while a receiver exists; onReceive is called
        // here as a plain method, not through a system broadcast.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            BroadcastReceiver broadcastReceiver = this.eventReceiver;
            if (broadcastReceiver != null) {
                broadcastReceiver.onReceive(getApplicationContext(), intent);
            }
        }
    }

    /**
     * The returned receiver holds on to this sink, so it stays bound to the stream that was
     * listening when it was built.
     */
    public final BroadcastReceiver createEventReceiver(EventChannel.EventSink events) {
        Intrinsics.checkNotNullParameter(events, "events");
        // Forwards the intent's link to the Flutter event stream
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String link = intent.getDataString();
                // A missing data string emits only an error event.
                if (link == null) {
                    events.error("UNAVAILABLE", "Link unavailable", null);
                    return;
                }
                events.success(link);
            }
        };
    }
}
