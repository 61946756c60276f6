/*
 * RecyclerView adapter that shows each SSZWebInterceptModel's url as a single TextView row. The
 * model's type is the view type: type 1 gets createTitleView, and any other type gets
 * createItemView, although both factories currently build identical views. addItems appends
 * without notifying, so it must run before the adapter is attached or be followed by a notify
 * call; clear empties the list and refreshes.
 */
package com.dalveren.sz.offlinemanager.interceptlog.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.offlinemanager.interceptlog.db.SSZWebInterceptModel;

import java.util.ArrayList;
import java.util.List;

public class WebInterceptAdapter extends RecyclerView.Adapter<WebInterceptAdapter.TitleViewHolder> {

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder; positions index
     * directly into it.
     */
    public List<SSZWebInterceptModel> items = new ArrayList<>();

    public final Context context;
    public WebInterceptAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a TYPE_INTERCEPT_SUCCESS (1) row goes to createTitleView, while a type 2
        // row goes to createItemView.
        return items.get(position).type;
    }

    public void addItems(List<SSZWebInterceptModel> items) {
        this.items.addAll(items);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public final TextView createItemView() {
        TextView tv = new TextView(context);
        // Text size is in sp and padding in pixels, so the padding does not scale with screen
        // density.
        tv.setTextSize(14);
        tv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.START | Gravity.BOTTOM);
        tv.setPadding(20, 20, 20, 20);
        return tv;
    }

    public final TextView createTitleView() {
        TextView tv = new TextView(context);
        tv.setTextSize(14);
        tv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.START | Gravity.BOTTOM);
        tv.setPadding(20, 20, 20, 20);
        return tv;
    }

    @Override
    public void onBindViewHolder(@NonNull WebInterceptAdapter.TitleViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever wraps a TextView as the item view.
        TextView textView = ((TextView)holder.itemView);
        textView.setText(items.get(position).url);
    }

    @NonNull
    @Override
    public WebInterceptAdapter.TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == 1) {
            return new TitleViewHolder(createTitleView());
        }else {
            return new TitleViewHolder(createItemView());
        }
    }
}
