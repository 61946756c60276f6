// Stand-in for the POS printer SDK's port result (vendor SDK, not served): a ResultCode, a message, the
// byte count and, for a read, the bytes read.
package net.posprinter.result;

public class PortResult {

    private final int code;
    private final String message;
    private final int length;
    private byte[] data;

    public PortResult(int code, String message) {
        this(code, message, 0);
    }

    public PortResult(int code, String message, int length) {
        this.code = code;
        this.message = message;
        this.length = length;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
