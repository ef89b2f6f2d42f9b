/*
 * One deferred lifecycle step: a numeric state code plus its work.
 */
package maps.lifecycle;

public interface LifecycleAction {
    public int getStateCode();
    public void execute();
}
