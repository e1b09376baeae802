// Stand-in for the app's backend: messages, customer-service contacts, feedback, file uploads, car brands and car offers.
package stubs.server;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.proto.api.message.data.MessageData;
import app.proto.api.model.user.AttentionData;
import app.proto.model.message.upload.UploadProto;
import proto.server.api.message.car.CarData;
import proto.server.api.message.common.ProtoCommon;

/** Messages and the consultation contacts are seeded (seed.json "messages", "consultation"). */
public final class SupportArea {
    private static final Map<StubServer, SupportArea> BY_SERVER = new WeakHashMap<>();

    /** One message kept for its user: type is a PushType name, pushTime "yyyy-MM-dd HH:mm:ss". */
    public static final class Message {
        public String userId;
        public String type;
        public String showType;
        public String linkType;
        /** Who liked, followed or commented. */
        public String fromUserId;
        public String title;
        public String content;
        public String msgImg;
        public String msgUrl;
        public String pushTime;
        public boolean read;
    }

    public static final class Feedback {
        public String userId;
        public String content;
        public String feedbackUrl;
        public String mobile;
    }

    public static final class Upload {
        public String url;
        public String fileName;
        public byte[] bytes;
    }

    private static final class Seed {
        List<Message> messages = new ArrayList<>();
        Map<String, Object> consultation = new LinkedHashMap<>();
    }

    private final StubServer server;
    private final Store store;
    public final List<Message> messages;
    public final Map<String, Object> consultation;
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Upload> uploads = new ArrayList<>();
    /** Car offers (车辆入驻) with the user who sent them. */
    public final List<CarData.CarJoinRequest> carJoins = new ArrayList<>();
    public final List<String> carJoinUsers = new ArrayList<>();

    SupportArea(StubServer server) {
        this.server = server;
        this.store = server.store;
        try (Reader reader = new InputStreamReader(SupportArea.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Seed seed = StubServer.GSON.fromJson(reader, Seed.class);
            messages = seed.messages;
            consultation = seed.consultation;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** This server's support area (for tests reading its state). */
    public static synchronized SupportArea of(StubServer server) {
        return BY_SERVER.get(server);
    }

    void register() {
        synchronized (SupportArea.class) {
            BY_SERVER.put(server, this);
        }
        server.proto("msg/info/main", null, this::counts);
        server.proto("msg/info/detail", proto.server.api.message.msg.MessageData.DetailRequest.parser(), this::detail);
        server.json("order/consultation/getConsultation", call -> Replies.ok(consultation(call)));
        server.json("feedback/add", this::feedback);
        server.proto("system/upload/uploadFile", null, this::upload);
        server.proto("car/minicarjoin/save", CarData.CarJoinRequest.parser(), this::carJoin);
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    /** The user's messages of a type, newest first. */
    List<Message> of(Store.User user, String type) {
        List<Message> list = new ArrayList<>();
        for (Message message : messages) {
            if (message.userId.equals(user.userId) && message.type.equals(type)) {
                list.add(message);
            }
        }
        list.sort(Comparator.comparing((Message m) -> m.pushTime).reversed());
        return list;
    }

    int unread(List<Message> list) {
        int count = 0;
        for (Message message : list) {
            count += message.read ? 0 : 1;
        }
        return count;
    }

    /** Unread counts of each type, with the latest push, system and review message's text and time. */
    ProtoCommon.ProtoResponse counts(Call call, com.google.protobuf.Message request) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        MessageData.MessageCount.Builder count = MessageData.MessageCount.newBuilder()
                .setLikeCount(unread(of(user, "BELIKE")))
                .setFollowCount(unread(of(user, "NEWFOLLOW")))
                .setCommentAtCount(unread(of(user, "COMENTAT")));
        List<Message> push = of(user, "PUSHMSG");
        count.setPushCount(unread(push));
        if (!push.isEmpty()) {
            count.setPushContent(push.get(0).content).setPushTime(millis(push.get(0).pushTime));
        }
        List<Message> system = of(user, "NOTIFYMSG");
        count.setSystemCount(unread(system));
        if (!system.isEmpty()) {
            count.setSystemContent(system.get(0).content).setSystemTime(millis(system.get(0).pushTime));
        }
        List<Message> check = of(user, "ARTCHECK");
        count.setCheckRead(unread(check));
        if (!check.isEmpty()) {
            count.setCheckContent(check.get(0).title).setCheckTime(millis(check.get(0).pushTime));
        }
        return Protos.ok(List.of(count.build()));
    }

    /** A page of the user's messages of one type, newest first; the messages answered are marked read. */
    ProtoCommon.ProtoResponse detail(Call call, proto.server.api.message.msg.MessageData.DetailRequest request) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        List<MessageData.MessageItem> items = new ArrayList<>();
        for (Message message : Pages.slice(of(user, request.getType().name()), request.getPage().getPageNo(), request.getPage().getPageSize())) {
            message.read = true;
            MessageData.MessageItem.Builder item = MessageData.MessageItem.newBuilder()
                    .setShowType(message.showType == null ? "" : message.showType)
                    .setLinkType(message.linkType == null ? "NOLINK" : message.linkType)
                    .setPushTime(millis(message.pushTime))
                    .setMsgInfo(MessageData.MsgInfo.newBuilder()
                            .setTitle(message.title == null ? "" : message.title)
                            .setContent(message.content == null ? "" : message.content)
                            .setMsgImg(message.msgImg == null ? "" : server.url(message.msgImg))
                            .setMsgUrl(message.msgUrl == null ? "" : message.msgUrl));
            Store.User from = message.fromUserId == null ? null : store.user(message.fromUserId);
            if (from != null) {
                item.setUserInfo(AttentionData.AttentionItem.newBuilder().setUserId(from.userId)
                        .setUserName(from.userName).setHeadPic(server.url(from.headPic)).setSex(from.sex));
            }
            items.add(item.build());
        }
        return Protos.ok(items);
    }

    /** AdvisoryInfo: the hotline, the service and official accounts and their QR images (as URLs). */
    Map<String, Object> consultation(Call call) {
        Map<String, Object> info = new LinkedHashMap<>(consultation);
        info.put("wxKfImgUrl", server.url((String) consultation.get("wxKfImgUrl")));
        info.put("wxGzhImgUrl", server.url((String) consultation.get("wxGzhImgUrl")));
        return info;
    }

    Object feedback(Call call) {
        String content = call.field("content");
        if (content == null || content.trim().isEmpty()) {
            return Replies.fail(400, "请填写反馈内容");
        }
        if (content.length() > 300) {
            return Replies.fail(400, "反馈内容不能超过300字");
        }
        Feedback feedback = new Feedback();
        Store.User user = call.user();
        feedback.userId = user == null ? null : user.userId;
        feedback.content = content;
        feedback.feedbackUrl = call.field("feedbackUrl");
        feedback.mobile = call.field("mobile");
        feedbacks.add(feedback);
        return Replies.ok(null);
    }

    /** Keeps the multipart part "uploadFile" and answers the URL it is kept under. */
    ProtoCommon.ProtoResponse upload(Call call, com.google.protobuf.Message request) {
        String body = new String(call.body(), StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (lineEnd < 0) {
            return Protos.fail(400, "没有文件");
        }
        String delimiter = body.substring(0, lineEnd);
        for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"uploadFile\"")) {
                continue;
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headersEnd));
            Upload upload = new Upload();
            upload.fileName = name.find() ? name.group(1) : "file";
            String content = part.substring(headersEnd + 4, part.length() - 2);
            upload.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (upload.bytes.length == 0) {
                return Protos.fail(400, "文件为空");
            }
            upload.url = server.url("files/upload/" + (uploads.size() + 1) + "_" + upload.fileName);
            uploads.add(upload);
            return Protos.ok(List.of(UploadProto.UploadResult.newBuilder().setUrl(upload.url).build()));
        }
        return Protos.fail(400, "没有文件");
    }

    /** A signed-in user's car offer: every field required, the brand and model known, the plate a province letter and 6-7 letters/digits. */
    ProtoCommon.ProtoResponse carJoin(Call call, CarData.CarJoinRequest request) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        if (request.getContactName().trim().isEmpty() || request.getMileage().trim().isEmpty() || request.getYear().trim().isEmpty()) {
            return Protos.fail(400, "请填写完整的车辆信息");
        }
        if (!request.getPlateNumber().matches("\\p{IsHan}[A-Z][A-Z0-9]{5,6}")) {
            return Protos.fail(400, "车牌号格式不正确");
        }
        boolean known = false;
        for (Store.Brand brand : store.brands) {
            known |= brand.brand.equals(request.getBrand()) && brand.models.contains(request.getModel());
        }
        if (!known) {
            return Protos.fail(400, "品牌车型不存在");
        }
        carJoins.add(request);
        carJoinUsers.add(user.userId);
        return Protos.ok(List.of());
    }
}
