package com.dalveren.spx.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/*
 * 登录功能Provider服务
 */
public interface ILoginProvider extends IProvider {
}
