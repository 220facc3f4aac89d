/*
 * Marker interface joining annotation access and the descriptor element contract.
 */
package descriptors;

public interface CallableDescriptor extends AnnotatedDescriptor, DescriptorElement {
}
