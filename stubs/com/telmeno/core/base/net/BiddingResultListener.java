// Stand-in for the maker's SDK (com.telmeno.core): callback of a bid request.
package com.telmeno.core.base.net;

public interface BiddingResultListener extends NetResponseCallback {
}
