/*
 * Data model for a bid request, serialized by fastjson. Each public field is bound to a JSON key
 * through @JSONField, so the Java names can change, but the name values form the output format.
 * The request holds a list of impressions plus nested app and device blocks, and the device block
 * holds an optional geo block. Unset strings stay null and are left out by fastjson's default
 * settings, while unset ints are written as 0.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class BidRequest {
    @JSONField(
            name = "id"
    )
    public String requestId;
    @JSONField(
            name = "imp"
    )
    public List<Impression> impressions;
    @JSONField(
            name = "app"
    )
    public App app;
    @JSONField(
            name = "device"
    )
    public Device device;
    /**
     * Written under the key "at" as a plain int; the code gives its values no meaning.
     */
    @JSONField(
            name = "at"
    )
    public int auctionType;
    @JSONField(
            name = "sdktoken"
    )
    public String sdkToken;
    /**
     * Another int flag; it defaults to 0 when never assigned.
     */
    @JSONField(name = "test")
    public int test;

    /**
     * One slot being bid on, with its placement id and display manager details.
     */
    public static class Impression{
        @JSONField(
                name = "id"
        )
        public String impId;
        @JSONField(
                name = "placementid"
        )
        public String placementId;
        @JSONField(
                name = "displaymanager"
        )
        public String displayManager;
        @JSONField(
                name = "displaymanagerver"
        )
        public String displayManagerVersion;
        @JSONField(
                name = "bidfloorcur"
        )
        public String bidFloorCurrency;
    }
    public static class App {
        @JSONField(
                name = "id"
        )
        public String appId;
        @JSONField(
                name = "bundle"
        )
        public String bundle;
        @JSONField(
                name = "ver"
        )
        public String version;
        @JSONField(
                name = "name"
        )
        @Nullable
        public String name;

        /**
         * Stored as an int code; this class defines no mapping for its values.
         */
        @JSONField(
                name = "orientation"
        )
        public int orientation;
    }

    public static class Device {
        @JSONField(
                name = "make"
        )
        @Nullable
        public String make;
        @JSONField(
                name = "brand"
        )
        @Nullable
        public String brand;
        @JSONField(
                name = "model"
        )
        @Nullable
        public String model;
        @JSONField(
                name = "os"
        )
        @Nullable
        public String operatingSystem = StringDecoder.decode(new byte[]{}, new byte[]{});
        @JSONField(
                name = "osv"
        )
        @Nullable
        public String osVersion;
        @JSONField(
                name = "devicetype"
        )
        public int deviceType;
        @JSONField(
                name = "ua"
        )
        public String userAgent;
        @JSONField(
                name = "language"
        )
        @Nullable
        public String language;
        /**
         * w and h are separate keys from screenheight and screenwidth below; each pair has to be
         * filled in on its own.
         */
        @JSONField(
                name = "w"
        )
        public int width;
        @JSONField(
                name = "h"
        )
        public int height;
        @JSONField(
                name = "mccmnc"
        )
        @Nullable
        public String mccmnc;
        @JSONField(
                name = "connectiontype"
        )
        public int connectionType;
        @JSONField(
                name = "ifa"
        )
        public String ifa;
        @JSONField(
                name = "imei"
        )
        public String imei;
        /**
         * Each identifier has a plain field and an md5 field, and each is set independently of its
         * pair.
         */
        @JSONField(
                name = "imeimd5"
        )
        public String imeiMd5;
        @JSONField(
                name = "oaid"
        )
        public String oaid;
        @JSONField(
                name = "oaidmd5"
        )
        public String oaidMd5;
        @JSONField(
                name = "dpid"
        )
        public String dpid;
        @JSONField(
                name = "dpidmd5"
        )
        public String dpidMd5;
        @JSONField(
                name = "geo"
        )
        public Geo geo;
        @JSONField(
                name = "ip"
        )
        public String ip;
        @JSONField(
                name = "ipv6"
        )
        public String ipv6;
        @JSONField(
                name = "timezone"
        )
        public String timezone;
        @JSONField(
                name = "screenheight"
        )
        public int screenHeight;
        /**
         * The key is serialized exactly as spelled here, so changing the string changes the
         * output.
         */
        @JSONField(
                name = "scrennwidth"
        )
        public int screenWidth;

        public static class Geo {
            @JSONField(
                    name = "accuracy"
            )
            public String accuracy;
            /**
             * Latitude and longitude are kept as strings, so any number formatting is up to the
             * caller.
             */
            @JSONField(
                    name = "lat"
            )
            public String latitude;
            @JSONField(
                    name = "lon"
            )
            public String longitude;
        }
    }


}
