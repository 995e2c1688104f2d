// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): native ad pattern types.
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}
