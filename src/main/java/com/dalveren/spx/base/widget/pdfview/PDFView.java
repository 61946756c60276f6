package com.dalveren.spx.base.widget.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.spx.base.widget.pdfview.listener.OnErrorListener;
import com.dalveren.spx.base.widget.pdfview.listener.OnLoadCompleteListener;
import com.dalveren.spx.base.widget.pdfview.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;

/**
 * Shows a PDF file as a vertical list of pages, each rendered to the view's width with the
 * platform's PdfRenderer. Open a document with fromFile(file)...load(); recycle() closes it.
 */
public class PDFView extends RelativeLayout {

    private final RecyclerView pageList;
    private final LinearLayoutManager layoutManager;
    @Nullable
    private PdfRenderer renderer;
    @Nullable
    private ParcelFileDescriptor descriptor;
    @Nullable
    private ScrollHandle scrollHandle;
    private int currentPage = 0;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        pageList = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        pageList.setLayoutManager(layoutManager);
        pageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                if (first != RecyclerView.NO_POSITION && first != currentPage) {
                    currentPage = first;
                    if (scrollHandle != null) {
                        scrollHandle.setPageNum(first + 1);
                    }
                }
            }
        });
        addView(pageList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(@NonNull File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return renderer != null ? renderer.getPageCount() : 0;
    }

    /** Zero-based index of the first visible page. */
    public int getCurrentPage() {
        return currentPage;
    }

    /** Shows the zero-based page at the top. */
    public void jumpTo(int page) {
        if (page < 0 || page >= getPageCount()) {
            return;
        }
        currentPage = page;
        layoutManager.scrollToPositionWithOffset(page, 0);
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1);
        }
    }

    /** Closes the shown document and removes its pages and scroll handle. */
    public void recycle() {
        pageList.setAdapter(null);
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
            scrollHandle = null;
        }
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            descriptor = null;
        }
        currentPage = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    void load(Configurator configurator) {
        recycle();
        try {
            descriptor = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (Exception | LinkageError e) {
            // LinkageError: a runtime whose framework lacks the renderer's native or libcore parts (Robolectric's)
            recycle();
            if (configurator.onErrorListener != null) {
                configurator.onErrorListener.onError(e);
            }
            return;
        }
        pageList.setAdapter(new PageAdapter());
        scrollHandle = configurator.scrollHandle;
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
        }
        jumpTo(Math.min(Math.max(configurator.defaultPage, 0), getPageCount() - 1));
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(getPageCount());
        }
    }

    /** Renders one page to a bitmap as wide as the list; null when there is no open document. */
    @Nullable
    private Bitmap renderPage(int index, int width) {
        if (renderer == null || width <= 0) {
            return null;
        }
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setAdjustViewBounds(true);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 8;
            imageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(renderPage(position, pageList.getWidth()));
        }

        @Override
        public int getItemCount() {
            return getPageCount();
        }
    }

    /** Options of one load; load() opens the file and shows it. */
    public final class Configurator {
        final File file;
        int defaultPage = 0;
        OnLoadCompleteListener onLoadCompleteListener;
        OnErrorListener onErrorListener;
        ScrollHandle scrollHandle;

        Configurator(File file) {
            this.file = file;
        }

        /** Zero-based page shown first. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
