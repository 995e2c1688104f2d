// Stand-in for the maker's SDK (com.telmeno.core): callback of a confirmed sign-in dialog action.
package com.telmeno.core.support.api;

public interface AuthEvent {
    void onConfirm();
}
