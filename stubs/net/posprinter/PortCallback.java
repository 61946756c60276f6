// Stand-in for the POS printer SDK's port callback (vendor SDK, not served): a port's status with its address.
package net.posprinter;

public interface PortCallback {

    void onResult(int status, String address, String message);
}
