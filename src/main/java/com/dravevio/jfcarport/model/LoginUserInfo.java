/*
 * Data for the profile screen, split into nested groups. BaseUserInfo holds basic identity,
 * CountListInfo holds fan, follow and post counts, and SumListInfo holds the balance. Status, bio
 * and identity fields sit at the top level. Every getter returns its field unchanged.
 */
package com.dravevio.jfcarport.model;

/**
 * "我的"页面的用户信息：基本资料、计数、余额与认证状态
 * （userStatusType："0" 认证中，"1" 已认证，"2" 未通过，"3" 已拉黑，"4" 未认证）
 */
public class LoginUserInfo {
    public BaseUserInfo baseUserInfo;
    public CountListInfo countListInfo;
    public SumListInfo sumListInfo;
    /**
     * A string code, not an enum, so it is compared by text; for example
     * "1".equals(userStatusType) tests for a verified user.
     */
    public String userStatusType;
    public String brief;
    public String idCard;
    public String name;

    public BaseUserInfo getBaseUserInfo() {
        return baseUserInfo;
    }

    public CountListInfo getCountListInfo() {
        return countListInfo;
    }

    public SumListInfo getSumListInfo() {
        return sumListInfo;
    }

    public String getUserStatusType() {
        return userStatusType;
    }

    public String getBrief() {
        return brief;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }

    public static class BaseUserInfo {
        public String userId;
        public String userName;
        public String headPic;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPic() {
            return headPic;
        }
    }

    /**
     * These counts are primitives, so they read as 0, never null, when never set.
     */
    public static class CountListInfo {
        public int fansCount;
        public int followCount;
        public int pubCount;

        public int getFansCount() {
            return fansCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getPubCount() {
            return pubCount;
        }
    }

    public static class SumListInfo {
        /**
         * Stored as a double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004 unless
         * they are formatted.
         */
        public double balance;

        public double getBalance() {
            return balance;
        }
    }
}
