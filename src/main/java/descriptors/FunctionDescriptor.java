/*
 * Callable descriptor that also exposes type parameters and adds no members.
 */
package descriptors;

public interface FunctionDescriptor extends CallableDescriptor, TypeParameterized {

}
