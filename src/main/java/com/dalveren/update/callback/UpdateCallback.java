/*
 * Update event contract: onHasNewApp gets the checker to drive the update itself; the rest report
 * simple events.
 */
package com.dalveren.update.callback;

import com.dalveren.update.BaseUpdateChecker;
import com.dalveren.update.bean.UpdateBean;

public interface UpdateCallback {

    void onHasNewApp(UpdateBean result, BaseUpdateChecker checker);

    void onError(String msg);

    void onUpdateInfo(UpdateBean result);

    void onCancel();

    void onDismiss();

    void onNotice(String msg);

    void onBefore();
}
