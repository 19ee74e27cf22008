/*
 * A MessageParser that only holds the default message instance it was built with.
 */
package unnamed;

public final class DefaultMessageParser implements MessageParser {
    public final ProtoMessageBase defaultInstance;

    public DefaultMessageParser(ProtoMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
