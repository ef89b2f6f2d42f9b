/*
 * Wraps a listener set together with the default scheduler holder, and hands out a new
 * ItemIterator over itself on each iterator() call.
 */
package app.collection;

import androidx.activity.t_2;

import defaults.DefaultSchedulerHolder;

import java.util.Iterator;

import callbacks.ListenerSet;

public final class ItemIterable implements ItemSequence {
    public final callbacks.SchedulerHolder scheduler;
    public final ListenerSet parent;

    public ItemIterable(t_2 parent) {
        this.scheduler = DefaultSchedulerHolder.instance;
        this.parent = parent;
    }

    @Override
    public final Iterator iterator() {
        return new ItemIterator(this);
    }
}
