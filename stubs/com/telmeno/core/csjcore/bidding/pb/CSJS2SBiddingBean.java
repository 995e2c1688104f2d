// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the CSJ server-to-server bidding answer (written by hand: protoc can't make getters named ..._2).
package com.telmeno.core.csjcore.bidding.pb;

import java.util.List;

public class CSJS2SBiddingBean {
    public static class Resp {
        private String adm;
        private String desc;
        private double price;
        private int statusCode;
        private List<String> winNoticeUrlList_2;
        private List<String> lossNoticeUrlList_2;

        public String getAdm() {
            return adm;
        }

        public String getDesc() {
            return desc;
        }

        public double getPrice() {
            return price;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public List<String> getWinNoticeUrlList_2() {
            return winNoticeUrlList_2;
        }

        public List<String> getLossNoticeUrlList_2() {
            return lossNoticeUrlList_2;
        }
    }
}
