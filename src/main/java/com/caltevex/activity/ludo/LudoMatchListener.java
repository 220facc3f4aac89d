/*
 * Empty interface with no members; only its type name is declared.
 */
package com.caltevex.activity.ludo;

public interface LudoMatchListener {
}
