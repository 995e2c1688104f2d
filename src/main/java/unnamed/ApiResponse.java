/*
 * Holds a JSON response that fastjson maps: a request id plus a nested origin response whose
 * fields, including a list of ad bids, are all kept as strings. Each @JSONField name equals its
 * field name, so parsing and serializing use the same keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ApiResponse {
    @JSONField(name = "requestId")
    public String requestId;

    @JSONField(name = "ksOriginResponse")
    public KsOriginResponse ksOriginResponse;

    /**
     * Nested payload; it is null in the parent when the JSON omits that key, and so is any of its
     * own fields.
     */
    public static class KsOriginResponse {
        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "result")
        public String result;

        @JSONField(name = "adBids")
        public List<AdBid> adBids;

        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "egid")
        public String egid;

        @JSONField(name = "cookie")
        public String cookie;

        @JSONField(name = "extra")
        public String extra;

        /**
         * One bid entry. bidEcpm and ecpm stay strings, so callers must parse them into numbers
         * themselves.
         */
        public static class AdBid {
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;

            @JSONField(name = "creativeId")
            public String creativeId;

            @JSONField(name = "ecpm")
            public String ecpm;
        }
    }
}
