/*
 * Binds the ranking list layout, a FrameLayout holding a MagicIndicator and a ViewPager2, to typed
 * fields. bind checks the indicator, then the pager, and throws naming the first absent id;
 * inflate creates the tree detached and delegates to bind.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;

public final class RankingListBinding implements ViewBinding {
 @NonNull
 public final FrameLayout rootView;

 @NonNull
 public final MagicIndicator indicator;

 @NonNull
 public final ViewPager2 pager;

 public RankingListBinding(@NonNull FrameLayout rootView, @NonNull MagicIndicator indicator,
     @NonNull ViewPager2 pager) {
   this.rootView = rootView;
   this.indicator = indicator;
   this.pager = pager;
 }

 @Override
 @NonNull
 public View getRoot() {
   return rootView;
 }

 @NonNull
 public static RankingListBinding inflate(@NonNull LayoutInflater inflater) {
   // The inflated view has no parent, so the caller attaches getRoot() wherever it is shown.
   return bind(inflater.inflate(R.layout.fragment_ranking_list, null, false));
 }

 @NonNull
 public static RankingListBinding bind(@NonNull View rootView) {
   int id;
   // The indicator is searched first, so when both views are missing the error names
   // magic_indicator.
   missingId: {
     id = R.id.magic_indicator;
     MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
     if (indicator == null) {
       break missingId;
     }

     id = R.id.view_pager2;
     ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
     if (pager == null) {
       break missingId;
     }

     // The cast assumes the layout root is a FrameLayout; the fields then stay fixed to this one
     // tree.
     return new RankingListBinding((FrameLayout) rootView, indicator, pager);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
