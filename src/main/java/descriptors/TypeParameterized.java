/*
 * Descriptor element that returns its type parameters as a raw ArrayList.
 */
package descriptors;

import java.util.ArrayList;

public interface TypeParameterized extends DescriptorElement {
    ArrayList getTypeParameters();
}
