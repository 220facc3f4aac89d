package descriptors;

/**
 * Marker of a reflected declaration element.
 */
public interface DescriptorElement {
}
