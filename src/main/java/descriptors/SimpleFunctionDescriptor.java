/*
 * Annotated element with type parameters that, unlike FunctionDescriptor, does not extend
 * CallableDescriptor.
 */
package descriptors;

public interface SimpleFunctionDescriptor extends AnnotatedDescriptor, DescriptorElement, TypeParameterized {

}
