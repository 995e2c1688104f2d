/*
 * Builds the link strings that open the app's web pages, and routes to two screens through
 * ARouter. Most builders read the host from NetRequestParams.getBaseHost(BuildFlags.isDebug()) on
 * each call. They append a path constant and any arguments, and percent-encode that link with
 * URLEncoder. They then put a decoded prefix in front, so the page link travels as one encoded
 * value. Some builders also append the prefix and link again, encoded as one value. A few builders
 * choose a fixed address by NetRequestParams.isDevHost() instead of using the host. The only
 * shared state is the static final constants, decoded once when the class is initialized.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.NetConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.syvetor.business.net.NetRequestParams;

public class WebUrls {

    /**
     * Each constant is decoded once, during class initialization. Builders join a path directly
     * after the host with plain concatenation, and nothing here inserts a slash. So any separator
     * a page needs must already be part of the decoded path.
     */
    private static final String RESERVED_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String LOG_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String BACKUP_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String LIST_PAGE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SETTINGS_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String NOTICE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SHOP_TYPE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SIGN_IN_STATUS_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SIGN_IN_REWARD_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SIGN_IN_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String HOME_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SHARE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String VIP_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SHOP_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String HELP_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String BALANCE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String EXCHANGE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String RULES_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String WALLET_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TASK_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PRODUCT_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String COUPON_LIST_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String MESSAGE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String EVENT_PAGE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CATEGORY_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String GOODS_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ACTIVITY_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String GUIDE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ORDER_LIST_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TAB_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SHOP_DETAIL_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SOURCE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String EXTRA_PAGE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String YOUZAN_ORDER_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Besides building homeSectionUrl, this value is the substring isMallUrl looks for.
     */
    public static final String HOME_SECTION_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String CART_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String MEMBER_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String REFUND_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String ORDER_DETAIL_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String HISTORY_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SKU_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SCENE_PATH = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});



    /**
     * Unlike most builders, this returns the bare link with no prefix and no encoding. The scene
     * argument is appended exactly as given, straight after SCENE_PATH.
     */
    public static String sceneUrl(String scene) {
        return "" + NetRequestParams.getBaseHost(BuildFlags.isDebug()) + SCENE_PATH + scene;
    }

    public static String shareUrl() {
        String weChatUrl = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        String encoded;
        try {
             // This uses the two-argument URLEncoder.encode with a decoded charset name, so the
             // checked UnsupportedEncodingException must be caught here. The other builders call
             // the one-argument form, which declares no checked exception.
             encoded = URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + SHARE_PATH,
                     com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = null;
        }
        return weChatUrl + encoded;
    }

    public static String loginUrl() {
        // Compares the current host by exact, case-sensitive equals against one decoded value and
        // returns one of two decoded addresses. Neither address is built from the host or encoded.
        return NetRequestParams.getBaseHost(BuildFlags.isDebug()).equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                ? com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{})
                : com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public static String categoryUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + CATEGORY_PATH);
    }

    public static String shopGoldUrl(String shopName, int goldNum, int goldNum2, boolean isPayTribute) {
        StringBuffer sb = new StringBuffer(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));
        // shopName is inside the encoded part, so its reserved characters are escaped along with
        // the link. The ints are appended in decimal and the boolean as "true" or "false". For
        // example, 100, 5 and true become "...100...5...true" before encoding.
        return sb.append(URLEncoder.encode(new StringBuffer(NetRequestParams.getBaseHost(BuildFlags.isDebug()))
                .append(SHOP_PATH)
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(shopName)
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(goldNum)
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(goldNum2)
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(isPayTribute).toString())).toString();
    }

    public static String shopRateUrl(String shopName, double rate, double money, boolean isPayTribute) {
        StringBuffer sb = new StringBuffer(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));
        // StringBuffer.append(double) uses Double.toString, so a rate of 0.5 gives "0.5" and a
        // money value of 10 gives "10.0". Values of 10,000,000 or more switch to forms like
        // "1.0E7".
        return sb.append(URLEncoder.encode(new StringBuffer(NetRequestParams.getBaseHost(BuildFlags.isDebug()))
                .append(SHOP_PATH)
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(shopName)
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(rate)
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(money)
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(isPayTribute).toString())).toString();
    }

    public static String balanceUrl(double money) {
        // money is concatenated straight after BALANCE_PATH with no separator added here.
        // Double-to-string conversion turns 12.5 into "12.5" and 3 into "3.0".
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + BALANCE_PATH + money);
    }

    public static String cartUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + CART_PATH);
    }

    public static String walletUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + WALLET_PATH);
    }

    /**
     * Builds the prefixed, encoded link and appends the whole link again, encoded, as a further parameter.
     */
    public static String signInRewardUrl(int sign_in_entrance_source) {
        // key is used twice, once raw at the front and once inside the second encoded value.
        String key = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        String param = NetRequestParams.getBaseHost(BuildFlags.isDebug()) + SIGN_IN_REWARD_PATH + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + sign_in_entrance_source;
        // With key K, param P and separator S, the result is K + enc(P) + S + enc(K + P). The
        // second value therefore carries the prefix as well, and there K's own reserved characters
        // are escaped.
        return key + URLEncoder.encode(param) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(key + param);
    }

    public static String signInStatusUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + SIGN_IN_STATUS_PATH);
    }

    public static String signInUrl(int sign_in_entrance_source) {
        // The entrance source is appended in decimal after a decoded separator, inside the encoded
        // part.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + SIGN_IN_PATH + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + sign_in_entrance_source);
    }

        public static String signInRewardPageUrl(int sign_in_entrance_source) {
        // Follows the same steps as signInRewardUrl. Only its own separately decoded key and
        // separator can make the two results differ.
        String key = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        String param = NetRequestParams.getBaseHost(BuildFlags.isDebug()) + SIGN_IN_REWARD_PATH + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + sign_in_entrance_source;
        return key + URLEncoder.encode(param) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(key + param);

    }

    public static String exchangeUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + EXCHANGE_PATH);
    }

    public static String couponListUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + COUPON_LIST_PATH);
    }

    public static String homeUrl() {
        // Delegates to baseHomeUrl, so changing HOME_PATH changes both the bare and the prefixed
        // home link.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(baseHomeUrl());
    }

    public static String orderListUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + ORDER_LIST_PATH);
    }

    public static String homeSectionUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + HOME_SECTION_PATH);
    }

    public static String sourceUrl(String sourceId) {
        // sourceId is concatenated directly after SOURCE_PATH and is escaped together with the
        // rest of the link.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + SOURCE_PATH + sourceId);
    }

    /**
     * Picks the address by whether the development host is in use.
     */
    public static String pageUrl() {
        String tempUrl = "";
        // The host from getBaseHost is not consulted here. The branch alone decides which fixed
        // address is returned, and it returns it unencoded.
        if (NetRequestParams.isDevHost()) {
            tempUrl = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        } else {
            tempUrl = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        }
        return tempUrl;
    }


        public static String accountPageUrl() {
        // The prefix stays raw. Only the address chosen by isDevHost is encoded and appended, so
        // the two branches differ only after the prefix.
        String tempUrl = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});

        if (NetRequestParams.isDevHost()) {
            String sonTempUrl = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
            tempUrl += URLEncoder.encode(sonTempUrl);
        } else {
            String sonTempUrl = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
            tempUrl += URLEncoder.encode(sonTempUrl);
        }
        return tempUrl;

    }

    public static String productUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + PRODUCT_PATH);
    }

    public static String productDetailUrl(String productSourceId) {
        // Shares PRODUCT_PATH with productUrl, then adds a decoded separator and the id inside the
        // same encoded value.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + PRODUCT_PATH + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + productSourceId);
    }

    public static String shopUrl(String productId) {
        // The argument, named productId, is appended right after SHOP_DETAIL_PATH.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + SHOP_DETAIL_PATH + productId);
    }

    public static String tabUrl(int tab) {
        // tab is written in decimal, so 2 gives "2" and -1 gives "-1".
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + TAB_PATH + tab);
    }

    public static boolean isMallUrl(String url) {
        // A case-sensitive substring test that matches anywhere in url. url must not be null,
        // because contains is called on it.
        return url.contains(HOME_SECTION_PATH);
    }

    public static String activityUrl(int activityType, boolean isNewZero) {
        // isNewZero is written as "1" or "0" rather than "true" or "false", unlike the shop
        // builders. Type 3 with true gives "...3...1" before encoding.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + ACTIVITY_PATH +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + activityType + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + (isNewZero ? "1" : "0"));
    }

    public static void openWebPage(String htmlUrl) {
        // The route path and the four extra keys are decoded strings. The three boolean extras are
        // fixed at true, false and true. htmlUrl is passed on unchanged. navigation() is called
        // without a context or callback and starts the route immediately.
        ARouter.getInstance().build(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .withBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}), true)
                .withBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}), false)
                .withBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}), true)
                .withString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}), htmlUrl)
                .navigation();
    }

    public static String baseHomeUrl() {
        // The unprefixed, unencoded home link, which homeUrl wraps.
        return NetRequestParams.getBaseHost(BuildFlags.isDebug()) + HOME_PATH;
    }

    public static void openTabPage(int tabId, int classifyIndex) {
        // Passes tabId and classifyIndex as two int extras under decoded keys, then navigates.
        ARouter.getInstance().build(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .withInt(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}), tabId)
                .withInt(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}), classifyIndex)
                .navigation();
    }

    public static String eventPageUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + EVENT_PAGE_PATH);
    }

    public static String payResultPageUrl() {
        // payResultUrl starts empty, so the += below acts as a plain assignment.
        String payResultUrl = "";
        String setId = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        // No host is used here. The decoded id, AppSettings.URL_PARAM and a decoded suffix are
        // joined in that order and encoded as one value, then the prefix is put in front.
        payResultUrl += URLEncoder.encode(setId + AppSettings.URL_PARAM + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + payResultUrl;
    }

    public static String listPageUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + LIST_PAGE_PATH);
    }

    public static String historyUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + HISTORY_PATH);
    }

    public static String rulesUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + RULES_PATH);
    }

    public static String guideUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + GUIDE_PATH);
    }

    public static String listPageLinkUrl() {
        // Encodes the same host + LIST_PAGE_PATH as listPageUrl. Only the separately decoded
        // prefix can make the two results differ.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + LIST_PAGE_PATH);
    }

    public static String noticeUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + NOTICE_PATH);
    }

    public static String settingsUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + SETTINGS_PATH);
    }

    public static String shopTypeUrl(String shopName, int shopType) {
        // shopName is appended as given, between decoded pieces and outside the encoded part. Only
        // the trailing host + SHOP_TYPE_PATH + shopType link is encoded. shopType is written in
        // decimal.
        return new StringBuffer(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(shopName).append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}))
                .append("" + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + SHOP_TYPE_PATH + shopType)).toString();
    }

    public static String helpUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + HELP_PATH);
    }

    public static String sessionUrl() {
        // The path here is decoded inline rather than taken from a named constant.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static String messageUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + MESSAGE_PATH);
    }

    public static String vipUrl() {
        // AppSettings.URL_PARAM follows VIP_PATH inside the encoded value, so its characters are
        // escaped too.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + VIP_PATH + AppSettings.URL_PARAM);
    }

    public static String logUrl() {
        String tar = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        String result = NetRequestParams.getBaseHost(BuildFlags.isDebug()) + LOG_PATH;
        // Logs the finished link at error level, behind a decoded tag and message, then returns
        // the same link. The encoding is computed twice, once for the log and once for the return
        // value.
        Log.e(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + tar + URLEncoder.encode(result));
        return tar + URLEncoder.encode(result);
    }

    public static String refundUrl() {
        String tar = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        String result = NetRequestParams.getBaseHost(BuildFlags.isDebug()) + REFUND_PATH;
        // Same doubled shape as signInRewardUrl: tar + enc(result) + separator + enc(tar +
        // result).
        return tar + URLEncoder.encode(result) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{})
                + URLEncoder.encode(tar + result);
    }

    public static String taskUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + TASK_PATH);
    }

    public static String goodsUrl() {
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + GOODS_PATH);
    }


    public static String goodsSkuUrl(String productSourceId) {
        // Adds a decoded separator and the id after GOODS_PATH, mirroring productDetailUrl but on
        // the goods path.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + GOODS_PATH + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + productSourceId);
    }

    public static String youzanUrl() {
        // Passing null selects the branch without an order id.
        return youzanOrderUrl(null);
    }
    public static String youzanOrderUrl(String youzanOrderId) {
        String temp = null;
        // TextUtils.isEmpty is true for both null and "", so either value gives the link without
        // an id.
        if (TextUtils.isEmpty(youzanOrderId)) {
            temp = URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + YOUZAN_ORDER_PATH);
        } else {
            temp = URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + YOUZAN_ORDER_PATH + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + youzanOrderId);
        }

        String tempUrl = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        // String.format receives the encoded link as its only argument. The decoded template
        // supplies the format specifiers and the text around them.
        tempUrl = String.format(tempUrl, temp);

        String tar = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        // The formatted URL is appended raw and then again encoded, so the inner link is encoded
        // twice in the second copy. For example, ':' is "%3A" in temp and becomes "%253A" there.
        return tempUrl + tar + URLEncoder.encode(tempUrl);
    }

    public static String orderDetailUrl(String orderId, String userId) {
        // userId is placed before orderId, the reverse of the parameter order.
        return com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetRequestParams.getBaseHost(BuildFlags.isDebug()) + ORDER_DETAIL_PATH +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + userId +
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}) + orderId);
    }

    public static String memberUrl() {
        String tar = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        String result = NetRequestParams.getBaseHost(BuildFlags.isDebug()) + MEMBER_PATH;
        // Same doubled shape as refundUrl, here built on MEMBER_PATH.
        return tar + URLEncoder.encode(result) + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{})
                + URLEncoder.encode(tar + result);
    }

    public static String skuUrl(String sourceId, String skuId, long count) {
        String tar = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        String template = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{});
        // The arguments go to the decoded template in this order: host, SKU_PATH, sourceId, skuId,
        // count. The template's specifiers must match that order and those types, with count as a
        // long.
        String result = String.format(template, NetRequestParams.getBaseHost(BuildFlags.isDebug()), SKU_PATH, sourceId, skuId, count);
        // Uri.encode escapes everything except letters, digits and "_-!.~'()*". It encodes a space
        // as "%20", where URLEncoder gives "+", so "a b" becomes "a%20b" here.
        return tar + Uri.encode(result);
    }
}
