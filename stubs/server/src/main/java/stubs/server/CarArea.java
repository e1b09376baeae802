// Stand-in for the app's backend: car rental home (cities, banners, home page modules), self-drive car list, brands, car details.
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CarArea {
    /** A period a car is taken, "yyyy-MM-dd HH:mm:ss" both ends; orderId empty for an owner's block. */
    public static final class Occupy {
        public String startTime;
        public String endTime;
        public String orderId = "";

        public Occupy(String startTime, String endTime, String orderId) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.orderId = orderId;
        }
    }

    private final StubServer server;
    private final Store store;

    CarArea(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.json("car/city/selectAllCityForApp", this::cities);
        server.json("car/banner/appShow", this::banners);
        server.json("car/old/car/MainPage", this::mainPage);
        server.json("car/old/car/appCarList", this::carList);
        server.json("car/carBrand/searchAllBrandAndModel", this::brandList);
        server.json("car/partnerc/app/searchCarById", this::carDetails);
    }

    /** Every city, by initial letter, then id (CarCityInfo). */
    Object cities(Call call) {
        List<Store.City> cities = new ArrayList<>(store.cities);
        cities.sort(Comparator.comparing((Store.City c) -> c.initials).thenComparingInt(c -> c.id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.City city : cities) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", city.id);
            item.put("cityName", city.cityName);
            item.put("isHostCity", city.isHostCity);
            item.put("lat", city.lat);
            item.put("lng", city.lng);
            item.put("initials", city.initials);
            list.add(item);
        }
        return Replies.ok(list);
    }

    /** The shown banners of form field cityId, by position (BannerInfo). */
    Object banners(Call call) {
        int cityId = call.intField("cityId", -1);
        List<Store.Banner> banners = new ArrayList<>();
        for (Store.Banner banner : store.banners) {
            if (banner.shown && banner.cityId == cityId) {
                banners.add(banner);
            }
        }
        banners.sort(Comparator.comparingInt(b -> b.position));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Banner banner : banners) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("position", banner.position);
            item.put("carBannerImg", server.url(banner.img));
            item.put("jumpUrl", banner.jumpUrl);
            item.put("carId", banner.carId);
            list.add(item);
        }
        return Replies.ok(list);
    }

    /**
     * The home page of form field cityId (List of ModuleEntity): each seed module takes the city's cars on the
     * shelf, of its car type if it names one, sorted by its key, at most its limit; a module left with no car
     * is dropped.
     */
    Object mainPage(Call call) {
        int cityId = call.intField("cityId", -1);
        List<Store.Car> cityCars = new ArrayList<>();
        for (Store.Car car : store.cars) {
            if (car.cityId == cityId && car.carStatus == 1) {
                cityCars.add(car);
            }
        }
        List<Map<String, Object>> modules = new ArrayList<>();
        for (Store.HomeModule module : store.homeModules) {
            List<Store.Car> cars = new ArrayList<>();
            for (Store.Car car : cityCars) {
                if (module.carType == null || module.carType.equals(car.carType)) {
                    cars.add(car);
                }
            }
            cars.sort(order(module.sortBy));
            if (cars.size() > module.limit) {
                cars = cars.subList(0, module.limit);
            }
            if (cars.isEmpty()) {
                continue;
            }
            List<Map<String, Object>> carList = new ArrayList<>();
            for (Store.Car car : cars) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", car.id);
                item.put("brand", car.brand);
                item.put("model", car.model);
                item.put("output", car.output);
                item.put("plateNumber", car.plateNumber);
                item.put("rent", String.valueOf(car.rent));
                item.put("carThumbPic", server.url(car.thumb));
                carList.add(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("actTitle", module.actTitle);
            item.put("actType", module.actType);
            item.put("carList", carList);
            modules.add(item);
        }
        return Replies.ok(modules);
    }

    /**
     * The self-drive list of form field cityId (ListInfo of CarInfo): the city's cars on the shelf, rent within
     * rentLow..rentHigh (either may be empty), of brand and model when given (a model the brand lacks, as the
     * app's "any model" entry, filters nothing), free over carStartTime..carStopTime when both are given;
     * sortKey 1 rent ascending, 2 descending, else by popularity; page PageInfo.pageNum of PageInfo.pageSize.
     */
    Object carList(Call call) {
        int cityId = call.intField("cityId", -1);
        int low = call.intField("rentLow", Integer.MIN_VALUE);
        int high = call.intField("rentHigh", Integer.MAX_VALUE);
        String brand = call.field("brand");
        String model = call.field("model");
        String from = call.field("carStartTime");
        String to = call.field("carStopTime");
        boolean timed = from != null && !from.isEmpty() && to != null && !to.isEmpty();
        List<Store.Car> cars = new ArrayList<>();
        for (Store.Car car : store.cars) {
            if (car.cityId != cityId || car.carStatus != 1 || car.rent < low || car.rent > high) {
                continue;
            }
            if (brand != null && !brand.isEmpty() && !brand.equals(car.brand)) {
                continue;
            }
            if (model != null && store.brandHasModel(car.brand, model) && !model.equals(car.model)) {
                continue;
            }
            if (timed && !free(car, OrderArea.parse(from), OrderArea.parse(to))) {
                continue;
            }
            cars.add(car);
        }
        int sortKey = call.intField("sortKey", 0);
        cars.sort(order(sortKey == 1 ? "rent" : sortKey == 2 ? "-rent" : "-rentCount"));
        int pageNum = Math.max(call.intField("PageInfo.pageNum", 1), 1);
        int pageSize = call.intField("PageInfo.pageSize", Pages.PAGE_SIZE);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Car car : Pages.slice(cars, pageNum, pageSize)) {
            list.add(carInfo(car));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", pageNum);
        page.put("hasNextPage", pageNum * (pageSize > 0 ? pageSize : Pages.PAGE_SIZE) < cars.size());
        page.put("list", list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageInfo", page);
        return Replies.ok(data);
    }

    /** A car as the CarInfo bean reads it (lists, and the carJson of a quote). */
    Map<String, Object> carInfo(Store.Car car) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", car.id);
        item.put("ownerId", car.ownerId);
        item.put("brand", car.brand);
        item.put("model", car.model);
        item.put("color", car.color);
        item.put("output", car.output);
        item.put("gearbox", car.gearbox);
        item.put("seatNum", car.seatNum);
        item.put("plateNumber", car.plateNumber);
        item.put("rent", String.valueOf(car.rent));
        item.put("earnestMoney", String.valueOf(car.earnestMoney));
        item.put("dailyAverageRow", car.dailyAverageRow);
        item.put("carStatus", car.carStatus);
        item.put("carThumbPic", server.url(car.thumb));
        item.put("carPhoto", photos(car));
        return item;
    }

    String photos(Store.Car car) {
        List<String> urls = new ArrayList<>();
        for (String photo : car.photos) {
            urls.add(server.url(photo));
        }
        return String.join(",", urls);
    }

    /** Every brand with its models, hot brands first, then by id (BrandInfo). */
    Object brandList(Call call) {
        List<Store.Brand> brands = new ArrayList<>(store.brands);
        brands.sort(Comparator.comparingInt((Store.Brand b) -> -b.hotBrand).thenComparingInt(b -> b.id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Brand brand : brands) {
            List<Map<String, Object>> models = new ArrayList<>();
            for (int i = 0; i < brand.models.size(); i++) {
                Map<String, Object> model = new LinkedHashMap<>();
                model.put("id", brand.id * 100 + i + 1);
                model.put("brandId", brand.id);
                model.put("brandName", brand.brand);
                model.put("model", brand.models.get(i));
                model.put("name", brand.models.get(i));
                models.add(model);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", brand.id);
            item.put("brand", brand.brand);
            item.put("hotBrand", brand.hotBrand);
            item.put("brandImg", server.url(brand.brandImg));
            item.put("carModels", models);
            list.add(item);
        }
        return Replies.ok(list);
    }

    /**
     * One car by form field id (CarDetailsModel): carStatus 1 on the shelf, 2 off; stock; the periods it is
     * taken (the owner's blocks and its live orders) as carOccupyList.
     */
    Object carDetails(Call call) {
        Store.Car car = car(call.field("id"));
        if (car == null) {
            return server.partners.carById(call); // a partner's car not on the platform yet: draft or under review
        }
        if (car == null) {
            return Replies.fail(404, "车辆不存在");
        }
        Map<String, Object> item = carInfo(car);
        item.put("carStatus", car.carStatus == 1 ? 1 : 2);
        item.put("stock", car.stock);
        item.put("carType", car.carType);
        item.put("cityId", car.cityId);
        item.put("marketPrice", String.valueOf(car.marketPrice));
        item.put("costPriceStr", "¥" + car.rent + "/日");
        item.put("carDesc", car.carDesc);
        List<Map<String, Object>> occupied = new ArrayList<>();
        int n = 0;
        for (Occupy occupy : occupied(car)) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", ++n);
            entry.put("carId", Long.parseLong(car.id));
            entry.put("orderId", occupy.orderId);
            entry.put("startTime", occupy.startTime);
            entry.put("endTime", occupy.endTime);
            occupied.add(entry);
        }
        item.put("carOccupyList", occupied);
        return Replies.ok(item);
    }

    Store.Car car(String id) {
        for (Store.Car car : store.cars) {
            if (car.id.equals(id)) {
                return car;
            }
        }
        return null;
    }

    /** The owner's blocks and the periods of the car's orders that still hold it, by start. */
    List<Occupy> occupied(Store.Car car) {
        List<Occupy> list = new ArrayList<>(car.occupancy);
        for (OrderArea.Order order : store.orders) {
            if (order.carId.equals(car.id) && order.holdsCar()) {
                list.add(new Occupy(order.orderStartTime, order.orderStopTime, order.orderId));
            }
        }
        list.sort(Comparator.comparing(o -> o.startTime));
        return list;
    }

    /** Whether no taken period of the car overlaps from..to. */
    boolean free(Store.Car car, java.util.Date from, java.util.Date to) {
        for (Occupy occupy : occupied(car)) {
            if (OrderArea.parse(occupy.startTime).before(to) && OrderArea.parse(occupy.endTime).after(from)) {
                return false;
            }
        }
        return true;
    }

    /** rent, rentCount or createTime, "-" in front for descending; ties by car id. */
    static Comparator<Store.Car> order(String sortBy) {
        boolean descending = sortBy.startsWith("-");
        Comparator<Store.Car> order;
        switch (descending ? sortBy.substring(1) : sortBy) {
            case "rent":
                order = Comparator.comparingInt(c -> c.rent);
                break;
            case "rentCount":
                order = Comparator.comparingInt(c -> c.rentCount);
                break;
            case "createTime":
                order = Comparator.comparing(c -> c.createTime);
                break;
            default:
                throw new IllegalArgumentException("unknown sort key " + sortBy);
        }
        return (descending ? order.reversed() : order).thenComparing(c -> c.id);
    }
}
