/*
 * Holds the signed-in user's session and profile as one cached object stored through CacheUtils at
 * a fixed path. getInstance reads that path on first use, or creates and immediately saves an
 * empty instance when the read returns null, and keeps the result as a shared singleton. Setters
 * change only memory; save must be called to write the current state back to the same path. reset
 * marks the user logged out and clears token and expiry.
 */
package app.user;

import com.dravevio.jfcarport.MyApp;

import app.util2.CacheUtils;
import app.util2.SpUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * 存放用户信息
 */

public class LoginUserBean implements Serializable, Cloneable {
    public static final long serialVersionUID = 1L;
    /**
     * Parent of the app's files directory plus a slash, so the cache file sits beside the files
     * directory rather than inside it.
     */
    public static final String BASE_CACHE_PATH = MyApp.getInstance().getFilesDir().getParent() + "/";
    public static LoginUserBean instance;
    public static final String TAG = "LoginUserBean";

    /**
     * Synchronized so two threads racing on first access cannot each create and save their own
     * instance.
     */
    public static synchronized LoginUserBean getInstance() {
        if (instance == null) {
            Object cached;
            if ((cached = CacheUtils.read(BASE_CACHE_PATH + TAG)) == null) {
                cached = new LoginUserBean();
                CacheUtils.save(BASE_CACHE_PATH + TAG, cached);
            }
            instance = (LoginUserBean) cached;
        }
        return instance;
    }

    public String userId;
    public String access_token;//当前用户的access_token

    public long effective_time;//过期时间
    /**
     * 是否处于登录状态，true为登录状态，false为未登录状态
     */
    public boolean isLogin;

    /*
    用户信息
     */
    public int userCount;
    public int carCount;//爱车的数量
    public String headImg;//头像地址
    public String area;
    public String brief;
    public String id;
    public String imAccid;
    public String imToken;
    public String name;
    public String tel;

    /**
     * 将文件保存到本地
     */
    public void save() {
        CacheUtils.save(BASE_CACHE_PATH + TAG, this);
    }

    /**
     * Replaces the shared instance with a shallow copy of this object and returns that copy.
     */
    public LoginUserBean readResolve() throws CloneNotSupportedException {
        instance = (LoginUserBean) this.clone();
        return instance;
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
    }

    public Object Clone() throws CloneNotSupportedException {
        return super.clone();
    }

    //清空用户登录信息
    public void reset() {
        // Also stores a true is_user_first flag through SpUtils; userId, name and other profile
        // fields are left as they were, and nothing is saved until save is called.
        SpUtils.put("is_user_first", true);
        this.isLogin = false;
        access_token = "";
        effective_time = 0;
    }

    public String getImAccid() { return imAccid; }

    public String getImToken() { return imToken; }

    public String getAccess_token() {
        return access_token;
    }

    public String getName() { return name; }

    public int getCarCount() {
        return carCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getTel() { return tel; }

    public boolean isLogin() {
        return isLogin;
    }

    public String getId() { return id;}

    public String getHeadImg() { return headImg; }

    public String getBrief() { return brief; }

    public String getArea() { return area; }

    public int getUserCount() { return userCount; }

    public long getEffective_time() {
        return effective_time;
    }

    public void setImAccid(String imAccid) { this.imAccid = imAccid; }

    public void setImToken(String imToken) { this.imToken = imToken; }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setName(String name) { this.name = name; }

    public void setCarCount(int carCount) { this.carCount = carCount; }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setId(String id) { this.id = id; }

    public void setHeadImg(String headImg) { this.headImg = headImg; }

    public void setBrief(String brief) { this.brief = brief; }

    public void setArea(String area) { this.area = area; }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserCount(int userCount) { this.userCount = userCount; }

    public void setTel(String tel) { this.tel = tel; }

    public void setEffective_time(long effective_time) {
        this.effective_time = effective_time;
    }
}
