// Stand-in for the POS printer SDK's port interface (vendor SDK, not served): what AbstractPort implements.
package net.posprinter;

import net.posprinter.posprinterface.ReadCallback;

public interface PrinterPort {

    boolean open(String address, PortCallback callback);

    void writeData(byte[] bytes);

    void readData(int timeout, ReadCallback callback);

    void close();
}
