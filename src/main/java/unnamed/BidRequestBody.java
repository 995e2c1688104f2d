/*
 * A tree of public fields: request id, a list of impressions (each with an optional video size),
 * app details, device details with nested geo and extra ids, and an extra section with a buyer id.
 * Without naming annotations, fastjson takes the JSON keys from the field names.
 */
package unnamed;

import java.util.List;

/**
 * The JSON body of the S2S bid request, serialized with fastjson.
 */
public class BidRequestBody {

    public String id;
    public List<ImpInfo> imps;
    public AppInfo app;
    public DeviceInfoBody device;
    public ExtInfo ext;

    /**
     * A single impression; video stays null when no size is set.
     */
    public static class ImpInfo {
        public String id;
        public String bidFloorCurrency;
        public VideoInfo video;
        public String tagId;

        public static class VideoInfo {
            public int width;
            public int height;
        }
    }

    public static class AppInfo {
        public String id;
        public String bundle;
        public String name;
    }

    /**
     * The int fields default to 0 and the String fields to null when they are not filled in;
     * fastjson leaves null fields out by default.
     */
    public static class DeviceInfoBody {
        public String userAgent;
        public int height;
        public int width;
        public int connectionType;
        public String deviceId;
        public String make;
        public String model;
        public String os;
        public String osVersion;
        public String deviceIdMd5;
        public String adSlotId;
        public GeoInfo geo;
        public String deviceType;
        public String language;
        public DeviceExtInfo ext;

        public static class GeoInfo {
            public String country;
        }

        public static class DeviceExtInfo {
            public String oaid;
            public String androidId;
        }
    }

    public static class ExtInfo {
        public String buyerId;
    }
}
