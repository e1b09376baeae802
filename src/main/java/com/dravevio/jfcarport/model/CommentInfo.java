/*
 * childList starts as an empty list rather than null, so replies can be added without a null
 * check; parent stays null until it is assigned.
 */
package com.dravevio.jfcarport.model;

import app.proto.enums.ProtoEnums;
import proto.server.api.message.article.CommentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组评论：第一条为主评论，其余为回复；flag 为 N 时还有未展开的回复
 */
public class CommentInfo {
    public ProtoEnums.ChoiceCode flag;
    public CommentData.SubcommentInfo parent;
    public List<CommentData.SubcommentInfo> childList = new ArrayList<>();
}
