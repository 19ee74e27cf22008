package unnamed;

public interface Shape {
   Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density);
}
