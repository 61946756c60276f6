/*
 * Shows the photos still waiting to upload in a four-column grid and keeps each tile's progress in
 * step with the upload scheduler. loadData reads pages of 20 local records through
 * ProofDataHelper, starting at the number of rows the adapter already holds. toPhotoItems drops
 * records that are already uploaded, and handleData then replaces or appends rows on the main
 * thread. Meanwhile uploadListener turns scheduler events into partial row updates keyed by photo
 * path, so a change rebinds only the progress views of that row. The listener is registered in
 * initView and removed in onDestroy.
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
import com.dalveren.spx.home.bean.upload.UploadPhotoItem;
import com.dalveren.spx.home.databinding.FragmentPhotoUploadBinding;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofFile;
import com.dalveren.spx.proof.ProofListener;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class UploadPhotoFragment extends
		BaseViewBindingFragment<FragmentPhotoUploadBinding> {

	/**
	 * Shared static hook passed to every PatchProxy.proxy call in the outer class; when the
	 * returned result reports isSupported, the method returns at once, or returns that result's
	 * value, and skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Grid adapter that finds its rows by photo path, so two rows with the same path cannot be
	 * told apart by the lookups below.
	 */
	public static class UploadPhotoAdapter extends
			BaseQuickAdapter<UploadPhotoItem, BaseViewHolder> {

		public static ChangeQuickRedirect changeQuickRedirect;

		public UploadPhotoAdapter() {
			super(LayoutIds.item_upload_photo);
		}

		/**
		 * Scans linearly for the first row whose path equals the item's path (Objects.equals, so
		 * two null paths also match) and passes the item as the change payload, which sends the
		 * rebind through the three-argument onBindViewHolder instead of reloading the image; an
		 * event for a photo not paged in yet finds no row and does nothing.
		 */
		public void updateItem(UploadPhotoItem item) {
			if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 20518, new Class[]{UploadPhotoItem.class}, Void.TYPE).isSupported) {
				return;
			}
			List<UploadPhotoItem> data = getData();
			int updateIndex = -1;
			for (int i = 0; i < data.size(); i++) {
				if (Objects.equals(item.getPhotoPath(), data.get(i).getPhotoPath())) {
					updateIndex = i;
					break;
				}
			}
			if (updateIndex != -1) {
				notifyItemChanged(updateIndex, item);
			}
		}

		/**
		 * Uses the same path lookup and removes only the first match; if a refresh has already
		 * dropped the row, the call does nothing.
		 */
		public void removeItem(UploadPhotoItem item) {
			if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 20517, new Class[]{UploadPhotoItem.class}, Void.TYPE).isSupported) {
				return;
			}
			List<UploadPhotoItem> data = getData();
			int removeIndex = -1;
			for (int i = 0; i < data.size(); i++) {
				if (Objects.equals(item.getPhotoPath(), data.get(i).getPhotoPath())) {
					removeIndex = i;
					break;
				}
			}
			if (removeIndex != -1) {
				remove(removeIndex);
			}
		}

		/**
		 * Maps status onto the ring and label: 0 gives progress 0 and the waiting text, 2 gives -1
		 * with the done icon and the speed text, 3 gives -1 with the failed icon and text, and any
		 * other value shows the item's own progress and speed. Every branch sets the background, 0
		 * clearing it, because recycled holders would otherwise keep the previous row's icon.
		 */
		public final void bindProgress(BaseViewHolder helper, UploadPhotoItem item) {
			if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20519, new Class[]{BaseViewHolder.class, UploadPhotoItem.class}, Void.TYPE).isSupported) {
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
		 * Full bind: draws the progress views, then loads the photo file center-cropped with a
		 * placeholder, skipping Glide's memory cache but caching on disk.
		 */
		@Override
		public void convert(BaseViewHolder helper, UploadPhotoItem item) {
			if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20515, new Class[]{BaseViewHolder.class, UploadPhotoItem.class}, Void.TYPE).isSupported) {
				return;
			}
			bindProgress(helper, item);
			ImageView imageView = helper.getView(HomeViewIds.iv_image);
			ImageLoaderUtils.loadFile(helper.itemView.getContext(),
					new File(item.getPhotoPath()),
					com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(
							DrawableRes2.placeholder_shopee), imageView);
		}

		/**
		 * A null or empty payload list falls back to the full two-argument bind. Otherwise the
		 * last payload wins, since several queued updates can arrive together. The position is
		 * shifted by the header count to index the data, so with one header position 3 reads item
		 * 2. The stored item takes the payload's status, progress and speed, so a later full bind
		 * shows the same state, and only the progress views are redrawn.
		 */
		@Override
		public void onBindViewHolder(BaseViewHolder holder, int position,
				List<Object> payloads) {
			if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position), payloads}, this, changeQuickRedirect, false, 20516, new Class[]{BaseViewHolder.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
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
				UploadPhotoItem item = getItem(adapterPosition);
				if (data instanceof UploadPhotoItem && item != null) {
					UploadPhotoItem p = (UploadPhotoItem) data;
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
	public static UploadPhotoFragment newInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20520, new Class[0], UploadPhotoFragment.class);
		if (result.isSupported) {
			return (UploadPhotoFragment) result.result;
		}
		return new UploadPhotoFragment();
	}

	/**
	 * Created together with the fragment, so loadData, called from onCreate, can read its size
	 * before initView attaches it to the list.
	 */
	public UploadPhotoAdapter photoAdapter = new UploadPhotoAdapter();
	/**
	 * Holds the single page load in flight; loadData disposes the old one before starting another,
	 * and onDestroy disposes it.
	 */
	public Disposable loadDisposable;

	/**
	 * Builds a new item from each scheduler event and hands it to the adapter as a payload; the
	 * adapter's list is changed only by the copy in the payload bind or by removal.
	 */
	public ProofListener uploadListener = new ProofListener() {
		@Override
		public void onItemProgress(@NonNull ProofFile proofFile, int currentSize, int fileSize) {
			// Only events with file type 1 reach this grid.
			if (proofFile.getFileType() != 1) {
				return;
			}
			// Progress events always carry status 1, which lands in bindProgress's default branch
			// and shows live progress and speed.
			final UploadPhotoItem item = new UploadPhotoItem(proofFile.getFilePath(),
					1, proofFile.getUploadProgress(),
					proofFile.getUploadSpeed());
			photoAdapter.updateItem(item);
		}

		@Override
		public void onItemStatusChanged(@NonNull ProofFile proofFile, int status) {
			if (proofFile.getFileType() != 1) {
				return;
			}
			final UploadPhotoItem item = new UploadPhotoItem(proofFile.getFilePath(),
					status, proofFile.getUploadProgress(),
					proofFile.getUploadSpeed());
			// Every status updates the row. Status 2 also removes it 500 ms later on the main
			// thread, and the captured item serves only as the path for that lookup.
			if (status == 0) {
				photoAdapter.updateItem(item);
			} else {
				photoAdapter.updateItem(item);
				if (status == 2) {
					// Keep the finished item visible briefly before removing it
					AndroidSchedulers.mainThread().scheduleDirect(() -> photoAdapter.removeItem(item), 500, TimeUnit.MILLISECONDS);
				}
			}
		}

		@Override
		public void onGroupChanged(int count, int totalCount) {
			// Shows count as the remaining number and shows the empty layout when count is 0 or
			// below; for example, count 3 shows "3" with the empty layout hidden.
			getBinding().tvRemainingCount.setText(String.valueOf(count));
			getBinding().rlEmptyLayout
					.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
		}
	};

	/**
	 * Runs in the stream's map step, before observeOn, so it runs on whatever thread
	 * loadPhotosAsync emits on. It skips uploaded records and builds status-0 items that carry the
	 * stored progress and speed. The list size that handleData compares with 20 is therefore the
	 * size after this filter.
	 */
	public final List<UploadPhotoItem> toPhotoItems(List<UploadPhotoLocalBean> locals) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{locals}, this, changeQuickRedirect, false, 20524, new Class[]{List.class}, List.class);
		if (result.isSupported) {
			return (List) result.result;
		}
		List<UploadPhotoItem> list = new ArrayList<>();
		List<String> ids = new ArrayList<>();
		for (UploadPhotoLocalBean c : locals) {
			if (c.isUploaded()) {
				continue;
			}
			UploadPhotoItem item = new UploadPhotoItem(c.getPhotoPath(),
					0,
					c.getUploadProgress(), c.getUploadSpeed());
			list.add(item);
			ids.add(c.getTrackingNumber());
		}
		LegacyLogUtils.logWarn("sideBar uploading photo data list：" + ids);
		return list;
	}

	@Override
	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20522, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.initView();
		getBinding().recyclerView
				.setLayoutManager(new GridLayoutManager(getContext(), 4));
		photoAdapter.openLoadAnimation();
		photoAdapter.bindToRecyclerView(getBinding().recyclerView);
		photoAdapter.setOnLoadMoreListener(() -> {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20529, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			loadData(false);
		}, getBinding().recyclerView);
		ProofScheduler.getInstance().addListener(uploadListener);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20521, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		setLoadingVisible(true);
		loadData(true);
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20525, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		if (loadDisposable != null && !loadDisposable.isDisposed()) {
			loadDisposable.dispose();
		}
		ProofScheduler.getInstance().removeListener(uploadListener);
	}

	/**
	 * A refresh hides the loader and replaces the data; a page load appends. A page shorter than
	 * 20 turns load-more off, while a full page marks it complete so the next scroll can fire. For
	 * example, a first page of 20 completes, and the next page at offset 20 returning 7 is
	 * appended and stops further loads.
	 */
	public void handleData(boolean enablePullRefresh, @NonNull List<UploadPhotoItem> list) {
		if (PatchProxy.proxy(new Object[]{new Byte(enablePullRefresh ? (byte) 1 : (byte) 0), list}, this, changeQuickRedirect, false, 20526, new Class[]{Boolean.TYPE, List.class}, Void.TYPE).isSupported) {
			return;
		}
		LegacyLogUtils.logWarn("handleDataList size=" + list);
		if (enablePullRefresh) {
			setLoadingVisible(false);
			photoAdapter.setNewData(list);
		} else {
			photoAdapter.addData(list);
		}
		if (list.size() < 20) {
			photoAdapter.setEnableLoadMore(false);
			return;
		}
		photoAdapter.loadMoreComplete();
	}

	@SuppressLint("AutoDispose")
	public final void loadData(boolean enablePullRefresh) {
		if (PatchProxy.proxy(new Object[]{new Byte(enablePullRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20523, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		LegacyLogUtils.logWarn("loadData isForceFetch=" + enablePullRefresh);
		if (loadDisposable != null && !loadDisposable.isDisposed()) {
			loadDisposable.dispose();
		}
		if (enablePullRefresh) {
			photoAdapter.setEnableLoadMore(false);
		}
		int offset = photoAdapter.getData().size();
		loadDisposable = ProofDataHelper
				.loadPhotosAsync(offset, 20)
				.map(this::toPhotoItems)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((list) -> {
							if (PatchProxy.proxy(new Object[]{new Byte(enablePullRefresh ? (byte) 1 : (byte) 0), list}, this, changeQuickRedirect, false, 20528, new Class[]{Boolean.TYPE, List.class}, Void.TYPE).isSupported) {
								return;
							}
							handleData(enablePullRefresh, list);
						},
						(ex) -> {
							if (PatchProxy.proxy(new Object[]{ex}, null, changeQuickRedirect, true, 20527, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
								return;
							}
							LegacyLogUtils.logFatal("load photo error:" + ex);
							if (enablePullRefresh) {
								setLoadingVisible(false);
							} else {
								photoAdapter.loadMoreFail();
							}
						}
				);
	}
}
