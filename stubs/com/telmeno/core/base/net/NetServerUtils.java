// Stand-in for the maker's SDK (com.telmeno.core): NetUtils under another name.
package com.telmeno.core.base.net;

public class NetServerUtils extends NetUtils {
}
