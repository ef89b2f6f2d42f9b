// Stand-in for a sequence interface: only the members this project calls.
package app.collection;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
