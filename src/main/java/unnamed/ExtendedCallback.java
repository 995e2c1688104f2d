package unnamed;

public interface ExtendedCallback extends TypedElement {
}
