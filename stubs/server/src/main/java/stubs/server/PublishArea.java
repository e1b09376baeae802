// Stand-in for the app's backend: @-friends, publishing posts (under review) and drafts, votes and voting.
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.proto.api.model.article.ArtProto;
import app.proto.api.model.article.ArticleData2;
import app.proto.api.model.friend.bean.FriendInfo;
import app.proto.enums.ProtoEnums;
import app.proto.model.api.content.VoteProto;
import app.proto.model.message.upload.UploadProto;
import proto.server.api.message.article.ArticleData;
import proto.server.api.message.article.TopicData;
import proto.server.api.message.article.VoteData;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.FollowData;

/**
 * A published post or vote joins Store.articles under review (checkIdent "N") until approved; a saved draft joins
 * them as a draft article, listed in its author's 草稿 alone (ProfileArea). The publish
 * presenters put a post's parts into ArticleRequest as: title car brand, content car model, cover city,
 * images @-user ids, video topic id, tag the text ("jf@picUrlA|jf@picUrlB|text" for a photo post; a long one's
 * blocks in order, "text|jf@picUrlA|text"), extra the draft's id (empty for a new post), summary a long article's title.
 */
public final class PublishArea {
    private static final Map<StubServer, PublishArea> AREAS = new WeakHashMap<>();

    /** A post's or draft's parts under the names the app reads them back with (DraftDetail). */
    public static final class Draft {
        public String title;
        public String artContent;
        public String pubRegion;
        public String carBrand;
        public String veType;
        public String atIds;
        public String partTopicId;
    }

    /** Where a published post came from, kept beside its Store.Article. */
    public static final class Extra {
        public String pubRegion;
        public String carBrand;
        public String veType;
        public String atIds;
        public String partTopicId;
        /** A vote's closing time ("yyyy-MM-dd HH:mm:ss"); none for the seed's votes, which stay open (a week ahead). */
        public String endTime;
    }

    /** How long a new vote stays open. */
    public static final long VOTE_DAYS = 7;

    private final StubServer server;
    private final Store store;
    public final Map<String, Extra> extras = new LinkedHashMap<>();
    /** Uploaded files by path on this server. */
    private int nextId = 9001;

    PublishArea(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    public static PublishArea of(StubServer server) {
        synchronized (AREAS) {
            return AREAS.get(server);
        }
    }

    void register() {
        synchronized (AREAS) {
            AREAS.put(server, this);
        }
        server.proto("article/topic/topicList", TopicData.TopicListRequest.parser(), this::topicList);
        server.proto("user/follow/atFriends", FollowData.AtFriendsRequest.parser(), this::atFriends);
        server.proto("article/info/publishArticle", ArticleData.ArticleRequest.parser(), this::publishArticle);
        server.proto("article/info/saveDraft", ArticleData.ArticleRequest.parser(), this::saveDraft);
        server.proto("article/info/draftDetail", ArticleData.DraftDetailRequest.parser(), this::draftDetail);
        server.proto("article/vote/publishVote", VoteData.PublishVoteRequest.parser(), this::publishVote);
        server.proto("article/vote/voteDetail", VoteData.VoteDetailRequest.parser(), this::voteDetail);
        server.proto("article/vote/voting", VoteData.VotingRequest.parser(), this::voting);
    }

    /** The topics (ArticleArea's) whose name holds the keyword, most participants first, a page of them. */
    ProtoCommon.ProtoResponse topicList(Call call, TopicData.TopicListRequest request) {
        List<TopicData.TopicItem2> found = new ArrayList<>();
        for (ArticleArea.Topic topic : server.articles.topics) {
            if (topic.topicName.contains(request.getKeyword())) {
                found.add(TopicData.TopicItem2.newBuilder().setTopicId(topic.topicId).setTopicName(topic.topicName)
                        .setTopicUrl(server.url(topic.pic)).setTopicPart(topic.artIds.size()).build());
            }
        }
        found.sort(java.util.Comparator.comparingInt(t -> -t.getTopicPart()));
        return Protos.ok(Pages.slice(found, request.getPage().getPageNo(), request.getPage().getPageSize()));
    }

    /** A published post joins its topic, and leaves the one it was in before a re-edit. */
    private void join(String artId, String topicId) {
        for (ArticleArea.Topic topic : server.articles.topics) {
            topic.artIds.remove(artId);
            if (topic.topicId.equals(topicId)) {
                topic.artIds.add(artId);
            }
        }
    }

    private String topicName(String topicId) {
        ArticleArea.Topic topic = server.articles.topic(topicId);
        return topic == null ? "" : topic.topicName;
    }

    /** The other customers whose name holds the keyword, as people to @. */
    ProtoCommon.ProtoResponse atFriends(Call call, FollowData.AtFriendsRequest request) {
        Store.User viewer = call.user();
        if (viewer == null) {
            return Protos.fail(401, "请先登录");
        }
        List<FriendInfo> friends = new ArrayList<>();
        for (Store.User user : store.users) {
            if ("CONSUMER".equals(user.role) && !user.userId.equals(viewer.userId) && user.userName.contains(request.getKeyword())) {
                friends.add(FriendInfo.newBuilder().setUserId(user.userId).setUserName(user.userName)
                        .setHeadPic(server.url(user.headPic)).setSex(user.sex).build());
            }
        }
        return Protos.ok(friends);
    }

    /**
     * Publishes a post under review. extra names what it came from: one of the viewer's drafts, which is used up,
     * or one of the viewer's own posts being re-edited, which it replaces (back under review).
     */
    ProtoCommon.ProtoResponse publishArticle(Call call, ArticleData.ArticleRequest request) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        boolean longer = request.getMediaType() == ProtoEnums.MediaType.LONGER;
        Store.Article edited = own(request.getExtra(), user.userId);
        Store.Article article = article(request, edited != null ? edited.artId : String.valueOf(nextId++), user.userId);
        if (article.pics.isEmpty()) {
            return Protos.fail(400, "最少上传一张图片");
        }
        if (longer ? request.getSummary().isEmpty() : article.artContent.trim().isEmpty()) {
            return Protos.fail(400, longer ? "标题不能为空" : "内容不能为空");
        }
        if (edited != null) {
            article.likedBy = edited.likedBy;
            article.recommend = edited.recommend;
            store.articles.set(store.articles.indexOf(edited), article);
        } else {
            store.articles.add(article);
        }
        extras.put(article.artId, extra(request));
        join(article.artId, request.getVideo());
        return Protos.ok(List.of());
    }

    /** Saves a new draft, or overwrites the viewer's draft named by extra. */
    ProtoCommon.ProtoResponse saveDraft(Call call, ArticleData.ArticleRequest request) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        Store.Article saved = own(request.getExtra(), user.userId);
        boolean overwrite = saved != null && saved.draft;
        Store.Article draft = article(request, overwrite ? saved.artId : String.valueOf(nextId++), user.userId);
        draft.draft = true;
        if (overwrite) {
            store.articles.set(store.articles.indexOf(saved), draft);
        } else {
            store.articles.add(draft);
        }
        extras.put(draft.artId, extra(request));
        return Protos.ok(List.of());
    }

    /** A post of the request's text and pictures, under review. */
    private Store.Article article(ArticleData.ArticleRequest request, String artId, String userId) {
        boolean longer = request.getMediaType() == ProtoEnums.MediaType.LONGER;
        Store.Article article = new Store.Article();
        article.artId = artId;
        article.artType = longer ? "LONGER" : "PHOTO";
        article.userId = userId;
        article.checkIdent = "N";
        article.createTime = now();
        StringBuilder text = new StringBuilder();
        for (String part : request.getTag().split("\\|")) {
            if (part.startsWith("jf@picUrl")) {
                article.pics.add(pic(part.substring("jf@picUrl".length())));
            } else {
                text.append(text.length() == 0 ? "" : "|").append(part);
            }
        }
        if (longer) {
            article.artContent = request.getTag();
            article.artTitle = request.getSummary();
        } else {
            article.artContent = text.toString();
            article.artTitle = text.length() > 20 ? text.substring(0, 20) : text.toString();
        }
        return article;
    }

    private static Extra extra(ArticleData.ArticleRequest request) {
        Extra extra = new Extra();
        extra.carBrand = request.getTitle();
        extra.veType = request.getContent();
        extra.pubRegion = request.getCover();
        extra.atIds = request.getImages();
        extra.partTopicId = request.getVideo();
        return extra;
    }

    /** One of the viewer's drafts, or one of the viewer's own posts to re-edit, in the draft's shape. */
    ProtoCommon.ProtoResponse draftDetail(Call call, ArticleData.DraftDetailRequest request) {
        Store.User user = call.user();
        Store.Article own = user == null ? null : own(request.getDraftId(), user.userId);
        if (own == null || !extras.containsKey(own.artId) && own.draft) {
            return server.profiles.draftDetail(call, request); // the drafts of the seed data
        }
        Draft draft = asDraft(own);
        ArticleData2.DraftDetail.Builder detail = ArticleData2.DraftDetail.newBuilder()
                .setTitle(draft.title).setArtContent(draft.artContent).setPubRegion(draft.pubRegion)
                .setCarBrand(draft.carBrand).setVeType(draft.veType).setPartTopicId(draft.partTopicId)
                .setPartTopicName(topicName(draft.partTopicId));
        for (String id : draft.atIds.split(",")) {
            Store.User at = store.user(id);
            if (at != null) {
                detail.addAtUsers(new ArticleArea(server).author(at));
            }
        }
        return Protos.ok(List.of(detail.build()));
    }

    /**
     * A vote under review. voteContent is "description|jf@picUrl" + cover; voteOptions are joined by
     * "|jf@voteOption", a picture option being "name|jf@picUrl" + url.
     */
    ProtoCommon.ProtoResponse publishVote(Call call, VoteData.PublishVoteRequest request) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        String[] options = request.getVoteOptions().split("\\|jf@voteOption");
        List<Store.VoteOption> kept = new ArrayList<>();
        for (String text : options) {
            if (!text.isEmpty()) {
                Store.VoteOption option = new Store.VoteOption();
                int picAt = text.indexOf("|jf@picUrl");
                option.text = picAt < 0 ? text : text.substring(0, picAt);
                if (picAt >= 0) {
                    option.pic = pic(text.substring(picAt + "|jf@picUrl".length()));
                }
                kept.add(option);
            }
        }
        boolean pictures = request.getVoteType() != ProtoEnums.VoteType.TEXT_VOTE;
        if (request.getTitle().isEmpty() || kept.size() < 2
                || pictures && (kept.size() != 2 || kept.get(0).pic == null || kept.get(1).pic == null)) {
            return Protos.fail(400, "投票内容不完整");
        }
        Store.Article article = new Store.Article();
        article.artId = String.valueOf(nextId++);
        article.artType = request.getVoteType().name();
        article.artTitle = request.getTitle();
        int coverAt = request.getVoteContent().indexOf("|jf@picUrl");
        article.artContent = coverAt < 0 ? request.getVoteContent() : request.getVoteContent().substring(0, coverAt);
        if (coverAt >= 0) {
            article.pics.add(pic(request.getVoteContent().substring(coverAt + "|jf@picUrl".length())));
        }
        article.userId = user.userId;
        article.checkIdent = "N";
        article.createTime = now();
        article.options = kept;
        Extra extra = new Extra();
        extra.pubRegion = request.getPubRegion();
        extra.atIds = request.getAtIds();
        extra.partTopicId = request.getPartTopic();
        extra.endTime = format(new Date(System.currentTimeMillis() + VOTE_DAYS * 24 * 60 * 60 * 1000));
        store.articles.add(article);
        extras.put(article.artId, extra);
        join(article.artId, request.getPartTopic());
        return Protos.ok(List.of());
    }

    /** A vote with each option's count; vote_option_id is the viewer's choice (0 before voting). */
    ProtoCommon.ProtoResponse voteDetail(Call call, VoteData.VoteDetailRequest request) {
        Store.Article article = vote(request.getVoteId());
        if (article == null) {
            return Protos.fail(404, "投票不存在");
        }
        Store.User viewer = call.user();
        ArticleArea articles = new ArticleArea(server);
        StringBuilder content = new StringBuilder(article.artContent);
        for (Store.Pic pic : article.pics) {
            content.append("|jf@picUrl").append(server.url(pic.path));
        }
        ArtProto.LikeUser.Builder likers = ArtProto.LikeUser.newBuilder().setLikeCount(article.likedBy.size());
        for (String id : article.likedBy) {
            likers.addUserInfo(articles.author(store.user(id)));
        }
        Extra extra = extras.get(article.artId);
        String endTime = extra == null || extra.endTime == null
                ? format(new Date(System.currentTimeMillis() + VOTE_DAYS * 24 * 60 * 60 * 1000)) : extra.endTime;
        VoteProto.VoteDetail.Builder detail = VoteProto.VoteDetail.newBuilder()
                .setVoteId(article.artId)
                .setVoteType(article.artType)
                .setVoteTitle(article.artTitle)
                .setVoteContent(content.toString())
                .setIsEnd(ended(endTime) ? "Y" : "N")
                .setEndTime(endTime)
                .setPubTime(ArticleArea.millis(article.createTime))
                .setCheckIdent(article.checkIdent)
                .setLikeIdent(viewer != null && article.likedBy.contains(viewer.userId) ? "Y" : "N")
                .setLikeUser(likers)
                .setPartTopic(extra == null || extra.partTopicId == null ? "" : extra.partTopicId)
                .setTopicName(extra == null ? "" : topicName(extra.partTopicId))
                .setUserInfo(articles.author(store.user(article.userId)).toBuilder().setFlag("N"));
        for (int i = 0; i < article.options.size(); i++) {
            Store.VoteOption option = article.options.get(i);
            detail.addOptions(VoteProto.VoteOption.newBuilder().setOptionId(i + 1)
                    .setOptionContent(option.pic == null ? option.text : option.text + "|jf@picUrl" + server.url(option.pic.path))
                    .setOptionCount(option.voters.size()));
            if (viewer != null && option.voters.contains(viewer.userId)) {
                detail.setVoteOptionId(i + 1);
            }
        }
        return Protos.ok(List.of(detail.build()));
    }

    /** One vote per user on an approved vote; option_id counts from 1. */
    ProtoCommon.ProtoResponse voting(Call call, VoteData.VotingRequest request) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        Store.Article article = vote(request.getVoteId());
        if (article == null || !"Y".equals(article.checkIdent)) {
            return Protos.fail(404, "投票不存在");
        }
        Extra extra = extras.get(article.artId);
        if (extra != null && ended(extra.endTime)) {
            return Protos.fail(400, "投票已结束");
        }
        if (request.getOptionId() < 1 || request.getOptionId() > article.options.size()) {
            return Protos.fail(400, "选项不存在");
        }
        for (Store.VoteOption option : article.options) {
            if (option.voters.contains(user.userId)) {
                return Protos.fail(409, "您已投过票");
            }
        }
        article.options.get((int) request.getOptionId() - 1).voters.add(user.userId);
        return Protos.ok(List.of());
    }

    private Store.Article vote(String id) {
        for (Store.Article article : store.articles) {
            if (article.artId.equals(id) && !article.options.isEmpty()) {
                return article;
            }
        }
        return null;
    }

    private Store.Article own(String id, String userId) {
        for (Store.Article article : store.articles) {
            if (article.artId.equals(id) && article.userId.equals(userId) && article.options.isEmpty()) {
                return article;
            }
        }
        return null;
    }

    /** A post's parts as a draft holds them: a photo post's pictures ahead of its text. */
    private Draft asDraft(Store.Article article) {
        Extra extra = extras.getOrDefault(article.artId, new Extra());
        Draft draft = new Draft();
        draft.title = "LONGER".equals(article.artType) ? article.artTitle : "";
        StringBuilder content = new StringBuilder();
        if (!"LONGER".equals(article.artType)) {
            for (Store.Pic pic : article.pics) {
                content.append("jf@picUrl").append(server.url(pic.path)).append('|');
            }
        }
        draft.artContent = content + article.artContent;
        draft.pubRegion = extra.pubRegion == null ? "" : extra.pubRegion;
        draft.carBrand = extra.carBrand == null ? "" : extra.carBrand;
        draft.veType = extra.veType == null ? "" : extra.veType;
        draft.atIds = extra.atIds == null ? "" : extra.atIds;
        draft.partTopicId = extra.partTopicId == null ? "" : extra.partTopicId;
        return draft;
    }

    /** A picture from its URL, its path made relative to this server when it is one of ours. */
    private Store.Pic pic(String url) {
        Store.Pic pic = new Store.Pic();
        pic.path = url.startsWith(server.baseUrl()) ? url.substring(server.baseUrl().length()) : url;
        pic.w = 750;
        pic.h = 750;
        return pic;
    }

    private static boolean ended(String endTime) {
        return endTime != null && !endTime.isEmpty() && endTime.compareTo(now()) < 0;
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
