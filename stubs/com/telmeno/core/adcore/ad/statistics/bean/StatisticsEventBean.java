// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): a statistics event bean.
package com.telmeno.core.adcore.ad.statistics.bean;

public class StatisticsEventBean extends StatisticsBean {
}
