package com.syvetor.business.scenead;

/**
 * 交给广告 SDK 的应用市场审核检查
 */
public class MarketAuditChecker {
}
