/*
 * Defines two int type codes, 1 and 2, as interface constants for classifying contacts.
 */
package com.elronor.wego_core.netease.bean;

public interface AitContactType {

    /**
     * 机器人
     */
    int ROBOT = 1;

    /**
     * 群成员
     */
    int TEAM_MEMBER = 2;
}
