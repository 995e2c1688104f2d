// Stand-in for the maker's SDK (com.telmeno.core, not to be had here): a cached ad that is still valid.
package com.telmeno.core.adcore.ad.cache;

public class ValidCache {
}
