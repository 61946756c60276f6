// Stand-in for the POS printer SDK's printer connection (vendor SDK, not served; the code calls it by its
// shrunk name). The printer is a device: connecting to a bonded device's address succeeds and reports
// status 1; what the printer commands send is kept in `written`, where a test can read it, in place of
// going out over Bluetooth, and each label's print command is printed as it comes. A closed connection reports a failed send (status 3) for what is sent to it.
package net.posprinter;

import java.io.ByteArrayOutputStream;

public class c {

    public final int type;
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private String address;
    private b_2 listener;

    c(int type) {
        this.type = type;
    }

    public boolean b(String address, b_2 listener) {
        this.address = address;
        this.listener = listener;
        boolean connected = address != null && !address.isEmpty();
        if (listener != null) {
            listener.onStatus(connected ? 1 : 2, address, connected ? "connected" : "no address");
        }
        return connected;
    }

    boolean isConnected() {
        return address != null;
    }

    void send(byte[] bytes) {
        if (address == null) {
            if (listener != null) {
                listener.onStatus(3, null, "not connected");
            }
            return;
        }
        written.write(bytes, 0, bytes.length);
        // a label's print command printed as the printer takes it (what a user sees come out of the printer)
        String sent = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (int at = sent.indexOf("PRINT "); at >= 0; at = sent.indexOf("PRINT ", at + 1)) {
            System.out.println("[printer] " + address + ": label printed (" + sent.substring(at, sent.indexOf('\r', at) < 0 ? sent.length() : sent.indexOf('\r', at)) + ")");
        }
    }

    public void close() {
        address = null;
    }
}
