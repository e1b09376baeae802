// Stand-in for the app's backend: users' profiles, follows, their posts, likes and drafts, and uploaded files.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.proto.api.message.user.UserInfoProto;
import app.proto.api.model.article.ArtProto;
import app.proto.api.model.article.ArticleData;
import app.proto.api.model.article.ArticleData2;
import app.proto.api.model.user.AttentionData;
import app.proto.enums.ProtoEnums;
import app.proto.model.message.upload.UploadProto;
import proto.server.api.message.article.ArticleDetailData;
import proto.server.api.message.article.CollectData;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.FollowData;
import proto.server.api.message.user.OtherUserData;
import proto.server.api.message.user.PartnerData;
import proto.server.api.message.user.UserData;
import proto.server.api.message.user.UserProto;

/**
 * Profiles beyond Store.User (cover picture, province, birthday, certification progress) come from the
 * seed's "profiles"; the certification state and the balance are the user's WalletArea.Account's. The seed's
 * "profileArticles" (drafts, a rejected post) join Store.articles. Follows live in Store.User.follows.
 * Likes are Store.Article.likedBy. Sex is kept as 男/女 and answered as male/female.
 */
public final class ProfileArea {
    public static final class Profile {
        public String userId;
        /** A path on this server, like Store.User.headPic. */
        public String bgPic = "";
        public String province = "";
        public String birthday = "";
        /** Certification progress in percent. */
        public int progress;
        /** Seed only: moved to Store.User.follows. */
        List<String> follows = new ArrayList<>();
    }

    private static final class Seed {
        List<Profile> profiles = new ArrayList<>();
        List<Store.Article> profileArticles = new ArrayList<>();
    }

    private final StubServer server;
    private final Store store;
    private final Map<String, Profile> profiles = new HashMap<>();
    /** Uploaded files by their path on this server. */

    ProfileArea(StubServer server) {
        this.server = server;
        this.store = server.store;
        try (InputStream in = ProfileArea.class.getResourceAsStream("/seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Seed seed = StubServer.GSON.fromJson(reader, Seed.class);
            for (Profile profile : seed.profiles) {
                profiles.put(profile.userId, profile);
                store.user(profile.userId).follows.addAll(profile.follows);
            }
            store.articles.addAll(seed.profileArticles);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    void register() {
        server.proto("user/info/myCenter", null, this::myCenter);
        server.proto("user/info/userCenter", null, this::userCenter);
        server.proto("user/info/otherCenter", OtherUserData.OtherCenterRequest.parser(), this::otherCenter);
        server.proto("user/info/updBgPic", UserProto.BgPicRequest.parser(), this::updBgPic);
        server.proto("user/info/getUsersInterList", ProtoCommon.PageRequest.parser(), this::usersToFollow);
        server.proto("user/partnerc/partnerInfo", null, this::partnerInfo);
        server.proto("user/partnerc/updPartApp", PartnerData.UpdateRequest.parser(), this::updPartApp);
        server.proto("user/follow/attent", FollowData.AttentRequest.parser(), this::attent);
        server.proto("user/follow/batchFollow", FollowData.BatchFollowRequest.parser(), this::batchFollow);
        server.proto("user/follow/followUsers", FollowData.FollowUsersRequest.parser(), this::followUsers);
        server.proto("user/follow/fans", FollowData.FansRequest.parser(), this::fans);
        server.proto("article/info/myArt", ProtoCommon.PageRequest.parser(), this::myArt);
        server.proto("article/info/otherArt", ArticleDetailData.OtherArtRequest.parser(), this::otherArt);
        server.proto("article/info/queryDraft", ProtoCommon.PageRequest.parser(), this::drafts);
        server.proto("article/info/delArt", proto.server.api.message.article.ArticleData.DelArtRequest.parser(), this::delArt);
        server.proto("article/collect/myCollect", ProtoCommon.PageRequest.parser(), this::myCollect);
        server.proto("article/collect/otherCollect", CollectData.OtherCollectRequest.parser(), this::otherCollect);
    }

    public Profile profile(String userId) {
        return profiles.computeIfAbsent(userId, id -> {
            Profile profile = new Profile();
            profile.userId = id;
            return profile;
        });
    }

    static ProtoCommon.ProtoResponse signedOut() {
        return Protos.fail(401, "请先登录");
    }

    /** The Me tab: name, head, brief, counts, certification state and progress, balance. */
    ProtoCommon.ProtoResponse myCenter(Call call, com.google.protobuf.Message none) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        Profile profile = profile(me.userId);
        WalletArea.Account account = server.wallet.account(me.userId);
        UserData.AddressItem item = UserData.AddressItem.newBuilder()
                .setProgress(profile.progress)
                .setBaseUserInfo(UserData.AddressItem.BaseUserInfo.newBuilder()
                        .setUserId(me.userId).setUserName(me.userName).setHeadPic(server.url(me.headPic)))
                .setCountListInfo(UserData.AddressItem.CountListInfo.newBuilder()
                        .setFansCount(fansOf(me.userId).size())
                        .setFollowCount(me.follows.size())
                        .setPubCount(postsOf(me.userId, false).size()))
                .setSumListInfo(UserData.AddressItem.SumListInfo.newBuilder().setBalance(account.balance.doubleValue()))
                .setUserStatusType(account.cert.status())
                .setBrief(me.brief)
                .setName(me.userName)
                .build();
        return Protos.ok(List.of(item));
    }

    /** The personal centre of the signed-in user. */
    ProtoCommon.ProtoResponse userCenter(Call call, com.google.protobuf.Message none) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        return Protos.ok(List.of(UserData.RecordItem.newBuilder().setUserDetailInfo(detail(me)).build()));
    }

    /**
     * Another user's page: profile, whether the viewer follows them (Y, R both ways, N), and as recommendations
     * the users they follow whom the viewer does not follow yet.
     */
    ProtoCommon.ProtoResponse otherCenter(Call call, OtherUserData.OtherCenterRequest request) {
        Store.User user = store.user(request.getUserId());
        if (user == null) {
            return Protos.fail(404, "用户不存在");
        }
        Store.User viewer = call.user();
        UserData.ReviewItem.Builder item = UserData.ReviewItem.newBuilder()
                .setUserDetailInfo(detail(user))
                .setFollowFlag(flag(viewer, user))
                .setAccid(user.userId);
        for (String id : user.follows) {
            Store.User other = store.user(id);
            if (viewer == null || !id.equals(viewer.userId) && !viewer.follows.contains(id)) {
                item.addInterUser(attention(other, "N"));
            }
        }
        return Protos.ok(List.of(item.build()));
    }

    ProtoCommon.ProtoResponse updBgPic(Call call, UserProto.BgPicRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        if (request.getBgPic().isEmpty()) {
            return Protos.fail(400, "背景图不能为空");
        }
        profile(me.userId).bgPic = path(request.getBgPic());
        return Protos.ok(List.of());
    }

    /** People to follow: the customers other than me whom I don't follow, most fans first; one AttentionItem each. */
    ProtoCommon.ProtoResponse usersToFollow(Call call, ProtoCommon.PageRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        List<Store.User> users = new ArrayList<>();
        for (Store.User user : store.users) {
            if ("CONSUMER".equals(user.role) && !user.userId.equals(me.userId) && !me.follows.contains(user.userId)) {
                users.add(user);
            }
        }
        users.sort(Comparator.comparingInt((Store.User u) -> -fansOf(u.userId).size()).thenComparing(u -> u.userId));
        List<AttentionData.AttentionItem> page = new ArrayList<>();
        for (Store.User user : Pages.slice(users, request.getPageNo(), request.getPageSize())) {
            page.add(attention(user, "N"));
        }
        return Protos.ok(page);
    }

    /** The profile the editor shows (both apps edit through the partner endpoints). */
    ProtoCommon.ProtoResponse partnerInfo(Call call, com.google.protobuf.Message none) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        Profile profile = profile(me.userId);
        return Protos.ok(List.of(UserInfoProto.UserInfo.newBuilder()
                .setId(me.userId)
                .setName(me.userName)
                .setTel(me.phone)
                .setHeadImg(server.url(me.headPic))
                .setSex(sexCode(me.sex))
                .setBirthday(profile.birthday)
                .setProvince(profile.province)
                .setCity(me.city)
                .setBrief(me.brief)
                .build()));
    }

    /**
     * Saves the editor's fields: an empty nick_name keeps the name (the editor sends "" when unchanged), a name
     * must have 1–8 characters; sex male/female; intro is the signature and location the birthday
     * (yyyy-MM-dd or empty).
     */
    ProtoCommon.ProtoResponse updPartApp(Call call, PartnerData.UpdateRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        String name = request.getNickName().trim();
        if (name.length() > 8) {
            return Protos.fail(400, "昵称输入不合法");
        }
        if (!request.getLocation().isEmpty() && !request.getLocation().matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Protos.fail(400, "生日格式不正确");
        }
        if (!name.isEmpty()) {
            me.userName = name;
        }
        if (!request.getHeadUrl().isEmpty()) {
            me.headPic = path(request.getHeadUrl());
        }
        if ("male".equals(request.getSex()) || "female".equals(request.getSex())) {
            me.sex = "male".equals(request.getSex()) ? "男" : "女";
        }
        Profile profile = profile(me.userId);
        profile.province = request.getProvince();
        me.city = request.getCity();
        me.brief = request.getIntro();
        profile.birthday = request.getLocation();
        return Protos.ok(List.of());
    }

    /** Follows (choice Y) or unfollows (N) one user. */
    ProtoCommon.ProtoResponse attent(Call call, FollowData.AttentRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        String failure = follow(me, request.getUserId(), request.getChoice());
        return failure == null ? Protos.ok(List.of()) : Protos.fail(400, failure);
    }

    /** Applies every change it is sent, in order; refuses the whole batch when one names no user or myself. */
    ProtoCommon.ProtoResponse batchFollow(Call call, FollowData.BatchFollowRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        for (FollowData.BatchFollowItem item : request.getFollowsList()) {
            if (store.user(item.getUserId()) == null || item.getUserId().equals(me.userId)) {
                return Protos.fail(400, "关注的用户不存在");
            }
        }
        for (FollowData.BatchFollowItem item : request.getFollowsList()) {
            follow(me, item.getUserId(), item.getChoice());
        }
        return Protos.ok(List.of());
    }

    /** Null when done, else why not. Following twice or unfollowing a stranger changes nothing. */
    String follow(Store.User me, String userId, ProtoEnums.ChoiceCode choice) {
        if (store.user(userId) == null) {
            return "用户不存在";
        }
        if (userId.equals(me.userId)) {
            return "不能关注自己";
        }
        if (choice == ProtoEnums.ChoiceCode.Y) {
            if (!me.follows.contains(userId)) {
                me.follows.add(userId);
            }
        } else if (choice == ProtoEnums.ChoiceCode.N) {
            me.follows.remove(userId);
        } else {
            return "不支持的操作";
        }
        return null;
    }

    /** Whom I follow, latest first, names containing keyword; flag Y, or R when they follow me back. */
    ProtoCommon.ProtoResponse followUsers(Call call, FollowData.FollowUsersRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        List<Store.User> users = new ArrayList<>();
        for (int i = me.follows.size() - 1; i >= 0; i--) {
            users.add(store.user(me.follows.get(i)));
        }
        return Protos.ok(userPage(me, users, request.getKeyword(), request.getPageRequest()));
    }

    /** Who follows me, names containing keyword; flag R when I follow them back, else N. */
    ProtoCommon.ProtoResponse fans(Call call, FollowData.FansRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        return Protos.ok(userPage(me, fansOf(me.userId), request.getKeyword(), request.getPageRequest()));
    }

    List<AttentionData.AttentionItem> userPage(Store.User me, List<Store.User> users, String keyword, ProtoCommon.PageRequest page) {
        List<Store.User> matching = new ArrayList<>();
        for (Store.User user : users) {
            if (user.userName.contains(keyword.trim())) {
                matching.add(user);
            }
        }
        List<AttentionData.AttentionItem> items = new ArrayList<>();
        for (Store.User user : Pages.slice(matching, page.getPageNo(), page.getPageSize())) {
            items.add(attention(user, flag(me, user)));
        }
        return items;
    }

    /** My posts (under review and rejected ones too), newest first. */
    ProtoCommon.ProtoResponse myArt(Call call, ProtoCommon.PageRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        return Protos.ok(List.of(dynamics(postsOf(me.userId, false), request)));
    }

    /** Another user's approved posts, newest first. */
    ProtoCommon.ProtoResponse otherArt(Call call, ArticleDetailData.OtherArtRequest request) {
        if (store.user(request.getByUserId()) == null) {
            return Protos.fail(404, "用户不存在");
        }
        return Protos.ok(List.of(dynamics(postsOf(request.getByUserId(), true), request.getPage())));
    }

    ArtProto.SkuItem dynamics(List<Store.Article> articles, ProtoCommon.PageRequest request) {
        ArtProto.SkuItem.Builder page = ArtProto.SkuItem.newBuilder();
        for (Store.Article article : Pages.slice(articles, request.getPageNo(), request.getPageSize())) {
            page.addBaseUserArt(ArticleData2.DynamicItem.newBuilder()
                    .setArtId(article.artId)
                    .setArtType(article.artType)
                    .setArtTitle(article.artTitle)
                    .setArtContent(article.artContent)
                    .setArtPicUrl(cover(article))
                    .setCheckIdent(article.checkIdent)
                    .setUserInfo(attention(store.user(article.userId), ""))
                    .build());
        }
        return page.build();
    }

    /** My drafts, latest first. */
    ProtoCommon.ProtoResponse drafts(Call call, ProtoCommon.PageRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        List<Store.Article> drafts = new ArrayList<>();
        for (Store.Article article : store.articles) {
            if (article.draft && article.userId.equals(me.userId)) {
                drafts.add(article);
            }
        }
        drafts.sort(Comparator.comparing((Store.Article a) -> a.createTime).thenComparing(a -> a.artId).reversed());
        ArtProto.ShopItem.Builder page = ArtProto.ShopItem.newBuilder();
        for (Store.Article article : Pages.slice(drafts, request.getPageNo(), request.getPageSize())) {
            page.addBaseDrafts(ArticleData2.DraftItem.newBuilder()
                    .setArtId(article.artId)
                    .setArtType(article.artType)
                    .setArtTitle(article.artTitle)
                    .setArtContent(article.artContent)
                    .setArtPicUrl(cover(article))
                    .build());
        }
        return Protos.ok(List.of(page.build()));
    }

    /**
     * One of my drafts (or rejected posts) to edit again. PHOTO content is its pictures then its text
     * ("jf@picUrlA|jf@picUrlB|text"), as the editor reads it.
     */
    ProtoCommon.ProtoResponse draftDetail(Call call, proto.server.api.message.article.ArticleData.DraftDetailRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        Store.Article article = own(me, request.getDraftId());
        if (article == null) {
            return Protos.fail(404, "草稿不存在");
        }
        String content = article.artContent;
        if ("PHOTO".equals(article.artType)) {
            StringBuilder text = new StringBuilder();
            for (Store.Pic pic : article.pics) {
                text.append("jf@picUrl").append(server.url(pic.path)).append('|');
            }
            content = text.append(article.artContent).toString();
        }
        return Protos.ok(List.of(ArticleData2.DraftDetail.newBuilder()
                .setTitle(article.artTitle)
                .setArtContent(content)
                .setPubRegion(me.city)
                .build()));
    }

    /** Deletes one of my posts or drafts. */
    ProtoCommon.ProtoResponse delArt(Call call, proto.server.api.message.article.ArticleData.DelArtRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        Store.Article article = own(me, request.getArtId());
        if (article == null) {
            return Protos.fail(404, "内容不存在或已删除");
        }
        store.articles.remove(article);
        server.articles.topics.forEach(topic -> topic.artIds.remove(article.artId));
        return Protos.ok(List.of());
    }

    /** The posts I liked, newest first. */
    ProtoCommon.ProtoResponse myCollect(Call call, ProtoCommon.PageRequest request) {
        Store.User me = call.user();
        if (me == null) {
            return signedOut();
        }
        return Protos.ok(List.of(likes(me.userId, request)));
    }

    /** The posts another user liked, newest first. */
    ProtoCommon.ProtoResponse otherCollect(Call call, CollectData.OtherCollectRequest request) {
        if (store.user(request.getId()) == null) {
            return Protos.fail(404, "用户不存在");
        }
        return Protos.ok(List.of(likes(request.getId(), request.getCommon())));
    }

    ArticleData.GoodsItem likes(String userId, ProtoCommon.PageRequest request) {
        List<Store.Article> liked = new ArrayList<>();
        for (Store.Article article : store.articles) {
            if (!article.draft && "Y".equals(article.checkIdent) && article.likedBy.contains(userId)) {
                liked.add(article);
            }
        }
        liked.sort(Comparator.comparing((Store.Article a) -> a.createTime).thenComparing(a -> a.artId).reversed());
        ArticleData.GoodsItem.Builder page = ArticleData.GoodsItem.newBuilder();
        for (Store.Article article : Pages.slice(liked, request.getPageNo(), request.getPageSize())) {
            page.addBaseUserCollect(ArticleData.ArticleItem.newBuilder()
                    .setArtId(article.artId)
                    .setArtType(article.artType)
                    .setArtTitle(article.artTitle)
                    .setArtContent(article.artContent)
                    .setArtPicUrl(cover(article))
                    .setCollCount(article.likedBy.size())
                    .setUserInfo(attention(store.user(article.userId), ""))
                    .build());
        }
        return page.build();
    }

    UserData.UserDetailInfo detail(Store.User user) {
        Profile profile = profile(user.userId);
        int likes = 0;
        for (Store.Article article : postsOf(user.userId, false)) {
            likes += article.likedBy.size();
        }
        return UserData.UserDetailInfo.newBuilder()
                .setUserId(user.userId)
                .setUserName(user.userName)
                .setHeadPic(server.url(user.headPic))
                .setBgPic(profile.bgPic.isEmpty() ? "" : server.url(profile.bgPic))
                .setSex(sexCode(user.sex))
                .setCity(user.city)
                .setBrief(user.brief)
                .setFollowCount(user.follows.size())
                .setFansCount(fansOf(user.userId).size())
                .setCollCount(likes)
                .build();
    }

    AttentionData.AttentionItem attention(Store.User user, String flag) {
        return AttentionData.AttentionItem.newBuilder()
                .setUserId(user.userId)
                .setUserName(user.userName)
                .setHeadPic(server.url(user.headPic))
                .setSex(sexCode(user.sex))
                .setFlag(flag)
                .build();
    }

    /** Y: the viewer follows user; R: both follow each other; N: the viewer doesn't (or is signed out). */
    String flag(Store.User viewer, Store.User user) {
        if (viewer == null || !viewer.follows.contains(user.userId)) {
            return "N";
        }
        return user.follows.contains(viewer.userId) ? "R" : "Y";
    }

    List<Store.User> fansOf(String userId) {
        List<Store.User> fans = new ArrayList<>();
        for (Store.User user : store.users) {
            if (user.follows.contains(userId)) {
                fans.add(user);
            }
        }
        return fans;
    }

    /** A user's posts that are not drafts (only approved ones when approvedOnly), newest first. */
    List<Store.Article> postsOf(String userId, boolean approvedOnly) {
        List<Store.Article> posts = new ArrayList<>();
        for (Store.Article article : store.articles) {
            if (!article.draft && article.userId.equals(userId) && (!approvedOnly || "Y".equals(article.checkIdent))) {
                posts.add(article);
            }
        }
        posts.sort(Comparator.comparing((Store.Article a) -> a.createTime).thenComparing(a -> a.artId).reversed());
        return posts;
    }

    Store.Article own(Store.User me, String artId) {
        for (Store.Article article : store.articles) {
            if (article.artId.equals(artId) && article.userId.equals(me.userId)) {
                return article;
            }
        }
        return null;
    }

    String cover(Store.Article article) {
        return article.pics.isEmpty() ? "" : server.url(article.pics.get(0).path);
    }

    /** A URL on this server back to its path; other addresses stay as they are. */
    String path(String url) {
        return url.startsWith(server.baseUrl()) ? url.substring(server.baseUrl().length()) : url;
    }

    static String sexCode(String sex) {
        return "男".equals(sex) ? "male" : "女".equals(sex) ? "female" : "";
    }
}
