/*
 * Full-screen image viewer. A caller passes a list of image paths or URLs, a start index and a
 * flag that hides the download button through intent extras. onCreate cleans that list, maps the
 * index onto it, and then either builds one zoomable page per image or finishes with an error
 * toast. currentIndex is shared state: it is set from the extra, kept in step with the visible
 * page by the page listener, and read by downloadImage to pick the image to save. The download
 * button runs downloadImage on an io thread and reports the result with a toast on the main
 * thread; onDestroy disposes that work and releases the view bindings.
 */
package com.dalveren.spx.base.ui.activity.notification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.PinchImageView;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.ViewPagerAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.HttpUrl;

/**
 * 浏览图片
 */
public class GalleryActivity extends BaseActivity {

	/**
	 * Every method first calls PatchProxy.proxy, and when the result reports isSupported the body
	 * is skipped; downloadImage and toFullUrl then return proxyResult.result instead.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@BindView(ViewIds.view_pager) public ViewPager mViewPager;
	@BindView(ViewIds.tv_current_num) public TextView mTvCurrentNum;
	@BindView(ViewIds.iv_download) public ImageView mIvDownload;

	public Unbinder unbinder;
	/**
	 * Holds only the non-empty entries of the extra, and every page and the counter total come
	 * from it.
	 */
	public ArrayList<String> imageList = new ArrayList<>();
	/**
	 * Index into imageList of the shown page; it is -1 when the extra is absent, which makes
	 * onCreate finish.
	 */
	public int currentIndex;
	public boolean disableDownload = false;
	/**
	 * Replaced on each download tap, so only the latest save is disposed in onDestroy.
	 */
	public Disposable downloadDisposable;

	/**
	 * Opens the gallery with the download button shown.
	 */
	public static void start(Context context, ArrayList<String> imageList,
			int currentIndex) {
		if (PatchProxy.proxy(new Object[]{context, imageList, new Integer(currentIndex)}, null, changeQuickRedirect,
				true, 13054, new Class[]{Context.class, ArrayList.class, int.class}, void.class).isSupported) {
			return;
		}
		startWithOptions(context, imageList, currentIndex, false);
	}

	public static void startWithOptions(Context context, ArrayList<String> imageList,
			int currentIndex, boolean disableDownload) {
		if (PatchProxy.proxy(new Object[]{context, imageList, new Integer(currentIndex),
						new Byte(disableDownload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13055,
				new Class[]{Context.class, ArrayList.class, int.class, boolean.class}, void.class).isSupported) {
			return;
		}
		// These three keys must match the ones onCreate reads; a missing list or index there ends
		// in an error toast and finish.
		Intent intent = new Intent(context, GalleryActivity.class);
		intent.putStringArrayListExtra("key_gallery_image_list", imageList);
		intent.putExtra("key_gallery_current_index", currentIndex);
		intent.putExtra("key_gallery_disable_download", disableDownload);
		context.startActivity(intent);
	}

	@Override public void setupStatusBar() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13058, new Class[0],
				void.class).isSupported) {
			return;
		}
		ViewUtils.setStatusBarLightMode(this, true);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13056,
				new Class[]{Bundle.class}, void.class).isSupported) {
			return;
		}
		// createEnd is also called on the early-finish path below, so each createBegin has a
		// matching end.
		ActivityLifecycleManager.createBegin(this);
		super.onCreate(savedInstanceState);
		// Null and empty entries are dropped, and currentIndex is moved back by those before it. For
		// example, ["", "a", "b"] with index 1 shows "a".
		ArrayList<String> list = getIntent().getStringArrayListExtra("key_gallery_image_list");
		if (list != null) {
			for (String item : list) {
				if (!TextUtils.isEmpty(item)) {
					imageList.add(item);
				}
			}
		}
		currentIndex = getIntent().getIntExtra("key_gallery_current_index", -1);
		if (list != null) {
			for (int i = 0, requested = currentIndex; i < requested && i < list.size(); i++) {
				if (TextUtils.isEmpty(list.get(i))) {
					currentIndex--;
				}
			}
			// Clamps an index that points past the last kept entry: ["a", ""] with index 1
			// decrements nothing, leaves currentIndex at 1, and the clamp makes it 0, showing "a".
			currentIndex = Math.min(currentIndex, imageList.size() - 1);
		}
		disableDownload = getIntent().getBooleanExtra("key_gallery_disable_download", false);
		// On this path setContentView and binding are skipped, so unbinder stays null and
		// onDestroy must check for it.
		if (imageList.isEmpty() || currentIndex == -1) {
			ToastUtils.showShortToast(StringResourceIds.internal_error);
			finish();
			ActivityLifecycleManager.createEnd(this);
			return;
		}
		setContentView(LayoutIds.activity_gallery);
		unbinder = ButterKnife.bind(this);
		setupViewPager();
		ActivityLifecycleManager.createEnd(this);
	}

	@Override public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13059, new Class[0],
				void.class).isSupported) {
			return;
		}
		super.onDestroy();
		// Disposing drops the pending save's result, so no toast appears after destroy; unbinder
		// is null when onCreate finished before binding.
		DisposableUtils.dispose(downloadDisposable);
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@OnClick({ViewIds.iv_download, ViewIds.iv_back}) public void onViewClicked(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13060, new Class[]{View.class},
				void.class).isSupported) {
			return;
		}
		// The binding class routes clicks from only the back and download views here.
		if (view.getId() == ViewIds.iv_back) {
			finish();
		}
		else if (view.getId() == ViewIds.iv_download) {
			AppContextHolder.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 4099, false);
			setLoadingVisible(true);
			// defer delays the call to downloadImage until subscription, so the file save itself
			// runs on the io scheduler instead of the main thread. doFinally hides the loading
			// view after success or failure, and result.isSuccess() picks the toast.
			downloadDisposable = Single.defer(this::downloadImage)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doFinally(() -> {
						if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13064, new Class[0],
								void.class).isSupported) {
							return;
						}
						setLoadingVisible(false);
					})
					.subscribe(result -> {
						if (PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 13063,
								new Class[]{Result.class}, void.class).isSupported) {
							return;
						}
						if (result.isSuccess()) {
							ToastUtils.showCenteredToast(StringResourceIds.notification_save_to_album_success);
						}
						else {
							ToastUtils.showCenteredToast(StringResourceIds.notification_save_to_album_fail);
						}
					});
		}
	}

	/**
	 * Saves the image at currentIndex, which the page listener keeps on the visible page. Success
	 * yields a Result with code 0; any exception is caught, logged, and yields code 1.
	 */
	public final Single<Result<Object>> downloadImage() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13061,
				new Class[0], Single.class);
		if (proxyResult.isSupported) {
			return (Single<Result<Object>>) proxyResult.result;
		}
		try {
			ImageFileUtil.saveImageToCamera( toFullUrl(imageList.get(currentIndex) ));
			return Single.just(new Result<>(null, 0));
		} catch (Exception e) {
			LegacyLogUtils.logDebug("downloadImage error " + e);
			e.printStackTrace();
		}
		return Single.just(new Result<>(null, 1));
	}

	/**
	 * HttpUrl.parse returns null for text without an http or https scheme, so a relative path such
	 * as img/a.png gets the prefix while a full http URL is returned unchanged.
	 */
	@NonNull public final String toFullUrl(String imageUrl) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false,
				13062, new Class[]{String.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Anything that is not a full URL gets the configured prefix
		if (HttpUrl.parse(imageUrl) == null) {
			return RuntimeInfo.deviceInfo + imageUrl;
		}
		return imageUrl;
	}

	@SuppressLint("SetTextI18n")
	public final void setupViewPager() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13057, new Class[0],
				void.class).isSupported) {
			return;
		}
		mIvDownload.setVisibility(disableDownload ? View.GONE : View.VISIBLE);
		List<View> viewList = new ArrayList<>();
		for (int i = 0; i < imageList.size(); i += 1) {
			PinchImageView pinchImageView = new PinchImageView(this);
			String imageUrl = imageList.get(i);
			File imageFile = new File(imageUrl);
			// An entry naming an existing local file is loaded from disk. Skipping the memory
			// cache, using no disk cache and giving a fresh random signature force a new read on
			// every open, so a file rewritten under the same path shows its new content. Any other
			// entry is treated as a URL.
			if (imageFile.exists()) {
				ImageLoaderUtils.loadFile(
						this, imageFile,
						RequestOptions.skipMemoryCacheOf(true)
								.diskCacheStrategy(DiskCacheStrategy.NONE)
								.signature(new ObjectKey(UUID.randomUUID()
										.toString())),
						pinchImageView);
			} else {
				ImageLoaderUtils.loadUrl(this, toFullUrl(imageUrl), pinchImageView);
			}
			// Tapping any image closes the gallery.
			pinchImageView.setOnClickListener(v -> {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13065,
						new Class[]{View.class}, void.class).isSupported) {
					return;
				}
				finish();
			});
			viewList.add(pinchImageView);
		}
		mViewPager.setAdapter(new ViewPagerAdapter(viewList));
		// The listener is added after setCurrentItem, so the first counter text is written here:
		// index 1 of 3 images shows 2/3. With a single image the counter is hidden.
		mViewPager.setCurrentItem(currentIndex);
		if (imageList.size() == 1) {
			mTvCurrentNum.setVisibility(View.GONE);
		}
		else {
			mTvCurrentNum.setText((currentIndex + 1) + "/" + imageList.size());
		}
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override public void onPageSelected(int position) {
				// Keeps currentIndex on the visible page so that a download saves that image.
				currentIndex = position;
				mTvCurrentNum.setText((currentIndex + 1) + "/" + imageList.size());
			}

			@Override public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * Like the start and resume pairs below, restartBegin and restartEnd bracket the super call
	 * for ActivityLifecycleManager.
	 */
	@Override public void onRestart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13067, new Class[0],
				void.class).isSupported) {
			return;
		}
		ActivityLifecycleManager.restartBegin(this);
		super.onRestart();
		ActivityLifecycleManager.restartEnd(this);
	}

	@Override public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13068, new Class[0],
				void.class).isSupported) {
			return;
		}
		ActivityLifecycleManager.resumeBegin(this);
		super.onResume();
		ActivityLifecycleManager.resumeEnd(this);
	}

	@Override public void onStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13066, new Class[0],
				void.class).isSupported) {
			return;
		}
		ActivityLifecycleManager.startBegin(this);
		super.onStart();
		ActivityLifecycleManager.startEnd(this);
	}

}
