/*
 * Empty subtype of AnnotatedDescriptor, extended by the class, property and type alias
 * descriptors.
 */
package descriptors;

public interface DeclarationDescriptor extends AnnotatedDescriptor {

}
