/*
 * Empty interface; case 0 of ActivityContextInjector casts the ranking activity's component to it.
 */
package com.elronor.wego_user.activity.ranking;

public interface RankingListComponent {}
