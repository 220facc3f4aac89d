/*
 * Integer ids for data-binding variables, from 0 for _all up to 4.
 */
package com.elronor.wego_component;

public class BR {

    public static final int _all = 0;

    public static final int isPrivacyMode = 1;

    public static final int roleType = 2;

    public static final int roomInfo = 3;

    public static final int lorradorGameUser = 4;

}
