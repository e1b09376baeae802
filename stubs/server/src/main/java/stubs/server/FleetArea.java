// Stand-in for the app's backend: business and wedding cars and their orders, wedding fleet packages, new and used cars, daily spike sales.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Seed keys of its own in seed.json: bmCars (business cars, type 0, and wedding cars, type 1), hqFleets (wedding
 * fleet packages), newCars, usedCars, spikes (flash sales; their times are hours from the server's start).
 * Orders: business ("SW…") and wedding ("HQ…", hqType 1 DIY cars, 2 a package), their sums computed here.
 */
public final class FleetArea {
    public static final int TO_PAY = 0;
    public static final int CANCELLED = 6;

    public static final class BmCar {
        public String id;
        public int cityId;
        /** 0 business, 1 wedding. */
        public int type;
        public String brand;
        public String model;
        public int rent;
        public int serviceFee;
        public int earnestMoney;
        public String dailyAverageRow;
        public String carPhoto;
        public int status;
        public String createTime;
    }

    public static final class Spike {
        public String id;
        public int cityId;
        public String carId;
        public String activityName;
        public String activityTitle;
        public int startsInHours;
        public int lastsHours;
        public int discountPrice;
        public Map<String, Object> winner;
        public String beginTime;
        public String endTime;
    }

    public static final class Order {
        public String orderId;
        public String userId;
        /** "SW" business, "HQ" wedding. */
        public String kind;
        public int hqType;
        public int orderType;
        public BigDecimal shouldFee;
        public BigDecimal serviceFee;
        public BigDecimal earnestMoney;
        public String shouldFeeInfo;
        public String contactCarAddr;
        public String orderStartTime;
        public String orderStopTime;
        public String createTime;
        /** The payment requests the app made for it ("ali", "wx"); none is ever completed here. */
        public List<String> payRequests = new ArrayList<>();
    }

    static final class Seed {
        List<BmCar> bmCars = new ArrayList<>();
        List<JsonObject> hqFleets = new ArrayList<>();
        List<JsonObject> newCars = new ArrayList<>();
        List<JsonObject> usedCars = new ArrayList<>();
        List<Spike> spikes = new ArrayList<>();
    }

    private final StubServer server;
    private final Seed seed;
    public final List<Order> orders = new ArrayList<>();

    FleetArea(StubServer server) {
        this.server = server;
        try (InputStream in = FleetArea.class.getResourceAsStream("/seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = StubServer.GSON.fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        long now = System.currentTimeMillis();
        for (Spike spike : seed.spikes) {
            spike.beginTime = time(now + TimeUnit.HOURS.toMillis(spike.startsInHours));
            spike.endTime = time(now + TimeUnit.HOURS.toMillis(spike.startsInHours + spike.lastsHours));
        }
    }

    FleetArea register() {
        server.json("car/bmCar/getBmCarListForApp", this::bmCars);
        server.json("order/bmOrder/createSwOrder", this::createSwOrder);
        server.json("car/bmCar/getHqFleetListForApp", this::fleets);
        server.json("order/bmOrder/createHqFleetOrder", this::createFleetOrder);
        server.json("order/bmOrder/createHqOrder", this::createDiyOrder);
        server.json("order/bmOrder/cancelSwOrder", call -> cancel(call, "SW"));
        server.json("order/bmOrder/cancelHqOrder", call -> cancel(call, "HQ"));
        server.json("order/bmOrder/swOrderPayByAli", call -> pay(call, "SW", "ali"));
        server.json("order/bmOrder/swOrderPayByWx", call -> pay(call, "SW", "wx"));
        server.json("order/bmOrder/hqOrderPayByAli", call -> pay(call, "HQ", "ali"));
        server.json("order/bmOrder/hqOrderPayByWx", call -> pay(call, "HQ", "wx"));
        server.json("car/newCar/getNewCarListByPageForApp", call -> saleCars(call, seed.newCars));
        server.json("car/usedCar/getUsedCarListByPageForApp", call -> saleCars(call, seed.usedCars));
        server.json("car/newCar/getNewCarById", call -> saleCar(call, seed.newCars));
        server.json("car/usedCar/getUsedCarById", call -> saleCar(call, seed.usedCars));
        server.json("order/activityConfigure/getCurrentTime", call -> Replies.ok(time(System.currentTimeMillis())));
        server.json("order/activityConfigure/inSpikeActivity", this::currentSpike);
        server.json("order/activityConfigure/getPastPeriodSpikeCarListForApp", this::pastSpikes);
        server.json("order/activityConfigure/getPreviousPeriodSpikeCarForApp", this::previousSpike);
        return this;
    }

    public Order order(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /**
     * The cars on offer of form fields cityId and type, within rentLow..rentHigh (either may be empty), of brand and
     * model when given (a model the brand lacks, as 不限车型, filters nothing); sortKey 1 rent up, 2 rent down, else newest first; paged.
     */
    Object bmCars(Call call) {
        int cityId = call.intField("cityId", -1);
        int type = call.intField("type", 0);
        int low = call.intField("rentLow", Integer.MIN_VALUE);
        int high = call.intField("rentHigh", Integer.MAX_VALUE);
        String brand = call.field("brand");
        String model = call.field("model");
        List<BmCar> cars = new ArrayList<>();
        for (BmCar car : seed.bmCars) {
            if (car.status == 1 && car.cityId == cityId && car.type == type && car.rent >= low && car.rent <= high
                    && (empty(brand) || brand.equals(car.brand))
                    && (empty(model) || !server.store.brandHasModel(brand, model) || model.equals(car.model))) {
                cars.add(car);
            }
        }
        Comparator<BmCar> order;
        switch (call.intField("sortKey", 0)) {
            case 1:
                order = Comparator.comparingInt(c -> c.rent);
                break;
            case 2:
                order = Comparator.comparingInt((BmCar c) -> c.rent).reversed();
                break;
            default:
                order = Comparator.comparing((BmCar c) -> c.createTime).reversed();
        }
        cars.sort(order.thenComparing(c -> c.id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (BmCar car : cars) {
            list.add(carJson(car, 0));
        }
        return page(call, list);
    }

    /**
     * A business order by the signed-in user: shouldFeeInfo lists the cars (id, remain); the rent and service fee are
     * the cars' daily sums times the days from orderStartTime to orderStopTime, the deposit their sum, and what the
     * app sent must agree.
     */
    Object createSwOrder(Call call) throws ParseException {
        Store.User user = call.user();
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        String start = call.field("orderStartTime");
        String stop = call.field("orderStopTime");
        if (empty(start) || empty(stop)) {
            return Replies.fail(400, "请选择用车时间");
        }
        long days = TimeUnit.MILLISECONDS.toDays(parse(stop).getTime() - parse(start).getTime());
        if (days < 1) {
            return Replies.fail(400, "用车时间最少选择一天");
        }
        if (parse(start).getTime() < startOfToday()) {
            return Replies.fail(400, "用车时间已过");
        }
        if (empty(call.field("contactCarAddr"))) {
            return Replies.fail(400, "请填写上车地址");
        }
        BigDecimal[] sums = sums(call.field("shouldFeeInfo"), 0);
        if (sums == null) {
            return Replies.fail(400, "请选择车辆");
        }
        BigDecimal d = BigDecimal.valueOf(days);
        return create(call, user, "SW", 0, sums[0].multiply(d), sums[1].multiply(d), sums[2]);
    }

    /** The fleet packages on offer in form field cityId, newest first, paged (WeddingPackageInfo). */
    Object fleets(Call call) {
        int cityId = call.intField("cityId", -1);
        List<JsonObject> fleets = new ArrayList<>();
        for (JsonObject fleet : seed.hqFleets) {
            if (fleet.get("status").getAsInt() == 1 && fleet.get("cityId").getAsInt() == cityId) {
                fleets.add(fleet);
            }
        }
        fleets.sort(Comparator.comparing((JsonObject f) -> f.get("createTime").getAsString()).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject fleet : fleets) {
            list.add(withUrls(fleet, "headImg", "followImg", "bannerImg"));
        }
        return page(call, list);
    }

    /** A wedding package order: shouldFeeInfo is the package; its price, deposit and service fee are the package's. */
    Object createFleetOrder(Call call) throws ParseException {
        Store.User user = call.user();
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        String failure = checkUseTime(call.field("orderStartTime"));
        if (failure != null) {
            return Replies.fail(400, failure);
        }
        JsonObject sent = JsonParser.parseString(call.field("shouldFeeInfo")).getAsJsonObject();
        JsonObject fleet = null;
        for (JsonObject candidate : seed.hqFleets) {
            if (candidate.get("id").getAsString().equals(sent.get("id").getAsString()) && candidate.get("status").getAsInt() == 1) {
                fleet = candidate;
            }
        }
        if (fleet == null) {
            return Replies.fail(400, "该套餐已下架");
        }
        return create(call, user, "HQ", 2, fleet.get("fleetPrice").getAsBigDecimal(),
                fleet.get("fleetServiceFee").getAsBigDecimal(), fleet.get("fleetDeposit").getAsBigDecimal());
    }

    /** A DIY wedding order: shouldFeeInfo lists the head car then the follow cars (id, remain); one day's sums. */
    Object createDiyOrder(Call call) throws ParseException {
        Store.User user = call.user();
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        String failure = checkUseTime(call.field("orderStartTime"));
        if (failure != null) {
            return Replies.fail(400, failure);
        }
        BigDecimal[] sums = sums(call.field("shouldFeeInfo"), 1);
        if (sums == null) {
            return Replies.fail(400, "请选择头车");
        }
        return create(call, user, "HQ", 1, sums[0], sums[1], sums[2]);
    }

    /** An order of the signed-in user (OrderDetailsModel, with the fee fields the business and wedding pages read). */
    Object detail(Call call) {
        Store.User user = call.user();
        Order order = order(call.field("orderId"));
        if (user == null || order == null || !order.userId.equals(user.userId)) {
            return Replies.fail(404, "订单不存在");
        }
        return Replies.ok(orderJson(order));
    }

    /** Cancels the signed-in user's order of this kind while it is unpaid, paid or accepted (0-2). */
    Object cancel(Call call, String kind) {
        Store.User user = call.user();
        Order order = order(call.field("orderId"));
        if (user == null || order == null || !order.userId.equals(user.userId) || !order.kind.equals(kind)) {
            return Replies.fail(404, "订单不存在");
        }
        if (order.orderType > 2) {
            return Replies.fail(400, "该订单不能取消");
        }
        order.orderType = CANCELLED;
        return Replies.ok(null);
    }

    /** The signed-in user's unpaid order of this kind of form field id, or why it cannot be paid. */
    Object payable(Call call, String kind) {
        Store.User user = call.user();
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        Order order = order(call.field("id"));
        if (order == null || !order.userId.equals(user.userId) || !order.kind.equals(kind)) {
            return Replies.fail(404, "订单不存在");
        }
        if (order.orderType != TO_PAY) {
            return Replies.fail(400, "该订单无需支付");
        }
        return order;
    }

    /** An Alipay order string ("ali") or WeChat Pay parameters ("wx") for the order's deposit (earnestMoney), as for self-drive orders. */
    Object pay(Call call, String kind, String channel) {
        Object payable = payable(call, kind);
        if (!(payable instanceof Order)) {
            return payable;
        }
        Order order = (Order) payable;
        order.payRequests.add(channel);
        String amount = order.earnestMoney.toPlainString();
        return channel.equals("ali") ? OrderArea.aliOrder(order.orderId, amount)
                : OrderArea.wxOrder(order.orderId, amount, order.payRequests.size());
    }

    /** New or used cars on sale of brand and model when given (as in bmCars); sortKey 1 price up, 2 price down, else newest; paged. */
    Object saleCars(Call call, List<JsonObject> all) {
        String brand = call.field("brand");
        String model = call.field("model");
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject car : all) {
            if (car.get("status").getAsInt() == 1 && (empty(brand) || brand.equals(car.get("brand").getAsString()))
                    && (empty(model) || !server.store.brandHasModel(brand, model) || model.equals(car.get("model").getAsString()))) {
                cars.add(car);
            }
        }
        Comparator<JsonObject> price = Comparator.comparing(c -> c.get("fixedPrice").getAsBigDecimal());
        Comparator<JsonObject> order;
        switch (call.intField("sortKey", 0)) {
            case 1:
                order = price;
                break;
            case 2:
                order = price.reversed();
                break;
            default:
                order = Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed();
        }
        cars.sort(order.thenComparing(c -> c.get("id").getAsString()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject car : cars) {
            list.add(withUrls(car, "coverImg", "bannerImg", "detailsImgs"));
        }
        return page(call, list);
    }

    Object saleCar(Call call, List<JsonObject> all) {
        for (JsonObject car : all) {
            if (car.get("id").getAsString().equals(call.field("id")) && car.get("status").getAsInt() == 1) {
                return Replies.ok(withUrls(car, "coverImg", "bannerImg", "detailsImgs"));
            }
        }
        return Replies.fail(404, "车辆不存在或已下架");
    }

    /**
     * The city's running sale (status 2), else its next one (status 1) with the one after as next times, else no sale
     * (status 0, type 2) (HomeSpikeData).
     */
    Object currentSpike(Call call) {
        int cityId = call.intField("cityId", -1);
        String now = time(System.currentTimeMillis());
        List<Spike> coming = new ArrayList<>();
        for (Spike spike : seed.spikes) {
            if (spike.cityId == cityId && spike.endTime.compareTo(now) > 0) {
                coming.add(spike);
            }
        }
        coming.sort(Comparator.comparing(s -> s.beginTime));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cityId", cityId);
        if (coming.isEmpty()) {
            data.put("status", 0);
            data.put("type", 2);
            data.put("tips", "暂无秒杀活动");
            return Replies.ok(data);
        }
        Spike spike = coming.get(0);
        data.put("id", spike.id);
        data.put("activityName", spike.activityName);
        data.put("activityTitle", spike.activityTitle);
        data.put("beginTime", spike.beginTime);
        data.put("endTime", spike.endTime);
        data.put("beginHour", spike.beginTime.substring(11, 16));
        data.put("endHour", spike.endTime.substring(11, 16));
        data.put("status", spike.beginTime.compareTo(now) <= 0 ? 2 : 1);
        data.put("type", 1);
        Store.Car car = car(spike.carId);
        Map<String, Object> jfCar = new LinkedHashMap<>();
        jfCar.put("id", car.id);
        jfCar.put("brand", car.brand);
        jfCar.put("model", car.model);
        jfCar.put("rent", String.valueOf(car.rent));
        jfCar.put("spikePrice", String.valueOf(car.rent - spike.discountPrice));
        jfCar.put("carThumbPic", server.url(car.thumb));
        data.put("jfCar", jfCar);
        data.put("tactivityConfigureRelation", pastEnd(spike, false));
        if (coming.size() > 1) {
            data.put("nextBeginTime", coming.get(1).beginTime);
            data.put("nextEndTime", coming.get(1).endTime);
        }
        return Replies.ok(data);
    }

    /** The city's finished sales, latest first, paged (PastEndInfo with the winner). */
    Object pastSpikes(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Spike spike : finished(call.intField("cityId", -1))) {
            list.add(pastEnd(spike, true));
        }
        return page(call, list);
    }

    /** The city's last finished sale. */
    Object previousSpike(Call call) {
        List<Spike> done = finished(call.intField("cityId", -1));
        return done.isEmpty() ? Replies.fail(404, "暂无往期秒杀") : Replies.ok(pastEnd(done.get(0), true));
    }

    private List<Spike> finished(int cityId) {
        String now = time(System.currentTimeMillis());
        List<Spike> done = new ArrayList<>();
        for (Spike spike : seed.spikes) {
            if (spike.cityId == cityId && spike.endTime.compareTo(now) <= 0) {
                done.add(spike);
            }
        }
        done.sort(Comparator.comparing((Spike s) -> s.endTime).reversed());
        return done;
    }

    private Map<String, Object> pastEnd(Spike spike, boolean withWinner) {
        Store.Car car = car(spike.carId);
        Map<String, Object> car2 = new LinkedHashMap<>();
        car2.put("id", car.id);
        car2.put("brand", car.brand);
        car2.put("model", car.model);
        car2.put("rent", car.rent);
        car2.put("carThumbPic", server.url(car.thumb));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", spike.id);
        item.put("jsonInfo", StubServer.GSON.toJson(car2));
        item.put("status", withWinner ? 3 : 1);
        item.put("activityDiscountPrice", String.valueOf(spike.discountPrice));
        item.put("activityBeginTime", spike.beginTime);
        item.put("activityEndTime", spike.endTime);
        if (withWinner && spike.winner != null) {
            Map<String, Object> winner = new LinkedHashMap<>(spike.winner);
            winner.put("headUrlImg", server.url((String) winner.get("headUrlImg")));
            winner.put("activityTime", spike.endTime);
            item.put("jfActivityInventedUser", winner);
        }
        return item;
    }

    private Store.Car car(String carId) {
        for (Store.Car car : server.store.cars) {
            if (car.id.equals(carId)) {
                return car;
            }
        }
        throw new IllegalStateException("no car " + carId);
    }

    /**
     * Rent, service fee and deposit summed over the cars listed (id, remain ≥ 1) of the type; null when none is
     * listed or one is unknown or off offer.
     */
    private BigDecimal[] sums(String carsJson, int type) {
        if (empty(carsJson)) {
            return null;
        }
        JsonArray listed = JsonParser.parseString(carsJson).getAsJsonArray();
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        if (listed.size() == 0) {
            return null;
        }
        for (JsonElement element : listed) {
            JsonObject item = element.getAsJsonObject();
            BmCar car = bmCar(item.get("id").getAsString());
            int remain = item.has("remain") ? item.get("remain").getAsInt() : 0;
            if (car == null || car.status != 1 || car.type != type || remain < 1) {
                return null;
            }
            BigDecimal count = BigDecimal.valueOf(remain);
            sums[0] = sums[0].add(BigDecimal.valueOf(car.rent).multiply(count));
            sums[1] = sums[1].add(BigDecimal.valueOf(car.serviceFee).multiply(count));
            sums[2] = sums[2].add(BigDecimal.valueOf(car.earnestMoney).multiply(count));
        }
        return sums;
    }

    /** Stores the order once the app's earnestMoney, shouldFee and serviceFee agree with the computed ones. */
    private Object create(Call call, Store.User user, String kind, int hqType, BigDecimal rent, BigDecimal serviceFee,
                          BigDecimal deposit) {
        if (!same(call.field("shouldFee"), rent) || !same(call.field("serviceFee"), serviceFee)
                || !same(call.field("earnestMoney"), deposit)) {
            return Replies.fail(400, "订单金额有误，请重新下单");
        }
        Order order = new Order();
        order.orderId = kind + (100001 + orders.size());
        order.userId = user.userId;
        order.kind = kind;
        order.hqType = hqType;
        order.orderType = TO_PAY;
        order.shouldFee = rent;
        order.serviceFee = serviceFee;
        order.earnestMoney = deposit;
        order.shouldFeeInfo = call.field("shouldFeeInfo");
        order.contactCarAddr = call.field("contactCarAddr");
        order.orderStartTime = call.field("orderStartTime");
        order.orderStopTime = call.field("orderStopTime");
        order.createTime = time(System.currentTimeMillis());
        orders.add(order);
        return Replies.ok(orderJson(order));
    }

    private Map<String, Object> orderJson(Order order) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("orderId", order.orderId);
        item.put("userId", order.userId);
        item.put("orderType", order.orderType);
        item.put("type", order.kind.equals("SW") ? 2 : 3);
        item.put("hqType", order.hqType);
        item.put("shouldFee", order.shouldFee.toPlainString());
        item.put("serviceFee", order.serviceFee.toPlainString());
        item.put("earnestMoney", order.earnestMoney.toPlainString());
        item.put("shouldFeeInfo", order.shouldFeeInfo);
        item.put("contactCarAddr", order.contactCarAddr);
        item.put("orderStartTime", order.orderStartTime);
        item.put("orderStopTime", order.orderStopTime);
        item.put("createTime", order.createTime);
        return item;
    }

    private String checkUseTime(String start) throws ParseException {
        if (empty(start)) {
            return "请选择用车时间";
        }
        return parse(start).getTime() < System.currentTimeMillis() ? "用车时间已过" : null;
    }

    private BmCar bmCar(String id) {
        for (BmCar car : seed.bmCars) {
            if (car.id.equals(id)) {
                return car;
            }
        }
        return null;
    }

    private Map<String, Object> carJson(BmCar car, int remain) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", car.id);
        item.put("brand", car.brand);
        item.put("model", car.model);
        item.put("type", car.type);
        item.put("rent", String.valueOf(car.rent));
        item.put("serviceFee", String.valueOf(car.serviceFee));
        item.put("earnestMoney", String.valueOf(car.earnestMoney));
        item.put("dailyAverageRow", car.dailyAverageRow);
        item.put("carPhoto", server.url(car.carPhoto));
        item.put("status", car.status);
        item.put("remain", remain);
        item.put("createTime", car.createTime);
        return item;
    }

    /** A copy whose image fields (comma-separated paths) are URLs on this server. */
    private JsonObject withUrls(JsonObject item, String... imageKeys) {
        JsonObject copy = item.deepCopy();
        for (String key : imageKeys) {
            if (copy.has(key)) {
                List<String> urls = new ArrayList<>();
                for (String path : copy.get(key).getAsString().split(",")) {
                    urls.add(server.url(path));
                }
                copy.addProperty(key, String.join(",", urls));
            }
        }
        return copy;
    }

    private static Map<String, Object> page(Call call, List<?> all) {
        int pageNo = Math.max(call.intField("PageInfo.pageNum", 1), 1);
        int pageSize = call.intField("PageInfo.pageSize", Pages.PAGE_SIZE);
        int size = pageSize > 0 ? pageSize : Pages.PAGE_SIZE;
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("pageNum", pageNo);
        pageInfo.put("hasNextPage", pageNo * size < all.size());
        pageInfo.put("list", Pages.slice(all, pageNo, size));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageInfo", pageInfo);
        return Replies.ok(data);
    }

    private static boolean same(String sent, BigDecimal computed) {
        try {
            return sent != null && new BigDecimal(sent.trim()).compareTo(computed) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static long startOfToday() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(time(System.currentTimeMillis()).substring(0, 10)).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Date parse(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.trim());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
