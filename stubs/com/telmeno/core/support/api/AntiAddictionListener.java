// Stand-in for the maker's SDK (com.telmeno.core): called when the anti-addiction limit is reached.
package com.telmeno.core.support.api;

public interface AntiAddictionListener {
    void onAntiAddictionTriggered();
}
