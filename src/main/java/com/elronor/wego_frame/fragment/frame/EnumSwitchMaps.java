/*
 * Builds three int tables, one per enum, that map a constant's ordinal to a small case label so
 * that a switch can jump on the label. Each table is sized to its enum's values().length and
 * filled once in the static initializer, then published through its public static final field.
 * Every slot is written inside its own try. A listed constant that no longer exists raises
 * NoSuchFieldError, is skipped and leaves its slot at 0, while the rest of the table still fills.
 */
package com.elronor.wego_frame.fragment.frame;

import com.elronor.wego_core.item.ItemType;
import com.elronor.wego_core.relationship.bean.RelationshipType;
import com.elronor.wego_frame.dialog.func.AldeViaEnum;

// Ordinal lookup tables for switches over these enums
public abstract class EnumSwitchMaps {
    /**
     * Labels 1 to 4 for RelationshipCouple, RelationshipFriend, RelationshipBrother and
     * RelationshipSister; any other constant reads 0.
     */
    public static final int[] $SwitchMap$com$wego$wego_core$relationship$bean$RelationshipType;
    /**
     * Labels 1 to 16, from MoveMic through UserReport in the order written below.
     */
    public static final int[] $SwitchMap$com$wego$wego_core$item$ItemType;
    /**
     * Labels 1 to 12, from RoomPicture through RoomInvalid.
     */
    public static final int[] $SwitchMap$com$wego$wego_frame$dialog$func$AldeViaEnum;

    static {
        // Sizing by values().length keeps every ordinal a valid index. If RelationshipFriend had
        // ordinal 3, relationshipMap[3] would become 2, and a constant added later still lands
        // inside the array and reads 0.
        int[] relationshipMap = new int[RelationshipType.values().length];
        // One try per entry, so a single missing constant cannot abort class initialisation and
        // leave the other labels unset.
        try {
            relationshipMap[RelationshipType.RelationshipCouple.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            relationshipMap[RelationshipType.RelationshipFriend.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            relationshipMap[RelationshipType.RelationshipBrother.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            relationshipMap[RelationshipType.RelationshipSister.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all four entries are tried, so it never holds a partly
        // built table.
        $SwitchMap$com$wego$wego_core$relationship$bean$RelationshipType = relationshipMap;
        // Same pattern for ItemType; labels follow the order written here, not the enum's own
        // ordinals.
        int[] itemMap = new int[ItemType.values().length];
        try {
            itemMap[ItemType.MoveMic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.EmbraceUpMic.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.MuteMic.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.BlockSeat.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.BlockAllSeat.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.ForceOffline.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.ResetAvatar.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.ResetNickname.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.RelatedInformation.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.UserBan.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.UserBanMicrophone.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.UserBanMessage.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.UserAdminManager.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.UserAddToRoomBlack.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.UserMuteState.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            itemMap[ItemType.UserReport.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // Sixteen labels are assigned; slots for ItemType constants not named here stay 0.
        $SwitchMap$com$wego$wego_core$item$ItemType = itemMap;
        // The AldeViaEnum table fills labels 1 to 12. A constant not listed keeps 0 and falls to
        // the switch's default branch.
        int[] aldeViaMap = new int[AldeViaEnum.values().length];
        try {
            aldeViaMap[AldeViaEnum.RoomPicture.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.RoomEditor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.RoomBlack.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.RoomEffects.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.RoomManager.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.RoomMusic.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.RoomExceptionCleanup.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.RoomBannerSwitch.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.RoomGiftEffectSwitch.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.ScreenEffect.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.Debug.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            aldeViaMap[AldeViaEnum.RoomInvalid.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$wego$wego_frame$dialog$func$AldeViaEnum = aldeViaMap;
    }
}
