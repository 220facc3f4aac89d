/*
 * Tells DiffUtil how two lists of medal seats differ. Rows are matched by the id of their worn
 * medal, and a matched row counts as unchanged when the wear info objects are equal. Both lists
 * must hold MedalSeatData elements, or the casts in the comparison methods throw.
 */
package app.medal.seat;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.medal.MedalSeatData;
import com.elronor.wego_core.medal.MedalWearInfo;

import java.util.ArrayList;
import java.util.List;

public final class MedalSeatDiffCallback extends DiffUtil.Callback {
   public final List oldList;
   public final List newList;

   public MedalSeatDiffCallback(List old, ArrayList newItems) {
      this.oldList = old;
      this.newList = newItems;
   }

   @Override
   public final int getOldListSize() {
      return this.oldList.size();
   }

   @Override
   public final int getNewListSize() {
      return this.newList.size();
   }

   @Override
   public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      MedalWearInfo oldInfo = ((MedalSeatData)this.oldList.get(oldItemPosition)).getMedalWearInfo();
      // A seat with no wear info yields a null id, so two seats without a worn medal match each
      // other as the same item.
      Long oldId = oldInfo != null ? oldInfo.getId() : null;
      MedalWearInfo newInfo = ((MedalSeatData)this.newList.get(newItemPosition)).getMedalWearInfo();
      Long newId = newInfo != null ? newInfo.getId() : null;
      return Intrinsics.areEqual(oldId, newId);
   }

   @Override
   public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Compares the whole wear info with a null-safe equals, so two seats that both lack wear
      // info count as unchanged.
      return Intrinsics.areEqual(((MedalSeatData)this.oldList.get(oldItemPosition)).getMedalWearInfo(), ((MedalSeatData)this.newList.get(newItemPosition)).getMedalWearInfo());
   }
}
