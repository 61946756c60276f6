/*
 * Lets the user preview three notification sounds and store one of them, either for auto-accept
 * notifications or for normal ones, as chosen by the launch flag. onCreate binds the views and
 * initUi checks the radio button that matches the stored value, then wires the preview taps and
 * the confirm button. Previews share one SoundPool: the first tap on a sound loads its raw
 * resource and caches the sample id in soundIdMap, and the load-complete listener plays it if it
 * is still the latest tap. Later taps play the cached sample at once. playingStreamId tracks the
 * active stream so each preview stops the one before, and onDestroy stops playback and releases
 * the pool.
 */
package com.dalveren.spx.home.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.RawRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.home.HomeMiscResources;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class ChangeNotificationSoundActivity extends BaseActivity {

    private static final int MAX_STREAMS = 5;
    /**
     * Maps a raw resource id to its SoundPool sample id; a lookup returning -1 means the sound has
     * not been loaded yet.
     */
    public final SparseIntArray soundIdMap = new SparseIntArray();

    public static void launch(Context context, boolean isAutoAccept) {
        Intent intent = new Intent(context, ChangeNotificationSoundActivity.class);
        intent.putExtra("key_is_auto_accept", isAutoAccept);
        context.startActivity(intent);
    }

    @BindView(HomeViewIds.btn_confirm)
    public Button mBtnConfirm;

    @BindView(HomeViewIds.rb_notify_sound1)
    public RadioButton mRbSound1;

    @BindView(HomeViewIds.rb_notify_sound2)
    public RadioButton mRbSound2;

    @BindView(HomeViewIds.rb_notify_sound3)
    public RadioButton mRbSound3;

    @BindView(HomeViewIds.rg_select_notify_sound)
    public RadioGroup mRgSelectNotifySound;

    @BindView(HomeViewIds.common_title)
    public ScCommonTitle mCommonTitle;

    /**
     * Built when the field is initialised, so each activity instance owns its own pool, released
     * in onDestroy.
     */
    public SoundPool soundPool = new SoundPool.Builder()
            .setMaxStreams(MAX_STREAMS)
            .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(
                    AudioManager.STREAM_MUSIC).build())
            .build();
    /**
     * 0 means nothing to stop; SoundPool.play also returns 0 when playback fails, which
     * stopCurrentSound then skips.
     */
    public int playingStreamId = 0;
    /**
     * Holds the sample id of the latest tap, so the load listener can ignore samples the user has
     * already tapped past.
     */
    public int currentSoundId = -1;

    public boolean isAutoAccept = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_change_notification_sound);
        ButterKnife.bind(this);

        // The flag decides both the title and which stored setting is read and written.
        isAutoAccept = getIntent().getBooleanExtra("key_is_auto_accept", isAutoAccept);

        initUi();
        ActivityLifecycleManager.createEnd(this);
    }

    @SuppressLint("SetTextI18n")
    public final void initUi() {
        mCommonTitle.setCenterTitle(isAutoAccept ? HomeStringIds.p2p_title_auto_accept_pn
                : HomeStringIds.p2p_title_normal_pn);

        // A sound loaded on first tap is played once loading completes
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // If the user taps another sound while the first is still loading, currentSoundId has
            // already changed, so the first sample is loaded but not played.
            if (currentSoundId == sampleId) {
                playingStreamId = soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
            }
        });

        String soundLabel = getString(HomeStringIds.sound);
        mRbSound1.setText(soundLabel + "1");
        mRbSound2.setText(soundLabel + "2");
        mRbSound3.setText(soundLabel + "3");
        int selectedSound = isAutoAccept ? CacheAccess.AppSettings.getP2pNotificationSoundAutoAccept()
                : CacheAccess.AppSettings.getNotificationSound();
        // Stored values map 1 to button 2 and 2 to button 3; 0 and any other value check button 1.
        switch (selectedSound) {
            case 1:
                mRgSelectNotifySound.check(HomeViewIds.rb_notify_sound2);
                break;
            case 2:
                mRgSelectNotifySound.check(HomeViewIds.rb_notify_sound3);
                break;
            default:
                mRgSelectNotifySound.check(HomeViewIds.rb_notify_sound1);
        }
        // These taps only preview; the RadioGroup tracks the selection, and nothing is saved until
        // confirm.
        mRbSound1.setOnClickListener(v -> playSound(HomeMiscResources.notify_sound1));
        mRbSound2.setOnClickListener(v -> playSound(HomeMiscResources.notify_sound2));
        mRbSound3.setOnClickListener(v -> playSound(HomeMiscResources.notify_sound3));

        mBtnConfirm.setOnClickListener(v -> {
            // Reverses the mapping used above; if no button is checked nothing is saved, but the
            // screen still closes.
            int checkedId = mRgSelectNotifySound.getCheckedRadioButtonId();
            if (checkedId == HomeViewIds.rb_notify_sound2) {
                saveSoundSetting(1);
            } else if (checkedId == HomeViewIds.rb_notify_sound3) {
                saveSoundSetting(2);
            } else if (checkedId == HomeViewIds.rb_notify_sound1) {
                saveSoundSetting(0);
            }
            finish();
        });
    }

    public final void playSound(@RawRes int resId) {
        // The previous preview is stopped first, so at most one preview plays at a time.
        stopCurrentSound();
        int soundId = soundIdMap.get(resId, -1);
        if (soundId != -1) {
            playingStreamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        } else {
            // Loading is asynchronous and playback happens in the load-complete listener; the id
            // is cached at once so later taps skip loading.
            soundId = soundPool.load(this, resId, 1);
            soundIdMap.put(resId, soundId);
        }
        // Set in both branches so the listener matches the sample from this tap.
        currentSoundId = soundId;
    }

    public void saveSoundSetting(int soundSettingId) {
        if (isAutoAccept) {
            CacheAccess.AppSettings.setP2pNotificationSoundAutoAccept(soundSettingId);
        } else {
            CacheAccess.AppSettings.setNotificationSound(soundSettingId);
        }
    }

    public final void stopCurrentSound() {
        // Resetting to 0 afterwards makes a second call a no-op.
        if (playingStreamId != 0) {
            soundPool.stop(playingStreamId);
            playingStreamId = 0;
        }
    }

    @Override
    public void onDestroy() {
        // The pool is stopped and released last; after release it must not be used again.
        super.onDestroy();
        stopCurrentSound();
        soundPool.release();
    }

    /**
     * Each lifecycle override wraps the super call in the matching begin and end calls on
     * ActivityLifecycleManager.
     */
    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
