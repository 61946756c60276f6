// Stand-in for the POS printer SDK's result codes of a port's open, write and read (vendor SDK, not served).
package net.posprinter.result;

public final class ResultCode {

    public static final int OpenPortSuccess = 1;
    public static final int OpenPortFailed = 2;
    public static final int OpenPortRequestPermission = 3;
    public static final int WriteDataSuccess = 4;
    public static final int WriteDataFailed = 5;
    public static final int ReadDataSuccess = 6;
    public static final int ReadDataFailed = 7;

    private ResultCode() {
    }
}
