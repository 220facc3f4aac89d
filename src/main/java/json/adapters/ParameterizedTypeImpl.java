/*
 * Represents a generic type built at runtime from an owner type, a raw type and type arguments.
 * The constructor checks the owner against the raw class's enclosing class. It then stores
 * canonicalized copies of all parts, rejecting null and primitive arguments. equals uses
 * TypeUtils.typesEqual, and hashCode and toString are built from the stored parts.
 */
package json.adapters;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Set;

import typeutil.TypeUtils;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Type type2, Type... typeArr) {
        // The owner check applies only when the raw type is a Class; other raw Types skip it.
        if (type2 instanceof Class) {
            Class cls = (Class) type2;
            Class<?> enclosingClass = cls.getEnclosingClass();
            if (type != null) {
                // An owner must be given exactly when the raw class is nested. A raw Map.Entry
                // needs an owner whose raw type is Map, while a top-level class needs a null
                // owner.
                if (enclosingClass == null || TypeUtils.getRawType(type) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + type2 + ": " + type);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + type2 + ": null");
            }
        }
        this.ownerType = type == null ? null : Types.canonicalize(type);
        this.rawType = Types.canonicalize(type2);
        // Cloning means later changes to the caller's array cannot alter this type. The clone's
        // elements are then replaced in place with canonical forms.
        this.typeArguments = (Type[]) typeArr.clone();
        int i = 0;
        while (true) {
            Type[] typeArr2 = this.typeArguments;
            if (i >= typeArr2.length) {
                return;
            }
            // Calling getClass on a null argument throws NullPointerException, so null type
            // arguments are rejected.
            typeArr2[i].getClass();
            Types.checkNotPrimitive(this.typeArguments[i]);
            Type[] typeArr3 = this.typeArguments;
            typeArr3[i] = Types.canonicalize(typeArr3[i]);
            i++;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && TypeUtils.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot change the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    public int hashCode() {
        // XORs the arguments' hash with the raw type's hash and, below, the owner's hash, using 0
        // when there is no owner.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Set set = Types.typeSet;
        Type type = this.ownerType;
        return hashCode ^ (type != null ? type.hashCode() : 0);
    }

    public String toString() {
        int i = 1;
        // Sizes the buffer at about 30 characters per part: the raw type plus each argument.
        StringBuilder sb = new StringBuilder((this.typeArguments.length + 1) * 30);
        sb.append(Types.typeToString(this.rawType));
        Type[] typeArr = this.typeArguments;
        // With no arguments only the raw type is printed, with no empty angle brackets. Two
        // arguments print as raw<a, b>.
        if (typeArr.length == 0) {
            return sb.toString();
        }
        sb.append("<");
        sb.append(Types.typeToString(this.typeArguments[0]));
        while (true) {
            Type[] typeArr2 = this.typeArguments;
            if (i >= typeArr2.length) {
                return sb.append(">").toString();
            }
            sb.append(", ");
            sb.append(Types.typeToString(this.typeArguments[i]));
            i++;
        }
    }
}
