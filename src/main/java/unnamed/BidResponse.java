/*
 * Holds a bid response as parsed by fastjson: seat bids hold lists of bids, and each bid carries a
 * price plus notice and loss URLs, with JSON keys mapped by @JSONField.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {
    // 席位出价列表
    @JSONField(name = "seatbid")
    public List<SeatBid> seatbids;

    // Bid response ID
    @JSONField(name = "bidid")
    public String bidId;

    // 未出价的原因码
    @JSONField(name = "nbr")
    public String noBidReason;

    public static class SeatBid {

        @JSONField(name = "bid")
        public List<Bid>  bids;

        public static class Bid {

            /**
             * The price stays a String exactly as sent, so callers parse it themselves.
             */
            @JSONField(name = "price")
            public String price;

            @JSONField(name = "nurl")
            public String noticeUrl;

            @JSONField(name = "lurl")
            public String lossUrl;

        }
    }
}
