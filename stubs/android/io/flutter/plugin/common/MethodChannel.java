// Stand-in for Flutter's MethodChannel (the Flutter embedding is not served): hands each MethodCall
// the Dart side sends on the channel to the handler, and the handler's result back as the reply.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void notImplemented();
    }

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall((MethodCall) message, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(result);
                    }

                    // An empty reply, as the engine sends for a method that no handler knows.
                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                }));
    }
}
