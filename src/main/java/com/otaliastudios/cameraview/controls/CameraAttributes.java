/*
 * Reads camera settings from a styled attribute array into plain int fields, using each control
 * type's DEFAULT value when an attribute is absent. The getters turn those ints back into the
 * matching control types through each type's fromValue on every call. Because of this, the public
 * fields can be changed between calls and the getters reflect the new values. The object reads the
 * array only in its constructor and keeps no reference to it.
 */
package com.otaliastudios.cameraview.controls;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;

public class CameraAttributes {
    public int preview;
    public int facing;
    public int flash;
    public int grid;
    public int whiteBalance;
    public int mode;
    public int hdr;
    public int audio;
    public int videoCodec;
    public int audioCodec;
    public int engine;
    public int pictureFormat;

    /**
     * Every attribute is read as an integer, so each control is stored by its value() code. The
     * array must come from the CameraView styleable for these indices to match.
     */
    public CameraAttributes(@NonNull Context context, @NonNull TypedArray array) {
        preview = array.getInteger(R.styleable.CameraView_cameraPreview, Preview.DEFAULT.value());
        // Facing is the only default that needs the context, so it is computed here rather than
        // held as a constant.
        facing = array.getInteger(R.styleable.CameraView_cameraFacing, Facing.DEFAULT(context).value());
        flash = array.getInteger(R.styleable.CameraView_cameraFlash, Flash.DEFAULT.value());
        grid = array.getInteger(R.styleable.CameraView_cameraGrid, Grid.DEFAULT.value());
        whiteBalance = array.getInteger(R.styleable.CameraView_cameraWhiteBalance, WhiteBalance.DEFAULT.value());
        mode = array.getInteger(R.styleable.CameraView_cameraMode, Mode.DEFAULT.value());
        hdr = array.getInteger(R.styleable.CameraView_cameraHdr, Hdr.DEFAULT.value());
        audio = array.getInteger(R.styleable.CameraView_cameraAudio, Audio.DEFAULT.value());
        videoCodec = array.getInteger(R.styleable.CameraView_cameraVideoCodec, VideoCodec.DEFAULT.value());
        audioCodec = array.getInteger(R.styleable.CameraView_cameraAudioCodec, AudioCodec.DEFAULT.value());
        engine = array.getInteger(R.styleable.CameraView_cameraEngine, Engine.DEFAULT.value());
        pictureFormat = array.getInteger(R.styleable.CameraView_cameraPictureFormat, PictureFormat.DEFAULT.value());
    }

    @NonNull
    public Audio getAudio() {
        return Audio.fromValue(audio);
    }

    @NonNull
    public AudioCodec getAudioCodec() {
        return AudioCodec.fromValue(audioCodec);
    }

    @NonNull
    public Engine getEngine() {
        return Engine.fromValue(engine);
    }

    @NonNull
    public Facing getFacing() {
        return Facing.fromValue(facing);
    }

    @NonNull
    public Flash getFlash() {
        return Flash.fromValue(flash);
    }

    @NonNull
    public Grid getGrid() {
        return Grid.fromValue(grid);
    }

    @NonNull
    public Hdr getHdr() {
        return Hdr.fromValue(hdr);
    }

    @NonNull
    public Mode getMode() {
        return Mode.fromValue(mode);
    }

    @NonNull
    public PictureFormat getPictureFormat() {
        return PictureFormat.fromValue(pictureFormat);
    }

    @NonNull
    public Preview getPreview() {
        return Preview.fromValue(preview);
    }

    @NonNull
    public VideoCodec getVideoCodec() {
        return VideoCodec.fromValue(videoCodec);
    }

    @NonNull
    public WhiteBalance getWhiteBalance() {
        return WhiteBalance.fromValue(whiteBalance);
    }
}
