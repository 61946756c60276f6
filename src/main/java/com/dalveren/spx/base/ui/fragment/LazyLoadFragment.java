/*
 * Defers a subclass's loadData until the fragment has a view and has been marked visible through
 * setUserVisibleHint, then runs it once through a delayed handler message. onViewCreated and
 * setUserVisibleHint(true) each call tryLoad, which posts message 1 after the delay.
 * LazyLoadHandler receives that message, sets loaded and calls loadData. Hiding the fragment or
 * destroying its view clears loadPending and drops the queued message, so a load that has not
 * fired yet is cancelled and can be scheduled again by a later tryLoad.
 */
package com.dalveren.spx.base.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 懒加载Fragment
 */
public abstract class LazyLoadFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null only between onViewCreated and onDestroyView; tryLoad treats null as no view yet.
     */
    public View rootView;
    /**
     * 是否已经加载完成
     */
    public boolean loaded;
    /**
     * 加载等待
     */
    public boolean loadPending;
    /**
     * 延迟加载的时间（毫秒），小于等于0时使用默认的64毫秒
     */
    public int loadDelay;
    /**
     * 对用户是否可见
     */
    public boolean userVisible;
    /**
     * Created during construction, so the no-argument Handler binds to the Looper of the thread
     * that builds the fragment, and loadData runs on that thread.
     */
    public Handler handler = new LazyLoadHandler(this);

    @Override
    public void onDestroyView() {
        // When PatchProxy reports the call as supported, the body here is skipped; the same guard
        // heads the other methods of this class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13635, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clearing rootView and loadPending and removing every queued message keeps a delayed load
        // from reaching loadData after the view is gone. loaded is left unchanged, so a recreated
        // view does not load again.
        rootView = null;
        loadPending = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13632,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // rootView is set before tryLoad so that its null check passes.
        rootView = view;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 13633, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            tryLoad();
        } else {
            // Only message 1 is removed and loadPending is cleared, so a later
            // setUserVisibleHint(true) can schedule a fresh load.
            loadPending = false;
            handler.removeMessages(1);
        }
    }

    public final void tryLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13634, new Class[0], void.class).isSupported) {
            return;
        }
        // All three conditions must hold: visible, view present, and no load already scheduled.
        // loadPending stays true after the message fires, so once loading has started, further
        // calls stop here until hiding or onDestroyView resets it.
        if (!userVisible || rootView == null || loadPending) {
            return;
        }
        loadPending = true;
        // When the data is already loaded, only loadPending is set and no message is sent.
        if (!loaded) {
            // 消息1到达后触发加载
            handler.sendEmptyMessageDelayed(1, loadDelay <= 0 ? 64L : loadDelay);
        }
    }

    public abstract void loadData();

    public static class LazyLoadHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Weak, so a delayed message queued on this handler does not keep the fragment strongly
         * reachable; a collected fragment makes handleMessage return without loading.
         */
        public WeakReference<LazyLoadFragment> fragmentRef;

        public LazyLoadHandler(LazyLoadFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 13631,
                    new Class[]{Message.class}, void.class).isSupported) {
                return;
            }
            LazyLoadFragment fragment = fragmentRef.get();

            if (fragment == null) {
                return;
            }

            // loaded is set before loadData runs, so even if loadData throws, later tryLoad calls
            // will not post another message.
            if (msg.what == 1) {
                fragment.loaded = true;
                fragment.loadData();
            }
        }
    }
}
