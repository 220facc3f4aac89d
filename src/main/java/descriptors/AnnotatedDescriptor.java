/*
 * Descriptor element whose annotations can be listed or found by fully qualified name, and whose
 * cache can be cleared.
 */
package descriptors;

import java.util.Collection;

public interface AnnotatedDescriptor extends DescriptorElement {
    AnnotationInfo findAnnotation(kotlin.reflect.jvm.internal.impl.name.FqName fqName);

    void clearCache();

    Collection getAnnotations();
}
