/*
 * A one-method callback, so a lambda can implement it; onComplete receives the call's ErrorInfo.
 */
package app.result;

import app.error.ErrorInfo;

/** Told once when a call's result arrives. */
public interface ResultListener {
    void onComplete(ErrorInfo errorInfo);
}
