// Stand-in for the app's backend: deposit relief, certification, wallet, bank cards, coupons and file uploads.
package stubs.server;

import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.proto.model.message.upload.UploadProto;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.user.UserProto;

/**
 * Each signed-in user has an Account (seed key "wallets", an empty one for users it lacks): deed and
 * bank-statement review states (0 review, 1 passed, 2 rejected, 4 none), JD credit and Sesame
 * authorisation, the certificate (same states as strings), balance, bank cards and coupons. The certificate's
 * records give the user's one certification state and the balance is the user's one balance (the Me tab reads
 * both from here). Uploads are kept in memory under the URL they are answered with.
 */
public final class WalletArea {
    static final String TAKE_CASH_SMS = "takeCash";

    public static final class Certificate {
        public String name = "";
        public String idCardNum = "";
        public String idCardFront = "";
        public String idCardBack = "";
        public String idCardExpire = "";
        public String idCardStatus = "4";
        /** URL of the liveness video that passed the check, "" before. */
        public String liveVideo = "";
        public String driverName = "";
        public String driverNumber = "";
        public String driverFront = "";
        public String driverBack = "";
        public String carClass = "";
        public String driverExpire = "";
        public String driverStatus = "4";

        /** The user's one certification state (the Me tab's): 1 once both records passed, 2 once one was rejected, 0 while one is in review, else 4. */
        public String status() {
            if (idCardStatus.equals("1") && driverStatus.equals("1")) {
                return "1";
            }
            if (idCardStatus.equals("2") || driverStatus.equals("2")) {
                return "2";
            }
            return idCardStatus.equals("0") || driverStatus.equals("0") ? "0" : "4";
        }
    }

    public static final class Card {
        public int id;
        public String bankCardNumber;
        public String bandUserName;
        public String bandIdCard;
        public String bandTel;
        public String bankId;
        public String bankName;
        public String createTime;
    }

    public static final class CouponRule {
        public int id;
        /** 0 立减, 1 折扣, 2 新用户, 3 专用 */
        public int couponType;
        public String fastMinusAccount;
        public double discount;
        public String modelNameLst;
        public String city;
        public String couponDesc;
    }

    public static final class Coupon {
        public String id;
        public String createTime;
        public String startdueTime;
        public String overdueTime;
        /** Set once used on an order. */
        public String useTime;
        public String orderId;
        public String brandImg;
        public CouponRule jfCoupon;
    }

    public static final class Recharge {
        public String orderNo;
        public String channel;
        public BigDecimal amount;
        public String status;
    }

    public static final class Withdrawal {
        public BigDecimal amount;
        public int bankCardId;
        public String status;
    }

    public static final class Account {
        public String userId;
        public BigDecimal balance = BigDecimal.ZERO;
        public int completedOrders;
        public int ownerDepositRatio;
        /** The score the credit service knows for this user; bound once the user links it. */
        public int jdScore;
        public String jdCreditScore;
        public int houseStatus = 4;
        public List<String> houseCardImgs = new ArrayList<>();
        public int bankStatus = 4;
        public List<String> bankRunningWaterImgs = new ArrayList<>();
        /** 1 once the Sesame deposit authorisation is frozen. */
        public int freezeStatus;
        public List<String> freezeOrders = new ArrayList<>();
        public Certificate cert = new Certificate();
        public List<Card> cards = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<Recharge> recharges = new ArrayList<>();
        public List<Withdrawal> withdrawals = new ArrayList<>();
        /** Links handed out for JD credit authorisation (the token the credit page hands back). */
        public List<String> jdTickets = new ArrayList<>();
    }

    public static final class JdRatio {
        public int minScore;
        public int ratio;
    }

    public static final class Rules {
        public int houseCardRatio;
        public int bankRunningWaterRatio;
        public int orderCutRatio;
        public int orderCutMinOrders;
        public List<JdRatio> jdRatios = new ArrayList<>();
    }

    /** The keys of seed.json this area reads. */
    static final class Seed {
        Rules depositRules = new Rules();
        LinkedHashMap<String, String> banks = new LinkedHashMap<>();
        List<Account> wallets = new ArrayList<>();
    }

    private final StubServer server;
    public final Rules rules;
    public final LinkedHashMap<String, String> banks;
    public final Map<String, Account> accounts = new HashMap<>();
    /** URL → bytes of every uploaded file. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private int nextCardId = 1;

    WalletArea(StubServer server) {
        this.server = server;
        Seed seed;
        try (InputStream in = WalletArea.class.getResourceAsStream("/seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = StubServer.GSON.fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        rules = seed.depositRules;
        banks = seed.banks;
        for (Account account : seed.wallets) {
            accounts.put(account.userId, account);
            for (Card card : account.cards) {
                nextCardId = Math.max(nextCardId, card.id + 1);
            }
        }
    }

    WalletArea register() {
        server.json("user/getCutDeposit", this::depositRatio);
        server.proto("user/info/mortgageStatus", null, this::mortgageStatus);
        server.json("user/addUserHouseCard", this::addHouseCard);
        server.json("user/addUserBankRunningWater", this::addBankFlow);
        server.json("jd/getJDCreditUrl", this::jdUrl);
        server.json("jd/getJDCreditScore", this::jdScore);
        server.json("jd/cancelJDCredit", this::jdCancel);
        server.json("order/old/order/freeze", this::freeze);
        server.json("order/old/order/unfreeze", this::unfreeze);
        server.proto("user/userCertificate/get", null, this::certificate);
        server.proto("user/userCertificate/idCard/save", UserProto.IdCardRequest.parser(), this::saveIdCard);
        server.proto("user/userCertificate/checkUserLive", null, this::checkLive);
        server.proto("user/userCertificate/drivingLicense/save", UserProto.DrivingLicenseRequest.parser(), this::saveDrivingLicense);
        server.json("order/old/order/alipay/charge", call -> charge(call, "alipay"));
        server.json("order/old/order/wxpay/charge", call -> charge(call, "wxpay"));
        server.json("user/bankCard/getAll", this::cards);
        server.json("user/bankCard/getAllType", call -> Replies.ok(banks));
        server.json("user/bankCard/add", this::addCard);
        server.proto("user/takeCash/verifycode/send", UserProto.VerifyRequest.parser(), this::sendTakeCashCode);
        server.json("user/takeCash/apply", this::takeCash);
        server.json("user/coupon/appSearch", this::coupons);
        return this;
    }

    /** The user's account, made empty on first use. */
    public synchronized Account account(String userId) {
        return accounts.computeIfAbsent(userId, id -> {
            Account account = new Account();
            account.userId = id;
            return account;
        });
    }

    private static Map<String, Object> signedOut() {
        return Replies.fail(401, "请先登录");
    }

    // ---- uploads

    /** Stores the non-empty part "uploadFile" and answers its URL; null when there is none. */
    synchronized String store(Call call) {
        String body = new String(call.body(), StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (!body.startsWith("--") || lineEnd < 0) {
            return null;
        }
        String boundary = "\r\n" + body.substring(0, lineEnd);
        int at = lineEnd;
        while (true) {
            int headersEnd = body.indexOf("\r\n\r\n", at);
            int next = body.indexOf(boundary, headersEnd + 4);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = body.substring(at, headersEnd);
            if (headers.contains("name=\"uploadFile\"")) {
                byte[] bytes = Arrays.copyOfRange(call.body(), headersEnd + 4, next);
                if (bytes.length == 0) {
                    return null;
                }
                int nameAt = headers.indexOf("filename=\"");
                String name = nameAt < 0 ? "file" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                String url = server.baseUrl() + "upload/" + UUID.randomUUID().toString().replace("-", "") + "/"
                        + new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                uploads.put(url, bytes);
                return url;
            }
            at = next + boundary.length();
        }
    }

    // ---- deposit relief

    /**
     * The reductions (DepositRatioInfo): the deed and the bank statements count once passed, orders once more than
     * orderCutMinOrders are completed (orderCutRaito is that count), JD credit by its score; cutTotal at most 100.
     */
    Object depositRatio(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.userId);
        int house = account.houseStatus == 1 ? rules.houseCardRatio : 0;
        int bank = account.bankStatus == 1 ? rules.bankRunningWaterRatio : 0;
        int order = account.completedOrders > rules.orderCutMinOrders ? rules.orderCutRatio : 0;
        int jd = account.jdCreditScore == null ? 0 : jdRatio(Integer.parseInt(account.jdCreditScore));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("cutTotal", Math.min(100, house + bank + order + jd + account.ownerDepositRatio));
        info.put("owerDepositRatio", account.ownerDepositRatio);
        info.put("orderCutRaito", account.completedOrders);
        info.put("houseCardRatio", house);
        info.put("bankRunningWaterRatio", bank);
        info.put("jdCreditScoreRatio", jd);
        info.put("freezeStatus", account.freezeStatus);
        info.put("jdCreditScore", account.jdCreditScore);
        return Replies.ok(info);
    }

    /** The ratio of the highest band the score reaches, 0 below all. */
    int jdRatio(int score) {
        int ratio = 0;
        int best = Integer.MIN_VALUE;
        for (JdRatio band : rules.jdRatios) {
            if (score >= band.minScore && band.minScore > best) {
                best = band.minScore;
                ratio = band.ratio;
            }
        }
        return ratio;
    }

    Message mortgageStatus(Call call, Message none) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        Account account = account(user.userId);
        return Protos.ok(List.of(UserProto.OrderItem.newBuilder()
                .setBankStatus(account.bankStatus).setHouseStatus(account.houseStatus).build()));
    }

    /** houseCardImgs "front,back", both uploaded here; open only when none is on file or the last was rejected. */
    synchronized Object addHouseCard(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.userId);
        if (account.houseStatus != 2 && account.houseStatus != 4) {
            return Replies.fail(400, "房产证已提交，请勿重复提交");
        }
        List<String> images = images(call.field("houseCardImgs"));
        if (images == null || images.size() != 2) {
            return Replies.fail(400, "请上传房产证正面和主面");
        }
        account.houseCardImgs = images;
        account.houseStatus = 0;
        return Replies.ok(null);
    }

    /** bankRunningWaterImgs: 1 to 5 uploaded URLs, comma-separated (a trailing comma is allowed). */
    synchronized Object addBankFlow(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.userId);
        if (account.bankStatus != 2 && account.bankStatus != 4) {
            return Replies.fail(400, "银行流水已提交，请勿重复提交");
        }
        List<String> images = images(call.field("bankRunningWaterImgs"));
        if (images == null || images.isEmpty() || images.size() > 5) {
            return Replies.fail(400, "请上传1至5张银行流水");
        }
        account.bankRunningWaterImgs = images;
        account.bankStatus = 0;
        return Replies.ok(null);
    }

    /** The non-empty URLs of a comma-separated list; null when one of them was not uploaded here. */
    private List<String> images(String list) {
        List<String> images = new ArrayList<>();
        for (String url : (list == null ? "" : list).split(",")) {
            if (url.trim().isEmpty()) {
                continue;
            }
            if (server.uploaded(url.trim()) == null) {
                return null;
            }
            images.add(url.trim());
        }
        return images;
    }

    /** A one-time authorisation link; the credit page hands its ticket back as the access token. */
    synchronized Object jdUrl(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        String ticket = UUID.randomUUID().toString().replace("-", "");
        account(user.userId).jdTickets.add(ticket);
        return Replies.ok(server.baseUrl() + "jd/credit/authorize?ticket=" + ticket);
    }

    /** Binds the user's JD credit score when accessToken is a ticket handed to this user. */
    synchronized Object jdScore(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.userId);
        if (!account.jdTickets.remove(String.valueOf(call.field("accessToken")))) {
            return Replies.fail(400, "授权已失效，请重新关联");
        }
        account.jdCreditScore = String.valueOf(account.jdScore);
        return Replies.ok(account.jdCreditScore);
    }

    synchronized Object jdCancel(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.userId);
        if (account.jdCreditScore == null) {
            return Replies.fail(400, "未关联京东小白信用");
        }
        account.jdCreditScore = null;
        return Replies.ok(null);
    }

    /** A Sesame deposit authorisation order (the string the credit authorisation is started with). */
    synchronized Object freeze(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.userId);
        if (account.freezeStatus == 1) {
            return Replies.fail(400, "已授权芝麻信用");
        }
        String orderNo = "F" + System.currentTimeMillis() + account.freezeOrders.size();
        account.freezeOrders.add(orderNo);
        return Replies.ok("out_order_no=" + orderNo + "&product_code=PRE_AUTH_ONLINE&order_title=免押金租车&payee_user_id="
                + user.userId);
    }

    /** The credit service's notice that the user authorised a freeze order handed out here; false for an unknown one. */
    public synchronized boolean freezeAuthorised(String userId, String orderNo) {
        Account account = account(userId);
        if (!account.freezeOrders.remove(orderNo)) {
            return false;
        }
        account.freezeStatus = 1;
        return true;
    }

    synchronized Object unfreeze(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.userId);
        if (account.freezeStatus != 1) {
            return Replies.fail(400, "未授权芝麻信用");
        }
        account.freezeStatus = 0;
        return Replies.ok("解除绑定成功");
    }

    // ---- certification

    /** The certificate (CouponItem) of the signed-in user. */
    Message certificate(Call call, Message none) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        Certificate cert = account(user.userId).cert;
        return Protos.ok(List.of(UserProto.CouponItem.newBuilder()
                .setName(cert.name).setIdCardNum(cert.idCardNum)
                .setIdCardFront(cert.idCardFront).setIdCardBack(cert.idCardBack).setIdCardStatus(cert.idCardStatus)
                .setDriverFront(cert.driverFront).setDriverBack(cert.driverBack).setDriverStatus(cert.driverStatus)
                .setDriverExpire(cert.driverExpire).setCarClass(cert.carClass).build()));
    }

    /**
     * The app fills IdCardRequest by position: birth_day the ID number, credentials_no the name, record_id the
     * front photo, credentials_nation the back photo, master_key the expiry date. The ID number must be a valid
     * 18-character resident ID; the card goes to review.
     */
    synchronized Message saveIdCard(Call call, UserProto.IdCardRequest request) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        Certificate cert = account(user.userId).cert;
        if (!cert.idCardStatus.equals("2") && !cert.idCardStatus.equals("4")) {
            return Protos.fail(400, "身份证已提交，请勿重复提交");
        }
        String name = request.getCredentialsNo().trim();
        String number = request.getBirthDay().trim().toUpperCase();
        if (name.isEmpty()) {
            return Protos.fail(400, "姓名不能为空");
        }
        if (!validIdNumber(number)) {
            return Protos.fail(400, "身份证号码不正确");
        }
        cert.name = name;
        cert.idCardNum = number;
        cert.idCardFront = request.getRecordId();
        cert.idCardBack = request.getCredentialsNation();
        cert.idCardExpire = request.getMasterKey();
        cert.liveVideo = "";
        cert.idCardStatus = "0";
        return Protos.ok(List.of());
    }

    /** 17 digits and the ISO 7064 check character. */
    static boolean validIdNumber(String number) {
        if (!number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == number.charAt(17);
    }

    /** The liveness video (part "uploadFile") of a user whose ID card is under review or passed. */
    Message checkLive(Call call, Message none) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        Certificate cert = account(user.userId).cert;
        if (!cert.idCardStatus.equals("0") && !cert.idCardStatus.equals("1")) {
            return Protos.fail(400, "请先进行实名认证");
        }
        String url = store(call);
        if (url == null) {
            return Protos.fail(400, "活体视频不能为空");
        }
        cert.liveVideo = url;
        return Protos.ok(List.of());
    }

    /**
     * DrivingLicenseRequest by position: year the main page photo, valid_day the side page photo, record_id the
     * class, register_date the validity end, master_key the name, drive_license_url the licence number. Needs the
     * ID card under review or passed, and the same name on both.
     */
    synchronized Message saveDrivingLicense(Call call, UserProto.DrivingLicenseRequest request) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        Certificate cert = account(user.userId).cert;
        if (!cert.idCardStatus.equals("0") && !cert.idCardStatus.equals("1")) {
            return Protos.fail(400, "请先进行实名认证");
        }
        if (!cert.driverStatus.equals("2") && !cert.driverStatus.equals("4")) {
            return Protos.fail(400, "驾驶证已提交，请勿重复提交");
        }
        if (!request.getMasterKey().trim().equals(cert.name)) {
            return Protos.fail(400, "驾驶证姓名与实名认证不一致");
        }
        if (!request.getRecordId().trim().toUpperCase().matches("[ABCDMNP][1-3]([ABCDMNP][1-3])*|[ABCD]|[CD]?[1-6]")) {
            return Protos.fail(400, "准驾车型不正确");
        }
        cert.driverName = request.getMasterKey().trim();
        cert.carClass = request.getRecordId().trim().toUpperCase();
        cert.driverExpire = request.getRegisterDate();
        cert.driverNumber = request.getDriveLicenseUrl().trim();
        cert.driverFront = request.getYear();
        cert.driverBack = request.getValidDay();
        cert.driverStatus = "0";
        return Protos.ok(List.of());
    }

    // ---- wallet

    /** A recharge order of form field amount (yuan, above 0, at most 2 decimals), unpaid until the payment says so. */
    synchronized Object charge(Call call, String channel) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        BigDecimal amount = amount(call.field("amount"));
        if (amount == null) {
            return Replies.fail(400, "充值金额不正确");
        }
        Recharge recharge = new Recharge();
        recharge.orderNo = "R" + System.currentTimeMillis() + account(user.userId).recharges.size();
        recharge.channel = channel;
        recharge.amount = amount;
        recharge.status = "unpaid";
        account(user.userId).recharges.add(recharge);
        if (channel.equals("alipay")) {
            return Replies.ok("out_trade_no=" + recharge.orderNo + "&total_amount=" + amount.toPlainString()
                    + "&subject=余额充值");
        }
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appId", "wx0000000000000000");
        pay.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("package", "Sign=WXPay");
        pay.put("prepayId", recharge.orderNo);
        pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("signType", "MD5");
        pay.put("paySign", Integer.toHexString((recharge.orderNo + amount).hashCode()));
        pay.put("orderAmount", amount.toPlainString());
        pay.put("outTradeNo", recharge.orderNo);
        return Replies.ok(pay);
    }

    /** The payment platform reports a recharge order paid (the payment stand-ins answer unpaid, so only test code does): its amount is credited once. */
    public synchronized void paid(String userId, String orderNo) {
        Account account = account(userId);
        for (Recharge recharge : account.recharges) {
            if (recharge.orderNo.equals(orderNo) && recharge.status.equals("unpaid")) {
                recharge.status = "paid";
                account.balance = account.balance.add(recharge.amount);
            }
        }
    }

    /** A positive amount of yuan with at most 2 decimals, else null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text == null ? "" : text.trim());
            return amount.signum() > 0 && amount.stripTrailingZeros().scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The user's cards, newest first (CardInfo; type is the bank id, which picks the bank's icon). */
    synchronized Object cards(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        List<Card> cards = new ArrayList<>(account(user.userId).cards);
        cards.sort(Comparator.comparingInt((Card c) -> c.id).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card card : cards) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", card.id);
            item.put("bankCardNumber", card.bankCardNumber);
            item.put("bandUserName", card.bandUserName);
            item.put("bandIdCard", card.bandIdCard);
            item.put("bandTel", card.bandTel);
            item.put("bankId", card.bankId);
            item.put("bankName", card.bankName);
            item.put("createTime", card.createTime);
            item.put("type", Integer.parseInt(card.bankId));
            list.add(item);
        }
        return Replies.ok(list);
    }

    /** A card of a listed bank whose number passes the Luhn check, held by the certified name and ID number. */
    synchronized Object addCard(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.userId);
        String number = String.valueOf(call.field("bankCardNumber")).replace(" ", "");
        String bankId = call.field("bankId");
        if (!luhn(number)) {
            return Replies.fail(400, "银行卡号码错误");
        }
        if (bankId == null || !banks.containsKey(bankId) || !banks.get(bankId).equals(call.field("bankName"))) {
            return Replies.fail(400, "请选择开户银行");
        }
        if (!String.valueOf(call.field("bandTel")).matches("1\\d{10}")) {
            return Replies.fail(400, "手机号码错误");
        }
        if (!account.cert.name.equals(call.field("bandUserName"))
                || !account.cert.idCardNum.equalsIgnoreCase(String.valueOf(call.field("bandIdCard")).trim())) {
            return Replies.fail(400, "持卡人须与实名认证信息一致");
        }
        for (Card card : account.cards) {
            if (card.bankCardNumber.equals(number)) {
                return Replies.fail(400, "该银行卡已添加");
            }
        }
        Card card = new Card();
        card.id = nextCardId++;
        card.bankCardNumber = number;
        card.bandUserName = call.field("bandUserName");
        card.bandIdCard = call.field("bandIdCard");
        card.bandTel = call.field("bandTel");
        card.bankId = bankId;
        card.bankName = banks.get(bankId);
        card.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        account.cards.add(card);
        return Replies.ok(null);
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** "Sends" a withdrawal code to the phone of the signed-in user, who must be the user_id asked for. */
    Message sendTakeCashCode(Call call, UserProto.VerifyRequest request) {
        Store.User user = call.user();
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        if (!user.userId.equals(request.getUserId())) {
            return Protos.fail(400, "用户不一致");
        }
        server.sms.send(TAKE_CASH_SMS, user.phone);
        return Protos.ok(List.of());
    }

    /** Withdraws amount to one of the user's cards with the code sent: the balance is taken at once, the transfer awaits review. */
    synchronized Object takeCash(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.userId);
        Card target = null;
        for (Card card : account.cards) {
            if (String.valueOf(card.id).equals(call.field("bankCardId"))) {
                target = card;
            }
        }
        if (target == null) {
            return Replies.fail(400, "请选择到账银行卡");
        }
        BigDecimal amount = amount(call.field("amount"));
        if (amount == null) {
            return Replies.fail(400, "提现金额不正确");
        }
        if (amount.compareTo(account.balance) > 0) {
            return Replies.fail(400, "提现金额已超出钱包余额");
        }
        if (!server.sms.check(TAKE_CASH_SMS, user.phone, call.field("code"))) {
            return Replies.fail(400, "验证码错误或已过期");
        }
        account.balance = account.balance.subtract(amount);
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.amount = amount;
        withdrawal.bankCardId = target.id;
        withdrawal.status = "review";
        account.withdrawals.add(withdrawal);
        return Replies.ok("正在审核");
    }

    // ---- coupons

    /**
     * The user's coupons of couponStatus 0 unused (soonest to expire first; isUse "0" once started), 1 used (latest
     * use first) or 2 expired unused (latest expiry first), paged by PageInfo.pageNum / PageInfo.pageSize.
     */
    synchronized Object coupons(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return signedOut();
        }
        int status = call.intField("couponStatus", 0);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<Coupon> matching = new ArrayList<>();
        for (Coupon coupon : account(user.userId).coupons) {
            int state = coupon.useTime != null ? 1 : coupon.overdueTime.compareTo(now) < 0 ? 2 : 0;
            if (state == status) {
                matching.add(coupon);
            }
        }
        Comparator<Coupon> order = status == 1 ? Comparator.comparing((Coupon c) -> c.useTime).reversed()
                : status == 2 ? Comparator.comparing((Coupon c) -> c.overdueTime).reversed()
                : Comparator.comparing((Coupon c) -> c.overdueTime);
        matching.sort(order.thenComparing(c -> c.id));
        int pageNum = Math.max(1, call.intField("PageInfo.pageNum", 1));
        int pageSize = call.intField("PageInfo.pageSize", Pages.PAGE_SIZE);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon coupon : Pages.slice(matching, pageNum, pageSize)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", coupon.id);
            item.put("couponId", coupon.jfCoupon.id);
            item.put("createTime", coupon.createTime);
            item.put("useTime", coupon.useTime);
            item.put("status", status);
            item.put("startdueTime", coupon.startdueTime);
            item.put("overdueTime", coupon.overdueTime);
            item.put("orderId", coupon.orderId);
            item.put("isUse", status == 0 && coupon.startdueTime.compareTo(now) <= 0 ? "0" : "1");
            item.put("brandImg", server.url(coupon.brandImg));
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("id", coupon.jfCoupon.id);
            rule.put("couponType", coupon.jfCoupon.couponType);
            rule.put("fastMinusAccount", coupon.jfCoupon.fastMinusAccount);
            rule.put("discount", coupon.jfCoupon.discount);
            rule.put("modelNameLst", coupon.jfCoupon.modelNameLst);
            rule.put("city", coupon.jfCoupon.city);
            rule.put("couponDesc", coupon.jfCoupon.couponDesc);
            rule.put("startdueTime", coupon.startdueTime);
            rule.put("overdueTime", coupon.overdueTime);
            item.put("jfCoupon", rule);
            list.add(item);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", pageNum);
        page.put("hasNextPage", pageNum * (pageSize > 0 ? pageSize : Pages.PAGE_SIZE) < matching.size());
        page.put("list", list);
        return Replies.ok(Map.of("pageInfo", page));
    }
}
