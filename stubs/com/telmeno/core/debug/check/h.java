// Stand-in for the maker's SDK (com.telmeno.core): one result of its debug checks.
package com.telmeno.core.debug.check;

public class h {
    public String a;
    public int b = Integer.MIN_VALUE;
    public String c;
}
