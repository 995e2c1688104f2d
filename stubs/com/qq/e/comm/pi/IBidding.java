// Stand-in for the Tencent GDT/YLH ad SDK (vendor-only, not rebuilt): bidding result notices of an ad.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerAdnId);
}
