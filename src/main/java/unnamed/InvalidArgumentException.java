/*
 * Abstract base for argument exceptions that passes the message, and an optional cause, unchanged
 * to IllegalArgumentException.
 */
package unnamed;

public abstract class InvalidArgumentException extends IllegalArgumentException {
  public InvalidArgumentException(String message) {
    super(message);
  }
  public InvalidArgumentException(String message, Throwable cause) {
    super(message, cause);
  }
}
