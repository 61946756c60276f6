/*
 * Click listener that captures one notification row's bean, view holder, source string and two
 * AtomicBoolean flags when it is built, and passes them with the clicked view to the adapter's
 * onLinkClicked on every click. The flag objects are handed over by reference, so any change the
 * adapter makes to them is still there on the next click of the same row.
 */
package com.dalveren.spx.base.ui.fragment.notification;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.bean.notification.NotificationBean;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImportantNotificationClickListener implements View.OnClickListener {
    public final ImportantNotificationListFragment.NotificationAdapter listenerAdapter;

    public final NotificationBean bean;

    public final AtomicBoolean confirmed;

    public final AtomicBoolean processing;

    public final BaseViewHolder holder;

    public final String source;

    public ImportantNotificationClickListener(ImportantNotificationListFragment.NotificationAdapter listenerAdapter,
            NotificationBean bean,
            AtomicBoolean confirmed,
            AtomicBoolean processing,
            BaseViewHolder holder, String source) {
        this.listenerAdapter = listenerAdapter;
        this.bean = bean;
        this.confirmed = confirmed;
        this.processing = processing;
        this.holder = holder;
        this.source = source;
    }

    /**
     * Holds no logic of its own. Because each instance keeps only its own row's values, a holder
     * that is rebound to another item needs a new listener, or clicks would still act on the old
     * bean.
     */
    @Override
        /*
         * 每个click动作只作用于当前item
         */
    public final void onClick(View v) {
        listenerAdapter.onLinkClicked(bean, confirmed, processing, holder, source, v);
    }
}
