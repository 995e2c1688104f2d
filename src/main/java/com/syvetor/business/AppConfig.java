/*
 * Fixed build settings: a debug flag, package and build-type names, two app-name keys and several
 * API base URLs; as static final constants of primitive or String type they are inlined at compile
 * time into any code that reads them.
 */
package com.syvetor.business;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.syvetor.business";
    public static final String BUILD_TYPE = "release";
    public static final String DEV_API_URL = "http://dev.api.example/";
    public static final String PROD_API_URL = "https://api.example/";
    public static final String PRE_API_URL = "http://pre.api.example/";
    public static final String PRE_VIP_API_URL = "https://pre.vip.example/";
    public static final String APP_NAME_HHGAME = "hhgame";
    public static final String APP_NAME_IDIOM = "idiom";
    public static final String TEST_API_URL = "http://test.api.example/";
    public static final String TEST_VIP_API_URL = "http://test.vip.example/";
}
