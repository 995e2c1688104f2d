// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the device ids (OAID, CDID).
package com.telmeno.core.adcore.core;

public class MdidInfo {
    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
