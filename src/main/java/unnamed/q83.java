package unnamed;

// a rounded-rectangle outline
public final class q83 extends Outline {
   public final RoundRect a;

   public q83(RoundRect a) {
      this.a = a;
   }
}
