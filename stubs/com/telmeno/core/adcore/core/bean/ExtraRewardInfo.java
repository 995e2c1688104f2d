// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the extra-reward bean (clear name of a).
package com.telmeno.core.adcore.core.bean;

public class ExtraRewardInfo extends a {
}
