// Stand-in for the app's backend: partner (fleet owner) sign-in by SMS code, the partner's cars (status, stock, blocked dates), staff users and counts.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.proto.api.message.user.UserInfoProto;
import app.proto.model.message.upload.UploadProto;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.system.SmsData;
import proto.server.api.message.user.PartnerData;
import proto.server.api.message.user.UserData;
import proto.server.api.message.user.UserProto;

public final class PartnerArea {
    static final String PARTNER = "PARTNER";
    /** Sms purpose of the partner sign-in codes. */
    static final String LOGIN_SMS = "partnerLogin";

    /** "-1" saved but not yet complete (待完善), "0" submitted for review, "1" approved (a platform car). */
    static final String DRAFT = "-1";
    static final String REVIEW = "0";
    static final String APPROVED = "1";

    /** A partner's car as the partner app sees it; an approved one stands for a Store.Car, whose carStatus is its stock. */
    public static final class PartnerCar {
        public String id;
        /** The Store.Car an approved seed entry stands for; its identity fields are copied from it. */
        public String carId;
        public String ownerId;
        public String status;
        public String brand;
        public String model;
        public String plateNumber;
        public String rent;
        public int cityId;
        public String city;
        public String costPrice;
        public String years;
        public String carContactsName;
        public String carContactsTel;
        public String carLicense;
        public String carPhoto;
        public String color;
        public String dailyAverageRow;
        public String engineType;
        public String oilNumber;
        public String oilVolume;
        public String output;
        public String gearbox;
        public int seatNum;
        public int isRoadster;
        public String createTime;
        public transient Store.Car car;
        /** Blocked whole-day ranges, {startTime, endTime}, end exclusive. */
        public transient List<String[]> occupied = new ArrayList<>();
    }

    /** A staff user a partner added. */
    public static final class Staff {
        public String puId;
        public String partnerId;
        public String name;
        public String tel;
        public String headImg;
        public String createTime;
    }

    /** This area's part of seed.json. */
    static final class Seed {
        List<PartnerCar> partnerCars = new ArrayList<>();
        List<Staff> partnerStaff = new ArrayList<>();
        List<String> carColors = new ArrayList<>();
    }

    private final StubServer server;
    private final Store store;
    public final List<PartnerCar> cars = new ArrayList<>();
    public final List<Staff> staff;
    private final List<String> colors;
    private int nextId = 1;

    PartnerArea(StubServer server) {
        this.server = server;
        this.store = server.store;
        Seed seed;
        try (InputStream in = PartnerArea.class.getResourceAsStream("/seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = StubServer.GSON.fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        for (PartnerCar pc : seed.partnerCars) {
            pc.occupied = new ArrayList<>();
            for (Store.Car car : store.cars) {
                if (car.id.equals(pc.carId)) {
                    pc.car = car;
                    pc.id = car.id;
                    pc.ownerId = car.ownerId;
                    pc.status = APPROVED;
                    pc.brand = car.brand;
                    pc.model = car.model;
                    pc.plateNumber = car.plateNumber;
                    pc.rent = String.valueOf(car.rent);
                    pc.cityId = car.cityId;
                    pc.color = car.color;
                    pc.output = car.output;
                    pc.gearbox = car.gearbox;
                    pc.seatNum = car.seatNum;
                    pc.carPhoto = car.thumb;
                    pc.createTime = car.createTime;
                }
            }
            for (Store.City city : store.cities) {
                if (city.id == pc.cityId && pc.city == null) {
                    pc.city = city.cityName;
                }
            }
            Store.User owner = store.user(pc.ownerId);
            if (pc.carContactsName == null) {
                pc.carContactsName = owner.userName;
                pc.carContactsTel = owner.phone;
            }
            cars.add(pc);
        }
        staff = seed.partnerStaff;
        colors = seed.carColors;
    }

    void register() {
        server.proto("system/partnerc/sms/partLogin", SmsData.SmsRequest.parser(), this::sendLoginCode);
        server.proto("user/partnerc/partSmsLogin", PartnerData.SmsLoginRequest.parser(), this::smsLogin);
        server.proto("user/partnerc/partMainApp", null, this::mainInfo);
        server.proto("user/partnerc/partneruser/queryList", UserData.ListRequest.parser(), this::staffList);
        server.proto("user/partnerc/partneruser/save", UserData.SaveRequest.parser(), this::addStaff);
        server.proto("user/partnerc/partneruser/del", UserData.DelRequest.parser(), this::delStaff);
        server.json("car/color/searchAll", this::colors);
        server.json("car/partnerc/app/carList", this::fleet);
        server.json("car/partnerc/app/myCarList", this::myCars);
        server.json("car/partnerc/app/save", this::save);
        server.json("car/partnerc/app/saveAndCommit", this::saveAndCommit);
        server.json("car/partnerc/transStock", this::transStock);
        server.json("car/partnerc/occupy/queryCarOccupyApp", this::occupies);
        server.json("car/partnerc/occupy/addCarOccupyApp", this::addOccupy);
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

    /** The signed-in partner, or null when the request's session is not a partner's. */
    Store.User partner(Call call) {
        Store.User user = call.user();
        return user == null || !PARTNER.equals(user.role) ? null : user;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    synchronized String newId(String prefix) {
        return prefix + (10000 + nextId++);
    }

    public PartnerCar car(String id) {
        for (PartnerCar pc : cars) {
            if (pc.id.equals(id)) {
                return pc;
            }
        }
        return null;
    }

    /** "Y" in stock (on the shelf), "N" out; null until the car is approved. */
    static String stock(PartnerCar pc) {
        return pc.car == null ? null : pc.car.carStatus == 1 ? "Y" : "N";
    }

    /** The partner's profile with the ids of its cars (car count) and of its staff users (user count). */
    ProtoCommon.ProtoResponse mainInfo(Call call, com.google.protobuf.Message none) {
        Store.User user = partner(call);
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        UserInfoProto.UserInfo.Builder info = UserInfoProto.UserInfo.newBuilder()
                .setId(user.userId)
                .setName(user.userName)
                .setTel(user.phone)
                .setHeadImg(server.url(user.headPic))
                .setSex(user.sex)
                .setCity(user.city)
                .setArea(user.city)
                .setBrief(user.brief);
        for (PartnerCar pc : cars) {
            if (pc.ownerId.equals(user.userId)) {
                info.addCar(pc.id);
            }
        }
        for (Staff one : staffOf(user.userId)) {
            info.addUser(one.puId);
        }
        return Protos.ok(List.of(info.build()));
    }

    /** The partner's staff users, newest first. */
    List<Staff> staffOf(String partnerId) {
        List<Staff> list = new ArrayList<>();
        for (Staff one : staff) {
            if (one.partnerId.equals(partnerId)) {
                list.add(one);
            }
        }
        list.sort(Comparator.comparing((Staff one) -> one.createTime).reversed());
        return list;
    }

    /** One page of the partner's staff users (UserItem each). */
    ProtoCommon.ProtoResponse staffList(Call call, UserData.ListRequest request) {
        Store.User user = partner(call);
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        List<UserData.UserItem> items = new ArrayList<>();
        for (Staff one : Pages.slice(staffOf(user.userId), request.getPage().getPageNo(), request.getPage().getPageSize())) {
            items.add(UserData.UserItem.newBuilder().setPuId(one.puId).setName(one.name).setTel(one.tel)
                    .setHeadImg(one.headImg == null ? "" : server.url(one.headImg)).build());
        }
        return Protos.ok(items);
    }

    /** Adds a staff user: the invite code is the user's mobile number. */
    ProtoCommon.ProtoResponse addStaff(Call call, UserData.SaveRequest request) {
        Store.User user = partner(call);
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        String name = request.getName().trim();
        String tel = request.getInviteCode().trim();
        if (name.isEmpty()) {
            return Protos.fail(400, "请输入用户姓名");
        }
        if (!tel.matches("1\\d{10}")) {
            return Protos.fail(400, "手机号格式不正确");
        }
        for (Staff one : staffOf(user.userId)) {
            if (one.tel.equals(tel)) {
                return Protos.fail(400, "该用户已添加");
            }
        }
        Staff one = new Staff();
        one.puId = newId("s");
        one.partnerId = user.userId;
        one.name = name;
        one.tel = tel;
        one.createTime = now();
        staff.add(one);
        return Protos.ok(List.of());
    }

    /** Removes one of the partner's staff users. */
    ProtoCommon.ProtoResponse delStaff(Call call, UserData.DelRequest request) {
        Store.User user = partner(call);
        if (user == null) {
            return Protos.fail(401, "请先登录");
        }
        for (Staff one : staffOf(user.userId)) {
            if (one.puId.equals(request.getUid())) {
                staff.remove(one);
                return Protos.ok(List.of());
            }
        }
        return Protos.fail(404, "用户不存在");
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(from, 0); i + part.length <= data.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    /** The body colours a car may be given (ColorModel). */
    Object colors(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String color : colors) {
            list.add(Map.of("color", color));
        }
        return Replies.ok(list);
    }

    /**
     * The list filters both car lists share: searchTxt (in brand, model or plate), brand and model (comma-separated
     * names), minMoney..maxMoney (daily rent), plateArea (the plate's first character), stock (Y/N, empty for any)
     * and city.
     */
    static boolean matches(Call call, PartnerCar pc) {
        String text = call.field("searchTxt");
        if (text != null && !text.trim().isEmpty()) {
            String t = text.trim().toLowerCase();
            if (!(pc.brand + " " + pc.model + " " + pc.plateNumber).toLowerCase().contains(t)) {
                return false;
            }
        }
        if (!inList(call.field("brand"), pc.brand) || !inList(call.field("model"), pc.model)) {
            return false;
        }
        int rent = (int) Double.parseDouble(pc.rent);
        if (rent < call.intField("minMoney", 0) || rent > call.intField("maxMoney", Integer.MAX_VALUE)) {
            return false;
        }
        String plateArea = call.field("plateArea");
        if (plateArea != null && !plateArea.isEmpty() && !pc.plateNumber.startsWith(plateArea)) {
            return false;
        }
        String stock = call.field("stock");
        if (stock != null && !stock.isEmpty() && !stock.equals(stock(pc))) {
            return false;
        }
        String city = call.field("city");
        return city == null || city.isEmpty() || city.equals(pc.city);
    }

    /** True when names (comma-separated) is empty or holds value. */
    static boolean inList(String names, String value) {
        if (names == null || names.replace(",", "").trim().isEmpty()) {
            return true;
        }
        for (String name : names.split(",")) {
            if (name.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** A page (fields pageInfo.pageNum, pageInfo.pageSize) of cars, newest first, as ListInfo{pageInfo, infos} of CarListModel. */
    Object page(Call call, List<PartnerCar> list) {
        list.sort(Comparator.comparing((PartnerCar pc) -> pc.createTime).reversed().thenComparing(pc -> pc.id));
        int pageNum = Math.max(call.intField("pageInfo.pageNum", 1), 1);
        int pageSize = call.intField("pageInfo.pageSize", Pages.PAGE_SIZE);
        List<Map<String, Object>> infos = new ArrayList<>();
        for (PartnerCar pc : Pages.slice(list, pageNum, pageSize)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("carId", pc.id);
            item.put("brand", pc.brand);
            item.put("model", pc.model);
            item.put("plateNumber", pc.plateNumber);
            item.put("color", pc.color);
            item.put("years", pc.years);
            item.put("costPrice", pc.costPrice);
            item.put("carPhoto", server.url(pc.carPhoto));
            item.put("carStatus", pc.status);
            item.put("stock", stock(pc));
            infos.add(item);
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("pageNum", pageNum);
        pageInfo.put("pageSize", pageSize);
        pageInfo.put("total", list.size());
        pageInfo.put("hasNextPage", pageNum * (pageSize > 0 ? pageSize : Pages.PAGE_SIZE) < list.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageInfo", pageInfo);
        data.put("infos", infos);
        return Replies.ok(data);
    }

    /** The fleet: every partner's approved cars that match the filters (stock as asked; the app starts with "Y"). */
    Object fleet(Call call) {
        if (partner(call) == null) {
            return Replies.fail(401, "请先登录");
        }
        List<PartnerCar> list = new ArrayList<>();
        for (PartnerCar pc : cars) {
            if (APPROVED.equals(pc.status) && matches(call, pc)) {
                list.add(pc);
            }
        }
        return page(call, list);
    }

    /** The signed-in partner's cars; myCarType "0" under review, "1" in stock, "2" out of stock, else all. */
    Object myCars(Call call) {
        Store.User user = partner(call);
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        String type = call.field("myCarType");
        List<PartnerCar> list = new ArrayList<>();
        for (PartnerCar pc : cars) {
            if (!pc.ownerId.equals(user.userId) || !matches(call, pc)) {
                continue;
            }
            boolean wanted = type == null || type.isEmpty()
                    || "0".equals(type) && REVIEW.equals(pc.status)
                    || "1".equals(type) && "Y".equals(stock(pc))
                    || "2".equals(type) && "N".equals(stock(pc));
            if (wanted) {
                list.add(pc);
            }
        }
        return page(call, list);
    }

    /** One car by form field id (CarDetailsModel); a car not yet approved only for its owner. */
    Object carById(Call call) {
        PartnerCar pc = car(String.valueOf(call.field("id")));
        Store.User user = call.user();
        if (pc == null || !APPROVED.equals(pc.status) && (user == null || !pc.ownerId.equals(user.userId))) {
            return Replies.fail(404, "车辆不存在");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", pc.id);
        item.put("brand", pc.brand);
        item.put("model", pc.model);
        item.put("plateNumber", pc.plateNumber);
        item.put("rent", pc.rent);
        item.put("city", pc.city);
        item.put("cityId", pc.cityId);
        item.put("costPrice", pc.costPrice);
        item.put("years", pc.years);
        item.put("carContactsName", pc.carContactsName);
        item.put("carContactsTel", pc.carContactsTel);
        item.put("carLicense", server.url(pc.carLicense));
        item.put("carPhoto", server.url(pc.carPhoto));
        item.put("color", pc.color);
        item.put("dailyAverageRow", pc.dailyAverageRow == null && pc.car != null ? pc.car.dailyAverageRow : pc.dailyAverageRow);
        item.put("engineType", pc.engineType);
        item.put("oilNumber", pc.oilNumber);
        item.put("oilVolume", pc.oilVolume);
        item.put("output", pc.output);
        item.put("gearbox", pc.gearbox);
        item.put("seatNum", pc.seatNum);
        item.put("isRoadster", pc.isRoadster);
        item.put("stock", stock(pc));
        item.put("carStatus", Integer.parseInt(pc.status));
        item.put("createTime", pc.createTime);
        if (pc.car != null) {
            item.put("carType", pc.car.carType);
            item.put("marketPrice", String.valueOf(pc.car.marketPrice));
            item.put("earnestMoney", String.valueOf(pc.car.earnestMoney));
            item.put("carThumbPic", server.url(pc.car.thumb));
            item.put("carDesc", pc.car.carDesc);
        }
        item.put("carOccupyList", days(pc));
        return Replies.ok(item);
    }

    /**
     * Saves a new car of the signed-in partner as "待完善" (status -1): cost price, rent, plate (one province
     * character and 6 or 7 letters or digits, not already used), brand, city, year, car photo and licence photo.
     */
    Object save(Call call) {
        Store.User user = partner(call);
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        PartnerCar pc = new PartnerCar();
        String error = fill(call, pc, null);
        if (error != null) {
            return Replies.fail(400, error);
        }
        pc.id = newId("p");
        pc.ownerId = user.userId;
        pc.status = DRAFT;
        pc.createTime = now();
        cars.add(pc);
        return Replies.ok(pc.id);
    }

    /** Sets the car's identity fields from the form; the error to answer, or null. */
    String fill(Call call, PartnerCar pc, String ownId) {
        String plate = value(call, "plateNumber").toUpperCase();
        if (!value(call, "costPrice").matches("\\d+(\\.\\d{1,2})?") || !value(call, "rent").matches("\\d+(\\.\\d{1,2})?")) {
            return "请填写成本价和租金";
        }
        if (!plate.matches("[\\u4e00-\\u9fa5][A-Z0-9]{6,7}")) {
            return "车牌号格式不正确";
        }
        for (PartnerCar other : cars) {
            if (other.plateNumber.equals(plate) && !other.id.equals(ownId)) {
                return "该车牌号已存在";
            }
        }
        if (value(call, "brand").isEmpty() || value(call, "city").isEmpty() || value(call, "years").isEmpty()) {
            return "请选择品牌、城市和年份";
        }
        if (value(call, "carPhoto").isEmpty() || value(call, "carLicense").isEmpty()) {
            return "请上传车辆照片和行驶证";
        }
        pc.carContactsName = call.field("carContactsName");
        pc.carContactsTel = call.field("carContactsTel");
        pc.costPrice = value(call, "costPrice");
        pc.rent = value(call, "rent");
        pc.plateNumber = plate;
        pc.brand = value(call, "brand");
        pc.model = call.field("model");
        pc.city = value(call, "city");
        pc.cityId = call.intField("cityId", 0);
        pc.years = value(call, "years");
        pc.carLicense = local(value(call, "carLicense"));
        pc.carPhoto = local(value(call, "carPhoto"));
        return null;
    }

    static String value(Call call, String name) {
        String value = call.field(name);
        return value == null ? "" : value.trim();
    }

    /** A URL on this server kept as its path, like the seed's image fields. */
    String local(String url) {
        return url.startsWith(server.baseUrl()) ? url.substring(server.baseUrl().length()) : url;
    }

    /** Completes a "待完善" car of the signed-in partner with its specifications and submits it for review. */
    Object saveAndCommit(Call call) {
        Store.User user = partner(call);
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        PartnerCar pc = car(String.valueOf(call.field("id")));
        if (pc == null || !pc.ownerId.equals(user.userId)) {
            return Replies.fail(404, "车辆不存在");
        }
        if (!DRAFT.equals(pc.status)) {
            return Replies.fail(400, "车辆已提交审核");
        }
        PartnerCar edited = new PartnerCar();
        String error = fill(call, edited, pc.id);
        if (error != null) {
            return Replies.fail(400, error);
        }
        fill(call, pc, pc.id);
        pc.color = call.field("color");
        pc.dailyAverageRow = call.field("dailyAverageRow");
        pc.engineType = call.field("engineType");
        pc.oilNumber = call.field("oilNumber");
        pc.oilVolume = call.field("oilVolume");
        pc.output = call.field("output");
        pc.gearbox = call.field("gearbox");
        pc.seatNum = call.intField("seatNum", 0);
        pc.isRoadster = call.intField("isRoadster", 0);
        pc.status = REVIEW;
        return Replies.ok(null);
    }

    /** Puts an approved car of the signed-in partner in stock ("Y": rentable) or out of stock ("N"). */
    Object transStock(Call call) {
        Store.User user = partner(call);
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        PartnerCar pc = car(String.valueOf(call.field("carId")));
        String stock = call.field("stock");
        if (pc == null || !pc.ownerId.equals(user.userId)) {
            return Replies.fail(404, "车辆不存在");
        }
        if (pc.car == null) {
            return Replies.fail(400, "车辆尚未审核通过");
        }
        if (!"Y".equals(stock) && !"N".equals(stock)) {
            return Replies.fail(400, "库存状态不正确");
        }
        pc.car.carStatus = "Y".equals(stock) ? 1 : 0;
        return Replies.ok(null);
    }

    /** The car's blocked dates, one entry a day ({startTime, endTime} a day apart, CarOccupyEntity). */
    List<Map<String, Object>> days(PartnerCar pc) {
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (String[] range : pc.occupied) {
            try {
                Calendar day = Calendar.getInstance();
                day.setTime(format.parse(range[0]));
                Date end = format.parse(range[1]);
                while (day.getTime().before(end)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", list.size() + 1);
                    item.put("startTime", format.format(day.getTime()));
                    day.add(Calendar.DATE, 1);
                    item.put("endTime", format.format(day.getTime()));
                    list.add(item);
                }
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }

    /** The blocked dates of form field carId's car. */
    Object occupies(Call call) {
        PartnerCar pc = car(String.valueOf(call.field("carId")));
        if (pc == null) {
            return Replies.fail(404, "车辆不存在");
        }
        return Replies.ok(days(pc));
    }

    /** Blocks startTime..endTime (whole days, end exclusive) on the signed-in partner's car unless it meets a blocked day. */
    Object addOccupy(Call call) {
        Store.User user = partner(call);
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        PartnerCar pc = car(String.valueOf(call.field("carId")));
        if (pc == null || !pc.ownerId.equals(user.userId)) {
            return Replies.fail(404, "车辆不存在");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setLenient(false);
        Date start;
        Date end;
        try {
            start = format.parse(value(call, "startTime"));
            end = format.parse(value(call, "endTime"));
        } catch (ParseException e) {
            return Replies.fail(400, "请选择开始和结束时间");
        }
        if (!start.before(end)) {
            return Replies.fail(400, "结束时间须晚于开始时间");
        }
        for (String[] range : pc.occupied) {
            try {
                if (start.before(format.parse(range[1])) && format.parse(range[0]).before(end)) {
                    return Replies.fail(400, "该时间段已被占用");
                }
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        pc.occupied.add(new String[]{format.format(start), format.format(end)});
        return Replies.ok(null);
    }
}
