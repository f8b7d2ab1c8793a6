package com.bratetra.basecomponet.common.eventbean;

/**
 * 通知“我的”页面刷新数量
 */
public class MineNumEvent {
}
