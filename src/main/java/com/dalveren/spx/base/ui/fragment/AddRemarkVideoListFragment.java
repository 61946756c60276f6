/*
 * Shows a list of recorded videos, one row each with its tracking number, first-frame thumbnail,
 * duration in parentheses and record time; tapping a row opens the player with the recorded and
 * download paths. initView builds the adapter from whatever list the videoList field holds at that
 * moment, so setVideoList must be called before it. Replacing the field afterwards does not change
 * the list object the adapter was given.
 */
package com.dalveren.spx.base.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.databinding.FragmentVideoListBinding;
import com.dalveren.spx.base.ui.activity.VideoPlayerActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class AddRemarkVideoListFragment extends BaseViewBindingFragment<FragmentVideoListBinding> {
    public List<ExtraVideoInfoBean> videoList = new ArrayList<>();

    @Override
    public void initView() {
        // Wraps the current field value, the empty list unless setVideoList ran first.
        VideoListItemAdapter adapter = new VideoListItemAdapter(videoList);
        createBinding().recyclerView.setAdapter(adapter);
    }

    public void setVideoList(List<ExtraVideoInfoBean> videoList) {
        this.videoList = videoList;
    }

    public static class VideoListItemAdapter extends BaseQuickAdapter<ExtraVideoInfoBean, BaseViewHolder> {

        public VideoListItemAdapter(List<ExtraVideoInfoBean> data) {
            super(LayoutIds.item_remark_video_list, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ExtraVideoInfoBean bean) {
            if (bean == null) {
                // A null bean leaves the row's views as they were.
                return;
            }
            // When the tracking number is empty, the title view is cleared.
            if (!TextUtils.isEmpty(bean.getTrackingNumber())) {
                holder.setText(ViewIds.tv_recorded_video_title, bean.getTrackingNumber());
            } else {
                // Rows are reused, so without this an empty tracking number would show an earlier
                // row's title.
                holder.setText(ViewIds.tv_recorded_video_title, "");
            }
            ImageLoaderUtils.loadUrl(
                    holder.itemView.getContext(),
                    bean.getVideoFirstFramePath(),
                    (ImageView) holder.getView(ViewIds.iv_recorded_video));
            long tempDuration = bean.getVideoTotalDuration();
            // The formatted duration is wrapped in parentheses, e.g. "(" + formatted + ")".
            holder.setText(
                    ViewIds.tv_recorded_video_length,
                    "(" + FormatUtils.formatDurationMinSec(tempDuration) + ")");
            // Pattern is month-day-year with a 24-hour clock.
            holder.setText(
                    ViewIds.tv_recorded_video_shooting_time,
                    FormatUtils.formatDate(bean.getRecordTime(), "MM-dd-yyyy HH:mm"));
            // The listener is set again on every bind, so it always captures the bean currently
            // shown in this row.
            holder.getView(ViewIds.rl_video)
                    .setOnClickListener(
                            v -> {
                                VideoPlayerActivity.startWithFilePaths(
                                        holder.itemView.getContext(),
                                        bean.getVideoRecordedPath(),
                                        bean.getVideoDownloadPath());
                            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
