/*
 * Declares a single-method callback that receives the event source which triggered it.
 */
package unnamed;

public interface Callback
{
  void accept(EventSource sender);
}
