// Stand-in for the maker's SDK (com.telmeno.core): result of a coin operation (fastjson bean).
package com.telmeno.core.support.functions.coin.bean;

public class OperateCoinInfo {
    private double actualCoin;

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
