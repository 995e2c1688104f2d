// Stand-in for UpdatePlugin's R8-shortened log switch (util.b = L; JitPack only): b = ENABLE.
package org.lzh.framework.updatepluginlib.util;

public final class b {
    public static boolean b = false;
}
