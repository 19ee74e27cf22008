package unnamed;

// a rectangle outline
public final class p83 extends Outline {
   public final RectBounds a;

   public p83(RectBounds a) {
      this.a = a;
   }
}
