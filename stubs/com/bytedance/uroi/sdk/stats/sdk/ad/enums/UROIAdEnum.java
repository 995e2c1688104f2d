// Stand-in for the ByteDance UROI ad-stats SDK (vendor-only): the enum types the app's records are typed with.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
    }

    public enum Channel {
    }

    public enum Operate {
    }

    public enum UnionType {
    }
}
