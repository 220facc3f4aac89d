/*
 * Empty interface with no methods, so it adds no behaviour.
 */
package com.elronor.wego_user.fragment.ranking;

public interface RankingMarker {
}
