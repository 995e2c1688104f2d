// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): the data bound to an express ad view.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
