/*
 * Subtype of ValueElement that declares no members of its own.
 */
package descriptors;

public interface ValueParameterDescriptor extends ValueElement {

}
