// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the stratify group of loaders (obfuscated name).
package com.telmeno.core.adcore.ad.loader;

public class O {
    private boolean p;

    public boolean P() {
        return p;
    }
}
