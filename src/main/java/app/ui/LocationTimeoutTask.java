package app.ui;

import app.tasks.RunnableDispatcher;

import com.cynerio.lupporondines.Rondin;

import java.util.TimerTask;

/**
 * When the timer fires, posts a {@link RunnableDispatcher} to the Rondin's handler.
 */
public final class LocationTimeoutTask extends TimerTask {
    public final Rondin rondin;

    public LocationTimeoutTask(Rondin rondin) {
        this.rondin = rondin;
    }

    /**
     * Runs on the Timer thread, so the work is posted to the Rondin's handler instead of running
     * here.
     */
    public final void run() {
        this.rondin.handler.post(new RunnableDispatcher(21, this));
    }
}
