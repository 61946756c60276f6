package com.dalveren.android.base.common.checker;

import java.io.Closeable;

/**
 * 二进制流读取器
 */
public interface ByteReader extends Closeable {

    /**
     * 读取二进制流数据到buffer
     */
    public int read(byte[] outBuffer) throws Exception;
}
