package unnamed;

public final class qf6 {
   public static final Object R = new Object();
}
