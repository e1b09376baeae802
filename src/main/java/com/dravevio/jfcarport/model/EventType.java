/*
 * Generic EventBus payload that pairs an integer event code with optional data. The one-argument
 * constructor leaves data null, so subscribers check the code before reading data.
 */
package com.dravevio.jfcarport.model;

/**
 * EventBus 事件：事件码与可选的数据
 */
public class EventType<T> {
    public int eventType;
    public T data;

    public EventType(int eventType) {
        this.eventType = eventType;
    }

    public EventType(int eventType, T data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public T getData() {
        return data;
    }
}
