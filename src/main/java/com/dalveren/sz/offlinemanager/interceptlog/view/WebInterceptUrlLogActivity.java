/*
 * Lists the intercept log entries of one group. onCreate reads the group name from the launching
 * Intent's "group" extra, loads that group's records from WebInterceptLogManager into the records
 * list, and shows them in a vertical RecyclerView with dividers. The adapter holds the same list
 * instance as the activity, so clearing through the adapter also empties records. A clear button
 * deletes stored logs and then empties the list on screen. Each lifecycle override brackets its
 * super call with ActivityLifecycleManager Begin and End calls.
 */
package com.dalveren.sz.offlinemanager.interceptlog.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sz.offlinemanager.LayoutIds;
import com.dalveren.sz.offlinemanager.OfflineResourceIds;
import com.dalveren.sz.offlinemanager.interceptlog.db.SSZWebInterceptModel;
import com.dalveren.sz.offlinemanager.interceptlog.db.WebInterceptLogManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WebInterceptUrlLogActivity extends AppCompatActivity {

    /**
     * One formatter is shared by every row, giving second precision on a 24-hour clock; it is
     * pinned to Locale.CHINA so the output does not follow the device locale.
     */
    public static final DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Handed to the adapter by reference and filled only once, in onCreate, so entries logged
     * later appear only when the screen is created again.
     */
    public final List<SSZWebInterceptModel> records = new ArrayList<>();

    public static class UrlLogViewHolder extends RecyclerView.ViewHolder {
        public final TextView timeView;
        public final TextView nameView;
        public final TextView versionView;
        public final TextView durationView;

        /**
         * Finds the four row views and sets their text colours once per holder, so binding only
         * has to change the text.
         */
        public UrlLogViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(OfflineResourceIds.tv_time);
            timeView.setTextColor(Color.BLUE);
            nameView = itemView.findViewById(OfflineResourceIds.tv_name);
            versionView = itemView.findViewById(OfflineResourceIds.tv_version);
            versionView.setTextColor(Color.RED);
            durationView = itemView.findViewById(OfflineResourceIds.tv_duration);
            durationView.setTextColor(Color.BLUE);
        }
    }

    /**
     * Keeps the caller's list rather than a copy of its own, so changes made to that list outside
     * the adapter show only after a notify call.
     */
    public static class UrlLogAdapter extends RecyclerView.Adapter<UrlLogViewHolder> {

        public final List<SSZWebInterceptModel> items;

        public UrlLogAdapter(List<SSZWebInterceptModel> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Empties the shared list and redraws with notifyDataSetChanged, because every position
         * disappears at once.
         */
        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public UrlLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, because RecyclerView attaches the row to its
            // parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.sz_web_offline_item_down, parent, false);
            return new UrlLogViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull UrlLogViewHolder holder, int position) {
            // Maps each record onto the row: time through the shared formatter, url into the name
            // view, reason into the version view, and duration after a fixed "intercept time"
            // label.
            holder.timeView.setText(getTimeFormat().format(items.get(position).time));
            holder.nameView.setText(items.get(position).url);
            holder.versionView.setText(items.get(position).reason);
            holder.durationView.setText("拦截耗时: " + items.get(position).duration);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sz_web_offline_activity_web_intercept);
        RecyclerView rlv = findViewById(OfflineResourceIds.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));

        // If the extra is missing, getStringExtra returns null and that null is passed on to
        // queryByGroup.
        String group = getIntent().getStringExtra("group");
        records.addAll(WebInterceptLogManager.getInstance().queryByGroup(group));
        rlv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        UrlLogAdapter adapter = new UrlLogAdapter(records);
        rlv.setAdapter(adapter);
        // deleteAllLogs takes no group argument even though the list holds only this group's
        // records; the adapter is cleared after storage so the screen matches what remains.
        findViewById(OfflineResourceIds.btn_clear).setOnClickListener(view -> {
            WebInterceptLogManager.getInstance().deleteAllLogs();
            adapter.clearItems();
        });
        ActivityLifecycleManager.createEnd(this);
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

    public static DateFormat getTimeFormat() {
        return timeFormat;
    }
}
