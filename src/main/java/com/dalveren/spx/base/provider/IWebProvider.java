/*
 * Declares an ARouter service with argument-free hooks to open and close a web page.
 */
package com.dalveren.spx.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/*
 * Web功能Provider服务
 */
public interface IWebProvider extends IProvider {

    void closeWebPage();

    void openWebPage();
}
