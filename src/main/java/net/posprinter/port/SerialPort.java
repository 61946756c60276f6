/*
 * Opens a serial device described as a device file and a baud rate separated by a comma, and moves
 * bytes through the streams that SerialControl exposes. openPort builds the SerialControl and
 * keeps its output and input streams, and sets connected only after all of them exist. writeRaw
 * and readRaw check connected first and clear it on a write error, so the base class reports the
 * loss and closes the port. closeResources closes both streams and then the control object,
 * nulling each one.
 */
package net.posprinter.port;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.posprinter.result.PortResult;
import net.posprinter.result.ResultCode;
import net.posprinter.serial.SerialControl;

public class SerialPort extends AbstractPort {

    /**
     * Kept only so closeResources can close it after the streams.
     */
    public SerialControl serialControl;
    public OutputStream outputStream;

    public InputStream inputStream;

    @Override
    public PortResult openPort(String path) {
        PortResult pResult;
        try {
            // path is "device file,baud rate"
            String[] datas = path.split(",");
            // A path with no comma yields a single field and fails here without touching any
            // device.
            if(datas.length<2){
                pResult = new PortResult(ResultCode.OpenPortFailed, "info Format error!");
            }
            else{
                String port_file = datas[0];
                // A non-numeric rate such as "x" makes parseInt throw NumberFormatException, which
                // the catch below turns into OpenPortFailed with that message; fields after the
                // second are ignored.
                int baudRate = Integer.parseInt(datas[1]);
                serialControl = new SerialControl(new File(port_file), baudRate, 0);
                outputStream = serialControl.getOutputStream();
                inputStream = serialControl.getInputStream();
                // Set only after both streams were obtained, so a failure in SerialControl leaves
                // the port unconnected.
                connected = true;
                pResult = new PortResult(ResultCode.OpenPortSuccess, "Open Serial port success !\n");
            }

        } catch (Exception e) {
            e.printStackTrace();
            pResult = new PortResult(ResultCode.OpenPortFailed, e.getMessage());
        }
        return pResult;
    }

    @Override
    public PortResult writeRaw(byte[] bytes, int start, int len) {
        PortResult result;
        if (!connected) {
            //Begin to write fail result
            result = new PortResult(ResultCode.WriteDataFailed, "serial port was closed !\n");
        } else {
            try {
                outputStream.write(bytes, start, len);
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing connected makes every later writeRaw and readRaw fail at once, until
                // the port is opened again.
                connected = false;
                result = new PortResult(ResultCode.WriteDataFailed, e.toString());
                return result;
            }
            result = new PortResult(ResultCode.WriteDataSuccess, "Send " + len + " bytes .\n", len);
        }
        return result;
    }


    @Override
    public void closeResources() {
        //Close IO stream
        if (outputStream != null) {
            // Cleared before the streams close so that calls made during shutdown take the
            // closed-port branch instead of using a closing stream.
            connected = false;
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream = null;
        }
        if (serialControl != null) {
            serialControl.close();
            serialControl = null;
        }
    }

    @Override
    public PortResult readRaw() {
        PortResult portResult;
        if (!connected||serialControl== null) {
            return new PortResult(ResultCode.ReadDataFailed,"Serial port was close !\n");
        }

            try {
                // available() does not block, so readSync can poll this method every 200 ms
                // without hanging.
                int available = inputStream.available();
                if (available > 0) { //if serial data is available
                    byte[] data = new byte[available];
                    // read may return fewer bytes than available; the array keeps the available
                    // size while len is reported separately.
                    int len = inputStream.read(data, 0, available);
                    portResult = new PortResult(ResultCode.ReadDataSuccess, "Read " + len + " bytes .\n", len);
                    portResult.setData(data);
                }else{
                    // Returning failure when nothing is waiting keeps readSync polling until its
                    // timeout.
                    portResult = new PortResult(ResultCode.ReadDataFailed, "NO DATA");
                }
            } catch (Exception e) {
                portResult = new PortResult(ResultCode.ReadDataFailed, e.toString());
            }

        return portResult;
    }
}
