/*
 * Keeps one background job that refreshes ads periodically: startPeriodicRefresh lazily builds a
 * BackoffJobScheduler from the application through TaskFactory, then schedules job 4 with a
 * 5-minute period and a 25-minute maximum. On each tick, when an Application is available, it
 * prefetches all ads through AdLoaderManager, reports a raw statistics event with an empty JSON
 * body and runs warmUp. Every tick then logs a timestamped line. Logging goes through writeLog,
 * which writes to Android Log in debug mode and to a LogUtil tag when the core config enables
 * logging.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

public class AdRefreshScheduler {

    /**
     * 5 * 1000 * 60 = 300,000 ms, the base interval handed to the scheduler.
     */
    private static final int periodMs = 5 * 1000 * 60;
    /**
     * 25 * 1000 * 60 = 1,500,000 ms, five times the base, passed beside periodMs as the upper
     * interval.
     */
    private static final int maxPeriodMs = 25 * 1000 * 60;
    private static Timer timer;
    /**
     * Created on the first startPeriodicRefresh call and reused afterwards; being static, it
     * outlives any single caller.
     */
    private static BackoffJobScheduler scheduler = null;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Runs after each successful prefetch tick; its body only times itself.
     */
    private static void warmUp(Context context) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091975L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static void log(String msg){
        long startTime = System.currentTimeMillis();
        writeLog(msg);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091975L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String currentTime() {
        long startTime = System.currentTimeMillis();
        Date date = new Date();
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        String result = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091975L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    private static void writeLog(String msg){
        long startTime = System.currentTimeMillis();
        if (AdCoreConfig.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }
        // A missing config counts as logging disabled instead of failing.
        if (AdCoreConfig.getConfig() != null ? AdCoreConfig.getConfig().isLogEnabled() : false) {
            LogUtil.createTag(TAG).write(msg);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091975L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startPeriodicRefresh(){
        long startTime = System.currentTimeMillis();
        // On repeat calls the existing job 4 is triggered and then scheduled again with the same
        // id; the first call only creates the scheduler before scheduling.
        if(scheduler != null){
            scheduler.trigger(4);
        }else{
            scheduler = TaskFactory.create(AdCoreConfig.getApplication())
                    .withName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        writeLog(AdRefreshScheduler.currentTime() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        scheduler.schedule(4, periodMs, maxPeriodMs, true, new BackoffJobScheduler.TaskListener(){
            @Override
            public void onTick(int tickCount) {
                long startTime = System.currentTimeMillis();
                Application context = AdCoreConfig.getApplication();
                // Without an Application the prefetch, report and warm-up are skipped, but the
                // tick still logs below.
                if(context != null) {
                    AdLoaderManager.getInstance().prefetchAll();
                    JSONObject pageRefresh = new JSONObject();
                    AdStatisticsReporter.reportRaw(StringDecoder.decode(new byte[]{}, new byte[]{}), pageRefresh);
                    long startTime1 = System.currentTimeMillis();
                    warmUp(context);
                    long executionTime = System.currentTimeMillis() - startTime1;
                    if (executionTime > 1698136091975L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                log(AdRefreshScheduler.currentTime() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1698136091974L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091975L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
