package unnamed;

public interface PointerScope {
}
