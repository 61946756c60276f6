package com.dalveren.spx.base.widget.pdfview.listener;

public interface OnLoadCompleteListener {
    /** Called on the main thread once the document is open, with its page count. */
    void loadComplete(int nbPages);
}
