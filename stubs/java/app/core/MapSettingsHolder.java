// Stand-in for a bound camera (a device): its flash unit, torch state and torch control in one object.
package app.core;

public final class MapSettingsHolder {
    public final boolean hasFlashUnit;
    public int torchState;

    public MapSettingsHolder(boolean hasFlashUnit) {
        this.hasFlashUnit = hasFlashUnit;
    }

    public final MapSettingsHolder settings() {
        return this;
    }

    public final MapSettingsHolder preferences() {
        return this;
    }

    public final MapSettingsHolder state() {
        return this;
    }

    public final boolean isEnabled() {
        return hasFlashUnit;
    }

    public final Object value() {
        return torchState;
    }

    public final void setFlag(boolean on) {
        torchState = on ? 1 : 0;
    }
}
