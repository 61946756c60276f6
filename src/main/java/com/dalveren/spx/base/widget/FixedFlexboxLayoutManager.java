/*
 * Caps a flexbox RecyclerView layout at a set number of lines and lets callers fold and unfold it.
 * setMaxLine stores the cap in both maxLines and lineLimit. getFlexLinesInternal trims lines past
 * lineLimit from the list the parent returns, records INIT, OPEN or FOLD, and tells a listener
 * about each change. toggleFold either lifts the limit or restores it, and each of these changes
 * requests a layout. onLayoutChildren compares line counts before and after the parent's layout
 * and posts one more layout when they differ.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;

import java.util.List;

/**
 * 一个FlexboxLayoutManager的子类
 * 核心功能：限制展示的最大行数，并提供展开/折叠功能
 */
public class FixedFlexboxLayoutManager extends FlexboxLayoutManager {
    /**
     * Patch hook checked at the top of most methods here; when PatchProxy reports the call as
     * supported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 折叠状态枚举
     */
    public enum FoldState {
        // 默认，fold状态未初始化
        INIT,
        // 展开状态
        OPEN,
        // 折叠状态
        FOLD;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 折叠状态监听器
     */
    public interface FoldStateListener {
        /**
         * 折叠状态改变时
         *
         * @param oldState 旧状态
         * @param newState 新状态
         */
        void onFoldStateChanged(FoldState oldState, FoldState newState);
    }

    /**
     * 配置的最大行数，为{@link Integer#MAX_VALUE}时表示未配置
     */
    public int maxLines = Integer.MAX_VALUE;
    /**
     * 当前可显示的最大行数，为{@link Integer#MAX_VALUE}时不限制行数
     */
    public int lineLimit = Integer.MAX_VALUE;

    /**
     * 折叠状态
     */
    public FoldState foldState = FoldState.INIT;

    /**
     * 折叠状态监听器
     */
    public FoldStateListener foldStateListener = null;

    public void setFoldStateListener(FoldStateListener listener) {
        this.foldStateListener = listener;
    }

    public FixedFlexboxLayoutManager(Context context) {
        super(context);
    }

    public FixedFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    public FixedFlexboxLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置折叠状态
     *
     * @param newState newState
     */
    public final void setFoldState(FoldState newState) {
        // The listener fires only on a real transition, so repeated calls with the current state,
        // which happen on every line read, stay silent.
        if(PatchProxy.proxy(new Object[]{newState},this,changeQuickRedirect,false,14498,new Class[]{FoldState.class},Void.TYPE).isSupported)return;
        if (foldState != newState) {
            FoldState oldState = foldState;
            this.foldState = newState;
            if (foldStateListener != null) {
                foldStateListener.onFoldStateChanged(oldState, newState);
            }
        }
    }

    /**
     * 核心代码：用限制后的lines重写父类的方法以达到限制行数的目的
     *
     * @return List<FlexLine>
     */
    @Override
    public List<FlexLine> getFlexLinesInternal() {
        // Every line read, including the two in onLayoutChildren, passes through here, so reading
        // the lines can also change foldState.
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,14497,new Class[0],List.class);
        if(result.isSupported)return (List) result.result;
        List<FlexLine> lines = super.getFlexLinesInternal();
        // If maxLines is not configured, or there are no lines yet, the state resets to INIT and
        // the lines are returned untouched.
        if (lines == null || maxLines == Integer.MAX_VALUE) {
            setFoldState(FoldState.INIT);
            return lines;
        }
        // When a limit is set and totalLines is at or below it, foldState is left as it was.
        int totalLines = lines.size();
        if (lineLimit == Integer.MAX_VALUE) {
            setFoldState(FoldState.OPEN);
        } else if (totalLines > lineLimit) {
            Logger2.info("FixedFlexboxLayoutManager", "totalLines=" + totalLines + ">" + lineLimit + ", clear it and fold");
            lines.subList(lineLimit, totalLines).clear();
            setFoldState(FoldState.FOLD);
        }
        return lines;
    }

    /**
     * 恢复最大行数限制（折叠）
     */
    public final void expandLines() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,14496,new Class[0],Void.TYPE).isSupported)return;
        // Putting lineLimit back to maxLines folds the content again on the next layout; the new
        // foldState is set when that layout reads the lines.
        lineLimit = maxLines;
        requestLayout();
    }

    public int getLineCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,14492,new Class[0],Integer.TYPE);
        if(result.isSupported)return (Integer) result.result;
        // Goes through the overridden getFlexLinesInternal, so the count is taken after trimming,
        // and the call may update foldState.
        List<FlexLine> lines = getFlexLinesInternal();
        return lines != null ? lines.size() : 0;
    }

    /**
     * 不限制最大行数
     */
    public final void removeLineLimit() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,14495,new Class[0],Void.TYPE).isSupported)return;
        // With the limit lifted, the next line read reports OPEN, provided maxLines is still
        // configured.
        lineLimit = Integer.MAX_VALUE;
        requestLayout();
    }

    /**
     * 配置最大显示行数
     *
     * @param maxLines maxLines
     */
    public void setMaxLine(@IntRange(from = 0) int maxLines) {
        if(PatchProxy.proxy(new Object[]{new Integer(maxLines)},this,changeQuickRedirect,false,14493,new Class[]{Integer.TYPE},Void.TYPE).isSupported)return;
        // Both fields take the value, so the cap applies at the next layout; with 0, every line is
        // cleared and the state becomes FOLD.
        this.maxLines = maxLines;
        this.lineLimit = maxLines;
        requestLayout();
    }

    /**
     * 展开/折叠
     */
    public void toggleFold() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,14494,new Class[0],Void.TYPE).isSupported)return;
        // OPEN restores the cap; FOLD and INIT both lift it, so a toggle in INIT, with maxLines
        // configured, ends up OPEN on the next line read.
        if (foldState == FoldState.OPEN) {
            expandLines();
        } else {
            removeLineLimit();
        }
    }

    /**
     * 布局后行数发生变化时，再次请求布局
     *
     * @param recycler recycler
     * @param state    state
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if(PatchProxy.proxy(new Object[]{recycler,state},this,changeQuickRedirect,false,14491,new Class[]{RecyclerView.Recycler.class,RecyclerView.State.class},Void.TYPE).isSupported)return;
        // This count comes from the lines left by the previous layout, already trimmed to the
        // limit that was in force then.
        int beforeLineCount = getLineCount();
        super.onLayoutChildren(recycler, state);
        int afterLineCount = getLineCount();
        // If the line count changes during layout, for example on a fold or an expand, one more
        // layout is posted for the next animation frame. A before count of 0 is skipped, which
        // covers the first layout.
        if (beforeLineCount != afterLineCount && beforeLineCount != 0) {
            Logger2.info("FixedFlexboxLayoutManager", "onLayoutChildren lineCount change from " + beforeLineCount + " to " + afterLineCount + ", post requestLayout");
            postOnAnimation(this::requestLayout);
        } else {
            Logger2.debug("FixedFlexboxLayoutManager", "onLayoutChildren lineCount change from " + beforeLineCount + " to " + afterLineCount);
        }
    }
}
