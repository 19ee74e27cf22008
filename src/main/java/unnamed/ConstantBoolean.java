/*
 * Holds a fixed boolean and returns it, boxed, as a state value that never changes.
 */
package unnamed;

public final class ConstantBoolean implements StateValue {
   public final boolean value;

   public ConstantBoolean(boolean value) {
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return Boolean.valueOf(this.value);
   }
}
