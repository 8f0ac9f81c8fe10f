/*
 * Checks that CompletionCallback.onComplete clears a PendingCall and wakes every thread waiting on
 * its lock: two waiters block while the request is set, the callback runs, and each must finish
 * within five seconds having read null for both request and response, giving four nulls.
 */
package app.pending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompletionCallbackTest {
    @Test
    public void onCompleteClearsTheCallAndWakesEveryWaiter() throws Exception {
        PendingCall call = new PendingCall();
        Object lock = PendingCall.getLock(call);
        PendingCall.setRequest(call, "request");
        PendingCall.setResponse(call, "response");
        List<Object> seen = new ArrayList<>();
        List<Thread> waiters = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Thread waiter = new Thread(() -> {
                synchronized (lock) {
                    try {
                        // Rechecking in a loop sends a thread back to wait after a spurious wakeup
                        // or a wake that left the request set.
                        while (PendingCall.getRequest(call) != null) {
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                    seen.add(PendingCall.getRequest(call));
                    seen.add(PendingCall.getResponse(call));
                }
            });
            waiter.start();
            waiters.add(waiter);
        }
        for (Thread waiter : waiters) {
            // Both threads must already be parked on the lock before the callback runs, so waking
            // only one of them would leave the other alive and fail the join.
            while (waiter.getState() != Thread.State.WAITING) {
                Thread.sleep(5);
            }
        }

        new CompletionCallback(call).onComplete(null);

        for (Thread waiter : waiters) {
            waiter.join(5000);
            assertFalse("a waiter was not woken", waiter.isAlive());
        }
        assertEquals(Arrays.asList(null, null, null, null), seen);
    }
}
