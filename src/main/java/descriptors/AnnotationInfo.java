package descriptors;

/**
 * Marker of an annotation found on a descriptor.
 */
public interface AnnotationInfo {
}
