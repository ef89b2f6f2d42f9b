// Stand-in for a sequential executor internal: only the members this project calls.
package app.tasks;

import java.util.ArrayDeque;

public class SerialExecutor {
    public ArrayDeque queue;
    public int state, runCount;
}
