/*
 * Chooses the RecyclerView holder class that renders a chat message, using a static registry keyed
 * by attachment class and shared by every caller. register fills the registry, getViewHolderByType
 * resolves one message against it, and getAllViewHolders lists the distinct holders that lookup
 * can return, so registrations must happen before either is relied on.
 */
package com.elronor.wego_netease.uikit.session.viewholder.factory;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elronor.wego_netease.uikit.recyclerview.holder.RecyclerViewHolder;
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderPicture;
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Which view holder shows a message: text rows, image rows, and a holder per registered attachment
 * class (NimUIKit.registerMsgItemViewHolder); a message nothing names shows as text.
 */
public final class MsgViewHolderFactory {

    /**
     * Insertion order is kept, so getAllViewHolders lists holders by first registration;
     * registering a class again replaces its holder but not its place.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends RecyclerViewHolder>> viewHolders = new LinkedHashMap<>();

    static {
        register(ImageAttachment.class, MsgViewHolderPicture.class);
    }

    private MsgViewHolderFactory() {
    }

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends RecyclerViewHolder> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static Class<? extends RecyclerViewHolder> getViewHolderByType(IMMessage message) {
        // Text messages get the text holder even when they carry an attachment.
        if (message.getMsgType() == MsgTypeEnum.text || message.getAttachment() == null) {
            return MsgViewHolderText.class;
        }
        // The attachment's own class first, then its superclasses.
        Class<?> clazz = message.getAttachment().getClass();
        // Only the superclass chain is searched, not interfaces: a subclass of ImageAttachment
        // with no entry of its own resolves to the picture holder.
        while (clazz != null) {
            Class<? extends RecyclerViewHolder> viewHolder = viewHolders.get(clazz);
            if (viewHolder != null) {
                return viewHolder;
            }
            clazz = clazz.getSuperclass();
        }
        return MsgViewHolderText.class;
    }

    /** Every holder a message can get, the text holder first. */
    public static List<Class<? extends RecyclerViewHolder>> getAllViewHolders() {
        List<Class<? extends RecyclerViewHolder>> list = new ArrayList<>();
        // Added first and unconditionally; the contains check below then drops it and any holder
        // registered for several attachment classes from being listed twice.
        list.add(MsgViewHolderText.class);
        for (Class<? extends RecyclerViewHolder> viewHolder : viewHolders.values()) {
            if (!list.contains(viewHolder)) {
                list.add(viewHolder);
            }
        }
        return list;
    }
}
