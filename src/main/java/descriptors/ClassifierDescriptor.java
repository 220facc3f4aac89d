/*
 * Joins AnnotatedDescriptor and DescriptorElement with no members of its own.
 */
package descriptors;

public interface ClassifierDescriptor extends AnnotatedDescriptor, DescriptorElement {
}
