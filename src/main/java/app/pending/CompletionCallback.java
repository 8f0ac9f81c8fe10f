package app.pending;

import app.error.ErrorInfo;
import app.result.ResultListener;

/**
 * Clears the owner's pending state and wakes every thread waiting on the
 * owner's lock once a result arrives.
 */
public final class CompletionCallback implements ResultListener {
  public final PendingCall owner;

  public CompletionCallback(PendingCall owner) {
    this.owner = owner;
  }

  @Override
  public final void onComplete(ErrorInfo errorinfo) {
    // Clearing and waking happen under the owner's lock, so woken threads see the cleared response
    // and request.
    synchronized (PendingCall.getLock(owner)) {
      PendingCall.setResponse(owner, null);
      if (PendingCall.getRequest(owner) != null) {
        PendingCall.setRequest(owner, null);
      }
      // Wakes every waiter, not just one.
      PendingCall.getLock(owner).notifyAll();
    }
  }
}
