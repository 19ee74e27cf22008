package unnamed;

public interface ScrollScope {
}
