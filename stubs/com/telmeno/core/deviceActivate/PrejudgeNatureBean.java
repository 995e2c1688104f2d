// Stand-in for the maker's SDK (com.telmeno.core): the pre-judged channel of the device.
package com.telmeno.core.deviceActivate;

public class PrejudgeNatureBean {
}
