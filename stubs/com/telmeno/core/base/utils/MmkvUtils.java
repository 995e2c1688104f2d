// Stand-in for the maker's SDK (com.telmeno.core): MmkvHelper under another name.
package com.telmeno.core.base.utils;

public class MmkvUtils extends MmkvHelper {
}
