package com.dalveren.spx.transport.contract;

/**
 * 界面类型,没有方法
 */
public interface TransportBaseView {

}
