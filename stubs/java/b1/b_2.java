// Stand-in for the executors helper.
package b1;

import B.a_2;

public final class b_2 {
    public static a_2 g() {
        return new a_2();
    }
}
