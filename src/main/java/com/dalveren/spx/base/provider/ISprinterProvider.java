package com.dalveren.spx.base.provider;

/*
 * Sprinter功能Provider服务
 */
public interface ISprinterProvider extends IHomePageProvider {
}
