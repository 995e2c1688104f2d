// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): the config of one ad source id.
package com.telmeno.core.adcore.ad.loader.config;

public class AdSourceIDConfig {
}
