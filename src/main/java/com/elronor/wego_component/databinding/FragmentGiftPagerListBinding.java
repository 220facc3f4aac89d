/*
 * Declares the data-binding holder for the gift pager list layout, exposing its RecyclerView and
 * empty-state text view; FragmentGiftPagerListBindingImpl extends it. Every inflate overload
 * narrows to ViewDataBinding.inflateInternal with the fixed layout id. Both bind overloads narrow
 * to the base bind with that same id and cast the result to this type.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_component.R;

public abstract class FragmentGiftPagerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * （礼物列表为空时展示文字）
   */
  @NonNull
  public final AppCompatTextView tvGiftEmpty;

  /**
   * _localFieldCount is forwarded to the ViewDataBinding base; the Impl subclass passes 0.
   */
  public FragmentGiftPagerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppCompatTextView tvGiftEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvGiftEmpty = tvGiftEmpty;
  }

  @NonNull
  public static FragmentGiftPagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the deprecated component overload with a null component, so no parent is
    // used and nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentGiftPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGiftPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftPagerListBinding>inflateInternal(inflater, R.layout.fragment_gift_pager_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGiftPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftPagerListBinding>inflateInternal(inflater, R.layout.fragment_gift_pager_list, null, false, component);
  }

  @NonNull
  public static FragmentGiftPagerListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentGiftPagerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_gift_pager_list. The layout id tells
    // the base bind which binding to build for the view.
    return (FragmentGiftPagerListBinding)bind(component, view, R.layout.fragment_gift_pager_list);
  }
}
