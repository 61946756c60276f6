/*
 * Shows the videos still waiting to upload in a four-column grid of first-frame thumbnails and
 * keeps each tile's progress in step with the upload scheduler. loadData reads pages of 20 local
 * video records through ProofDataHelper, starting at the current row count, and toVideoItems turns
 * every record into a waiting item. handleData replaces or appends rows on the main thread.
 * uploadListener, registered in initView and removed in onDestroy, sends each event to one row as
 * a payload keyed by tracking number and removes rows that reach status 2 after 500 ms.
 */
package com.dalveren.spx.home.ui.activity.upload;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.widget.RoundProgress;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.upload.UploadVideoItem;
import com.dalveren.spx.home.databinding.FragmentVideoUploadBinding;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofFile;
import com.dalveren.spx.proof.ProofListener;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class UploadVideoFragment extends
		BaseViewBindingFragment<FragmentVideoUploadBinding> {

	/**
	 * Shared static hook passed to every PatchProxy.proxy call in the outer class; when the result
	 * reports isSupported, the method returns at once, or returns that value, and skips its own
	 * body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Grid adapter that reuses the photo tile layout and finds rows by tracking number rather than
	 * by file path.
	 */
	public static class UploadVideoAdapter extends
			BaseQuickAdapter<UploadVideoItem, BaseViewHolder> {

		public static ChangeQuickRedirect changeQuickRedirect;

		public UploadVideoAdapter() {
			super(LayoutIds.item_upload_photo);
		}

		/**
		 * Scans for the first row with an equal tracking number (two nulls also match) and posts
		 * the item as a payload, so only the progress views are rebound; with no match nothing
		 * happens.
		 */
		public void updateItem(UploadVideoItem item) {
			if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 20533, new Class[]{UploadVideoItem.class}, Void.TYPE).isSupported) {
				return;
			}
			List<UploadVideoItem> data = getData();
			int updateIndex = -1;
			for (int i = 0; i < data.size(); i++) {
				if (Objects.equals(item.getTrackingNumber(), data.get(i).getTrackingNumber())) {
					updateIndex = i;
					break;
				}
			}
			if (updateIndex != -1) {
				notifyItemChanged(updateIndex, item);
			}
		}

		/**
		 * Removes only the first row with the same tracking number; if none is left, for example
		 * after a refresh, the call does nothing.
		 */
		public void removeItem(UploadVideoItem item) {
			if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 20532, new Class[]{UploadVideoItem.class}, Void.TYPE).isSupported) {
				return;
			}
			List<UploadVideoItem> data = getData();
			int removeIndex = -1;
			for (int i = 0; i < data.size(); i++) {
				if (Objects.equals(item.getTrackingNumber(), data.get(i).getTrackingNumber())) {
					removeIndex = i;
					break;
				}
			}
			if (removeIndex != -1) {
				remove(removeIndex);
			}
		}

		/**
		 * Status 0 shows progress 0 and the waiting text, 2 shows -1 with the done icon and the
		 * speed, 3 shows -1 with the failed icon and text, and any other value shows the item's
		 * progress and speed. Each branch resets the background because holders are recycled.
		 */
		public final void bindProgress(BaseViewHolder helper, UploadVideoItem item) {
			if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20534, new Class[]{BaseViewHolder.class, UploadVideoItem.class}, Void.TYPE).isSupported) {
				return;
			}
			RoundProgress progressBar = helper.getView(HomeViewIds.custom_progress_bar);
			TextView tvStatus = helper.getView(HomeViewIds.tv_status);
			switch (item.getStatus()) {
				case 0:
					progressBar.setProgress(0);
					progressBar.setBackgroundResource(0);
					tvStatus.setText(HomeStringIds.upload_status_waiting);
					break;
				case 2:
					progressBar.setProgress(-1);
					progressBar.setBackgroundResource(DrawableRes2.ic_done);
					tvStatus.setText(item.getSpeed());
					break;
				case 3:
					progressBar.setProgress(-1);
					progressBar.setBackgroundResource(DrawableRes2.ic_failed);
					tvStatus.setText(HomeStringIds.upload_status_failed);
					break;
				default:
					progressBar.setProgress(item.getProgress());
					progressBar.setBackgroundResource(0);
					tvStatus.setText(item.getSpeed());
					break;
			}
		}

		/**
		 * Full bind: draws the progress views, then loads the stored first-frame image, not the
		 * video, center-cropped with a placeholder, disk-cached and skipping the memory cache.
		 */
		@Override
		public void convert(BaseViewHolder helper, UploadVideoItem item) {
			if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20530, new Class[]{BaseViewHolder.class, UploadVideoItem.class}, Void.TYPE).isSupported) {
				return;
			}
			bindProgress(helper, item);
			ImageView imageView = helper.getView(HomeViewIds.iv_image);
			ImageLoaderUtils.loadFile(helper.itemView.getContext(),
					new File(item.getFirstFramePath()),
					com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(
							DrawableRes2.placeholder_shopee), imageView);
		}

		/**
		 * A null or empty payload list gives a full bind. Otherwise the newest payload is used,
		 * the position is shifted by the header count (one header makes position 3 read item 2),
		 * its status, progress and speed are copied into the stored item for later full binds, and
		 * only the progress views are redrawn.
		 */
		@Override
		public void onBindViewHolder(BaseViewHolder holder, int position,
				List<Object> payloads) {
			if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position), payloads}, this, changeQuickRedirect, false, 20531, new Class[]{BaseViewHolder.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
				return;
			}
			if (payloads == null || payloads.isEmpty()) {
				onBindViewHolder(holder, position);
			} else {
				int adapterPosition = position - getHeaderLayoutCount();
				if (payloads.isEmpty()) {
					return;
				}

				Object data = payloads.get(payloads.size() - 1);
				UploadVideoItem item = getItem(adapterPosition);
				if (data instanceof UploadVideoItem && item != null) {
					UploadVideoItem p = (UploadVideoItem) data;
					item.setStatus(p.getStatus());
					item.setProgress(p.getProgress());
					item.setSpeed(p.getSpeed());
					bindProgress(holder, p);
				}
			}
		}
	}

	/**
	 * Returns the proxy's instance when it supplies one, otherwise a new fragment.
	 */
	public static UploadVideoFragment newInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20535, new Class[0], UploadVideoFragment.class);
		if (result.isSupported) {
			return (UploadVideoFragment) result.result;
		}
		return new UploadVideoFragment();
	}

	/**
	 * Exists from construction, so loadData, called in onCreate, can read its size before the list
	 * is bound.
	 */
	public UploadVideoAdapter videoAdapter = new UploadVideoAdapter();
	/**
	 * Holds the one page load in flight; it is replaced by each loadData call and disposed in
	 * onDestroy.
	 */
	public Disposable loadDisposable;

	/**
	 * Creates a new item from every scheduler event; the adapter copies its values into the stored
	 * row only in the payload bind.
	 */
	public ProofListener uploadListener = new ProofListener() {
		@Override
		public void onItemProgress(@NonNull ProofFile proofFile, int currentSize, int fileSize) {
			// Only events with file type 2 reach this grid.
			if (proofFile.getFileType() != 2) {
				return;
			}
			// Progress events always use status 1, which bindProgress treats as live progress.
			final UploadVideoItem item = new UploadVideoItem(proofFile.getTrackingNumber(), proofFile.getFilePath(), proofFile.getFileSnapshotPath(),
					1, proofFile.getUploadProgress(),
					proofFile.getUploadSpeed());
			videoAdapter.updateItem(item);
		}

		@Override
		public void onItemStatusChanged(@NonNull ProofFile proofFile, int status) {
			if (proofFile.getFileType() != 2) {
				return;
			}
			final UploadVideoItem item = new UploadVideoItem(proofFile.getTrackingNumber(), proofFile.getFilePath(), proofFile.getFileSnapshotPath(),
					status, proofFile.getUploadProgress(),
					proofFile.getUploadSpeed());
			// Only statuses 0 to 3 update a row, and any other value is dropped here. Status 2
			// also removes the row 500 ms later on the main thread by tracking number.
			if (status == 0) {
				videoAdapter.updateItem(item);
			} else if (status == 1 || status == 2 || status == 3) {
				videoAdapter.updateItem(item);
				if (status == 2) {
					// Keep the finished item visible briefly before removing it
					AndroidSchedulers.mainThread().scheduleDirect(() -> videoAdapter.removeItem(item), 500, TimeUnit.MILLISECONDS);
				}
			}
		}

		@Override
		public void onGroupChanged(int count, int totalCount) {
			// Shows totalCount minus count, clamped at 0, as the remaining number. For example,
			// total 5 with count 2 shows "3" and hides the empty layout, while count 6 against
			// total 5 shows "0" and the empty layout.
			int remainingNum = Math.max(0, totalCount - count);
			getBinding().tvRemainingCount.setText(String.valueOf(remainingNum));
			getBinding().rlEmptyLayout
					.setVisibility(remainingNum > 0 ? View.GONE : View.VISIBLE);
		}
	};

	/**
	 * Runs in the map step before observeOn. It keeps every record, unlike the photo list, so each
	 * page's length equals what loadVideosAsync returned. Each record becomes a status-0 item with
	 * its upload path, first-frame path, stored progress and speed, and the tracking numbers are
	 * logged.
	 */
	public final List<UploadVideoItem> toVideoItems(List<UploadVideoLocalBean> locals) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{locals}, this, changeQuickRedirect, false, 20539, new Class[]{List.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		List<UploadVideoItem> list = new ArrayList<>();
		List<String> ids = new ArrayList<>();
		for (UploadVideoLocalBean c : locals) {
			UploadVideoItem item = new UploadVideoItem(c.getTrackingNumber(), c.getVideoUploadingPath(), c.getVideoFirstFramePath(),
					0,
					c.getUploadProgress(), c.getUploadSpeed());
			list.add(item);
			ids.add(c.getTrackingNumber());
		}
		LegacyLogUtils.logWarn("sideBar uploading video data list：" + ids);
		return list;
	}

	@Override
	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20537, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.initView();
		getBinding().recyclerView
				.setLayoutManager(new GridLayoutManager(getContext(), 4));
		videoAdapter.openLoadAnimation();
		videoAdapter.bindToRecyclerView(getBinding().recyclerView);
		videoAdapter.setOnLoadMoreListener(() -> {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20544, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			loadData(false);
		}, getBinding().recyclerView);
		ProofScheduler.getInstance().addListener(uploadListener);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20536, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		setLoadingVisible(true);
		loadData(true);
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20541, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		ProofScheduler.getInstance().removeListener(uploadListener);
		if (loadDisposable != null && !loadDisposable.isDisposed()) {
			loadDisposable.dispose();
		}
	}

	/**
	 * A refresh hides the loader and replaces the data; otherwise the page is appended. Fewer than
	 * 20 items turns load-more off; a full page marks it complete. For example, 20 then 3 gives 23
	 * rows and no further loads.
	 */
	public void handleData(boolean enablePullRefresh, @NonNull List<UploadVideoItem> list) {
		if (PatchProxy.proxy(new Object[]{new Byte(enablePullRefresh ? (byte) 1 : (byte) 0), list}, this, changeQuickRedirect, false, 20540, new Class[]{Boolean.TYPE, List.class}, Void.TYPE).isSupported) {
			return;
		}
		LegacyLogUtils.logWarn("handleDataList size=" + list);
		if (enablePullRefresh) {
			setLoadingVisible(false);
			videoAdapter.setNewData(list);
		} else {
			videoAdapter.addData(list);
		}
		if (list.size() < 20) {
			videoAdapter.setEnableLoadMore(false);
			return;
		}
		videoAdapter.loadMoreComplete();
	}

	@SuppressLint("AutoDispose")
	public final void loadData(boolean enablePullRefresh) {
		if (PatchProxy.proxy(new Object[]{new Byte(enablePullRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20538, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		LegacyLogUtils.logWarn("loadData isForceFetch=" + enablePullRefresh);
		if (loadDisposable != null && !loadDisposable.isDisposed()) {
			loadDisposable.dispose();
		}
		if (enablePullRefresh) {
			videoAdapter.setEnableLoadMore(false);
		}
		int offset = videoAdapter.getData().size();
		loadDisposable = ProofDataHelper
				.loadVideosAsync(offset, 20)
				.map(this::toVideoItems)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((list) -> {
							if (PatchProxy.proxy(new Object[]{new Byte(enablePullRefresh ? (byte) 1 : (byte) 0), list}, this, changeQuickRedirect, false, 20543, new Class[]{Boolean.TYPE, List.class}, Void.TYPE).isSupported) {
								return;
							}
							handleData(enablePullRefresh, list);
						},
						(ex) -> {
							if (PatchProxy.proxy(new Object[]{ex}, null, changeQuickRedirect, true, 20542, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
								return;
							}
							LegacyLogUtils.logFatal("load video error:" + ex);
							if (enablePullRefresh) {
								setLoadingVisible(false);
							} else {
								videoAdapter.loadMoreFail();
							}
						}
				);
	}
}
