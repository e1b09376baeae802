// Stand-in for the app's backend: partner (fleet owner) sign-in by SMS code.
package stubs.server;

import java.util.List;

import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.system.SmsData;
import proto.server.api.message.user.PartnerData;
import proto.server.api.message.user.UserProto;

final class PartnerArea {
    static final String PARTNER = "PARTNER";
    /** Sms purpose of the partner sign-in codes. */
    static final String LOGIN_SMS = "partnerLogin";

    private final StubServer server;
    private final Store store;

    PartnerArea(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.proto("system/partnerc/sms/partLogin", SmsData.SmsRequest.parser(), this::sendLoginCode);
        server.proto("user/partnerc/partSmsLogin", PartnerData.SmsLoginRequest.parser(), this::smsLogin);
    }

    /** "Sends" a sign-in code to a partner account's phone. */
    ProtoCommon.ProtoResponse sendLoginCode(Call call, SmsData.SmsRequest request) {
        String phone = request.getPhone().trim();
        if (!phone.matches("1\\d{10}")) {
            return Protos.fail(400, "手机号格式不正确");
        }
        if (store.userByPhone(phone, PARTNER) == null) {
            return Protos.fail(400, "该手机号未注册合伙人账号");
        }
        server.sms.send(LOGIN_SMS, phone);
        return Protos.ok(List.of());
    }

    /** Checks the code sent to the phone, opens a session and answers the partner's UserInfoResult with its token. */
    ProtoCommon.ProtoResponse smsLogin(Call call, PartnerData.SmsLoginRequest request) {
        String phone = request.getPhone().trim();
        Store.User user = store.userByPhone(phone, PARTNER);
        if (user == null) {
            return Protos.fail(400, "该手机号未注册合伙人账号");
        }
        if (!server.sms.check(LOGIN_SMS, phone, request.getCode())) {
            return Protos.fail(400, "验证码错误或已过期");
        }
        return Protos.ok(List.of(userInfo(user, server.sessions.open(user.userId))));
    }

    UserProto.UserInfoResult userInfo(Store.User user, Sessions.Session session) {
        return UserProto.UserInfoResult.newBuilder()
                .setUserId(user.userId)
                .setAccessToken(session.token)
                .setEffectiveTime(session.expiresAt)
                .setName(user.userName)
                .setHeadImg(server.url(user.headPic))
                .setTel(user.phone)
                .setArea(user.city)
                .setBrief(user.brief)
                .build();
    }
}
