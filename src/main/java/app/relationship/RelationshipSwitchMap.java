/*
 * Builds a static array, once when the class loads, that gives each RelationshipType ordinal a
 * case number: couple 1, brother 2, sister 3, friend 4. Switch code reads the array by ordinal.
 */
package app.relationship;

import com.elronor.wego_core.relationship.bean.RelationshipType;

// Ordinal lookup table backing switch statements over RelationshipType.
public abstract class RelationshipSwitchMap {
    public static final int[] $SwitchMap$com$wego$wego_core$relationship$bean$RelationshipType;

    static {
        // Slots that are never assigned stay 0, and 0 matches none of the numbered cases.
        int[] switchMap = new int[RelationshipType.values().length];
        try {
            // Catching NoSuchFieldError means a constant missing from the loaded enum leaves its
            // slot at 0 instead of failing class setup.
            switchMap[RelationshipType.RelationshipCouple.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[RelationshipType.RelationshipBrother.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[RelationshipType.RelationshipSister.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[RelationshipType.RelationshipFriend.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$wego$wego_core$relationship$bean$RelationshipType = switchMap;
    }
}
