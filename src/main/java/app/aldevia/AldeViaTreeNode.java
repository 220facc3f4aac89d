/*
 * Immutable value node pairing a title with a list of child entries. Equality, hashing and text
 * form are all built from both fields, so two nodes are equal when their titles and child lists
 * are equal, which compares the children element by element.
 */
package app.aldevia;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AldeViaTreeNode {

    public final String title;
    public final List children;

    public AldeViaTreeNode(String title, ArrayList children) {
        this.title = title;
        this.children = children;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AldeViaTreeNode)) {
            return false;
        }
        AldeViaTreeNode aldeViaTreeNode = (AldeViaTreeNode) obj;
        return Intrinsics.areEqual(this.title, aldeViaTreeNode.title) && Intrinsics.areEqual(this.children, aldeViaTreeNode.children);
    }

    @Override
    public final int hashCode() {
        // Hashing calls hashCode on both fields directly, so it needs a non-null title and
        // children list. For example, a title hash of 5 and a children hash of 7 give 7 + 5 * 31 =
        // 162.
        return this.children.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AldeViaTreeNode(title=" + this.title + ", children=" + this.children + ")";
    }
}
