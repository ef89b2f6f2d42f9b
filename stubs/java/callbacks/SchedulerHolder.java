// Stand-in for a scheduler holder internal: only the members this project calls.
package callbacks;

public class SchedulerHolder {
}
