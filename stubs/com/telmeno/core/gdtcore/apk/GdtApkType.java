// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the states of a GDT-downloaded app.
package com.telmeno.core.gdtcore.apk;

public class GdtApkType {
    public enum Type {
        INSTALL, OPEN, NO_APP
    }
}
