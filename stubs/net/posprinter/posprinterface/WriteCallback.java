// Stand-in for the POS printer SDK's write callback (vendor SDK, not served).
package net.posprinter.posprinterface;

public interface WriteCallback {

    void onWrite(int length);
}
