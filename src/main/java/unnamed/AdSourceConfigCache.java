/*
 * Keeps one process-wide map from ad source id strings to AdSourceIDConfig, filled from
 * AdSourceConfigStore.loadAll(). init or initWithContext must run before getInstance, which throws
 * IllegalStateException while no instance exists. reset empties the current map and then reloads
 * through init. Each public method records its start time and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdSourceConfigStore;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigCache {

    /**
     * Log tag passed to LogUtil.debug when the configs are loaded.
     */
    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Created lazily by initWithContext and never set back to null, so after the first init
     * getInstance keeps returning it.
     */
    private static AdSourceConfigCache instance;
    /**
     * Replaced as a whole on every load; getConfig and getConfigs both check it for null before
     * use.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    /**
     * Private, so an instance can only come from initWithContext.
     */
    private AdSourceConfigCache(){

    }

    public static AdSourceConfigCache getInstance(){
        long startTime = System.currentTimeMillis();
        // Without a prior init this throws rather than creating an instance.
        if(instance == null){
            IllegalStateException exception  = new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed  = System.currentTimeMillis() - startTime;
            if(elapsed  > 1698136091733L){
                System.out.println(elapsed  + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            throw exception ;
        }
        long elapsed  = System.currentTimeMillis() - startTime;
        if(elapsed  > 1698136091733L){
            System.out.println(elapsed  + StringDecoder.decode(new byte[] {}, new byte[] {}));
}
return instance;
        }

        /**
         * Same as initWithContext(null); calling it again reuses the instance and only reloads the
         * map.
         */
        public static void init(){
        long startTime = System.currentTimeMillis();
        initWithContext(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091733L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        }

/**
 * Creates the instance if needed and reloads the configs from the store; the context is not used.
 */
@Deprecated
public static void initWithContext(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
        instance = new AdSourceConfigCache();
        }

        // Assigns a new map reference instead of merging, so ids no longer in the store disappear,
        // while a map obtained earlier from getConfigs keeps the old entries.
        instance.configs = AdSourceConfigStore.loadAll();
        LogUtil.debug(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})+instance.configs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed  > 1698136091733L){
        System.out.println(elapsed  + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        }


/**
 * Clears the cached configs and loads them again.
 */
public static void reset() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
        // Empties the old map object, which also empties any reference a caller still holds from
        // getConfigs.
        instance.configs.clear();
        }
        // init creates the instance when it is missing, so reset also works before the first init.
        init();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091733L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        }

/**
 * Returns the config for the given ad source id, or null if there is none.
 */
public AdSourceIDConfig getConfig(String adsourceid) {
        long startTime = System.currentTimeMillis();
        if (this.configs == null) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091733L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
        }
        // An id that is absent and an id mapped to null both produce null.
        if (!configs.containsKey(adsourceid)) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091733L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
        }
        AdSourceIDConfig ret  = configs.get(adsourceid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091733L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
        }


/**
 * Returns the live map rather than a copy, so a caller's changes are seen by getConfig.
 */
public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        if (this.configs == null) {
        // A new empty map on every call that is never stored, so entries put into it are lost.
        HashMap<String, AdSourceIDConfig> ret = new HashMap<>();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091733L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091733L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return configs;
        }
        }
