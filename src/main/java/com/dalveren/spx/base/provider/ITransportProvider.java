/*
 * Extends the home page contract with starting and stopping transport and with showing a dock
 * notice entity on a ComponentActivity.
 */
package com.dalveren.spx.base.provider;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.push.LhDockNoticeEntity;

/*
 * Transport功能Provider服务
 */
public interface ITransportProvider extends IHomePageProvider {

    void stopTransport();

    void startTransport();

    void showDockNotice(@NonNull ComponentActivity activity, @NonNull LhDockNoticeEntity entity);
}
