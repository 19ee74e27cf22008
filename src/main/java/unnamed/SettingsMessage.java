/*
 * A message type with a name, two booleans and a count, plus a bit field recording which fields
 * are set. A single default instance is created and registered when the class loads. dynamicMethod
 * serves the base class's requests by code: the initialized flag, the schema, new instances, a
 * builder, the default instance and a lazily built parser.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessageBase {
    private static final SettingsMessage defaultInstance;
    private int bitField0;
    private String name = "";
    private boolean active;
    private boolean enabled;
    private int count;

    public final String getName() {
        return this.name;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    static {
        SettingsMessage instance = new SettingsMessage();
        defaultInstance = instance;
        ProtoMessageBase.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The code is shifted down by one before the switch, so code 1 maps to case 0; codes with
        // no case, such as 2, reach the default branch, which throws.
        switch (method - 1) {
            // memoized "is initialized" flag
            case 0: {
                return (byte) 1;
            }
            // message schema
            case 2: {
                Object[] fields = {"", "", "", "", ""};
                return new MessageSchemaInfo(defaultInstance, "", fields);
            }
            // new mutable instance
            case 3: {
                return new SettingsMessage();
            }
            // new builder
            case 4: {
                return new SettingsMessageBuilder(defaultInstance);
            }
            // default instance
            case 5: {
                return defaultInstance;
            }
            // parser, created lazily
            case 6: {
                // The volatile field is read once without the lock and again under the class lock,
                // so only one parser is ever created and published.
                MessageParser parser = defaultInstanceParser;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = defaultInstanceParser;
                        if (parser == null) {
                            parser = new DefaultMessageParser(defaultInstance);
                            defaultInstanceParser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    // lazily initialized parser for this message type
    private static volatile MessageParser defaultInstanceParser;

    /**
     * Each has-method tests one presence bit of bitField0; bit 1 belongs to name and is set by
     * setName.
     */
    public final boolean hasSecondary() {
        return (bitField0 & 2) != 0;
    }

    public final boolean hasTertiary() {
        return (bitField0 & 4) != 0;
    }

    public final boolean hasQuaternary() {
        return (bitField0 & 8) != 0;
    }

    public final int getCount() {
        return count;
    }

    public final void setName(String value) {
        // getClass() makes a null value throw NullPointerException before the presence bit or the
        // field changes.
        value.getClass();
        bitField0 |= 1;
        name = value;
    }
}
