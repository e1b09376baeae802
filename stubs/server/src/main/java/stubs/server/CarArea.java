// Stand-in for the app's backend: car rental home (cities, banners, home page modules).
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CarArea {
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
