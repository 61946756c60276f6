package com.dalveren.spx.base.widget.pdfview.scroll;

import com.dalveren.spx.base.widget.pdfview.PDFView;

/** A page indicator attached to a PDFView while a document is shown. */
public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void destroyLayout();

    /** pageNum counts from 1. */
    void setPageNum(int pageNum);
}
