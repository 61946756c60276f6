/*
 * Shows a notice banner at the top of an activity's window and reports the notice as read when the
 * user confirms it. showDockNoticePopup inflates the popup layout and fills in the title, the icon
 * and a message whose bold part comes from buildHighlightedText. It keeps the window in
 * popupWindow so that dismissPopup can close it, and each show first closes any popup already
 * showing. Every method other than the constructor first offers its call to a Robust PatchProxy
 * redirect and returns early if a patch handles it.
 */
package com.dalveren.spx.transport.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.notice.LhPopUpNoticeBean;
import com.dalveren.spx.ui.widget.PdaTextView;

import java.lang.ref.WeakReference;

public class DockNoticePopupHelper {
    public static final String TAG = "d";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The popup currently or last shown; it is set to null only when dismissPopup closes a window
     * that is showing.
     */
    public PopupWindow popupWindow;

    /**
     * Held weakly so that the helper does not keep a closed activity in memory; get() returns null
     * once the activity has been collected.
     */
    public final WeakReference<Activity> activityRef;

    public DockNoticePopupHelper(@NonNull Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * 关闭PopupWindow
     */
    public void dismissPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calling this repeatedly, or when no popup exists, has no effect.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 构建高亮文本
     *
     * @param content  完整内容
     * @param boldText 需要加粗的文本
     * @return 带加粗样式的文本
     */
    @NonNull
    public final SpannableString buildHighlightedText(@NonNull String content, @NonNull String boldText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, boldText}, this, changeQuickRedirect, false, 2618, new Class[]{String.class, String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        } else {
            SpannableString spannableString = new SpannableString(content);
            // Only the first occurrence is styled. For content "Go to dock 5 now" and boldText
            // "dock 5", indexOf gives 6, and both spans cover 6 to 12. If boldText is absent, the
            // text comes back without spans.
            int startIndex = content.indexOf(boldText);
            if (startIndex >= 0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from
                // inheriting the style.
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.BLACK),
                        startIndex,
                        startIndex + boldText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                spannableString.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + boldText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            return spannableString;
        }
    }

    /**
     * 显示码点提示弹框
     *
     * @param popUpNoticeBean 码点提示弹框Bean
     */
    @SuppressLint("InflateParams")
    public void showDockNoticePopup(@NonNull final LhPopUpNoticeBean popUpNoticeBean) {
        if (PatchProxy.proxy(new Object[]{popUpNoticeBean}, this, changeQuickRedirect, false, 2617, new Class[]{LhPopUpNoticeBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info(TAG, "showDockNoticePopupWindow " + "popUpNoticeBean=" + popUpNoticeBean);


        // 2. 检查Activity状态
        Activity activity = activityRef.get();
        // A popup needs a live window to attach to, and a collected, finishing or destroyed
        // activity cannot provide one, so in that case the call only logs and returns.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Logger2.warn(TAG, "showNoticePopupWindow activity status is wrong");
            return;
        }

        // 3. 关闭已显示的弹框
        dismissPopup();

        // 4. 加载布局
        LayoutInflater inflater = LayoutInflater.from(activity);
        // No parent is given, so the root's XML layout params are dropped and the size comes from
        // the PopupWindow constructor: full width and content height.
        View contentView = inflater.inflate(LayoutRes2.popup_push_floating_with_button_dialog, null);

        // 5. 初始化PopupWindow
        popupWindow = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // 6. 获取视图控件
        TextView tvContent = contentView.findViewById(ViewIds.tv_content);
        TextView tvTitle = contentView.findViewById(ViewIds.tv_title);
        ImageView ivIcon = contentView.findViewById(ViewIds.icon);
        PdaTextView tvConfirm = contentView.findViewById(ViewIds.tv_confirm);

        // 7. 设置内容和样式
        tvContent.setText(buildHighlightedText(popUpNoticeBean.getMessage(), popUpNoticeBean.getBoldStr()));
        tvTitle.setText(popUpNoticeBean.getTitle());
        ivIcon.setImageResource(DrawableRes2.ic_notification_push);
        // 8. 设置按钮点击事件
        tvConfirm.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{popUpNoticeBean, v}, this, changeQuickRedirect, false, 2620, new Class[]{LhPopUpNoticeBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // 关闭弹框
            dismissPopup();

            // 上报到离线同步
            Logger2.info(TAG, "HaveReadNotification = " + popUpNoticeBean.getNotificationId());
            // The read report for the notice's ID goes through offline sync; success is ignored
            // and errors are only printed.
            OfflineSyncManager.getInstance()
                    .getNotificationReadController().updateItem(
                            new HaveReadNotificationBean(popUpNoticeBean.getNotificationId()), false, true)
                    .subscribe(result -> { }, Throwable::printStackTrace);
        });
        // 9. 配置PopupWindow行为
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        // 10. 显示弹框
        popupWindow.showAtLocation(
                activity.getWindow().getDecorView(),
                Gravity.TOP | Gravity.START,
                0, 0
        );
    }
}
