// Stand-in for the app's backend: self-drive quotes, orders, their payment requests, order lists and details.
package stubs.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderArea {
    static final long DAY = 24L * 60 * 60 * 1000;
    static final long HOUR = 60L * 60 * 1000;

    /** How an order's sums follow from the car's daily rent and the days rented (yuan). */
    public static final class FeeRules {
        /** A Saturday or Sunday costs the daily rent times this (rounded). */
        public double weekendRatio = 1.0;
        /** Insurance per rented day. */
        public int saveFeePerDay;
        /** Once per order. */
        public int serviceFee;
        /** The share of the order's sum paid online on booking (earnestMoney), rounded up. */
        public double earnestRatio = 1.0;
        public int peccancyDeposit;
    }

    /** orderType: 0 unpaid, 1 waiting, 2 taken, 3 car picked up, 4 car returned, 5 done, 6 cancelled, 7 refused, 8 expired. */
    public static final class Order {
        public String orderId;
        public String userId;
        public String carId;
        public String orderStartTime;
        public String orderStopTime;
        public int orderType;
        public String contactCarAddr;
        public String createTime;
        public int shouldFee;
        public int earnestMoney;
        public int orderDays;
        public int orderHours;
        public String shouldFeeInfo;
        public String actualCalendarRentJson;
        /** The payment requests the app made for it ("ali", "wx"); none is ever completed here. */
        public List<String> payRequests = new ArrayList<>();

        /** Unpaid and live orders keep their car for their period. */
        public boolean holdsCar() {
            return orderType >= 0 && orderType <= 4;
        }
    }

    /** A quote's sums, or why there is none. */
    static final class Quote {
        String error;
        int days;
        int hours;
        int rent;
        int saveFee;
        int serviceFee;
        int shouldFee;
        int earnestMoney;
        List<Map<String, Object>> calendar = new ArrayList<>();
    }

    private final StubServer server;
    private final Store store;
    private final CarArea cars;
    private int sequence;

    OrderArea(StubServer server) {
        this.server = server;
        this.store = server.store;
        this.cars = new CarArea(server);
        for (Order order : store.orders) {
            if (order.shouldFeeInfo == null) {
                fill(order, quote(cars.car(order.carId), parse(order.orderStartTime), parse(order.orderStopTime)));
            }
        }
    }

    void register() {
        server.json("order/partnerc/app/immediatelyOrder", this::quote);
        server.json("order/old/order/immediatelyOrder", this::quote);
        server.json("order/partnerc/app/createOrder", this::create);
        server.json("order/old/order/orderPayByAli", this::payByAli);
        server.json("order/old/order/orderPayByWx", this::payByWx);
        server.json("order/partnerc/orderPartner/queryOPListApp", this::list);
        server.json("order/partnerc/app/detail", this::detail);
    }

    /** Lenient "yyyy-MM-dd HH:mm:ss" ("2025-3-7 08:00:00" too); null when it is not a time. */
    static Date parse(String text) {
        try {
            return text == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The sums of renting the car from..to: every started day costs the car's daily rent (weekend days times
     * weekendRatio), plus saveFeePerDay a day and serviceFee once; earnestMoney is earnestRatio of it. No quote for
     * a car off the shelf or out of stock, for less than a day, or over a period it is taken.
     */
    Quote quote(Store.Car car, Date from, Date to) {
        Quote quote = new Quote();
        if (car == null) {
            quote.error = "车辆不存在";
        } else if (car.carStatus != 1) {
            quote.error = "该车辆已下线,不能预定";
        } else if (!"Y".equals(car.stock)) {
            quote.error = "该车辆已出库,不能预定";
        } else if (from == null || to == null || !to.after(from)) {
            quote.error = "用车时间错误，请重新选择";
        } else if (to.getTime() - from.getTime() < DAY) {
            quote.error = "租期不能少于一天";
        }
        if (quote.error != null) {
            return quote;
        }
        FeeRules rules = store.feeRules;
        long millis = to.getTime() - from.getTime();
        quote.days = (int) ((millis + DAY - 1) / DAY);
        quote.hours = (int) ((millis + HOUR - 1) / HOUR);
        Calendar day = Calendar.getInstance();
        day.setTime(from);
        for (int i = 0; i < quote.days; i++) {
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            boolean weekend = weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY;
            int rent = weekend ? (int) Math.round(car.rent * rules.weekendRatio) : car.rent;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("date", format(day.getTime(), "yyyy-MM-dd"));
            entry.put("rent", String.valueOf(rent));
            quote.calendar.add(entry);
            quote.rent += rent;
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        quote.saveFee = rules.saveFeePerDay * quote.days;
        quote.serviceFee = rules.serviceFee;
        quote.shouldFee = quote.rent + quote.saveFee + quote.serviceFee;
        quote.earnestMoney = (int) Math.ceil(quote.shouldFee * rules.earnestRatio);
        return quote;
    }

    void fill(Order order, Quote quote) {
        order.shouldFee = quote.shouldFee;
        order.earnestMoney = quote.earnestMoney;
        order.orderDays = quote.days;
        order.orderHours = quote.hours;
        order.shouldFeeInfo = feeInfo(order.carId, quote);
        order.actualCalendarRentJson = StubServer.GSON.toJson(quote.calendar);
    }

    /** {rent, saveFee, serviceFee} each {single, total, detail}, as ShouldFeeInfo reads it. */
    String feeInfo(String carId, Quote quote) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("rent", fee(cars.car(carId).rent, quote.rent, quote.days + "天"));
        info.put("saveFee", fee(store.feeRules.saveFeePerDay, quote.saveFee, quote.days + "天"));
        info.put("serviceFee", fee(quote.serviceFee, quote.serviceFee, "1次"));
        return StubServer.GSON.toJson(info);
    }

    static Map<String, Object> fee(int single, int total, String detail) {
        Map<String, Object> fee = new LinkedHashMap<>();
        fee.put("single", String.valueOf(single));
        fee.put("total", String.valueOf(total));
        fee.put("detail", detail);
        return fee;
    }

    /** A quote (OrderInfo) for form fields carId, orderStartTime, orderStopTime. */
    Object quote(Call call) {
        Store.Car car = cars.car(call.field("carId"));
        Date from = parse(call.field("orderStartTime"));
        Date to = parse(call.field("orderStopTime"));
        Quote quote = quote(car, from, to);
        if (quote.error == null && !cars.free(car, from, to)) {
            quote.error = "该时段车辆已被预订，请重新选择";
        }
        if (quote.error != null) {
            return Replies.fail(400, quote.error);
        }
        Store.User user = call.user();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user == null ? "" : user.userId);
        info.put("carId", Integer.parseInt(car.id));
        info.put("orderStartTime", format(from, "yyyy-MM-dd HH:mm:ss"));
        info.put("orderStopTime", format(to, "yyyy-MM-dd HH:mm:ss"));
        info.put("orderType", 0);
        info.put("sendCarType", 0);
        info.put("shouldFee", quote.shouldFee);
        info.put("earnestMoney", String.valueOf(quote.earnestMoney));
        info.put("carDeposit", String.valueOf(car.earnestMoney));
        info.put("carDepositCutFee", "0");
        info.put("carDepositCutRatio", 0);
        info.put("peccancyDeposit", String.valueOf(store.feeRules.peccancyDeposit));
        info.put("couponCutFee", 0);
        info.put("orderDays", String.valueOf(quote.days));
        info.put("orderHours", String.valueOf(quote.hours));
        info.put("shouldFeeInfo", feeInfo(car.id, quote));
        info.put("actualCalendarRentJson", StubServer.GSON.toJson(quote.calendar));
        info.put("carJson", StubServer.GSON.toJson(cars.carInfo(car)));
        info.put("paymentDenomination", 0);
        return Replies.ok(info);
    }

    /**
     * Books the car for the signed-in user: the sums are worked out again and must be the ones the app shows
     * (shouldFee, earnestMoney); the order starts unpaid (orderType 0) and holds the car for its period.
     */
    Object create(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        Store.Car car = cars.car(call.field("carId"));
        Date from = parse(call.field("orderStartTime"));
        Date to = parse(call.field("orderStopTime"));
        Quote quote = quote(car, from, to);
        if (quote.error != null) {
            return Replies.fail(400, quote.error);
        }
        if (!cars.free(car, from, to)) {
            return Replies.fail(400, "该时段车辆已被预订，请重新选择");
        }
        if (amount(call.field("shouldFee")) != quote.shouldFee || amount(call.field("earnestMoney")) != quote.earnestMoney) {
            return Replies.fail(400, "订单金额已变化，请重新下单");
        }
        Order order = new Order();
        Date now = new Date();
        order.orderId = "ZJ" + format(now, "yyyyMMddHHmmss") + String.format("%03d", ++sequence);
        order.userId = user.userId;
        order.carId = car.id;
        order.orderStartTime = format(from, "yyyy-MM-dd HH:mm:ss");
        order.orderStopTime = format(to, "yyyy-MM-dd HH:mm:ss");
        order.orderType = 0;
        order.contactCarAddr = call.field("contactCarAddr");
        order.createTime = format(now, "yyyy-MM-dd HH:mm:ss");
        fill(order, quote);
        store.orders.add(order);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderId", order.orderId);
        info.put("userId", order.userId);
        info.put("carId", Integer.parseInt(car.id));
        info.put("orderStartTime", order.orderStartTime);
        info.put("orderStopTime", order.orderStopTime);
        info.put("orderType", order.orderType);
        info.put("contactCarAddr", order.contactCarAddr);
        info.put("createTime", order.createTime);
        info.put("shouldFee", order.shouldFee);
        info.put("earnestMoney", String.valueOf(order.earnestMoney));
        info.put("shouldFeeInfo", order.shouldFeeInfo);
        info.put("orderDays", String.valueOf(order.orderDays));
        info.put("orderHours", String.valueOf(order.orderHours));
        info.put("carJson", StubServer.GSON.toJson(cars.carInfo(car)));
        return Replies.ok(info);
    }

    static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    Order order(String orderId) {
        for (Order order : store.orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** The signed-in user's unpaid order of form field id, or why it cannot be paid. */
    Object payable(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        Order order = order(call.field("id"));
        if (order == null || !order.userId.equals(user.userId)) {
            return Replies.fail(404, "订单不存在");
        }
        if (order.orderType != 0) {
            return Replies.fail(400, "该订单无需支付");
        }
        return order;
    }

    /** An Alipay order string for the order's earnestMoney. */
    Object payByAli(Call call) {
        Object payable = payable(call);
        if (!(payable instanceof Order)) {
            return payable;
        }
        Order order = (Order) payable;
        order.payRequests.add("ali");
        return aliOrder(order.orderId, order.earnestMoney);
    }

    /** The signed Alipay order string for paying amount on the order. */
    static Object aliOrder(String orderId, Object amount) {
        String body = "out_trade_no=" + orderId + "&total_amount=" + amount + "&subject=" + orderId;
        return Replies.ok(body + "&sign=" + Integer.toHexString(body.hashCode()));
    }

    /** WeChat Pay parameters (WechatPayInfo) for the order's earnestMoney. */
    Object payByWx(Call call) {
        Object payable = payable(call);
        if (!(payable instanceof Order)) {
            return payable;
        }
        Order order = (Order) payable;
        order.payRequests.add("wx");
        return wxOrder(order.orderId, order.earnestMoney, order.payRequests.size());
    }

    /** WeChat Pay parameters for paying amount on the order, the request'th time. */
    static Object wxOrder(String orderId, Object amount, int request) {
        String prepayId = "wx" + orderId + request;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("appId", "wxstandin");
        info.put("nonceStr", Integer.toHexString(prepayId.hashCode()));
        info.put("package", "prepay_id=" + prepayId);
        info.put("prepayId", prepayId);
        info.put("signType", "MD5");
        info.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        info.put("paySign", Integer.toHexString((prepayId + amount).hashCode()));
        info.put("orderId", orderId);
        info.put("orderAmount", amount);
        return Replies.ok(info);
    }

    /** OP_PART_U the viewer's own order, OP_CAR an order on the viewer's car, OP_ALL both. */
    String opType(Order order, Store.User viewer) {
        boolean mine = order.userId.equals(viewer.userId);
        boolean myCar = viewer.userId.equals(cars.car(order.carId).ownerId);
        return mine && myCar ? "OP_ALL" : mine ? "OP_PART_U" : myCar ? "OP_CAR" : "";
    }

    /**
     * The signed-in user's orders (a partner's: those on the partner's cars), newest first, of form field orderType:
     * empty all, "2" the live ones (1 to 4), another a single status; page pageNum of pageSize (ListInfo of
     * OrderModel, in infos and pageInfo.list).
     */
    Object list(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        String type = call.field("orderType");
        List<Order> orders = new ArrayList<>();
        for (Order order : store.orders) {
            if (opType(order, user).isEmpty()) {
                continue;
            }
            if (type != null && !type.isEmpty()
                    && !("2".equals(type) ? order.orderType >= 1 && order.orderType <= 4 : type.equals(String.valueOf(order.orderType)))) {
                continue;
            }
            orders.add(order);
        }
        orders.sort(Comparator.comparing((Order o) -> o.createTime).thenComparing(o -> o.orderId).reversed());
        int pageNum = Math.max(call.intField("pageNum", 1), 1);
        int pageSize = call.intField("pageSize", Pages.PAGE_SIZE);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : Pages.slice(orders, pageNum, pageSize)) {
            list.add(model(order, user));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", pageNum);
        page.put("hasNextPage", pageNum * (pageSize > 0 ? pageSize : Pages.PAGE_SIZE) < orders.size());
        page.put("list", list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageInfo", page);
        data.put("infos", list);
        return Replies.ok(data);
    }

    /** An order as OrderModel and OrderDetailsModel read it. */
    Map<String, Object> model(Order order, Store.User viewer) {
        Store.Car car = cars.car(order.carId);
        Store.User renter = store.user(order.userId);
        Map<String, Object> carBean = new LinkedHashMap<>();
        carBean.put("carId", car.id);
        carBean.put("brand", car.brand);
        carBean.put("model", car.model);
        carBean.put("color", car.color);
        carBean.put("plateNumber", car.plateNumber);
        carBean.put("rent", String.valueOf(car.rent));
        carBean.put("carPhoto", cars.photos(car));
        carBean.put("stock", car.stock);
        carBean.put("carStatus", String.valueOf(car.carStatus == 1 ? 1 : 2));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("orderId", order.orderId);
        item.put("orderType", order.orderType);
        item.put("createTime", order.createTime);
        item.put("userId", order.userId);
        item.put("userName", renter.userName);
        item.put("mobile", renter.phone);
        item.put("orderStartTime", order.orderStartTime);
        item.put("orderStopTime", order.orderStopTime);
        item.put("orderDays", order.orderDays + "天");
        item.put("contactCarAddr", order.contactCarAddr);
        item.put("earnestMoney", String.valueOf(order.earnestMoney));
        item.put("shouldFeeJson", order.shouldFeeInfo);
        item.put("carJson", StubServer.GSON.toJson(cars.carInfo(car)));
        item.put("preGains", order.shouldFee);
        item.put("effectGains", order.orderType == 5 ? order.shouldFee : 0);
        item.put("opType", opType(order, viewer));
        item.put("car", carBean);
        return item;
    }

    /** One order of form field orderId that is the signed-in user's or on the user's car (OrderDetailsModel). */
    Object detail(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return Replies.fail(401, "请先登录");
        }
        Order order = order(call.field("orderId"));
        if (order == null) {
            return server.fleet.detail(call); // business and wedding orders
        }
        if (opType(order, user).isEmpty()) {
            return Replies.fail(404, "订单不存在");
        }
        return Replies.ok(model(order, user));
    }
}
