/*
 * Base for response processors, where each one-letter override forwards to a named hook. Every
 * hook call is wrapped so that an exception is logged instead of reaching the caller. Subclasses
 * supply the command id and override whichever of the byte, text or error hooks they need. The
 * default hooks do nothing.
 */
package com.dalveren.app.network.processors;

import com.beetalklib.network.app.support.c;
import com.garena.tcpcore.exception.TCPError;
import com.dalveren.app.network.processors.error.ErrorListener;
import com.dalveren.app.util.log.TcpLogger;

import java.io.IOException;
import java.util.Locale;

public abstract class BaseProcessor
        implements com.beetalklib.network.app.support.a, com.beetalklib.network.app.support.b, ErrorListener {

    public BaseProcessor() {
        final String cmdId = String.format(Locale.ENGLISH, "CMD:%03d | ", a());
        cmdId.concat(this.getClass().getSimpleName());
    }

    /**
     * The command id this processor handles.
     */
    public abstract int getCommandType();

    @Override
    public int a() {
        // Both a() and e() report the id from getCommandType, so a subclass sets it in one place.
        return getCommandType();
    }

    @Override
    public int e() {
        return a();
    }

    @Deprecated
    @Override
    public void b(byte[] body, int code) {
        try {
            processBytes(body, code);
        } catch (Exception e) {
            TcpLogger.INSTANCE.logExceptionOrigin(e);
        }
    }

    @Override
    public void f(byte[] body, int code) {
        try {
            // The body is decoded with the platform default charset before it reaches processText.
            processText(new String(body));
        } catch (Exception e) {
            TcpLogger.INSTANCE.logExceptionOrigin(e);
        }
    }

    public void processText(String message) {
        //do nothing
    }

    public void processBytes(byte[] body, int code) throws IOException {
        //do nothing
    }

    @Override
    public void onTcpError(String message, TCPError error) {
        try {
            handleError(message, error);
        } catch (Exception e) {
            TcpLogger.INSTANCE.logExceptionOrigin(e);
        }
    }

    public void handleError(String message, TCPError error) {
    }

    public void logMessage(String msg) {
        c.c().b(msg);
    }

}
