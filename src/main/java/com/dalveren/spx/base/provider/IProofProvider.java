/*
 * Declares an ARouter service that turns proof handling on or off, refreshes or resets it, and
 * returns a non-null UploadScheduler for a given context.
 */
package com.dalveren.spx.base.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.spx.offline.scheduler.UploadScheduler;

/*
 * Proof功能Provider服务
 */
public interface IProofProvider extends IProvider {

    void setProofEnabled(boolean enabled);

    @NonNull
    UploadScheduler getProofScheduler(@NonNull Context context);

    void refreshProof();

    void resetProof();
}
