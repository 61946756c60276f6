/*
 * A view holder that caches findViewById results by id in a SparseArray, so repeated lookups while
 * binding skip the view tree search.
 */
package com.dalveren.sc.common.widget.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
  public final SparseArray<View> views = new SparseArray<>();

  public SimpleViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  public <T extends View> T getView(@IdRes int id) {
    View view = views.get(id);
    // A null result is stored but reads back as null, so a missing id is searched again on every
    // call.
    if (view == null) {
      view = itemView.findViewById(id);
      views.put(id, view);
    }

    return (T) view;
  }

  public ImageView getImageView(@IdRes int id) {
    return getView(id);
  }

  public TextView getTextView(@IdRes int id) {
    return getView(id);
  }
}
