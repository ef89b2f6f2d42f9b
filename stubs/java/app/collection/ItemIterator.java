// Stand-in for a sequence iterator: only the members this project calls.
package app.collection;

import java.util.Iterator;

public class ItemIterator implements Iterator {
    public ItemIterator(ItemIterable iterable) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
