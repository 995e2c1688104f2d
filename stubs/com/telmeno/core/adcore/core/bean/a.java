// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the extra-reward bean (obfuscated name; ExtraRewardInfo is the same).
package com.telmeno.core.adcore.core.bean;

public class a {
}
