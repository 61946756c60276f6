// Stand-in for the POS printer SDK's entry point (vendor SDK, not served; the code calls it by its shrunk
// name): d(context) starts the SDK, b(type) makes a connection of that device type (2: Bluetooth).
package net.posprinter;

import android.content.Context;

public final class e {

    private e() {
    }

    public static void d(Context context) {
        PosSdk.context = context.getApplicationContext();
    }

    public static c b(int type) {
        return new c(type);
    }
}
