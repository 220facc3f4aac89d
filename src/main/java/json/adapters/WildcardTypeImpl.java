/*
 * Represents a wildcard type built from an upper-bounds array and a lower-bounds array. It needs
 * exactly one upper bound and at most one lower bound. A lower bound is allowed only with Object
 * as the upper bound, giving "? super X". Otherwise the upper bound gives "? extends X", or "?"
 * when it is Object.
 */
package json.adapters;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import typeutil.TypeUtils;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] typeArr, Type[] typeArr2) {
        // Examples: upper {Object} with lower {String} stores lower String and upper Object. Upper
        // {Number} with lower {} stores upper Number and no lower bound.
        if (typeArr2.length > 1) {
            throw new IllegalArgumentException();
        } else if (typeArr.length != 1) {
            throw new IllegalArgumentException();
        } else if (typeArr2.length == 1) {
            // getClass throws NullPointerException on a null bound before the primitive check
            // runs.
            typeArr2[0].getClass();
            Types.checkNotPrimitive(typeArr2[0]);
            if (typeArr[0] == Object.class) {
                this.lowerBound = Types.canonicalize(typeArr2[0]);
                this.upperBound = Object.class;
                return;
            }
            throw new IllegalArgumentException();
        } else {
            typeArr[0].getClass();
            Types.checkNotPrimitive(typeArr[0]);
            this.lowerBound = null;
            this.upperBound = Types.canonicalize(typeArr[0]);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof WildcardType) && TypeUtils.typesEqual(this, (WildcardType) obj);
    }

    @Override
    public Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // With no lower bound, this returns the shared empty array rather than a new one.
        return type != null ? new Type[]{type} : Types.EMPTY_TYPE_ARRAY;
    }

    @Override
    public Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    public int hashCode() {
        Type type = this.lowerBound;
        // A missing lower bound contributes 1; a present one contributes its hash plus 31.
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    public String toString() {
        if (this.lowerBound != null) {
            return "? super " + Types.typeToString(this.lowerBound);
        } else if (this.upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + Types.typeToString(this.upperBound);
        }
    }
}
