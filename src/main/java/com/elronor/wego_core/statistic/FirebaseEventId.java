/*
 * Holds a second set of event-name constants that overlaps with EventId. Several names, such as
 * first_access_login_page, first_login_success and first_signin_popup, carry identical values in
 * both interfaces. Here each option is its own full event name instead of a short value:
 * first_login_way_phone is "first_login_way_phone" where EventId gives "phone". first_Start_Apps
 * differs from EventId's first_start_apps in letter case, so the two strings are not equal.
 */
package com.elronor.wego_core.statistic;

public interface FirebaseEventId {
    /**
     * Start the application
     */
    String first_Start_Apps     = "first_Start_Apps";


    /**
     * Access to the login page
     */
    String first_access_login_page              = "first_access_login_page";
    /**
     * One full event name per login option, unlike EventId's single first_login_way event with
     * separate option values.
     */
    String first_login_way_fb                     = "first_login_way_fb";
    String first_login_way_google                 = "first_login_way_google";
    String first_login_way_phone                  = "first_login_way_phone";
    /**
     * Successful login
     */
    String first_login_success                  = "first_login_success";

    /**
     *Access to gender selection page
     */
    String first_access_choose_gender           = "first_access_choose_gender";

    /**
     *Select the gender now
     */
    String first_choose_gender_male             = "first_choose_gender_male";
    /**
     * Gender choice follows the same one-event-per-option pattern as login, unlike EventId's
     * separate "male" and "female" values.
     */
    String first_choose_gender_female           = "first_choose_gender_female";

    /**
     * 视图进入头像页面
     */
    String first_access_avatar_page             = "first_access_avatar_page";


    /**
     * The value follows the same first_<page>_next pattern as the birthday and nickname pages.
     */
    String first_avatar_page_next                   = "first_avatar_page_next";
    /**
     * Access to the personal birthday page
     */
    String first_access_birthday_page           = "first_access_birthday_page";
    /**
     * Click on the next
     */
    String first_birthday_page_next             = "first_birthday_page_next";
    /**
     * Access to the nickname setting page
     */
    String first_access_nickname_page           = "first_access_nickname_page";
    /**
     * Click 'Next'
     */
    String first_nickname_page_next             = "first_nickname_page_next";

    /**
     * 访问称号墙页面
     */
    String first_access_title_page              = "first_access_title_page";

    /**
     * 保存称号
     */
    String first_title_page_save                = "first_title_page_save";


    /**
    跳过称号
     */
    String first_title_page_skip                = "first_title_page_skip";
    /**
     * Completely into the home page to view
     */
    String first_access_homepage                = "first_access_homepage";

    /**
     * User in roompage
     */
    String first_access_roompage                 = "first_access_roompage";

    /**
     * A separate event from first_access_roompage above, with its own distinct value.
     */
    String first_access_room                     = "first_access_room";

    /**
     * 点击找同类
     */
    String first_click_find_someone                   = "first_click_find_someone";

    /**
     * 点击聊便友这个tab
     */

    String first_click_party_room                    = "first_click_party_room";

    /**
     * 点击开始聊天
     */
    String first_click_chat_now                    = "first_click_chat_now";

    /**
     * 点击通话匹配
     */

    String first_click_call_match                    = "first_click_call_match";
    /**
     * 点击我的tab
     */
    String first_access_mine                         = "first_access_mine";

    /**
     * The value equals the name, like every other constant here.
     */
    String first_access_messagepage                  = "first_access_messagepage";

    /**
     * 点击任务
     */
    String first_click_task             = "first_click_task";


    /**
     * 点击查看用户信息
     */
    String first_click_user             = "first_click_user";


        /**
         * The two popup events match EventId's values, but the click events carry full names here
         * instead of EventId's short "click_signin" and "click_more".
         */
        String first_signin_popup                    = "first_signin_popup";
        String first_signin_popup_click              = "first_signin_popup_click";
        String first_signin_success_popup           = "first_signin_success_popup";
        String first_signin_success_popup_click_more  = "first_signin_success_popup_click_more";



        /**
         * These two values have no first_ prefix, unlike the rest of this interface.
         */
        String  push_arrive         = "push_arrive";
        String  push_click          = "push_click";

}
