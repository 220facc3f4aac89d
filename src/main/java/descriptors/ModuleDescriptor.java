/*
 * Marker interface joining annotation access and the element contract, with no members.
 */
package descriptors;

public interface ModuleDescriptor extends AnnotatedDescriptor, DescriptorElement {

}
