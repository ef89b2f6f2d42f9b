/*
 * Runs a Callable once at a fixed wall-clock time through an Android Handler and exposes its
 * outcome as a RunnableScheduledFuture. The constructor wraps a HandlerTask, built from this
 * object, the handler and the callable, into a FutureHolder. Cancellation, get and isDone all go
 * to that holder. The completer reference is the one-shot ticket for delivering a result: run()
 * and kind 0 of RunnableDispatcher both claim it with getAndSet(null). Whichever claims it first
 * acts, and the other finds null and does nothing.
 */
package app.tasks;

import async.FutureFactory;

import futures.FutureCompleter;
import futures.FutureHolder;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedCallableFuture implements RunnableScheduledFuture {
    public final Callable callable;
    /**
     * Starts as null, so run() produces nothing until a completer has been stored here.
     */
    public final AtomicReference completer = new AtomicReference(null);
    public final FutureHolder future;
    /**
     * Absolute time in System.currentTimeMillis() milliseconds, not a relative delay.
     */
    public final long triggerTime;

    public DelayedCallableFuture(Handler handler, long triggerTime, Callable callable) {
        this.triggerTime = triggerTime;
        this.callable = callable;
        this.future = FutureFactory.create(new HandlerTask(this, handler, callable, 0));
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Ordering is by remaining delay, so the task that fires sooner sorts first. For example,
        // 200 ms left against 500 ms left gives a negative result.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        return this.future.delegate.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        // Goes negative once the trigger time has passed. TimeUnit.convert truncates, so 1500 ms
        // left reads as 1 in SECONDS.
        return timeUnit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override // java.util.concurrent.ScheduledFuture
    public final boolean isPeriodic() {
        return false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Taking and clearing the completer in one atomic step lets only one caller complete the
        // future; a second run() finds null.
        FutureCompleter futureCompleter = (FutureCompleter) this.completer.getAndSet(null);
        if (futureCompleter != null) {
            try {
                futureCompleter.set(this.callable.call());
            } catch (Exception e) {
                // Checked and unchecked exceptions from call() become the future's failure; Errors
                // are not caught and escape run().
                futureCompleter.setException(e);
            }
        }
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(timeout, timeUnit);
    }
}
