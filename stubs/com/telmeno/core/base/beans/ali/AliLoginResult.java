// Stand-in for the maker's SDK (com.telmeno.core): result of an Alipay sign-in.
package com.telmeno.core.base.beans.ali;

public class AliLoginResult {
}
