/*
 * Adds no members to DeclarationDescriptor and inherits its annotation methods.
 */
package descriptors;

public interface ClassDescriptor extends DeclarationDescriptor {

}
