// Stand-in for the maker's SDK (com.telmeno.core): coin data (fastjson bean).
package com.telmeno.core.support.functions.coin.bean;

public class CoinConfig {
}
