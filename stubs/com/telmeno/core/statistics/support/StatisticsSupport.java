// Stand-in for the maker's SDK (com.telmeno.core): base type of its statistics supports.
package com.telmeno.core.statistics.support;

public interface StatisticsSupport {
}
