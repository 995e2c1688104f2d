// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the info of a loaded ad (obfuscated name).
package com.telmeno.core.adcore.ad.data;

import com.telmeno.core.adcore.global.AdSourceType;

public class b {
    private AdSourceType adSourceType;
    private double ecpm;
    private String r;
    private String s;

    public AdSourceType d() {
        return adSourceType;
    }

    public double e() {
        return ecpm;
    }

    public Object f() {
        return r;
    }

    public String g() {
        return s;
    }

    public void n(AdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }

    public void o(double ecpm) {
        this.ecpm = ecpm;
    }

    public void r(String r) {
        this.r = r;
    }

    public void s(String s) {
        this.s = s;
    }
}
