// Stand-in for a camera update: the wrapped position it moves to.
package b1;

import maps.lifecycle.IObservable;

public final class a_2 {
    public final IObservable a;

    public a_2(IObservable a) {
        this.a = a;
    }
}
