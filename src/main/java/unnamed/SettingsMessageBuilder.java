/*
 * Keeps the default message and the instance returned by its dynamicMethod(4), cast to
 * SettingsMessage.
 */
package unnamed;

public final class SettingsMessageBuilder {
    public final SettingsMessage defaultInstance;
    public final SettingsMessage instance;

    public SettingsMessageBuilder(SettingsMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (SettingsMessage) defaultInstance.dynamicMethod(4);
    }
}
