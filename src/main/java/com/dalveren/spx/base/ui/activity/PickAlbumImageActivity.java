/*
 * Lets the user pick album images from a four-column grid, up to a set limit, and returns the
 * picks to the calling activity. start launches the screen for a result and passes the limit.
 * onCreate builds the adapter and grid, then loadImages queries image paths on a background thread
 * and hands them to the adapter on the UI thread. The adapter keeps the selected photos in tap
 * order, and that list drives both the numbered badges and the masks shown once the limit is
 * reached. confirmSelection copies the list into the result intent and finishes.
 */
package com.dalveren.spx.base.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringRes2;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.RecordQueryUtils;
import com.dalveren.spx.base.utils.ImageLoaderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class PickAlbumImageActivity extends BaseActivity {

  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(ViewIds.recycler_view)
  public RecyclerView recyclerView;

  public Unbinder unbinder;

  public PhotoAdapter adapter;

  /**
   * The caller gets the picks in onActivityResult under requestCode; maxCount travels as the
   * "max_count" extra that onCreate reads back.
   */
  public static void start(Activity startFrom, int maxCount, int requestCode) {
    // When PatchProxy reports the call as supported, the method returns at once and its body does
    // not run; the same guard opens every method below.
    if (PatchProxy.proxy(new Object[]{startFrom, Integer.valueOf(maxCount), Integer.valueOf(requestCode)}, null, changeQuickRedirect, true, 12838, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    Intent intent = new Intent(startFrom, PickAlbumImageActivity.class);
    intent.putExtra("max_count", maxCount);
    startFrom.startActivityForResult(intent, requestCode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12839, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_pick_album_image);
    unbinder = ButterKnife.bind(this);
    // Falls back to a limit of 3 when the activity is started without the extra, for example by an
    // intent that did not come from start.
    int photosMaxCount = getIntent().getIntExtra("max_count", 3);
    adapter = new PhotoAdapter(photosMaxCount);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    recyclerView.setAdapter(adapter);

    // Must run after the adapter is set, because the continuation in loadImages writes into
    // adapter.
    loadImages();
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12840, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();
    unbinder.unbind();
  }

  public final void loadImages() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12841, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The album query runs off the main thread, and the continuation runs on UI_THREAD_EXECUTOR
    // because replaceData updates the RecyclerView. A null result only logs the task error, so the
    // grid stays empty.
    Task.callInBackground((Callable<List<String>>) () -> RecordQueryUtils.queryAlbumImages(this)).continueWith((Continuation<List<String>, Object>) task -> {
      if (task != null) {
        List<String> result = task.getResult();
        if (result != null) {
          adapter.replaceData(result);
        } else {
          Exception error = task.getError();
          if (error != null) {
            LegacyLogUtils.logInfo("get image error: ", error);
          }
        }
      }
      return null;
    }, Task.UI_THREAD_EXECUTOR);
  }

  @OnClick(ViewIds.btn_confirm)
  public void onViewClicked(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12842, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    // Only the confirm button is bound to this handler, so any other id does nothing.
    if (view.getId() == ViewIds.btn_confirm) {
      confirmSelection();
    }
  }

  public final void confirmSelection() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12843, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The copy is needed because putParcelableArrayListExtra takes an ArrayList; it keeps tap
    // order. With nothing selected, the result is still RESULT_OK with an empty list.
    ArrayList<ExtraPhotoInfoBean> selectedImages = new ArrayList<>(adapter.selectedPhotos);
    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("result_path_info_list", selectedImages));
    finish();
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12844, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12845, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12846, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  /**
   * Shows one album path per cell and acts as its own click listener, so taps toggle entries in
   * selectedPhotos.
   */
  public static class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tap order matters: an entry's index plus one is the number shown on its cell.
     */
    public List<ExtraPhotoInfoBean> selectedPhotos = new LinkedList<>();
    public int maxCount;

    public PhotoAdapter(int maxCount) {
      super(LayoutIds.item_album_image);
      this.maxCount = maxCount;
      setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
      if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 12835, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE).isSupported) {
        return;
      }
      // For example, the third photo tapped sits at index 2 and shows "3".
      int position = indexOfPath(selectedPhotos, item);
      TextView selectNumberView = helper.getView(ViewIds.tv_select_number);
      View maskView = helper.getView(ViewIds.view_mask);

      if (position >= 0) {
        selectNumberView.setSelected(true);
        selectNumberView.setText(String.valueOf(position + 1));
        maskView.setVisibility(View.GONE);
      } else {
        selectNumberView.setSelected(false);
        selectNumberView.setText(null);

        // Unselected cells are dimmed once the selection is full, to show that no more can be
        // added.
        if (isFull()) {
          maskView.setVisibility(View.VISIBLE);
        } else {
          maskView.setVisibility(View.GONE);
        }
      }
      ImageView imageView = helper.getView(ViewIds.iv_image);
      ImageLoaderUtils.loadFile(helper.itemView.getContext(), new File(item),
          new RequestOptions().centerCrop().placeholder(DrawableRes2.placeholder_shopee), imageView);
    }

    /**
     * Matches paths case-insensitively and returns the first match, or -1. A null path never
     * matches.
     */
    public final int indexOfPath(List<ExtraPhotoInfoBean> list, String path) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{list, path}, this, changeQuickRedirect, false, 12837, new Class[]{List.class, String.class}, Integer.TYPE);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      for (int i = 0; i < list.size(); i++) {
        if (path != null && path.equalsIgnoreCase(list.get(i).getImagePath())) {
          return i;
        }
      }
      return -1;
    }

    public final boolean isFull() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12836, new Class[0], Boolean.TYPE);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
      // For example, with maxCount 3, the selection is full from the third pick on.
      return selectedPhotos.size() >= maxCount;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      if (PatchProxy.proxy(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 12834, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
      }
      String item = getItem(position);

      int oldCount = selectedPhotos.size();
      int selectedIndex = indexOfPath(selectedPhotos, item);

      // A deselection shifts the badge numbers of later picks and may lift the masks, so every
      // cell is rebound.
      if (selectedIndex >= 0) {
        selectedPhotos.remove(selectedIndex);
        notifyDataSetChanged();

      } else if (maxCount >= 0 && oldCount >= maxCount) {
        // This runs only when the limit is non-negative and already reached; for example, with
        // maxCount 3 and three picks, a fourth tap shows the plural-aware limit message.
        ToastUtils.showShortToast(view.getContext().getResources().getQuantityString(StringRes2.maximum_photo, maxCount, maxCount));

      } else {
        // Builds the photo details from the file path and tags them with source value 2 before
        // storing them.
        ExtraPhotoInfoBean photoInfo = ImageFileUtil.getPhotoInfo(item);
        photoInfo.setPhotoFrom(2);
        Logger2.info("PickAlbumImageActivity ExtraPhotoInfoBean:" + photoInfo);
        selectedPhotos.add(photoInfo);
        // When this pick fills the selection, every unselected cell needs its mask, so all cells
        // refresh; otherwise only the tapped cell changes.
        if (isFull()) {
          notifyDataSetChanged();
        } else {
          notifyItemChanged(position);
        }
      }
    }
  }
}
