package com.syvetor.business.net;

import com.android.volley.Request;

import java.util.List;

public class RequestWrapper {
    private final Request request;

    public RequestWrapper(Request request) {
        this.request = request;
    }

    /**
     * Calls {@link #cancel()} on the wrapper if it is not null, printing any exception.
     *
     * @param request the wrapper to cancel
     */
    public static void invokeSafely(RequestWrapper request) {
        if (request != null) {
            try {
                request.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls {@link #invokeSafely(RequestWrapper)} for every wrapper in the list.
     *
     * @param requestList the wrappers to cancel
     */
    public static void invokeAll(List<RequestWrapper> requestList) {
        for (RequestWrapper request : requestList) {
            invokeSafely(request);
        }
    }

    /**
     * Wraps a Request object into a RequestWrapper.
     *
     * @param request the Request to wrap
     * @return the wrapped Request
     */
    public static RequestWrapper wrap(Request request) {
        return new RequestWrapper(request);
    }

    public void cancel() {
        request.cancel();
    }
}
