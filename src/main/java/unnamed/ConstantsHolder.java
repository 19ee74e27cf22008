package unnamed;

public abstract class ConstantsHolder {
  public static final int ZERO;

  static {
    ZERO = 0;
    // Reading the field makes sure SingletonValue is initialized along with this class.
    SingletonValue shared = SingletonValue.DEFAULT;
  }
}
