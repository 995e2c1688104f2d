// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the statistics bean base type.
package com.telmeno.core.adcore.ad.statistics.bean;

public class StatisticsBean {
}
