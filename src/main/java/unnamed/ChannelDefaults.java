package unnamed;

/**
 * Default values for the channel API.
 */
public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();

    /**
     * Default buffer capacity in a buffered channel.
     * It is either 64, or is set to the integer value of the "kotlinx.coroutines.channels.defaultBuffer"
     * system property.
     */
    public static final int defaultBuffer = (int) CommonBase.systemPropLong("kotlinx.coroutines.channels.defaultBuffer", 64, 1, (long) Integer.MAX_VALUE - 1);
}
