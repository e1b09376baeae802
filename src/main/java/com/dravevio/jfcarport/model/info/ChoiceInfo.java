/*
 * One selectable option: a numeric id, its display text, and a Type value that groups it with
 * options of the same kind.
 */
package com.dravevio.jfcarport.model.info;

public class ChoiceInfo {
    public enum Type {
        License, Color, Oil, Seat, Bank
    }

    public ChoiceInfo(int id, String content, Type type) {
        this.id = id;
        this.content = content;
        mType = type;
    }

    public int id;
    public String content;
    public Type mType;
}
