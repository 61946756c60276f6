// Stand-in for the POS printer SDK's connection status listener (vendor SDK, not served; the code calls it
// by its shrunk name). Status 1 connected, 2 connect failed, 3 send failed, 4 connection lost.
package net.posprinter;

public interface b_2 {

    void onStatus(int type, String connInfo, String msg);
}
