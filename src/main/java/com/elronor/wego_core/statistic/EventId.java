/*
 * Holds event-name strings as interface constants, which are implicitly public, static and final,
 * so callers use them without any instance. Most values repeat their constant's name. A few
 * constants instead hold short option values such as "male" or "click_more", and these sit beside
 * the event constant they follow.
 */
package com.elronor.wego_core.statistic;

public interface EventId {

    String first_start_apps     = "first_start_apps";

    String first_access_room    = "first_access_room";


    /**
     * The three constants after first_login_way hold bare option values, not event names.
     */
    String first_access_login_page              = "first_access_login_page";
    String first_login_way                      = "first_login_way";
    String first_login_way_google               = "google";
    String first_login_way_facebook             = "facebook";
    String first_login_way_phone                = "phone";
    String first_login_success                  = "first_login_success";
    //弹出的页面
    String first_access_countrypage             = "first_access_countrypage";
    //弹出的页面
    String first_access_choose_gender           = "first_access_choose_gender";
    /**
     * The value begins with a capital F although the constant name does not, so any exact string
     * comparison must use the value as written.
     */
    String first_choose_gender                  = "First_choose_gender";
    String first_choose_gender_male             = "male";
    String first_choose_gender_female           = "female";
    String first_access_homepage                = "first_access_homepage";
    String first_click_banner                   = "first_click_banner";
    String first_click_game                     = "first_click_game";
    String first_click_room_banner              = "first_click_room_banner";
    String first_click_hourrank                 = "first_click_hourrank";
    String first_click_hostrank                 = "first_click_hostrank";
    String first_click_hosttask                 = "first_click_hosttask";
    String first_click_message                  = "first_click_message";
    //房间内工具栏
    String first_click_tool                     = "first_click_tool";
    //送礼物
    String first_send_gift                      = "first_send_gift";
    String first_click_gift                     = "first_click_gift";
    String first_send_message                   = "first_send_message";



    String first_click_share                    = "first_click_share";
    String first_click_linkmic                  = "first_click_linkmic";
    String first_click_follow                   = "first_click_follow";

    //用户进入签到页面
    String first_signin_popup                    = "first_signin_popup";
    /**
     * These values drop the first_signin prefix and hold only the short option text.
     */
    String first_signin_popup_click_signin       = "click_signin";
    String first_signin_success_popup            = "first_signin_success_popup";
    String first_signin_success_popup_click_more = "click_more";

    /**
     * The two purchase constants hold values equal to their names.
     */
    String wallet_on_purchases                   = "wallet_on_purchases";
    String wallet_on_purchases_error                = "wallet_on_purchases_error";

}
