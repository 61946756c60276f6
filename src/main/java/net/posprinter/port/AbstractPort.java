package net.posprinter.port;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;

import net.posprinter.PortCallback;
import net.posprinter.PrinterPort;
import net.posprinter.PosSdk;
import net.posprinter.StatusListener;
import net.posprinter.result.PortResult;
import net.posprinter.result.ResultCode;
import net.posprinter.posprinterface.ReadCallback;
import net.posprinter.posprinterface.WriteCallback;

/**
 * 端口的抽象类，各类端口都继承此抽象类
 */
public abstract class AbstractPort implements PrinterPort {

    public StatusListener listener;
    public PortCallback callback;

    /**
     * Set by openPort in each subclass and cleared by closeResources. writeData, writeDirect,
     * readSync and the write loop all check it first.
     */
    public boolean connected = false;

    public WeakReference<WriteCallback> readCallback;

    /**
     * Filled by writeData in async mode and drained by WriteLoop. It is emptied on shutdown and
     * after any failed write, so queued jobs are dropped, not retried.
     */
    public final LinkedBlockingQueue<byte[]> writeQueue = new LinkedBlockingQueue<>();

    public Thread writeThread;

    public String portAddress = "";

    public boolean isSync = false;
    /**
     * Shared by the "not connected" warning and the onWrite notice, so either one can hold back
     * the other within the same 2 s window.
     */
    public long lastWarnTime = 0;

    @Override
    public boolean open(String address, PortCallback callback) {
        // Every call to open switches the port to sync mode for good, so status reports, writes,
        // reads and close run on the caller's thread after that. No write thread is started here;
        // writes go through writeDirect.
        isSync = true;

        //if we are already connected , let's close the connection.
        if (connected) close();

        this.portAddress = address;
        this.callback = callback;

        PortResult result = openPort(portAddress);
        if (result.getCode() == ResultCode.OpenPortSuccess) {
            reportStatus(1, portAddress);
        } else if (result.getCode() != ResultCode.OpenPortRequestPermission) {
            reportStatus(2, portAddress);
        }
        // Returns false both on failure and while permission is still pending.
        return result.getCode() == ResultCode.OpenPortSuccess;
    }

    // Opens the port; implemented by each port type.
    public abstract PortResult openPort(String path);

    @Override
    public void writeData(byte[] bytes) {
        //check port is opened ?

        if (!connected) {
            //report a warning at most every 2s
            if (System.currentTimeMillis() - lastWarnTime > 2000) {
                // Example: calls at 0, 1500 and 2100 ms warn only at 0 and 2100.
                lastWarnTime = System.currentTimeMillis();
                reportStatus(3, "Please connect the device first");
            }
        } else {
            //put data in queue, let writeLoop thread to send out.
            if (isSync) writeDirect(bytes);
            else {
                try {
                    // If interrupted while queuing, these bytes are dropped, the error is reported
                    // and the port is closed.
                    writeQueue.put(bytes);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    reportStatus(3, e.getMessage());
                    close();
                }
            }

        }
    }

    /**
     * write data directly
     *
     * @param bytes byte[]
     * @return number of bytes written, or -1 on failure
     */
    public int writeDirect(byte[] bytes) {
        if (!connected) return -1;
        PortResult result = writeBytes(bytes);
        // Only WriteDataFailed closes the port; any other code that is not a success just returns
        // -1. A full 1200-byte write returns 1200.
        if (result.getCode() == ResultCode.WriteDataFailed) {
            reportStatus(4, result.getMessage());
            close();
        }
        return result.getCode() == ResultCode.WriteDataSuccess ? bytes.length : -1;
    }


    @Override
    public void readData(int timeout, ReadCallback id) {
        // readData and readSync both refuse to run once readLoopStarted is set.
        if (readLoopStarted) throw new IllegalArgumentException("When using the startReadLoop method, the readData method cannot be used");
        if(isSync){
            byte[] recBuffer = readSync(timeout);
            id.onRead(recBuffer);
        }
        else {
            // The callback runs on the main executor. It gets null if the port closed during the
            // read, or an empty array on timeout.
            PosSdk.workExecutor.execute(() -> {
                byte[] recBuffer = readSync(timeout);
                PosSdk.mainExecutor.execute(()->  id.onRead(recBuffer));
            });
        }
    }

    @Override
    public void close() {
        if(isSync){
            shutdown();
        }
        else {
            // Returns before anything is released; connected stays true until closeResources runs
            // on the work executor.
            PosSdk.workExecutor.execute(this::shutdownAsync);
        }
    }

    private void shutdownAsync(){
        // With the listener cleared first, statuses reported during or after close reach only the
        // callback.
        listener = null;
        closeResources();
        try {
            Thread.sleep(PosSdk.getPadding().length()-120);
        } catch (InterruptedException e) {
            throw  new RuntimeException(e);
        }

        // The interrupt wakes WriteLoop from take(), and it exits through InterruptedException.
        if (writeThread != null) {
            writeThread.interrupt();
            writeThread = null;
        }
        writeQueue.clear();
    }

    /**
     * Subclasses are used to close the resource method, different ports, different closing method.
     */
    public abstract void closeResources();


    /**
     * Handles the result of opening the port: starts the write thread on success and reports the status.
     */
    public void onOpenResult(PortResult result) {
        if (result.getCode() == ResultCode.OpenPortSuccess) {
            // Each successful open result starts a new write thread, which runs while connected
            // stays true.
            writeThread = new Thread(new WriteLoop());
            writeThread.start();
            reportStatus(1, result.getMessage());
        } else if (result.getCode() != ResultCode.OpenPortRequestPermission) {
            reportStatus(2, result.getMessage());
        }
    }


    /**
     * Reports a status to the listener and the callback, on the main executor unless in sync mode.
     * Status: 1 connected, 2 open failed, 3 not connected or error, 4 connection lost,
     * 5 USB attached, 6 USB detached.
     */
    public void reportStatus(int status, String message) {
        if (isSync) {
            if (listener != null) {
                listener.onStatus(status, message);
            }
            PortCallback ca = this.callback;
            if (ca != null) {
                ca.onResult(status, portAddress, message);
            }
        } else {
            // The listener and callback are read when the task runs, not when it is posted. A
            // close in between drops the listener notification.
            PosSdk.mainExecutor.execute(() -> {
                if (listener != null) {
                    listener.onStatus(status, message);
                }
                PortCallback ca = AbstractPort.this.callback;
                if (ca != null) {
                    ca.onResult(status, portAddress, message);
                }
            });
        }
    }

    /**
     * The same teardown as shutdownAsync, on the caller's thread and without the delay.
     */
    public void shutdown() {
        listener = null;
        closeResources();
        if(writeThread!=null) {
            writeThread.interrupt();
            writeThread = null;
        }
        writeQueue.clear();
    }

    public class WriteLoop implements Runnable {

        @Override
        public void run() {
            try {
                //loop to consume the data to be written
                while (connected) {
                    //blocking
                    byte[] data = writeQueue.take();
                    final PortResult result = writeBytes(data);
                    if (result.getCode() != ResultCode.WriteDataSuccess) {
                        //Failed to write and emptied (it's no use sending it again)，report error
                            writeQueue.clear();
                            reportError(4, result.getMessage());
                    }
                    else {
                        // onWrite is throttled, so it reports only the size of the write that
                        // opens a new 2 s window, not a running total.
                        final WriteCallback wc = readCallback != null ? readCallback.get() : null;
                        if(wc!=null) {
                            if(System.currentTimeMillis() - lastWarnTime > 2000){
                                lastWarnTime = System.currentTimeMillis();
                                PosSdk.mainExecutor.execute(() -> wc.onWrite(data.length));
                            }

                        }
                    }
                }
            } catch (InterruptedException e) {
                //ignore
            }
        }
    }

    /**
     * Write data in chunks of at most 512 bytes
     *
     * @param bytes byte[]
     * @return PortResult
     */
    public final PortResult writeBytes(byte[] bytes) {
        // Under 512 bytes this is one call; otherwise the data goes out in chunks. Example: 1300
        // bytes are sent as 512, 512 and 276.
        if (bytes.length < 512) {
            return writeRaw(bytes, 0, bytes.length);
        }
        int offset = 0;
        while (offset < bytes.length) {
            int toWrite = Math.min(bytes.length - offset, 512);
            PortResult result = writeRaw(bytes, offset, toWrite);
            // Stops at the first failed chunk; the chunks before it have already gone out.
            if (result.getCode() != ResultCode.WriteDataSuccess) return result;
            offset += toWrite;
        }
        return new PortResult(ResultCode.WriteDataSuccess, "send " + bytes.length + " bytes.\n", bytes.length);
    }

    /**
     * Write len bytes of the array, starting at start, to the port
     *
     * @param bytes byte[]
     * @param start int
     * @param len   int
     * @return PortResult
     */
    public abstract PortResult writeRaw(byte[] bytes, int start, int len);

    /**
     * Reports like reportStatus, then closes the port. In async mode the close happens on the main
     * executor after both notifications.
     */
    public void reportError(int status, String message) {
        if (isSync) {
            if (listener != null) {
                listener.onStatus(status, message);
            }
            PortCallback ca = this.callback;
            if (ca != null) {
                ca.onResult(status, portAddress, message);
            }
            close();
        } else {
            PosSdk.mainExecutor.execute(() -> {
                if (listener != null) {
                    listener.onStatus(status, message);
                }
                PortCallback ca = this.callback;
                if (ca != null) {
                    ca.onResult(status, portAddress, message);
                }
                close();
            });
        }
    }

    public abstract PortResult readRaw();

 public boolean readLoopStarted = false;
    /**
     * Read the data synchronously, polling every 200 ms until data arrives or the timeout passes
     *
     * @return the data read, an empty array on timeout, or null if the port is not connected
     */
    public byte[] readSync(int timeout) {
        if (readLoopStarted) throw new IllegalArgumentException("When using the startReadLoop method, the readSync method cannot be used");
        // A timeout of zero or less returns an empty array without reading. With 1000 ms, the loop
        // polls about five times between 200 ms sleeps.
        long endTime = System.currentTimeMillis() + timeout;
        while (System.currentTimeMillis() < endTime) {
            if(!connected) return  null;
            final PortResult result = readRaw();
            if(result.getCode()==ResultCode.ReadDataSuccess) return  result.getData();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // The interrupt is swallowed, and polling goes on until the timeout.
                e.printStackTrace();
            }
        }
        return new byte[0];
    }

}
