// Stand-in for the app's backend: community articles (recommended feed).
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.proto.api.model.article.ArtProto;
import app.proto.api.model.article.ArticleData2;
import app.proto.api.model.user.AttentionData;
import proto.server.api.message.common.ProtoCommon;

final class ArticleArea {
    private final StubServer server;
    private final Store store;

    ArticleArea(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.proto("article/info/recommendQuery", ProtoCommon.PageRequest.parser(), this::recommend);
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

    /**
     * A feed card. PHOTO content is its pictures then its text ("jf@picUrlA|jf@picUrlB|text"); art_pic_url is the
     * pictures with their size ("A?w=750&h=1000|B?w=..."); a vote option with a picture reads "text|jf@picUrl|url".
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
