/*
 * Declares an ARouter service that starts a KYC step chosen by an integer type, or opens the KYC
 * page.
 */
package com.dalveren.spx.base.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/*
 * KYC功能Provider服务
 */
public interface IKycProvider extends IProvider {

    void startKycStep(Context context, int stepType);

    void openKycPage(Context context);
}
