/*
 * Pairs a request with its response beside a private monitor object; the accessors are static,
 * take the call and never lock, so visibility between threads rests on callers holding
 * getLock(call) around every read and write.
 */
package app.pending;

/** A call in flight: the request sent, the response awaited, and the lock that guards both. */
public final class PendingCall {
    private final Object lock = new Object();
    private Object request;
    private Object response;

    public static Object getLock(PendingCall call) {
        return call.lock;
    }

    public static Object getRequest(PendingCall call) {
        return call.request;
    }

    public static void setRequest(PendingCall call, Object request) {
        call.request = request;
    }

    public static Object getResponse(PendingCall call) {
        return call.response;
    }

    public static void setResponse(PendingCall call, Object response) {
        call.response = response;
    }
}
