package com.dalveren.spx.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.video.MediaObject;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

/**
 * The video player's time bar (exo_progress of exo_player_control_view): the player's own bar, which also tells
 * a listener the duration and the position, as the player moves it or as the user drags it.
 */
public class RecordVideoTimeBar extends DefaultTimeBar {

    /** The bar's changes, for the screen's own duration and position labels. */
    public interface ProgressUpdateListener {
        void onDurationUpdate(long duration);

        /** The position the user drags the bar to. */
        void onPositionUpdate(long position);

        /** Each new position; fromTouch when the user drags the bar. */
        void onProgressUpdate(long position, boolean fromTouch);
    }

    public MediaObject mediaObject;
    public ProgressUpdateListener progressUpdateListener;

    public RecordVideoTimeBar(Context context) {
        this(context, null);
    }

    public RecordVideoTimeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(@NonNull TimeBar timeBar, long position) {
                onScrubMove(timeBar, position);
            }

            @Override
            public void onScrubMove(@NonNull TimeBar timeBar, long position) {
                if (progressUpdateListener != null) {
                    progressUpdateListener.onPositionUpdate(position);
                    progressUpdateListener.onProgressUpdate(position, true);
                }
            }

            @Override
            public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
            }
        });
    }

    /** The recording this bar plays. */
    public void setMediatObject(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public void setProgressUpdateListener(ProgressUpdateListener listener) {
        this.progressUpdateListener = listener;
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        if (progressUpdateListener != null) {
            progressUpdateListener.onDurationUpdate(duration);
        }
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        if (progressUpdateListener != null) {
            progressUpdateListener.onProgressUpdate(position, false);
        }
    }
}
