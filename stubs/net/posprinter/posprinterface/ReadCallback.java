// Stand-in for the POS printer SDK's read callback (vendor SDK, not served).
package net.posprinter.posprinterface;

public interface ReadCallback {

    void onRead(byte[] data);
}
