/*
 * Copies a server UserData.AddressItem into a new LoginUserInfo: the base user block, the three
 * counts, the balance, and the flat status, brief, ID-card and name fields, creating each nested
 * holder before filling it.
 */
package app.client.common.util.tool;

import com.dravevio.jfcarport.model.LoginUserInfo;

import proto.server.api.message.user.UserData;

/**
 * 把服务器返回的"我的"信息转换成页面使用的 LoginUserInfo
 */
public class UserInfoConverter {

    /**
     * Each call builds new LoginUserInfo, BaseUserInfo, CountListInfo and SumListInfo objects, so
     * no result shares a holder with an earlier one. The item is only read, and balance is the
     * only field taken from its sum block.
     */
    public static LoginUserInfo toLoginUserInfo(UserData.AddressItem item) {
        LoginUserInfo info = new LoginUserInfo();
        info.baseUserInfo = new LoginUserInfo.BaseUserInfo();
        info.baseUserInfo.userId = item.getBaseUserInfo().getUserId();
        info.baseUserInfo.userName = item.getBaseUserInfo().getUserName();
        info.baseUserInfo.headPic = item.getBaseUserInfo().getHeadPic();
        info.countListInfo = new LoginUserInfo.CountListInfo();
        info.countListInfo.fansCount = item.getCountListInfo().getFansCount();
        info.countListInfo.followCount = item.getCountListInfo().getFollowCount();
        info.countListInfo.pubCount = item.getCountListInfo().getPubCount();
        info.sumListInfo = new LoginUserInfo.SumListInfo();
        info.sumListInfo.balance = item.getSumListInfo().getBalance();
        info.userStatusType = item.getUserStatusType();
        info.brief = item.getBrief();
        info.idCard = item.getIdCard();
        info.name = item.getName();
        return info;
    }
}
