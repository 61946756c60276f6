/*
 * Shows a swipeable full-screen preview of the image and PDF files passed in an Intent, and lets
 * the user save the current remote non-PDF image to the photo album. start and
 * startWithDownloadOption put the list, the starting index and a download flag into the Intent.
 * onCreate drops null or empty-URI entries, shifts the index to match, and then builds the pager
 * and the button handlers. currentIndex is shared state: the pager listener updates it on each
 * page change, and the download button and the page counter read it. The save runs on an IO
 * thread, and its Disposable is released in onDestroy.
 */
package com.dalveren.spx.leave.widget.filepicker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.PinchImageView;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.sc.leave.databinding.LeaveActivityFilePreviewBinding;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.ViewPagerAdapter;
import com.dalveren.spx.leave.bean.FileInfoBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class FilePhotosPreViewActivity extends BaseViewBindingActivity<LeaveActivityFilePreviewBinding> {
    /**
     * Holds only entries with a non-empty URI string, filled in onCreate; the other methods index
     * into this list, not the Intent's list.
     */
    public ArrayList<FileInfoBean> fileList = new ArrayList<>();
    /**
     * This is a position in fileList after filtering. It is -1 when the Intent has no index extra,
     * and then onCreate finishes the activity.
     */
    public int currentIndex;
    /**
     * When true, the download button stays hidden even on pages that could otherwise be saved.
     */
    public boolean downloadDisabled = false;
    /**
     * Holds the most recent save subscription so that onDestroy can dispose it.
     */
    public Disposable saveDisposable;

    public FilePhotosPreViewActivity() {
    }

    /**
     * Behaves like startWithDownloadOption with downloads allowed.
     */
    public static void start(Context context, ArrayList<FileInfoBean> fileList, int currentIndex) {
        startWithDownloadOption(context, fileList, currentIndex, false);
    }

    /**
     * These three extra keys must match the keys that onCreate reads.
     */
    public static void startWithDownloadOption(Context context, ArrayList<FileInfoBean> fileList, int currentIndex, boolean downloadDisabled) {
        Intent intent = new Intent(context, FilePhotosPreViewActivity.class);
        intent.putParcelableArrayListExtra("key_gallery_image_list", fileList);
        intent.putExtra("key_gallery_current_index", currentIndex);
        intent.putExtra("key_gallery_disable_download", downloadDisabled);
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Saves synchronously and never errors. It returns a Result with code 0 when the save returns
     * normally, or code 1 when it throws, and the subscriber tells the two apart with isSuccess.
     */
    public final Single<Result<Object>> downloadImage() {
        try {
            ImageFileUtil.saveImageToCamera(this.fileList.get(this.currentIndex).getUriString());
            return Single.just(new Result<>(null, 0));
        } catch (Exception e) {
            LegacyLogUtils.logDebug("downloadImage error " + e);
            e.printStackTrace();
            return Single.just(new Result<>(null, 1));
        }
    }

    public final void bindClickListeners() {
        this.getBinding().backButton.setOnClickListener((v) -> {
            this.finish();
        });
        this.getBinding().downloadButton.setOnClickListener((v) -> {
            AppContextHolder.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 4099, false);
            this.setLoadingVisible(true);
            // Because of defer, downloadImage runs on the IO scheduler when subscribed rather than
            // on the main thread here. doFinally hides the loader after either outcome, and the
            // toast is shown on the main thread.
            this.saveDisposable = Single.defer(this::downloadImage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                this.setLoadingVisible(false);
            }).subscribe((result) -> {
                if (result.isSuccess()) {
                    ToastUtils.showShortToast(StringResourceIds.notification_save_to_album_success);
                } else {
                    ToastUtils.showShortToast(StringResourceIds.notification_save_to_album_fail);
                }

            });
        });
    }

    @SuppressLint("SetTextI18n")
    public final void setupViewPager() {
        // The download button shows only for a URL entry that is not a PDF, and only when
        // downloads are not disabled; onPageSelected repeats the same rule.
        if (this.fileList.get(this.currentIndex).isUrl() && !ImageCompressUtils.isPdf(this, this.fileList.get(this.currentIndex).getUriString())) {
            this.getBinding().downloadButton.setVisibility(this.downloadDisabled ? View.GONE : View.VISIBLE);
        } else {
            this.getBinding().downloadButton.setVisibility(View.GONE);
        }

        List<View> mViews = new ArrayList<>();

        for (int i = 0; i < this.fileList.size(); ++i) {
            // PDFs get a thumbnail layout, and every other file gets a zoomable image that closes
            // the preview when tapped.
            if (ImageCompressUtils.isPdf(this, (this.fileList.get(i)).getUriString())) {
                FileThumbnailLayout fileThumbnailLayout = new FileThumbnailLayout(this);
                fileThumbnailLayout.setFile(this.fileList.get(i));
                mViews.add(fileThumbnailLayout);
            } else {
                PinchImageView imageView = new PinchImageView(this);
                File fi = new File((this.fileList.get(i)).getUriString());
                // A local file is loaded with memory and disk caching off and a random signature,
                // so a file rewritten at the same path is shown fresh instead of from cache.
                if (fi.exists()) {
                    ImageLoaderUtils.loadFile(this, fi, RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE).signature(new ObjectKey(UUID.randomUUID().toString())), imageView);
                } else {
                    // A string that is not an existing file path is loaded as a URL.
                    ImageLoaderUtils.loadUrl(this, (this.fileList.get(i)).getUriString(), imageView);
                }

                imageView.setOnClickListener((v) -> {
                    this.finish();
                });
                mViews.add(imageView);
            }
        }

        // Views are built once in list order, so each pager position equals its fileList index.
        this.getBinding().previewPager.setAdapter(new ViewPagerAdapter(mViews));
        this.getBinding().previewPager.setCurrentItem(this.currentIndex);
        // The counter is 1-based, so index 2 of 5 files shows "3/5"; with a single file the
        // counter is hidden.
        if (this.fileList.size() == 1) {
            this.getBinding().pageNumText.setVisibility(View.GONE);
        } else {
            this.getBinding().pageNumText.setText(this.currentIndex + 1 + "/" + this.fileList.size());
        }

        this.getBinding().previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with the pager so that the download button saves the
                // page on screen.
                FilePhotosPreViewActivity.this.currentIndex = position;
                if (FilePhotosPreViewActivity.this.fileList.get(FilePhotosPreViewActivity.this.currentIndex).isUrl() && !ImageCompressUtils.isPdf(FilePhotosPreViewActivity.this, FilePhotosPreViewActivity.this.fileList.get(FilePhotosPreViewActivity.this.currentIndex).getUriString())) {
                    FilePhotosPreViewActivity.this.getBinding().downloadButton.setVisibility(FilePhotosPreViewActivity.this.downloadDisabled ? View.GONE : View.VISIBLE);
                } else {
                    FilePhotosPreViewActivity.this.getBinding().downloadButton.setVisibility(View.GONE);
                }

                FilePhotosPreViewActivity.this.getBinding().pageNumText.setText(FilePhotosPreViewActivity.this.currentIndex + 1 + "/" + FilePhotosPreViewActivity.this.fileList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createBegin and createEnd bracket the whole of onCreate, including the early finish on
        // bad input.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ArrayList<FileInfoBean> incomingFileList = this.getIntent().getParcelableArrayListExtra("key_gallery_image_list");
        if (incomingFileList != null) {
            Iterator<FileInfoBean> iterator = incomingFileList.iterator();

            while (iterator.hasNext()) {
                FileInfoBean item = iterator.next();
                if (item != null && !TextUtils.isEmpty(item.getUriString())) {
                    this.fileList.add(item);
                }
            }
        }

        // The default of -1 marks a missing extra and is checked only after the filtering below.
        this.currentIndex = this.getIntent().getIntExtra("key_gallery_current_index", -1);
        // Index 0 needs no shift because no entries come before it.
        if (incomingFileList != null && this.currentIndex > 0) {
            int requestedIndex = this.currentIndex;
            // Each dropped entry before the requested position moves the target one step left. For
            // example, request 3 over [a, empty, b, c] targets c, which sits at index 2 in
            // fileList.
            for (int i = 0; i < requestedIndex && i < incomingFileList.size(); ++i) {
                FileInfoBean item = incomingFileList.get(i);
                if (item == null || TextUtils.isEmpty(item.getUriString())) {
                    --this.currentIndex;
                }
            }
            // Clamps to the last kept file when the shifted index still runs past the kept list.
            // For example, request 7 over 4 incoming entries with one dropped shifts to 6, which
            // is clamped to 2.
            if (!this.fileList.isEmpty() && this.currentIndex >= this.fileList.size() && incomingFileList.size() > this.fileList.size()) {
                this.currentIndex = this.fileList.size() - 1;
            }
        }
        this.downloadDisabled = this.getIntent().getBooleanExtra("key_gallery_disable_download", false);
        // An empty list or a missing index ends the activity before any view setup runs.
        if (this.fileList.isEmpty() || this.currentIndex == -1) {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            this.finish();
        } else {
            this.setupViewPager();
            this.bindClickListeners();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending save result from reaching the subscriber after the activity is
        // destroyed.
        DisposableUtils.dispose(this.saveDisposable);
    }

    /**
     * Each of these lifecycle overrides wraps its super call in matching begin and end calls to
     * ActivityLifecycleManager.
     */
    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
