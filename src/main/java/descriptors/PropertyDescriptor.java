/*
 * Declaration descriptor that adds nothing beyond the inherited annotation methods.
 */
package descriptors;

public interface PropertyDescriptor extends DeclarationDescriptor {

}
