// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the "open or install app" dialog (obfuscated name); without ads no app was downloaded.
package com.telmeno.core.gdtcore.apk;

public class b {
    public static void f(a listener) {
        listener.a(GdtApkType.Type.NO_APP);
    }
}
