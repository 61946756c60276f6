// Stand-in for the POS printer SDK's serial device access (vendor SDK with a native part, not served):
// opens the device file for reading and writing; the baud rate and flags need the native part and are
// kept only.
package net.posprinter.serial;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialControl {

    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;

    public SerialControl(File device, int baudRate, int flags) throws IOException {
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        try {
            inputStream.close();
            outputStream.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
