// Stand-in for the maker's SDK (com.telmeno.core): ResponseCallback under another name.
package com.telmeno.core.base.net;

public interface NetCallback<T> extends ResponseCallback<T> {
}
