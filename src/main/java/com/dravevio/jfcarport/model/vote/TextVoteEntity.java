/*
 * Carries the fields of a text vote post. voteId through groupId default to empty strings, so they
 * are not null on a fresh instance, while textContent, voteType and the image fields start as
 * null.
 */
package com.dravevio.jfcarport.model.vote;

import app.proto.enums.ProtoEnums;

import java.io.Serializable;

public class TextVoteEntity implements Serializable {
    public String voteId = "";
    public String title = ""; // 投票标题
    public String voteContent = "";
    public String pubRegion = "";
    public String atIds = "";
    public String partTopic = "";
    public String voteOptions = "";
    public String groupId = ""; // 群ID
    public String textContent;
    public ProtoEnums.VoteType voteType;
    public String coverImg;
    public String img1;
    public String img2;
}
