package com.syvetor.business.scenead;

/**
 * 交给广告 SDK 的页面启动检查；SDK 按类创建它，AppConfig 持有一个实例
 */
public class ADSdkPageLaunchChecker {
}
