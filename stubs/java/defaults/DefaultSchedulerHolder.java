// Stand-in for a default scheduler holder internal: only the members this project calls.
package defaults;

import callbacks.SchedulerHolder;

public class DefaultSchedulerHolder {
    public static SchedulerHolder instance;
}
