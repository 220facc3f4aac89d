package descriptors;

/**
 * Marker of a reflected value element.
 */
public interface ValueElement {
}
