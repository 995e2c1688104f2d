// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the listener of the "open or install app" dialog (obfuscated name).
package com.telmeno.core.gdtcore.apk;

public interface a {
    void a(GdtApkType.Type type);

    void b(GdtApkType.Type type);
}
