/*
 * Empty interface with no methods to implement or call.
 */
package com.elronor.wego_user.fragment.ranking;

public interface RankingCallback {
}
