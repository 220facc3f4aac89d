/*
 * Represents an array type whose component is a canonicalized Type, so generic arrays can be built
 * at runtime. equals defers to TypeUtils.typesEqual against any GenericArrayType. hashCode and
 * toString depend on the component alone.
 */
package json.adapters;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import typeutil.TypeUtils;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = Types.canonicalize(type);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && TypeUtils.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public Type getGenericComponentType() {
        return this.componentType;
    }

    public int hashCode() {
        return this.componentType.hashCode();
    }

    public String toString() {
        return Types.typeToString(this.componentType) + "[]";
    }
}
