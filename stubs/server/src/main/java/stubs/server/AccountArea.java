// Stand-in for the app's backend: sign-in (partner password, customer SMS code / password / one-key, other platforms), passwords, sign-out and push ids.
package stubs.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.proto.message.model.login.LoginMessage;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.msg.MessageData;
import proto.server.api.message.system.SmsData;
import proto.server.api.message.user.PartnerData;
import proto.server.api.message.user.TokenData;
import proto.server.api.message.user.UserProto;

/**
 * Passwords come from the app as the MD5 of what was typed; a seed user's password is its seed text until changed.
 * Customer codes (user/nsp/verifycode/send) serve the customer sign-in, the phone binding and the customer's forgotten
 * password; reset codes (system/partnerc/sms/partUpdPwd) serve the partner's and the settings' password changes.
 */
public final class AccountArea {
    private static final Map<StubServer, AccountArea> BY_SERVER = new java.util.WeakHashMap<>();

    static final String CONSUMER = "CONSUMER";
    static final String USER_SMS = "user";
    static final String RESET_SMS = "resetPwd";

    /** A device's push registration: its push id and the user signed in when it was sent (null when signed out). */
    public static final class PushRegistration {
        public String pushId;
        public String userId;
    }

    private final StubServer server;
    private final Store store;
    /** userId → MD5 of a password set through the app. */
    private final Map<String, String> passwords = new HashMap<>();
    /** type ("0" WeChat, "1" QQ, "2" Weibo) + ":" + openId → userId. */
    public final Map<String, String> bindings = new HashMap<>();
    /** type + ":" + openId → userId whose phone was verified for it while the user had another account of that type. */
    private final Map<String, String> covers = new HashMap<>();
    /** The carrier's one-key tokens: token → the phone number it stands for (none here unless a test hands one). */
    public final Map<String, String> carrierTokens = new HashMap<>();
    public final List<PushRegistration> pushIds = new ArrayList<>();

    AccountArea(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        BY_SERVER.put(server, this);
        server.proto("user/partnerc/partPwdLogin", UserProto.PasswordRequest.parser(), (call, r) -> passwordLogin(r, PartnerArea.PARTNER));
        server.proto("user/nsp/passwordLogin", UserProto.PasswordRequest.parser(), (call, r) -> passwordLogin(r, CONSUMER));
        server.proto("system/partnerc/sms/partUpdPwd", SmsData.SmsRequest.parser(), this::sendResetCode);
        server.proto("user/partnerc/changePassword", PartnerData.ChangePasswordRequest.parser(), this::resetPassword);
        server.proto("user/nsp/changePassword", UserProto.ChangePasswordRequest.parser(), this::changePassword);
        server.proto("user/nsp/verifycode/send", UserProto.VerifyRequest.parser(), this::sendUserCode);
        server.proto("user/nsp/login", UserProto.LoginRequest.parser(), this::smsLogin);
        server.proto("user/nsp/dypns", TokenData.DypnsRequest.parser(), this::oneKeyLogin);
        server.proto("user/nsp/checkOtherLogin", UserProto.CheckOtherLoginRequest.parser(), this::checkOtherLogin);
        server.proto("user/nsp/otherLogin/bind", UserProto.CheckDigitRequest.parser(), this::bind);
        server.proto("user/nsp/otherLogin/cover", UserProto.CheckDigitRequest.parser(), this::cover);
        server.proto("user/sp/getToken", null, this::sessionLogin);
        server.proto("user/partnerc/partLogout", null, this::logout);
        server.proto("msg/push/savePushId", MessageData.SavePushIdRequest.parser(), this::savePushId);
    }

    /** This server's accounts area (for tests reading its state). */
    public static synchronized AccountArea of(StubServer server) {
        return BY_SERVER.get(server);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether md5 is the MD5 of the user's password. */
    public boolean passwordMatches(Store.User user, String md5) {
        return passwords.getOrDefault(user.userId, md5(user.password)).equalsIgnoreCase(md5.trim());
    }

    /** A session for the user, answered as the UserInfoResult the app saves. */
    ProtoCommon.ProtoResponse signedIn(Store.User user) {
        return Protos.ok(List.of(new PartnerArea(server).userInfo(user, server.sessions.open(user.userId))));
    }

    ProtoCommon.ProtoResponse passwordLogin(UserProto.PasswordRequest request, String role) {
        Store.User user = store.userByPhone(request.getPhone().trim(), role);
        if (user == null || !passwordMatches(user, request.getPassword())) {
            return Protos.fail(400, "手机号或密码错误");
        }
        return signedIn(user);
    }

    /** A reset code to the partner of the given phone or, with no phone, to the signed-in user's phone. */
    ProtoCommon.ProtoResponse sendResetCode(Call call, SmsData.SmsRequest request) {
        String phone = request.getPhone().trim();
        Store.User user = phone.isEmpty() ? call.user() : store.userByPhone(phone, PartnerArea.PARTNER);
        if (user == null) {
            return Protos.fail(phone.isEmpty() ? 401 : 400, phone.isEmpty() ? "请先登录" : "该手机号未注册合伙人账号");
        }
        server.sms.send(RESET_SMS, user.phone);
        return Protos.ok(List.of());
    }

    ProtoCommon.ProtoResponse setPassword(Store.User user, String kind, String code, String md5) {
        if (md5.trim().length() != 32) {
            return Protos.fail(400, "密码格式不正确");
        }
        if (!server.sms.check(kind, user.phone, code)) {
            return Protos.fail(400, "验证码错误或已过期");
        }
        passwords.put(user.userId, md5.trim().toLowerCase());
        return signedIn(user);
    }

    /** Forgotten password: the partner by phone, the code sent to it and the new password's MD5. */
    ProtoCommon.ProtoResponse resetPassword(Call call, PartnerData.ChangePasswordRequest request) {
        Store.User user = store.userByPhone(request.getPhone().trim(), PartnerArea.PARTNER);
        if (user == null) {
            return Protos.fail(400, "该手机号未注册合伙人账号");
        }
        return setPassword(user, RESET_SMS, request.getCode(), request.getPassword());
    }

    /**
     * Settings: the signed-in user's new password with the reset code sent to its phone. Signed out (a forgotten
     * password): the customer of the given phone, with the customer code sent to it.
     */
    ProtoCommon.ProtoResponse changePassword(Call call, UserProto.ChangePasswordRequest request) {
        Store.User user = call.user();
        if (user != null) {
            return setPassword(user, RESET_SMS, request.getCode(), request.getPwd());
        }
        if (request.getPhone().trim().isEmpty()) {
            return Protos.fail(401, "请先登录");
        }
        user = store.userByPhone(request.getPhone().trim(), CONSUMER);
        if (user == null) {
            return Protos.fail(400, "该手机号未注册");
        }
        return setPassword(user, USER_SMS, request.getCode(), request.getPwd());
    }

    ProtoCommon.ProtoResponse sendUserCode(Call call, UserProto.VerifyRequest request) {
        String phone = request.getPhone().trim();
        if (!phone.matches("1\\d{10}")) {
            return Protos.fail(400, "手机号格式不正确");
        }
        server.sms.send(USER_SMS, phone);
        return Protos.ok(List.of());
    }

    /** The customer of this phone, registered on first sign-in. */
    Store.User customer(String phone) {
        Store.User user = store.userByPhone(phone, CONSUMER);
        if (user == null) {
            user = new Store.User();
            user.userId = "u" + (3001 + store.users.size());
            user.phone = phone;
            user.userName = "用户" + phone.substring(phone.length() - 4);
            user.role = CONSUMER;
            user.headPic = "files/head/default.png";
            user.password = "";
            user.sex = "";
            user.city = "";
            user.brief = "";
            store.users.add(user);
        }
        return user;
    }

    ProtoCommon.ProtoResponse smsLogin(Call call, UserProto.LoginRequest request) {
        String phone = request.getPhone().trim();
        if (!server.sms.check(USER_SMS, phone, request.getCode())) {
            return Protos.fail(400, "验证码错误或已过期");
        }
        return signedIn(customer(phone));
    }

    /** One-key sign-in: the carrier token gives the phone (used once), whose customer signs in. */
    ProtoCommon.ProtoResponse oneKeyLogin(Call call, TokenData.DypnsRequest request) {
        String phone = carrierTokens.remove(request.getToken());
        if (phone == null) {
            return Protos.fail(400, "一键登录校验失败");
        }
        return signedIn(customer(phone));
    }

    LoginMessage.LoginResult token(Store.User user) {
        return LoginMessage.LoginResult.newBuilder().setToken(server.sessions.open(user.userId).token).build();
    }

    /** A platform account already bound signs in (a token); an unbound one answers no data. */
    ProtoCommon.ProtoResponse checkOtherLogin(Call call, UserProto.CheckOtherLoginRequest request) {
        String userId = bindings.get(request.getType() + ":" + request.getOpenId());
        return userId == null ? Protos.ok(List.of()) : Protos.ok(List.of(token(store.user(userId))));
    }

    /**
     * Binds a platform account to a phone, as ImproveInformationActivity sends it: phone, the code in kind, the
     * openId in ticket_sig and the platform type in randstr. A phone whose customer already has an account of
     * that platform answers an empty token (the app then offers to replace it, see cover).
     */
    ProtoCommon.ProtoResponse bind(Call call, UserProto.CheckDigitRequest request) {
        String phone = request.getPhone().trim();
        String openId = request.getTicketSig();
        String type = request.getRandstr();
        if (openId.isEmpty()) {
            return Protos.fail(400, "第三方账号无效");
        }
        if (!server.sms.check(USER_SMS, phone, request.getKind())) {
            return Protos.fail(400, "验证码错误或已过期");
        }
        Store.User user = customer(phone);
        for (Map.Entry<String, String> binding : bindings.entrySet()) {
            if (binding.getValue().equals(user.userId) && binding.getKey().startsWith(type + ":")) {
                covers.put(type + ":" + openId, user.userId);
                return Protos.ok(List.of(LoginMessage.LoginResult.newBuilder().setToken("").build()));
            }
        }
        bindings.put(type + ":" + openId, user.userId);
        return Protos.ok(List.of(token(user)));
    }

    /** Replaces the account: the platform account (open_id, type) verified by bind takes its user's binding of that type. */
    ProtoCommon.ProtoResponse cover(Call call, UserProto.CheckDigitRequest request) {
        String key = request.getType() + ":" + request.getOpenId();
        String userId = covers.remove(key);
        if (userId == null) {
            return Protos.fail(400, "请先验证手机号");
        }
        bindings.entrySet().removeIf(b -> b.getValue().equals(userId) && b.getKey().startsWith(request.getType() + ":"));
        bindings.put(key, userId);
        return Protos.ok(List.of(token(store.user(userId))));
    }

    /** The session login: the signed-in user's info with a new session, as the other sign-ins answer. */
    ProtoCommon.ProtoResponse sessionLogin(Call call, com.google.protobuf.Message none) {
        Store.User user = call.user();
        return user == null ? ProfileArea.signedOut() : signedIn(user);
    }

    ProtoCommon.ProtoResponse logout(Call call, com.google.protobuf.Message request) {
        server.sessions.close(call.token());
        return Protos.ok(List.of());
    }

    /** Keeps the device's push id with the signed-in user; the same push id sent again replaces its entry. */
    ProtoCommon.ProtoResponse savePushId(Call call, MessageData.SavePushIdRequest request) {
        if (request.getPushId().isEmpty()) {
            return Protos.fail(400, "推送id为空");
        }
        Store.User user = call.user();
        pushIds.removeIf(r -> r.pushId.equals(request.getPushId()));
        PushRegistration registration = new PushRegistration();
        registration.pushId = request.getPushId();
        registration.userId = user == null ? null : user.userId;
        pushIds.add(registration);
        return Protos.ok(List.of());
    }
}
