package unnamed;

/**
 * 微信授权登录的结果
 */
public class WeixinLoginBean {
}
