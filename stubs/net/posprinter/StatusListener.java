// Stand-in for the POS printer SDK's status listener (vendor SDK, not served).
package net.posprinter;

public interface StatusListener {

    void onStatus(int status, String message);
}
