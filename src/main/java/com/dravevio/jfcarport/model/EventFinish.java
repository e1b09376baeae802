package com.dravevio.jfcarport.model;

/**
 * EventBus 事件：关闭车辆编辑相关页面
 */
public class EventFinish {
}
