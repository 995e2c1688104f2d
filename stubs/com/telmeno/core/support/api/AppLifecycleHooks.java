// Stand-in for the maker's SDK (com.telmeno.core): app lifecycle hooks of the anti-addiction service.
package com.telmeno.core.support.api;

public interface AppLifecycleHooks {
}
