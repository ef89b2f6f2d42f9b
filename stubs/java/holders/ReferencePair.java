// Stand-in for a pair-of-references holder internal: only the members this project calls.
package holders;

public class ReferencePair {
    public Object first, second;
}
