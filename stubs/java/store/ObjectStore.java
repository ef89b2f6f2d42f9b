// Stand-in for an object store internal: only the members this project calls.
package store;

public class ObjectStore {
    public int size;
    public Object[] values;
}
