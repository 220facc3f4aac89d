/*
 * Declaration descriptor adding no members to the inherited annotation methods.
 */
package descriptors;

public interface TypeAliasDescriptor extends DeclarationDescriptor {

}
