/*
 * Records millisecond timestamps for the phases of one network call and turns start and end pairs
 * into durations. These phases are DNS lookup, connect, secure connect, request and response
 * headers, and request and response bodies. Each setter stamps SystemClock.elapsedRealtime(),
 * counted from boot, so wall-clock changes do not distort durations. Each phase getter subtracts
 * start from end and floors the result at zero. The whole-call duration and end time switch to a
 * separately stamped fallback end when the normal end is missing. A caller-supplied recorded time
 * is kept alongside unchanged.
 */
package unnamed;

import android.os.SystemClock;

public class PhaseTimer {
    /**
     * Both stay 0 until their setters run, which lets getDnsDuration report 0 for a lookup that
     * never happened.
     */
    private long dnsStart, dnsEnd;
    private long spareTime;


    /**
     * Base for getCallDuration, including its fallback path, and returned raw by getStartTime.
     */
    private long startTime;
    /**
     * 0 means not stamped. It sends getEndTime and getCallDuration to fallbackEndTime.
     */
    private long endTime;

    private long fallbackEndTime;//endTime 为 0 时使用的结束时间
    /**
     * Each start and end pair here is filled only by its matching setter and read only by its
     * matching duration getter.
     */
    private long connectStart, connectEnd;
    private long secureConnectStart, secureConnectEnd;
    private long requestHeadersStart,requestHeadersEnd;
    private long requestBodyStart,requestBodyEnd;
    private long responseHeadersStart,responseHeadersEnd;
    private long responseBodyStart,responseBodyEnd;

    /**
     * The only field set from a caller value rather than stamped from the clock.
     */
    private long recordedTime;

    /**
     * Call first: both the normal and the fallback call duration are measured from this stamp.
     */
    public void setStartTime() {


        long start =System.currentTimeMillis();
        // elapsedRealtime keeps counting through deep sleep and is not moved by clock changes, so
        // later subtractions stay meaningful.
        this.startTime = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the normal end of the call. If it is never called, endTime stays 0 and the fallback
     * end is used instead.
     */
    public void setEndTime() {

        long start =System.currentTimeMillis();
        this.endTime = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps an alternative end. getEndTime uses it when endTime is 0, and getCallDuration when
     * endTime minus startTime is not positive.
     */
    public void setFallbackEndTime() {

        long start =System.currentTimeMillis();
        this.fallbackEndTime = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with setDnsEnd; only the difference of the two is reported.
     */
    public void setDnsStart() {

        long start =System.currentTimeMillis();
        dnsStart = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDnsEnd() {

        long start =System.currentTimeMillis();
        dnsEnd = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with setConnectEnd for getConnectDuration.
     */
    public void setConnectStart() {

        long start =System.currentTimeMillis();
        connectStart = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConnectEnd() {

        long start =System.currentTimeMillis();
        connectEnd = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with setSecureConnectEnd for getSecureConnectDuration; it is measured independently of
     * the plain connect pair.
     */
    public void setSecureConnectStart() {

        long start =System.currentTimeMillis();
        secureConnectStart = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSecureConnectEnd() {

        long start =System.currentTimeMillis();
        secureConnectEnd = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with setResponseHeadersEnd for getResponseHeadersDuration.
     */
    public void setResponseHeadersStart() {

        long start =System.currentTimeMillis();
        responseHeadersStart = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setResponseHeadersEnd() {

        long start =System.currentTimeMillis();
        responseHeadersEnd = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Pairs with setResponseBodyEnd for getResponseBodyDuration.
     */
    public void setResponseBodyStart() {

        long start =System.currentTimeMillis();
        responseBodyStart = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setResponseBodyEnd() {

        long start =System.currentTimeMillis();
        responseBodyEnd = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDnsDuration() {

        long start =System.currentTimeMillis();

        // Example: dnsStart 1000 and dnsEnd 1250 give 250. If only dnsStart was set, 0 - 1000 =
        // -1000 is floored to 0.
        long dt = Math.max(dnsEnd - dnsStart, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }

    /**
     * Whole-call duration in milliseconds, never negative.
     */
    public long getCallDuration() {

        long start =System.currentTimeMillis();
        long dt = endTime - startTime;
        // A non-positive dt, including exactly 0, means the end is unusable, so the fallback end
        // is tried. Example: start 2000 and end 5000 give 3000. With end 0 and fallback 4500, dt
        // is -2000, so 4500 - 2000 = 2500. With both ends 0, -2000 is floored to 0.
        long value = Math.max(dt > 0? dt:fallbackEndTime-startTime, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Pairs with setRequestHeadersEnd for getRequestHeadersDuration.
     */
    public void setRequestHeadersStart() {

        long start =System.currentTimeMillis();
        requestHeadersStart = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRequestHeadersEnd() {

        long start =System.currentTimeMillis();
        requestHeadersEnd = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getConnectDuration(){

        long start =System.currentTimeMillis();
        // Floored at 0, so a connect that began but never finished reports 0 rather than a
        // negative value.
        long dt = Math.max(connectEnd - connectStart, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }

    public long getSecureConnectDuration(){

        long start =System.currentTimeMillis();
        // Same floor rule; a call without a secure connect reports 0 because both stamps stay 0.
        long dt = Math.max(secureConnectEnd - secureConnectStart, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }

    public long getRequestHeadersDuration(){

        long start =System.currentTimeMillis();
        // End minus start of the request headers, floored at 0.
        long dt = Math.max(requestHeadersEnd - requestHeadersStart, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }
    public long getRequestBodyDuration(){

        long start =System.currentTimeMillis();
        // End minus start of the request body, floored at 0; it stays 0 when no body stamps were
        // taken.
        long dt = Math.max(requestBodyEnd - requestBodyStart, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }
    public long getResponseHeadersDuration(){

        long start =System.currentTimeMillis();
        // End minus start of the response headers, floored at 0.
        long dt = Math.max(responseHeadersEnd - responseHeadersStart, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }

    public long getResponseBodyDuration(){

        long start =System.currentTimeMillis();
        // End minus start of the response body, floored at 0.
        long dt = Math.max(responseBodyEnd - responseBodyStart, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }

    /**
     * Pairs with setRequestBodyEnd for getRequestBodyDuration.
     */
    public void setRequestBodyStart() {

        long start =System.currentTimeMillis();
        this.requestBodyStart = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRequestBodyEnd() {

        long start =System.currentTimeMillis();
        requestBodyEnd = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stores the caller's value as given; no clock is read and the value is not checked.
     */
    public void setRecordedTime(long recordedTime) {

        long start =System.currentTimeMillis();
        this.recordedTime = recordedTime;
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRecordedTime() {

        long start =System.currentTimeMillis();

        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordedTime;
    }

    /**
     * Returns the normal end stamp, or the fallback end when the normal end was never set.
     * Example: endTime 0 and fallback 4500 return 4500. If both are unset, the result is 0.
     */
    public long getEndTime() {

        long start =System.currentTimeMillis();
        // Only exactly 0 counts as unset here. Unlike getCallDuration, an end earlier than the
        // start is still returned as is.
        if (this.endTime==0L){

            long claim =System.currentTimeMillis()-start;
            if (claim>1698136091546L){
                System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallbackEndTime;
        }

        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.endTime;
    }

    /**
     * Raw start stamp, or 0 if setStartTime has not run.
     */
    public long getStartTime() {

        long start =System.currentTimeMillis();

        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }
}
