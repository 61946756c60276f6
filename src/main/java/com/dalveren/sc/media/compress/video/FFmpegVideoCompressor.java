/*
 * Compresses a video by assembling an ffmpeg argument list and running it through
 * FFmpegCommandRunner. compress builds the arguments, stores the listener in a field and calls
 * executeFFmpeg. The CmdExecListener in executeFFmpeg posts each progress, error and success event
 * to the main thread via handler. Each posted task reads the listener field only when it runs, so
 * cancel, which just clears that field, silences later events without stopping the running
 * command. Because the field is per instance, a second compress call redirects events from the
 * first.
 */
package com.dalveren.sc.media.compress.video;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.media.compress.utils.CompressLogger;
import com.dalveren.sc.media.ffmpeg.FFmpegCommand;
import com.dalveren.sc.media.ffmpeg.CmdExecListener;
import com.dalveren.sc.media.ffmpeg.FFmpegCommandRunner;

public class FFmpegVideoCompressor implements VideoCompressor {

    /**
     * Bound to the main looper, so every listener callback runs on the main thread.
     */
    public final Handler handler;
    public CompressListener listener;

    public FFmpegVideoCompressor() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void compress(@NonNull String inputFilePath, @NonNull String outputFilePath, int width,
            int height, int frameRate, int bitrate, @Nullable CompressListener listener) {

        FFmpegCommand command = new FFmpegCommand();
        // The argument list starts with the program name, as on a command line, followed by the
        // options.
        command.addArg("ffmpeg");

        // Force overwriting the existing output file.
        command.addArg("-y");
        // -noautorotate keeps ffmpeg from applying the input's rotation metadata, so scaling works
        // on frames in their stored orientation; readVideoSize returns sizes in that orientation.
        command.addArg("-noautorotate");

        // -ss 0 placed before -i seeks the input to its start.
        command.addArg("-ss");
        command.addArg("0");

        // Input file
        command.addArg("-i");
        command.addArg(inputFilePath);
        // -async 1 corrects only the start of the audio stream to match the video timing.
        command.addArg("-async");
        command.addArg("1");

        // A zero or negative size, which readVideoSize returns on failure, leaves out the scale
        // filter, so the source size is kept.
        if (width > 0 && height > 0) {
            command.addArg("-vf");
            // For example, width 540 and height 960 give scale=540:960.
            command.addArg("scale=" + width + ":" + height);
        }

        // A fast bilinear scaling algorithm, reduce scaling time.
        command.addArg("-sws_flags");
        command.addArg("fast_bilinear");

        // Audio codec uses the same as input file
        command.addArg("-acodec");
        command.addArg("copy");

        // Video codec uses h264
        command.addArg("-vcodec");
        command.addArg("libx264");

        // Sets the frame rate
        command.addArg("-r");
        // The output frame rate, e.g. VideoCompressManager's default of 25.
        command.addArg(String.valueOf(frameRate));

        // Sets the video bitrate.
        command.addArg("-b:v");
        // bitrate is in kilobits per second, e.g. 1000 becomes 1000k.
        command.addArg(bitrate + "k");

        // Automatically determine the number of threads
        command.addArg("-threads");
        command.addArg("0");

        // Sets the encoding to super fast, reducing encoding times
        command.addArg("-preset");
        command.addArg("superfast");

        // Allow experimental encoders
        command.addArg("-strict");
        command.addArg("-2");

        // Enable fast start for the output file
        command.addArg("-movflags");
        command.addArg("faststart");

        // Output file path, in the last
        command.addArg(outputFilePath);

        CompressLogger.debug("FFmpegVideoCompressor", command.toString());

        // Set before execution starts so that the first posted event already finds it.
        this.listener = listener;
        executeFFmpeg(command, outputFilePath);
    }

    @Override
    public void cancel() {
        // Events already posted but not yet run also see null and are dropped.
        this.listener = null;
    }

    public final void executeFFmpeg(FFmpegCommand command, @NonNull String outputFilePath) {
        // Captured once per run for the elapsed-time log on success.
        final long startTime = System.currentTimeMillis();
        FFmpegCommandRunner.execute(command, new CmdExecListener() {
            @Override
            public void onProgress(final float progress) {
                handler.post(() -> {
                    // The null check runs on the main thread at delivery time, after cancel may
                    // have cleared the field.
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                });
            }

            @Override
            public void onError(final Throwable e) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onError(e);
                    }
                });
            }

            @Override
            public void onSuccess() {
                handler.post(() -> {
                    if (listener != null) {
                        // Elapsed time is taken when the posted task runs, so it includes any
                        // queueing delay on the main thread.
                        long costTime = System.currentTimeMillis() - startTime;
                        CompressLogger.debug("FFmpegVideoCompressor",
                                "Video compress success, cost time=" + costTime + "ms");
                        listener.onSuccess(outputFilePath);
                    }
                });
            }
        });
    }

}
