// Stand-in for the app's backend: community articles (feeds, details, likes, comments, topics, reports, search).
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.proto.api.model.article.ArtProto;
import app.proto.api.model.article.ArticleData2;
import app.proto.api.model.user.AttentionData;
import app.proto.enums.ProtoEnums;
import proto.server.api.message.article.ArticleDetailData;
import proto.server.api.message.article.CollectData;
import proto.server.api.message.article.CommentData;
import proto.server.api.message.article.LikeRequests;
import proto.server.api.message.article.TopicData;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.system.ReportData;
import proto.server.api.message.system.SearchData;

public final class ArticleArea {
    /** A topic; its posts are the articles whose ids it lists. */
    public static final class Topic {
        public String topicId;
        public String topicName;
        public String topicTitle;
        public String pic;
        public int read;
        public List<String> artIds = new ArrayList<>();
    }

    /** A comment on an article; a reply has the root comment of its thread and the user it answers. */
    public static final class Comment {
        public String commentId;
        public String artId;
        public String rootId;
        public String userId;
        public String toUserId;
        public String content;
        public List<String> likedBy = new ArrayList<>();
        public String createTime;
    }

    public static final class Report {
        public String referenceType;
        public String userId;
        public String actId;
        public String actTitle;
        public String content;
        public String reporterId;
    }

    /** The part of seed.json this area reads. */
    static final class Seed {
        List<Topic> topics = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    /** Replies shown under a comment in the list; "see all replies" pages the rest. */
    static final int SHOWN_REPLIES = 2;

    private final StubServer server;
    private final Store store;
    public final List<Topic> topics;
    public final List<Comment> comments;
    public final List<Report> reports = new ArrayList<>();
    private int nextCommentId = 9000;

    ArticleArea(StubServer server) {
        this.server = server;
        this.store = server.store;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Seed seed = StubServer.GSON.fromJson(reader, Seed.class);
            topics = seed.topics;
            comments = seed.comments;
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    void register() {
        server.proto("article/like/click", LikeRequests.ClickRequest.parser(), this::likeComments);
        server.proto("article/info/recommendQuery", ProtoCommon.PageRequest.parser(), this::recommend);
        server.proto("article/info/hotQuery", ProtoCommon.PageRequest.parser(), this::hot);
        server.proto("article/info/attArtQuery", ProtoCommon.PageRequest.parser(), this::following);
        server.proto("article/info/articleDetail", ArticleDetailData.ArticleDetailRequest.parser(), this::detail);
        server.proto("article/collect/upd", CollectData.UpdRequest.parser(), this::like);
        server.proto("article/collect/newCollect", CollectData.NewCollectRequest.parser(), this::likers);
        server.proto("article/comment/commentListAll", CommentData.CommentListAllRequest.parser(), this::commentList);
        server.proto("article/comment/childCommentList", CommentData.ChildCommentListRequest.parser(), this::replyList);
        server.proto("article/comment/pubComment", CommentData.PubCommentRequest.parser(), this::publishComment);
        server.proto("article/topic/topicInfo", TopicData.TopicInfoRequest.parser(), this::topicInfo);
        server.proto("article/topic/latestArt", TopicData.LatestArtRequest.parser(),
                (call, request) -> topicArticles(call, request.getId(), request.getPage(), false));
        server.proto("article/topic/hotArt", TopicData.HotArtRequest.parser(),
                (call, request) -> topicArticles(call, request.getId(), request.getPage(), true));
        server.proto("article/topic/moreTopic", ProtoCommon.PageRequest.parser(), this::moreTopics);
        server.proto("system/report/save", ReportData.SaveRequest.parser(), this::report);
        server.proto("system/search/main", SearchData.SearchRequest.parser(), this::search);
    }

    /**
     * The approved articles picked for recommendation, newest first, page page_no (from 1) of page_size
     * (10 when 0): one ServiceItem holding that page's articles (none past the end).
     */
    ProtoCommon.ProtoResponse recommend(Call call, ProtoCommon.PageRequest request) {
        List<Store.Article> picked = new ArrayList<>();
        for (Store.Article article : store.articles) {
            if (article.recommend && "Y".equals(article.checkIdent)) {
                picked.add(article);
            }
        }
        picked.sort(Comparator.comparing((Store.Article a) -> a.createTime).thenComparing(a -> a.artId).reversed());
        Store.User viewer = call.user();
        ArtProto.ServiceItem.Builder page = ArtProto.ServiceItem.newBuilder();
        for (Store.Article article : Pages.slice(picked, request.getPageNo(), request.getPageSize())) {
            page.addArticle(article(article, viewer));
        }
        return Protos.ok(List.of(page.build()));
    }

    /** Approved articles, most liked first (newest first among equals), with the topics by participation on every page. */
    ProtoCommon.ProtoResponse hot(Call call, ProtoCommon.PageRequest request) {
        List<Store.Article> picked = approved();
        picked.sort(Comparator.comparing((Store.Article a) -> a.likedBy.size()).thenComparing(a -> a.createTime).reversed());
        Store.User viewer = call.user();
        ArtProto.HomeHotResponse.Builder page = ArtProto.HomeHotResponse.newBuilder();
        for (Store.Article article : Pages.slice(picked, request.getPageNo(), request.getPageSize())) {
            page.addArticle(article(article, viewer));
        }
        List<Topic> ranked = new ArrayList<>(topics);
        ranked.sort(Comparator.comparing((Topic t) -> t.artIds.size()).reversed());
        for (Topic topic : ranked) {
            page.addTopic(topicItem(topic));
        }
        return Protos.ok(List.of(page.build()));
    }

    /**
     * The approved articles of the users the viewer follows, newest first; on every page also the users to follow
     * (the other customers the viewer does not follow yet), which the screen replaces on each page. Signed out: no articles, every customer to follow.
     */
    ProtoCommon.ProtoResponse following(Call call, ProtoCommon.PageRequest request) {
        Store.User viewer = call.user();
        List<Store.Article> picked = new ArrayList<>();
        for (Store.Article article : approved()) {
            if (viewer != null && viewer.follows.contains(article.userId)) {
                picked.add(article);
            }
        }
        picked.sort(Comparator.comparing((Store.Article a) -> a.createTime).thenComparing(a -> a.artId).reversed());
        ArtProto.ItemInfo.Builder page = ArtProto.ItemInfo.newBuilder();
        for (Store.Article article : Pages.slice(picked, request.getPageNo(), request.getPageSize())) {
            page.addArticle(article(article, viewer));
        }
        for (Store.User user : store.users) {
            if ("CONSUMER".equals(user.role) && user != viewer && (viewer == null || !viewer.follows.contains(user.userId))) {
                page.addUserInfo(person(user, viewer));
            }
        }
        return Protos.ok(List.of(page.build()));
    }

    /** A post's detail; one under review is shown to its author alone. */
    ProtoCommon.ProtoResponse detail(Call call, ArticleDetailData.ArticleDetailRequest request) {
        Store.User viewer = call.user();
        Store.Article article = find(request.getId());
        if (article == null || !"Y".equals(article.checkIdent) && (viewer == null || !viewer.userId.equals(article.userId))) {
            return Protos.fail(404, "内容不存在或已删除");
        }
        ArticleData2.Article card = article(article, viewer);
        ArtProto.LikeUser.Builder likes = ArtProto.LikeUser.newBuilder().setLikeCount(article.likedBy.size());
        for (String userId : article.likedBy) {
            likes.addUserInfo(person(store.user(userId), viewer));
        }
        ArtProto.DetailItem.Builder detail = ArtProto.DetailItem.newBuilder()
                .setArtId(article.artId)
                .setArtTitle(article.artTitle)
                .setArtContent(card.getArtContent())
                .setArtPicUrl(card.getArtPicUrl())
                .setPubTime(millis(article.createTime))
                .setCheckIdent(article.checkIdent)
                .setLikeIdent(card.getLikeIdent())
                .setLikeUser(likes)
                .setCommentCount12(commentsOf(article.artId).size())
                .setRentalCarInfo(ArtProto.RentalCarInfo.newBuilder())
                .setUserInfo(person(store.user(article.userId), viewer));
        for (Topic topic : topics) {
            if (topic.artIds.contains(article.artId)) {
                detail.setPartTopic(topic.topicId).setTopicName(topic.topicName);
            }
        }
        return Protos.ok(List.of(detail.build()));
    }

    /** Likes (type Y) or unlikes (type N) an article for the signed-in user. */
    ProtoCommon.ProtoResponse like(Call call, CollectData.UpdRequest request) {
        Store.User viewer = call.user();
        if (viewer == null) {
            return Protos.fail(401, "请先登录");
        }
        Store.Article article = find(request.getId());
        if (article == null) {
            return Protos.fail(404, "内容不存在或已删除");
        }
        article.likedBy.remove(viewer.userId);
        if ("Y".equals(request.getType())) {
            article.likedBy.add(viewer.userId);
        }
        return Protos.ok(List.of());
    }

    /** The users who liked an article, in the order they liked it, paged; flag is the viewer's follow state. */
    ProtoCommon.ProtoResponse likers(Call call, CollectData.NewCollectRequest request) {
        Store.Article article = find(request.getArtId());
        if (article == null) {
            return Protos.fail(404, "内容不存在或已删除");
        }
        Store.User viewer = call.user();
        List<AttentionData.AttentionItem> page = new ArrayList<>();
        for (String userId : Pages.slice(article.likedBy, request.getPage().getPageNo(), request.getPage().getPageSize())) {
            page.add(person(store.user(userId), viewer));
        }
        return Protos.ok(page);
    }

    /**
     * A page of an article's comment threads, newest first: each thread is its root comment then its first
     * SHOWN_REPLIES replies (oldest first), flag N when it has more; count is every comment of the article.
     */
    ProtoCommon.ProtoResponse commentList(Call call, CommentData.CommentListAllRequest request) {
        List<Comment> all = commentsOf(request.getCommentId());
        List<Comment> roots = new ArrayList<>();
        for (Comment comment : all) {
            if (comment.rootId == null) {
                roots.add(comment);
            }
        }
        roots.sort(Comparator.comparing((Comment c) -> c.createTime).thenComparing(c -> c.commentId).reversed());
        Store.User viewer = call.user();
        CommentData.CommentPage.Builder page = CommentData.CommentPage.newBuilder().setCount(all.size());
        for (Comment root : Pages.slice(roots, request.getPageInfo().getPageNo(), request.getPageInfo().getPageSize())) {
            List<Comment> replies = repliesOf(root.commentId);
            CommentData.CommentGroup.Builder group = CommentData.CommentGroup.newBuilder()
                    .setFlag(replies.size() > SHOWN_REPLIES ? ProtoEnums.ChoiceCode.N : ProtoEnums.ChoiceCode.Y)
                    .addRootComment(comment(root, viewer));
            for (Comment reply : replies.subList(0, Math.min(SHOWN_REPLIES, replies.size()))) {
                group.addRootComment(comment(reply, viewer));
            }
            page.putMap(root.commentId, group.build());
        }
        return Protos.ok(List.of(page.build()));
    }

    /** A page of the replies in a comment's thread, oldest first. */
    ProtoCommon.ProtoResponse replyList(Call call, CommentData.ChildCommentListRequest request) {
        Store.User viewer = call.user();
        List<CommentData.SubcommentInfo> page = new ArrayList<>();
        for (Comment reply : Pages.slice(repliesOf(request.getCommentId()), request.getPageInfo().getPageNo(), request.getPageInfo().getPageSize())) {
            page.add(comment(reply, viewer));
        }
        return Protos.ok(page);
    }

    /**
     * A comment by the signed-in user on the article or vote parent_id. The detail screens send the comment they
     * answer in to_user_name (empty for a comment on the post itself) and the user they answer in to_user_id.
     */
    ProtoCommon.ProtoResponse publishComment(Call call, CommentData.PubCommentRequest request) {
        Store.User viewer = call.user();
        if (viewer == null) {
            return Protos.fail(401, "请先登录");
        }
        if (request.getContent().isBlank()) {
            return Protos.fail(400, "评论内容不能为空");
        }
        if (find(request.getParentId()) == null) {
            return Protos.fail(404, "内容不存在或已删除");
        }
        Comment answered = null;
        for (Comment comment : comments) {
            if (comment.commentId.equals(request.getToUserName())) {
                answered = comment;
            }
        }
        Comment comment = new Comment();
        comment.commentId = String.valueOf(++nextCommentId);
        comment.artId = request.getParentId();
        comment.userId = viewer.userId;
        comment.content = request.getContent();
        comment.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (answered != null) {
            comment.rootId = answered.rootId == null ? answered.commentId : answered.rootId;
            comment.toUserId = request.getToUserId().isEmpty() ? answered.userId : request.getToUserId();
        }
        comments.add(comment);
        return Protos.ok(List.of());
    }

    /** A topic read once more; flag Y when the viewer has posted in it. */
    ProtoCommon.ProtoResponse topicInfo(Call call, TopicData.TopicInfoRequest request) {
        Topic topic = topic(request.getId());
        if (topic == null) {
            return Protos.fail(404, "话题不存在");
        }
        topic.read++;
        Store.User viewer = call.user();
        boolean joined = false;
        for (String artId : topic.artIds) {
            joined |= viewer != null && viewer.userId.equals(find(artId).userId);
        }
        return Protos.ok(List.of(TopicData.CarItem.newBuilder()
                .setFlag(joined ? "Y" : "N")
                .setTopicName(topic.topicName)
                .setTopicTitle(topic.topicTitle)
                .setTopicUrl(server.url(topic.pic))
                .setTopicPart(topic.artIds.size())
                .setTopicRead(topic.read)
                .build()));
    }

    /** A topic's approved articles, newest first, or most liked first when hot. */
    ProtoCommon.ProtoResponse topicArticles(Call call, String topicId, ProtoCommon.PageRequest request, boolean hot) {
        Topic topic = topic(topicId);
        if (topic == null) {
            return Protos.fail(404, "话题不存在");
        }
        List<Store.Article> picked = new ArrayList<>();
        for (Store.Article article : approved()) {
            if (topic.artIds.contains(article.artId)) {
                picked.add(article);
            }
        }
        Comparator<Store.Article> newest = Comparator.comparing((Store.Article a) -> a.createTime);
        picked.sort(hot ? Comparator.comparing((Store.Article a) -> a.likedBy.size()).thenComparing(newest).reversed() : newest.reversed());
        Store.User viewer = call.user();
        List<ArticleData2.Article> page = new ArrayList<>();
        for (Store.Article article : Pages.slice(picked, request.getPageNo(), request.getPageSize())) {
            page.add(article(article, viewer));
        }
        return Protos.ok(page);
    }

    /** Every topic, most posts first, paged. */
    ProtoCommon.ProtoResponse moreTopics(Call call, ProtoCommon.PageRequest request) {
        List<Topic> ranked = new ArrayList<>(topics);
        ranked.sort(Comparator.comparing((Topic t) -> t.artIds.size()).reversed());
        List<TopicData.TopicItem> page = new ArrayList<>();
        for (Topic topic : Pages.slice(ranked, request.getPageNo(), request.getPageSize())) {
            page.add(topicItem(topic));
        }
        return Protos.ok(page);
    }

    /** Keeps a signed-in user's report of a post; a description is required. */
    ProtoCommon.ProtoResponse report(Call call, ReportData.SaveRequest request) {
        Store.User viewer = call.user();
        if (viewer == null) {
            return Protos.fail(401, "请先登录");
        }
        if (request.getContent().isBlank()) {
            return Protos.fail(400, "举报描述不能为空");
        }
        Report report = new Report();
        report.referenceType = request.getReferenceType().name();
        report.userId = request.getUserId();
        report.actId = request.getActId();
        report.actTitle = request.getActTitle();
        report.content = request.getContent();
        report.reporterId = viewer.userId;
        reports.add(report);
        return Protos.ok(List.of());
    }

    /**
     * The community search: the approved posts whose title or text holds the keyword (newest first), then the
     * customers whose name holds it, then the topics whose name or title holds it, paged by the request's common
     * part. Each is one CategoryItem: its title, its text (a user's brief, a topic's title) and its first picture.
     */
    ProtoCommon.ProtoResponse search(Call call, SearchData.SearchRequest request) {
        String keyword = request.getKeyword();
        List<Store.Article> posts = new ArrayList<>();
        for (Store.Article article : approved()) {
            if (article.artTitle.contains(keyword) || article.artContent.contains(keyword)) {
                posts.add(article);
            }
        }
        posts.sort(Comparator.comparing((Store.Article a) -> a.createTime).reversed());
        List<SearchData.CategoryItem> found = new ArrayList<>();
        for (Store.Article article : posts) {
            found.add(SearchData.CategoryItem.newBuilder().setTitle(article.artTitle).setContent(article.artContent)
                    .setPicUrl(article.pics.isEmpty() ? "" : server.url(article.pics.get(0).path)).build());
        }
        for (Store.User user : store.users) {
            if ("CONSUMER".equals(user.role) && user.userName.contains(keyword)) {
                found.add(SearchData.CategoryItem.newBuilder().setTitle(user.userName).setContent(user.brief == null ? "" : user.brief)
                        .setPicUrl(server.url(user.headPic)).build());
            }
        }
        for (Topic topic : topics) {
            if (topic.topicName.contains(keyword) || topic.topicTitle.contains(keyword)) {
                found.add(SearchData.CategoryItem.newBuilder().setTitle(topic.topicName).setContent(topic.topicTitle)
                        .setPicUrl(server.url(topic.pic)).build());
            }
        }
        return Protos.ok(Pages.slice(found, request.getCommon().getPageNo(), request.getCommon().getPageSize()));
    }

    List<Store.Article> approved() {
        List<Store.Article> picked = new ArrayList<>();
        for (Store.Article article : store.articles) {
            if ("Y".equals(article.checkIdent)) {
                picked.add(article);
            }
        }
        return picked;
    }

    Store.Article find(String artId) {
        for (Store.Article article : store.articles) {
            if (article.artId.equals(artId)) {
                return article;
            }
        }
        return null;
    }

    Topic topic(String topicId) {
        for (Topic topic : topics) {
            if (topic.topicId.equals(topicId)) {
                return topic;
            }
        }
        return null;
    }

    /** Comment likes sent as one batch: each item likes (Y) or unlikes (N) comment ac_id for the signed-in user. */
    ProtoCommon.ProtoResponse likeComments(Call call, LikeRequests.ClickRequest request) {
        Store.User viewer = call.user();
        if (viewer == null) {
            return Protos.fail(401, "请先登录");
        }
        for (LikeRequests.LikeItem item : request.getItemsList()) {
            for (Comment comment : comments) {
                if (comment.commentId.equals(item.getAcId())) {
                    comment.likedBy.remove(viewer.userId);
                    if (item.getChoice() == ProtoEnums.ChoiceCode.Y) {
                        comment.likedBy.add(viewer.userId);
                    }
                }
            }
        }
        return Protos.ok(List.of());
    }

    List<Comment> commentsOf(String artId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.artId.equals(artId)) {
                list.add(comment);
            }
        }
        return list;
    }

    List<Comment> repliesOf(String rootId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (rootId.equals(comment.rootId)) {
                list.add(comment);
            }
        }
        list.sort(Comparator.comparing((Comment c) -> c.createTime).thenComparing(c -> c.commentId));
        return list;
    }

    CommentData.SubcommentInfo comment(Comment comment, Store.User viewer) {
        CommentData.SubcommentInfo.Builder builder = CommentData.SubcommentInfo.newBuilder()
                .setCommentId(comment.commentId)
                .setRootCommentId(comment.rootId == null ? comment.commentId : comment.rootId)
                .setContent(comment.content)
                .setCommUser(author(store.user(comment.userId)))
                .setFlag(viewer != null && comment.likedBy.contains(viewer.userId) ? "Y" : "N")
                .setPoints(comment.likedBy.size())
                .setTimestamp(millis(comment.createTime));
        if (comment.toUserId != null) {
            builder.setReplyUser(author(store.user(comment.toUserId)));
        }
        return builder.build();
    }

    TopicData.TopicItem topicItem(Topic topic) {
        return TopicData.TopicItem.newBuilder()
                .setTopicId(topic.topicId)
                .setTopicName(topic.topicName)
                .setTopicTitle(topic.topicTitle)
                .setTopicPicUrl(server.url(topic.pic))
                .setTopicPart(topic.artIds.size())
                .build();
    }

    /** A user with the viewer's follow state: Y followed, R followed both ways, N not followed. */
    AttentionData.AttentionItem person(Store.User user, Store.User viewer) {
        String flag = "N";
        if (viewer != null && viewer.follows.contains(user.userId)) {
            flag = user.follows.contains(viewer.userId) ? "R" : "Y";
        }
        return author(user).toBuilder().setFlag(flag).build();
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    /**
     * A feed card. PHOTO content is its pictures then its text ("jf@picUrlA|jf@picUrlB|text"); art_pic_url is the
     * pictures with their size ("A?w=750&h=1000|B?w=..."); LONGER content is its text then its pictures; VIDEO content is
     * its text then its video ("text|jf@videoUrlV"); a vote option with a picture reads "text|jf@picUrl|url".
     * like_ident tells whether the signed-in viewer liked it.
     */
    ArticleData2.Article article(Store.Article article, Store.User viewer) {
        List<String> pics = new ArrayList<>();
        List<String> markedPics = new ArrayList<>();
        for (Store.Pic pic : article.pics) {
            pics.add(server.url(pic.path) + "?w=" + pic.w + "&h=" + pic.h);
            markedPics.add("jf@picUrl" + server.url(pic.path));
        }
        String content = article.artContent;
        if ("PHOTO".equals(article.artType)) {
            markedPics.add(article.artContent);
            content = String.join("|", markedPics);
        } else if ("LONGER".equals(article.artType)) {
            markedPics.add(0, article.artContent);
            content = String.join("|", markedPics);
        } else if ("VIDEO".equals(article.artType)) {
            content = article.artContent + "|jf@videoUrl" + server.url(article.video);
        }
        ArticleData2.Article.Builder builder = ArticleData2.Article.newBuilder()
                .setArtId(article.artId)
                .setArtType(article.artType)
                .setArtTitle(article.artTitle)
                .setArtContent(content)
                .setArtPicUrl(String.join("|", pics))
                .setCheckIdent(article.checkIdent)
                .setLikeIdent(viewer != null && article.likedBy.contains(viewer.userId) ? "Y" : "N")
                .setLikeCount(article.likedBy.size())
                .setUserInfo(author(store.user(article.userId)));
        int votes = 0;
        for (Store.VoteOption option : article.options) {
            votes += option.voters.size();
            builder.addOption(option.pic == null ? option.text : option.text + "|jf@picUrl|" + server.url(option.pic.path));
        }
        return builder.setVoteCount(votes).build();
    }

    AttentionData.AttentionItem author(Store.User user) {
        return AttentionData.AttentionItem.newBuilder()
                .setUserId(user.userId)
                .setUserName(user.userName)
                .setHeadPic(server.url(user.headPic))
                .setSex(user.sex)
                .build();
    }
}
