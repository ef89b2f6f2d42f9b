// Stand-in for an Activity-library internal: only the members this project calls.
package androidx.activity;

import callbacks.ListenerSet;

public class t_2 extends ListenerSet {
}
