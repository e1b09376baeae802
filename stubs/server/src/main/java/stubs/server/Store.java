// Stand-in for the app's backend: the in-memory data, seeded at start from the seed.json it ships.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Image fields hold paths relative to the server's address (StubServer.url makes them absolute).
 * Times are "yyyy-MM-dd HH:mm:ss" strings, so they sort as text.
 */
public final class Store {
    public static final class City {
        public int id;
        public String cityName;
        public int isHostCity;
        public String lat;
        public String lng;
        public String initials;
    }

    public static final class Banner {
        public int id;
        public int cityId;
        public int position;
        public String img;
        public String jumpUrl;
        public int carId;
        /** Only shown banners are answered. */
        public boolean shown;
    }

    public static final class Brand {
        public int id;
        public String brand;
        public int hotBrand;
        public String brandImg;
        public List<String> models = new ArrayList<>();
    }

    public static final class Car {
        public String id;
        public int cityId;
        /** The partner user who owns the car. */
        public String ownerId;
        public String brand;
        public String model;
        /** 轿车, SUV, MPV, 跑车 */
        public String carType;
        public String color;
        public String output;
        public String gearbox;
        public int seatNum;
        public String plateNumber;
        /** Daily rent, yuan. */
        public int rent;
        public int marketPrice;
        /** Deposit, yuan. */
        public int earnestMoney;
        public String thumb;
        public List<String> photos = new ArrayList<>();
        public String carDesc;
        /** 1 on the shelf (rentable), 0 off. */
        public int carStatus;
        /** Rentals so far: the popularity the home page ranks by. */
        public int rentCount;
        public String createTime;
        /** "Y" in the garage, "N" out (cannot be booked). */
        public String stock = "Y";
        /** Daily kilometre limit. */
        public String dailyAverageRow;
        /** Periods the car cannot be rented (blocked by its owner); orders occupy it too. */
        public List<CarArea.Occupy> occupancy = new ArrayList<>();
    }

    /** One block of the rental home page; its cars are picked from the city's cars when asked. */
    public static final class HomeModule {
        public String actTitle;
        /** "1" carousel, "2" three per page, "3" horizontal cards, "4" a page of the type ranking. */
        public String actType;
        /** Only cars of this type, when set. */
        public String carType;
        /** A Car field (rent, rentCount, createTime), "-" in front for descending. */
        public String sortBy;
        public int limit;
    }

    public static final class Pic {
        public String path;
        public int w;
        public int h;
    }

    public static final class VoteOption {
        public String text;
        /** PIC_VOTE and PK options have a picture. */
        public Pic pic;
        public List<String> voters = new ArrayList<>();
    }

    public static final class Article {
        public String artId;
        /** PHOTO, VIDEO, LONG_TEXT, TEXT_VOTE, PIC_VOTE, PK */
        public String artType;
        public String artTitle;
        public String artContent;
        public List<Pic> pics = new ArrayList<>();
        /** A VIDEO post's video file. */
        public String video;
        public String userId;
        public List<String> likedBy = new ArrayList<>();
        /** "Y" approved, "N" under review. */
        public String checkIdent;
        /** Picked for the recommended feed. */
        public boolean recommend;
        public List<VoteOption> options = new ArrayList<>();
        public String createTime;
        /** A draft saved by its author: in none of the lists but the author's draft box. */
        public boolean draft;
    }

    public static final class User {
        public String userId;
        public String phone;
        public String userName;
        public String headPic;
        /** PARTNER (fleet owner, partner app) or CONSUMER. */
        public String role;
        public String password;
        public String sex;
        public String city;
        public String brief;
        /** The ids of the users this user follows. */
        public List<String> follows = new ArrayList<>();
    }

    public List<City> cities = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Car> cars = new ArrayList<>();
    public List<HomeModule> homeModules = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public OrderArea.FeeRules feeRules = new OrderArea.FeeRules();
    public List<OrderArea.Order> orders = new ArrayList<>();

    public static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return StubServer.GSON.fromJson(reader, Store.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    public User user(String userId) {
        for (User user : users) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    public User userByPhone(String phone, String role) {
        for (User user : users) {
            if (user.phone.equals(phone) && user.role.equals(role)) {
                return user;
            }
        }
        return null;
    }

    /** Whether the brand has this model; any other model (the app's 不限车型 entry) stands for all of them. */
    public boolean brandHasModel(String brand, String model) {
        for (Brand b : brands) {
            if (b.brand.equals(brand) && b.models.contains(model)) {
                return true;
            }
        }
        return false;
    }
}
