/*
 * Holds build settings as public static final constants: mostly string settings, plus two boolean
 * flags, a retry count, a build type, a version name and code, two API base addresses and a cache
 * size. Callers read them directly and never create the class.
 */
package com.syvetor.vipgift;

/**
 * Final and holding only static members, so the class is used by name and never subclassed.
 */
public final class AppConstants {
    public static final String cfgStrA = "";
    public static final String cfgStrB = "";
    public static final String cfgStrC = "";
    public static final String cfgStrD = "";
    public static final String cfgStrE = "";
    public static final String cfgStrF = "";
    /**
     * These numeric codes are stored as strings, so compare them with equals rather than as
     * numbers.
     */
    public static final String shortCodeG = "20";
    public static final String codeH = "20000";
    public static final String codeI = "30085";
    public static final String cfgStrJ = "";
    public static final String codeK = "20021";
    public static final String cfgStrL = "";
    public static final String cfgStrM = "";
    public static final String cfgStrN = "";
    public static final String cfgStrO = "";
    public static final String cfgStrP = "";
    public static final String cfgStrQ = "";
    public static final String cfgStrR = "";
    public static final String cfgStrS = "";
    public static final String cfgStrT = "";
    public static final String cfgStrU = "";
    public static final String cfgStrV = "";
    public static final String cfgStrW = "";
    public static final String cfgStrX = "";
    public static final String cfgStrY = "";
    public static final String cfgStrZ = "";
    public static final boolean cfgFlagA = false;

    public static final String cfgStrA0 = "";
    public static final String cfgLowB = "";
    public static final String cfgStrB0 = "";
    public static final String buildType = "release";
    public static final String cfgStrC0 = "";
    public static final String cfgLowD = "";
    public static final String cfgStrD0 = "";
    /**
     * Holds the same number as the 100-pass bound of the polling loop in
     * LaunchActivity.upLoadEcpm, which writes that bound as a literal and does not read this
     * field.
     */
    public static final int retryLimit = 100;
    public static final String cfgStrE0 = "";
    public static final String versionName = "1.0.0";
    public static final String cfgStrF0 = "";
    public static final String cfgLowG = "";
    public static final String cfgStrG0 = "";
    public static final String cfgLowH = "";
    public static final String cfgStrH0 = "";
    public static final String cfgLowI = "";
    public static final String cfgLowK = "";
    public static final boolean cfgFlagL = false;
    public static final String cfgLowM = "";
    public static final String cfgLowN = "";
    public static final String cfgLowO = "";
    public static final String cfgLowP = "";
    public static final String cfgLowQ = "";
    public static final String cfgLowR = "";

    /**
     * Both base addresses hold the same string, and each ends with a slash so a relative path can
     * be appended directly.
     */
    public static final String apiBaseUrl = "https://api.example/";
    public static final String backupApiBaseUrl = "https://api.example/";

    public static final String cfgLowU = "";
    public static final String cfgLowV = "";
    public static final String cfgLowW = "";
    public static final String cfgLowX = "";
    public static final String cfgLowY = "";
    /**
     * Computed as int multiplication, 500000 * 5 = 2,500,000, then boxed; a boxed Integer field is
     * not a compile-time constant, so readers load it at run time rather than inlining it.
     */
    public static final Integer maxCacheBytes = 500000 * 5;
    public static final Integer versionCode = 309;
    public static final String SOURCE = "";
}
