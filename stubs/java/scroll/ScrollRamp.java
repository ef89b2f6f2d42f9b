// Stand-in for an auto-scroll ramp internal: only the members this project calls.
package scroll;

public class ScrollRamp {
    public long startTime, stopTime, lastDeltaTime, rampDownDuration;
    public float stopValue, targetVelocity;

    public float valueAt(long time) {
        return 0;
    }
}
