/*
 * A shared matcher that declines all input: canHandle always returns false, and handle throws
 * IllegalStateException if it is called anyway.
 */
package unnamed;

public final class FailingMatcher extends CommonBase {

    public static final FailingMatcher INSTANCE = new FailingMatcher();

    @Override
    public boolean canHandle(InputState state) {
        return false;
    }

    @Override
    public Object handle(InputState state) {
        throw new IllegalStateException("");
    }
}
