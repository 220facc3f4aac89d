package com.caltevex.activity.details;

import com.caltevex.dialog.LorradorMenuType;

/**
 * Maps each LorradorMenuType ordinal to a case number from 1 to 3; constants not listed keep 0.
 */
public abstract class LorradorMenuTypeMappings {
  public static final int[] $SwitchMap$com$caltevex$dialog$LorradorMenuType;

  static {
    int[] is = new int[LorradorMenuType.values().length];
    // A missing constant is skipped so the rest of the table still fills.
    try {
      is[LorradorMenuType.RulesType.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[LorradorMenuType.FeedbackType.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[LorradorMenuType.ExitType.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$caltevex$dialog$LorradorMenuType = is;
  }
}
