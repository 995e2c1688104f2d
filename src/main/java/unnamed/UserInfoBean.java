/*
 * getToken hands back the accessToken field, which stays null unless it is set.
 */
package unnamed;

/**
 * 登录返回的用户信息
 */
public class UserInfoBean {
    public String userId;
    public String accessToken;

    public String getToken() {
        return accessToken;
    }
}
