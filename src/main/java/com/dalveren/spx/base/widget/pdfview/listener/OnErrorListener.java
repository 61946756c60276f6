package com.dalveren.spx.base.widget.pdfview.listener;

public interface OnErrorListener {
    /** Called on the main thread when the document cannot be opened. */
    void onError(Throwable t);
}
