/*
 * Declares an ARouter service whose implementation receives an Android Context through init4.
 */
package com.dalveren.spx.base.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/*
 * COD功能Provider服务
 */
public interface ICodProvider extends IProvider {

    void init4(Context context);
}
