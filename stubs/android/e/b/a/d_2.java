// Stand-in for the biometric check the code calls under the shrunk name e.b.a.d_2 (an unidentified
// library, not served): b = the check for a context, e = whether the device has a usable
// fingerprint sensor. The device is the one BiometricHelper stands in for.
package e.b.a;

import android.content.Context;

import support.biometric.prompt.BiometricHelper;

public class d_2 {
    private final Context context;

    private d_2(Context context) {
        this.context = context;
    }

    public static d_2 b(Context context) {
        return new d_2(context);
    }

    public boolean e() {
        return BiometricHelper.getInstance(context).isAvailable();
    }
}
