// Stand-in for the biometric prompt helper (support.biometric.prompt, not served). It stands for
// the device's fingerprint sensor: not available unless a test sets it; while available,
// authenticate waits for a finger on the sensor (touch) and reports whether it matched.
package support.biometric.prompt;

import android.content.Context;

public class BiometricHelper {
    private static final BiometricHelper INSTANCE = new BiometricHelper();
    private boolean available;
    private BiometricCallback pending;

    public interface BiometricCallback {
        void onSucceeded();

        void onFailed();

        void onError(int code, String error);

        void onUsePassword();

        void onCancel();
    }

    public static BiometricHelper getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void authenticate(BiometricCallback callback) {
        if (!available) {
            callback.onError(1, "Biometric hardware unavailable");
            return;
        }
        pending = callback;
    }

    public void touch(boolean matched) {
        BiometricCallback callback = pending;
        if (callback == null) {
            return;
        }
        if (matched) {
            pending = null;
            callback.onSucceeded();
        } else {
            callback.onFailed();
        }
    }
}
