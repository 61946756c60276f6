/*
 * Implements ButterKnife's Unbinder for FilePreviewActivity. The constructor looks up each
 * required view in the given root by its id and assigns it to the activity's field. unbind later
 * sets the same fields back to null. unbind can run only once, and a second call throws.
 */
package com.dalveren.spx.base.ui.activity.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class FilePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the binding as already cleared.
     */
    public FilePreviewActivity target;

    @UiThread
    public FilePreviewActivity_ViewBinding(FilePreviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view has another type, so a layout mismatch surfaces at bind time.
        target.mScCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.layout_header, "field 'mScCommonTitle'", ScCommonTitle.class);
        target.mFileIcon = Utils.findRequiredViewAsType(source, ViewIds.iv_file_icon, "field 'mFileIcon'", ImageView.class);
        target.mTvFileName = Utils.findRequiredViewAsType(source,  ViewIds.tv_file_name, "field 'mTvFileName'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, ViewIds.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvOpenBtn = Utils.findRequiredViewAsType(source, ViewIds.btn_open, "field 'mTvOpenBtn'", TextView.class);
        target.mTvNoAvailableApp = Utils.findRequiredViewAsType(source, ViewIds.tv_no_app_available,
                "field 'mTvNoAvailableApp'", TextView.class);
        target.mDownloadContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_download_container,
                "field 'mDownloadContainer'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, ViewIds.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mDownloadProcess = Utils.findRequiredViewAsType(source, ViewIds.tv_download_process,
                "field 'mDownloadProcess'", TextView.class);
        target.mIvCancel = Utils.findRequiredViewAsType(source,  ViewIds.iv_cancel, "field 'mIvCancel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilePreviewActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling these fields is what makes the activity's null checks on mProgressBar,
        // mDownloadContainer and mTvNoAvailableApp skip download callbacks that arrive after
        // unbinding.
        target.mScCommonTitle = null;
        target.mFileIcon = null;
        target.mTvFileName = null;
        target.mTvFileSize = null;
        target.mTvOpenBtn = null;
        target.mTvNoAvailableApp = null;
        target.mDownloadContainer = null;
        target.mProgressBar = null;
        target.mDownloadProcess = null;
        target.mIvCancel = null;
    }
}
