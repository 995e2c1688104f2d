// Stand-in for the maker's SDK (com.telmeno.core): the WeChat user of a sign-in.
package com.telmeno.core.base.beans.wx;

public class WxUserLoginResult {
    private String userId;
    private String currentCity;
    private String currentIp;

    public String getUserId() {
        return userId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }
}
