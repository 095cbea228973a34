// Stand-in for Flutter's BinaryMessenger (the Flutter embedding is not served; its engine is native
// code). Messages are passed as objects, not encoded into byte buffers.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a message from the platform side to the Dart side of the channel. */
    void send(String channel, Object message, BinaryReply callback);

    /** Sets the platform-side handler that receives the messages the Dart side sends. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
