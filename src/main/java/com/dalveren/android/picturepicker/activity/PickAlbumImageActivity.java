/*
 * Shows a paged four-column grid of image paths and returns the paths the user picks. loadImages
 * fetches one page through ActivityUtils.queryImagePaths on a background thread, then on the UI
 * thread appends only unseen paths and sets the adapter's load-more state. The load-more listener
 * increments page before each further load. PickAlbumAdapter keeps the picks in tap order, up to
 * maxCount. Pressing the confirm button sends them back in the "result_path_list" extra and
 * finishes the activity.
 */
package com.dalveren.android.picturepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Continuation;
import bolts.Task;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.android.picturepicker.Drawables;
import com.dalveren.android.picturepicker.IntegerResources;
import com.dalveren.android.picturepicker.LayoutIds;
import com.dalveren.android.picturepicker.ResourceIds;
import com.dalveren.android.picturepicker.utils.ActivityUtils;
import com.dalveren.android.picturepicker.widget.PickerLoadMoreView;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class PickAlbumImageActivity extends FragmentActivity implements
    View.OnClickListener {

  /**
   * Page index passed to the query: 0 for the first load, then incremented by the load-more
   * listener before each later load.
   */
  public int page = 0;

  public RecyclerView recyclerView;
  public PickAlbumAdapter albumAdapter;

  /**
   * notSupportTypes is passed to the query unchanged and is null when the intent has no
   * "not_support_type" extra.
   */
  public final void loadImages(final ArrayList<String> notSupportTypes) {
    Task.callInBackground(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // page is read when the background task runs, so it holds whatever value the listener last
        // set.
        return ActivityUtils.queryImagePaths(PickAlbumImageActivity.this, notSupportTypes, page);
      }
    }).continueWith(new Continuation<List<String>, Object>() {
      @Override
      public Object then(Task<List<String>> task) throws Exception {
        // A missing task or result marks the load-more request as failed.
        if (task == null || task.getResult() == null) {
          albumAdapter.loadMoreFail();
          return null;
        }

        List<String> newPaths = task.getResult();
        List<String> currentPaths = albumAdapter.getData();

        // nothing new, or fewer than a full page returned: stop loading more
        if ((new HashSet<String>(currentPaths)).containsAll(newPaths)
            || newPaths.size() < 20) {
          albumAdapter.loadMoreEnd(true);
        } else {
          albumAdapter.loadMoreComplete();
        }
        // Example: current [a, b] and new [b, c] give added [c]; because 2 is fewer than 20,
        // loadMoreEnd was also called.
        List<String> addedPaths = new ArrayList<>();
        for (String path : newPaths) {
          if (!currentPaths.contains(path)) {
            addedPaths.add(path);
          }
        }

        if (!addedPaths.isEmpty()) {
          albumAdapter.addData(addedPaths);
        }
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  public final void confirmSelection() {
    // The list is in tap order, so the result order matches the numbers shown on the cells.
    ArrayList<String> selections = new ArrayList<>(this.albumAdapter.selectedPaths);
    setResult(Activity.RESULT_OK,
        (new Intent()).putStringArrayListExtra("result_path_list", selections));
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.picture_picker_activity_pick_album_image);

    this.recyclerView = findViewById(ResourceIds.recycler_view);
    findViewById(ResourceIds.btn_confirm)
        .setOnClickListener(this);

    // Defaults to 3 picks; a negative value removes the limit (see isSelectionFull).
    final int maxCount = getIntent().getIntExtra("max_count", 3);
    final ArrayList<String> notSupportTypes = getIntent()
        .getStringArrayListExtra("not_support_type");

    this.albumAdapter = new PickAlbumAdapter(maxCount);
    // Four cells per row.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    recyclerView.setAdapter(this.albumAdapter);

    // The listener increments page before loading, so the first call in onCreate uses page 0 and
    // each later request asks for the next page.
    this.albumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        page++;
        loadImages(notSupportTypes);
      }
    }, recyclerView);

    this.albumAdapter.setLoadMoreView(new PickerLoadMoreView());
    loadImages(notSupportTypes);
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == ResourceIds.btn_confirm) {
      confirmSelection();
    }
  }

  @Override
  public void onStart() {
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }

  @Override
  public void onResume() {
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  @Override
  public void onRestart() {
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  /**
   * Binds each path to a cell with a selection number or a mask, and toggles the selection when a
   * cell is tapped.
   */
  public static class PickAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements
      BaseQuickAdapter.OnItemClickListener {

    /**
     * A negative value means no limit; 0 blocks every pick.
     */
    public int maxCount;

    public PickAlbumAdapter(int maxCount) {
      super(LayoutIds.picture_picker_item_album_image);
      this.maxCount = maxCount;
      setOnItemClickListener(this);
    }

    /**
     * Insertion order gives each cell its badge number, and removal shifts the later numbers down.
     */
    public List<String> selectedPaths = new LinkedList<>();

    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
      int selectIndex = selectedPaths.indexOf(s);

      TextView textView = holder.getView(ResourceIds.tv_select_number);
      View maskView = holder.getView(ResourceIds.view_mask);
      if (selectIndex >= 0) {
        textView.setSelected(true);
        // Badges are 1-based, so a path at index 0 shows "1".
        textView.setText(String.valueOf(selectIndex + 1));
        maskView.setVisibility(View.GONE);
      } else {
        textView.setSelected(false);
        textView.setText(null);
        // Unselected cells are masked once the limit is reached, for example when 3 of a maximum
        // of 3 are picked.
        maskView.setVisibility(isSelectionFull() ? View.VISIBLE : View.GONE);
      }

      ImageView imageView = holder.getView(ResourceIds.iv_image);
      Glide.with(imageView)
          .load(s)
          .placeholder(Drawables.placeholder_shopee)
          .into(imageView);
    }

    public final boolean isSelectionFull() {
      // Example: maxCount -1 is never full, and maxCount 3 is full at 3 picks.
      return this.maxCount >= 0 && selectedPaths.size() >= this.maxCount;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

      final String path = getItem(position);
      int selectionCount = selectedPaths.size();
      int selectIndex = selectedPaths.indexOf(path);

      // Deselecting refreshes every cell because later badges renumber (removing a from [a, b, c]
      // turns b into "1") and masks may clear.
      if (selectIndex >= 0) {
        selectedPaths.remove(selectIndex);
        notifyDataSetChanged();
        return;
      }

      // At the limit, a plural toast naming maxCount is shown and the path is not added.
      if (this.maxCount >= 0 && selectionCount >= this.maxCount) {
        Toast.makeText(view.getContext(),
            view.getContext().getResources()
                .getQuantityString(IntegerResources.maximum_photo,
                    maxCount, maxCount),
            Toast.LENGTH_SHORT)
            .show();
        return;
      }

      selectedPaths.add(path);
      // Reaching the limit needs a full refresh so every other unselected cell gets its mask;
      // otherwise only the tapped cell changes.
      if (isSelectionFull()) {
        notifyDataSetChanged();
      } else {
        notifyItemChanged(position);
      }
    }
  }

}
