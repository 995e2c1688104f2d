package unnamed;

import android.os.SystemClock;

public class PhaseTimer {
    private long phase1Start, phase1End;
    private long spareTime;


    private long startTime;
    private long endTime;

    private long fallbackEndTime;//endTime 为 0 时使用的结束时间
    private long phase2Start, phase2End;
    private long phase3Start, phase3End;
    private long phase4Start,phase4End;
    private long phase5Start,phase5End;
    private long phase6Start,phase6End;
    private long phase7Start,phase7End;

    private long recordedTime;

    public void setStartTime() {


        long start =System.currentTimeMillis();
        this.startTime = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndTime() {

        long start =System.currentTimeMillis();
        this.endTime = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFallbackEndTime() {

        long start =System.currentTimeMillis();
        this.fallbackEndTime = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase1Start() {

        long start =System.currentTimeMillis();
        phase1Start = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase1End() {

        long start =System.currentTimeMillis();
        phase1End = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase2Start() {

        long start =System.currentTimeMillis();
        phase2Start = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase2End() {

        long start =System.currentTimeMillis();
        phase2End = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase3Start() {

        long start =System.currentTimeMillis();
        phase3Start = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase3End() {

        long start =System.currentTimeMillis();
        phase3End = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase6Start() {

        long start =System.currentTimeMillis();
        phase6Start = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase6End() {

        long start =System.currentTimeMillis();
        phase6End = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setPhase7Start() {

        long start =System.currentTimeMillis();
        phase7Start = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase7End() {

        long start =System.currentTimeMillis();
        phase7End = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTotalDuration() {

        long start =System.currentTimeMillis();

        long dt = Math.max(phase1End - phase1Start, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }

    public long getPhase1Duration() {

        long start =System.currentTimeMillis();
        long dt = endTime - startTime;
        long value = Math.max(dt > 0? dt:fallbackEndTime-startTime, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPhase4Start() {

        long start =System.currentTimeMillis();
        phase4Start = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase4End() {

        long start =System.currentTimeMillis();
        phase4End = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getPhase2Duration(){

        long start =System.currentTimeMillis();
        long dt = Math.max(phase2End - phase2Start, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }

    public long getPhase3Duration(){

        long start =System.currentTimeMillis();
        long dt = Math.max(phase3End - phase3Start, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }

    public long getPhase4Duration(){

        long start =System.currentTimeMillis();
        long dt = Math.max(phase4End - phase4Start, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }
    public long getPhase5Duration(){

        long start =System.currentTimeMillis();
        long dt = Math.max(phase5End - phase5Start, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }
    public long getPhase6Duration(){

        long start =System.currentTimeMillis();
        long dt = Math.max(phase6End - phase6Start, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }

    public long getPhase7Duration(){

        long start =System.currentTimeMillis();
        long dt = Math.max(phase7End - phase7Start, 0);
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dt;
    }

    public void setPhase5Start() {

        long start =System.currentTimeMillis();
        this.phase5Start = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPhase5End() {

        long start =System.currentTimeMillis();
        phase5End = SystemClock.elapsedRealtime();
        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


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

    public long getEndTime() {

        long start =System.currentTimeMillis();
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

    public long getStartTime() {

        long start =System.currentTimeMillis();

        long claim =System.currentTimeMillis()-start;
        if (claim>1698136091546L){
            System.out.println(claim+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }
}
