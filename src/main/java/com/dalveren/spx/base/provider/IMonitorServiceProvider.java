/*
 * Declares an ARouter service that supplies the callback the Robust patching library reports to.
 */
package com.dalveren.spx.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.meituan.robust.RobustCallBack;

/*
 * 监控服务功能Provider服务
 */
public interface IMonitorServiceProvider extends IProvider {

    RobustCallBack getPatchCallback();
}
