/*
 * Holds one global on/off flag, true by default; the shared instance's getter and setter act on
 * the static field.
 */
package app.config;

/**
 * 这是一个开关配置类
 */
public final class SwitchState {

    public static boolean enabled = true;

    public final static SwitchState instance = new SwitchState();

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }
}
