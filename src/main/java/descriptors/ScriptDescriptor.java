/*
 * Callable descriptor with no members of its own, inheriting annotation access.
 */
package descriptors;

public interface ScriptDescriptor extends CallableDescriptor {

}
