/*
 * Shows the photos queued in PhotoUploadManager as a paged four-column grid and keeps each cell's
 * status current while uploads run. onCreate binds the views, attaches the adapter with load-more,
 * registers a count listener and a photo listener on the manager singleton, then force-loads the
 * first page. onDestroy undoes this in reverse. loadData requests pages of 20 starting at the
 * adapter's current row count, converts them off the list and hands them to handleDataList on the
 * main thread. Photo events are matched to rows by photo path and applied as an append, a removal
 * or a payload-only rebind of the progress views.
 */
package com.dalveren.spx.home.ui.activity.upload;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.bean.photo.UploadPhotoLocalBean;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.widget.RoundProgress;
import com.dalveren.spx.home.bean.upload.UploadPhotoItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import upload.PhotoUploadManager;

import log.AppLogger;

import image.ImageLoader;

import options.ImageOptions;

import cache.CacheStrategy;

import res.DrawableRes2;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes2;

public class UploadPhotoActivity extends BaseActivity {
    @BindView(IdRes2.recycler_view)
    public RecyclerView mRvPhoto;
    @BindView(IdRes2.tv_remaining_count)
    public TextView mTvRemainingCount;
    @BindView(IdRes2.rl_empty_layout)
    public View mEmptyLayout;

    public Unbinder unbinder;
    /**
     * Created with the activity so the listener fields can reach it; its row count doubles as the
     * offset of the next page request.
     */
    public UploadPhotoAdapter photoAdapter = new UploadPhotoAdapter();
    /**
     * Holds the page request in flight; loadData disposes it before starting another so a
     * superseded request cannot deliver into the list.
     */
    public Disposable loadDisposable;
    // set once the last page is loaded; newly added photos are only appended after that
    public boolean noMoreData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_upload_photo);
        unbinder = ButterKnife.bind(this);
        setupRecyclerView();

        // The photo listener appends new photos only after noMoreData is set, so until the last
        // page is loaded, additions are left to the paged load.
        PhotoUploadManager.getInstance().addCountListener(countListener);
        PhotoUploadManager.getInstance().addPhotoListener(photoListener);
        showLoading(true);
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager outlives the activity, so the listeners must be removed before unbind nulls
        // the views they write to.
        PhotoUploadManager.getInstance().removeCountListener(countListener);
        PhotoUploadManager.getInstance().removePhotoListener(photoListener);
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        unbinder.unbind();
    }

    /**
     * A count of 3 shows "3" and hides the empty layout; a count of 0 shows it.
     */
    public PhotoUploadManager.CountChangeListener countListener = count -> {
        mTvRemainingCount.setText(String.valueOf(count));
        mEmptyLayout.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    };

    /**
     * Builds a fresh item with status 0 from the event's bean, then acts on the type code: 1
     * appends, 2 removes by path, 3 and 4 set status 1, 5 sets status 2, 6 sets status 3, and any
     * other code is ignored.
     */
    public PhotoUploadManager.PhotoChangeListener photoListener = (bean, type) -> {
        UploadPhotoItem item = new UploadPhotoItem(
                bean.getPhotoPath(),
                bean.getSignature() == 1,
                0,
                bean.getProgress(),
                bean.getSpeed()
        );
        switch (type) {
            case 1:
                if (noMoreData) {
                    photoAdapter.addData(item);
                }
                break;
            case 2:
                photoAdapter.removeItem(item);
                break;
            case 3:
            case 4:
                item.setStatus(1);
                photoAdapter.updateItem(item);
                break;
            case 5:
                item.setStatus(2);
                photoAdapter.updateItem(item);
                break;
            case 6:
                item.setStatus(3);
                photoAdapter.updateItem(item);
                break;
            default:
                break;
        }
    };

    public static class UploadPhotoAdapter extends BaseQuickAdapter<UploadPhotoItem, BaseViewHolder> {

        public UploadPhotoAdapter() {
            super(LayoutRes.item_upload_photo);
        }

        @Override
        public void convert(BaseViewHolder helper, UploadPhotoItem item) {
            bindPhoto(helper, item);
        }

        public void bindPhoto(BaseViewHolder holder, UploadPhotoItem item) {
            bindProgress(holder, item);
            ImageView imageView = holder.getView(IdRes2.iv_image);
            ImageLoader.with(holder.itemView.getContext())
                    .load(new File(item.getPhotoPath()))
                    .apply(ImageOptions.skipMemoryCacheOf(true)
                            .diskCacheStrategy(CacheStrategy.ALL)
                            .centerCrop()
                            .placeholder(DrawableRes2.placeholder_shopee))
                    .into(imageView);
        }

        /**
         * Finds the first row with the same photo path and notifies it with the new item as
         * payload, which sends the bind through the partial branch of onBindViewHolder; no match
         * leaves the list untouched.
         */
        public void updateItem(UploadPhotoItem updateItem) {
            List<UploadPhotoItem> itemList = getData();
            for (int index = 0; index < itemList.size(); index++) {
                UploadPhotoItem item = itemList.get(index);
                if (Objects.equals(updateItem.getPhotoPath(), item.getPhotoPath())) {
                    notifyItemChanged(index, updateItem);
                    break;
                }
            }
        }

        /**
         * Linear search by photo path; -1 marks no match, in which case nothing is removed.
         */
        public void removeItem(UploadPhotoItem updateItem) {
            List<UploadPhotoItem> itemList = getData();
            int removeIndex = -1;
            for (int index = 0; index < itemList.size(); index++) {
                UploadPhotoItem item = itemList.get(index);
                if (Objects.equals(updateItem.getPhotoPath(), item.getPhotoPath())) {
                    removeIndex = index;
                    break;
                }
            }
            if (removeIndex != -1) {
                remove(removeIndex);
            }
        }

        /**
         * Status 0 shows zero progress with the waiting text, 2 and 3 set progress -1 with the
         * ic_done or ic_failed background, and any other status, 1 included, shows the item's own
         * progress and speed.
         */
        public final void bindProgress(BaseViewHolder holder, UploadPhotoItem item) {
            RoundProgress progressView = holder.getView(IdRes2.custom_progress_bar);
            TextView tvStatus = holder.getView(IdRes2.tv_status);
            switch (item.getStatus()) {
                case 0:
                    progressView.setProgress(0);
                    progressView.setBackgroundResource(0);
                    tvStatus.setText(StringRes2.upload_status_waiting);
                    break;
                case 2:
                    progressView.setProgress(-1);
                    progressView.setBackgroundResource(DrawableRes2.ic_done);
                    tvStatus.setText(item.getSpeed());
                    break;
                case 3:
                    progressView.setProgress(-1);
                    progressView.setBackgroundResource(DrawableRes2.ic_failed);
                    tvStatus.setText(StringRes2.upload_status_failed);
                    break;
                default:
                    progressView.setProgress(item.getProgress());
                    progressView.setBackgroundResource(0);
                    tvStatus.setText(item.getSpeed());
                    break;
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            // Without a payload this is an ordinary full bind, image included.
            if (payloads == null || payloads.isEmpty()) {
                onBindViewHolder(holder, position);
                return;
            }
            // partial bind: refresh only the progress views from the latest payload
            position -= getHeaderLayoutCount();
            if (payloads.isEmpty()) {
                return;
            }
            // Several notifications can be merged before a bind, so only the newest payload is
            // applied.
            Object latestPayload = payloads.get(payloads.size() - 1);
            UploadPhotoItem bean = getItem(position);
            if (latestPayload instanceof UploadPhotoItem && bean != null) {
                UploadPhotoItem item = (UploadPhotoItem) latestPayload;
                // Copying into the stored item keeps a later full rebind, for example after
                // scrolling, in step with what the partial bind just showed.
                bean.setStatus(item.getStatus());
                bean.setProgress(item.getProgress());
                bean.setSpeed(item.getSpeed());
                bindProgress(holder, item);
            }
        }
    }

    public final void loadData(boolean isForceFetch) {
        AppLogger.info("loadData isForceFetch=" + isForceFetch);
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // Load-more is switched off during a forced reload; handleDataList turns it back on only
        // through loadMoreComplete.
        if (isForceFetch) {
            photoAdapter.setEnableLoadMore(false);
        }
        // The offset is the number of rows already held, which is 0 on the first call from
        // onCreate.
        loadDisposable = PhotoUploadManager.getInstance().loadPhotos(photoAdapter.getData().size(), 20)
                .map(this::convertToItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> handleDataList(isForceFetch, list), e -> {
                    AppLogger.error("load photo error:" + e);
                    // A failed forced load just hides the loading view; a failed page marks
                    // load-more as failed, so the list can request it again.
                    if (isForceFetch) {
                        showLoading(false);
                    } else {
                        photoAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Each bean maps to one item with status 0, and signature 1 becomes the boolean flag. An empty
     * page yields an empty list.
     */
    public final List<UploadPhotoItem> convertToItems(List<UploadPhotoLocalBean> beans) {
        List<UploadPhotoItem> items = new ArrayList<>();
        for (UploadPhotoLocalBean bean : beans) {
            UploadPhotoItem item = new UploadPhotoItem(
                    bean.getPhotoPath(),
                    bean.getSignature() == 1,
                    0,
                    bean.getProgress(),
                    bean.getSpeed()
            );
            items.add(item);
        }
        return items;
    }

    public void handleDataList(boolean isForceFetch, @NonNull List<UploadPhotoItem> items) {
        AppLogger.info("handleDataList size=" + items.size());
        // A forced load replaces the list, while a page is appended to it.
        if (isForceFetch) {
            showLoading(false);
            photoAdapter.setNewData(items);
        } else {
            photoAdapter.addData(items);
        }
        // A page shorter than 20 counts as the last. For example, 13 items turn load-more off and
        // set noMoreData, whereas a full final page of 20 keeps load-more on until the next
        // request returns fewer.
        if (items.size() < 20) {
            photoAdapter.setEnableLoadMore(false);
            noMoreData = true;
        } else {
            photoAdapter.loadMoreComplete();
        }
    }

    public final void setupRecyclerView() {
        mRvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter.openLoadAnimation();
        photoAdapter.bindToRecyclerView(mRvPhoto);
        // Reaching the end of the grid requests the next page without forcing a reload.
        photoAdapter.setOnLoadMoreListener(() -> loadData(false), mRvPhoto);
    }
}
