/*
 * Holds one file-private Int constant, BANNER_FIRST, set to 600.
 */
package com.elronor.wego_core.gift.bean

private const val BANNER_FIRST = 600
