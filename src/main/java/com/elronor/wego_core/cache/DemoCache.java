/*
 * Stores app state as static save/read pairs over the shared KeyValueStore, each pair tied to one
 * string key constant, so a read returns what its matching save last wrote. Objects and lists go
 * through typed getObject/getList calls; scalars go through typed put/get calls, and a default
 * stands in when the key is absent. Some keys are built at runtime from a per-user prefix, the
 * logged-in uid from IAuthCore, or a userId_giftId pair, so save and read must be given the same
 * inputs. Some reads have side effects: isReLoadCountryInfo clears its own flag, and
 * getSplashImageCount may first clear the daily count.
 */
package com.elronor.wego_core.cache;

import android.text.TextUtils;

import storage.KeyValueStore;

import com.lanvovo.core.event.CoreManager;
import com.elronor.wego_core.auth.bean.AccountInfo;
import com.elronor.wego_core.auth.bean.TicketInfo;
import com.elronor.wego_core.auth.core.IAuthCore;
import com.elronor.wego_core.contacts.UserContactsModel;
import com.elronor.wego_core.country.CountryInfo;
import com.elronor.wego_core.env.EnvInfo;
import com.elronor.wego_core.env.UriSetting;
import com.elronor.wego_core.gift.bean.GiftInfo;
import com.elronor.wego_core.gift.bean.GiftListInfo;
import com.elronor.wego_core.initial.ClientConfigure;
import com.elronor.wego_core.initial.FaceComponent;
import com.elronor.wego_core.initial.InitInfo;
import com.elronor.wego_core.initial.LiveStatus;
import com.elronor.wego_core.initial.TabSwitchConfigure;
import com.elronor.wego_core.relationship.bean.RelationshipInfo;

import java.util.Calendar;
import java.util.List;

/**
 * 本地键值数据存储
 */
public class DemoCache {

    // 存储accountInfo信息
    private static final String KEY_ACCOUNT_INFO = "AccountInfo";

    //ticketInfo信息
    private static final String KEY_TICKET_INFO = "TicketInfo";

    //init information
    private static final String KEY_INIT_DATE = "InitInfo";

    //init information saving time
    private static final String KEY_INIT_DATE_SAVE_TIME = "InitInfoSavingTime";

    //init FACE JSON
    private static final String KEY_INIT_FACE_JSON = "faceJson";

    //TAB开关信息
    private static final String KEY_TAB_CONFIGURE = "TabSwitchConfigure";

    //client configure
    private static final String KEY_CLIENT_CONFIGURE = "ClientConfigure";

    //init country list version information
    private static final String KEY_INIT_COUNTRY_VERSION_INFO = "InitCountryVersionInfo";

    //init country list information
    private static final String KEY_INIT_COUNTRY_LIST_INFO = "InitCountryListInfo";

    // 存储环境Config信息
    private static final String KEY_DEBUG_ENV = "KEY_DEBUG_ENV";

    //当前选择的国家信息
    private static final String KEY_SELECT_COUNTRY_INFO = "selectCountryInfo";

    //存储用于主页面存储签到显示的情况
    private static final String KEY_LATEST_MAIN_PAGE_SHOW_SIGN_IN_TIME = "latestMainPageShowSignInTime";

    //是否更新了当前语言
    private static final String KEY_UPDATE_CURRENT_LANGUAGE = "updateCurrentLanguage";

    //query gift list information
    private static final String KEY_GIFT_LIST_INFO = "GiftListInfo";

    //package gift list information
    private static final String KEY_PACKAGE_GIFT_LIST_INFO = "PackageGiftListInfo";

    //通讯录信息
    private static final String KEY_USER_CONTACTS_MODEL = "userContactsModel";

    //好友关系信息
    private static final String KEY_RELATIONSHIP_INFO_PREFIX = "relationshipInfo_";

    //音频开关状态
    private static final String KEY_LORRADOR_GAME_SOUND = "KEY_LORRADOR_GAME_SOUND";
    /**
     * The music switch has a separate key from the sound switch. Both read back as true when never
     * saved.
     */
    private static final String KEY_LORRADOR_GAME_MUSIC = "KEY_LORRADOR_GAME_MUSIC";

    //存储记录上次房间小功能开关
    private static final String KEY_ROOM_FUN_GIFT_EFFECT_SWITCH = "KEY_ROOM_FUN_GIFT_EFFECT_SWITCH";
    /**
     * The banner switch is stored apart from the gift-effect switch. Each is saved and read on its
     * own, and each defaults to true.
     */
    private static final String KEY_ROOM_FUN_BANNER_SWITCH = "KEY_ROOM_FUN_BANNER_SWITCH";

    //个人音量设置
    private static final String VOLUME = "volume";
    //录音音量设置
    private static final String RECORDING_VOLUME = "recordingVolume";
    //当前播放模式
    private static final String PLAY_MODE = "playMode";

    private static final String KEY_TURING_TOKEN = "KEY_TURING_TOKEN";

    /**
     * 获取上次是否重新拉去过国家信息
     */
    private static final String KEY_RELOAD_COUNTRY = "KEY_RELOAD_COUNTRY_1";


    //房间有限礼物关系提示绑定设置
    private static final String KEY_ROOM_SEND_RELATION_GIFT_COUNT_LIMIT_TIP_ENABLE = "KEY_ROOM_SEND_RELATION_GIFT_COUNT_LIMIT_TIP_ENABLE";

    //通知权限获得时间
    private static final String KEY_NOTIFICATION_PERMISSION_TIME = "KEY_NOTIFICATION_PERMISSION_TIME";

    //白名单直播房间信息
    private static final String KEY_POWER_ROOM_INFO = "KEY_POWER_ROOM_INFO";

    //闪屏展示次数
    private static final String KEY_SPLASH_COUNT = "KEY_SPLASH_COUNT";

    /**
     * 保存初始化的时间
     * @param time
     */
    public static void saveInitInfoSavingTime(long time){
        // For putLong and putInt the value comes first and the key second. putString and
        // putBoolean take the key first, so check the argument order when adding a setting.
        KeyValueStore.putLong(time, KEY_INIT_DATE_SAVE_TIME);
    }

    /**
     * 读取init时间
     * @return
     */
    public static Long readInitInfoSavingTime(){
        // When nothing was stored, the default is the current time. A caller that computes now
        // minus this value then gets about 0, so a missing save time looks like a fresh save.
        return KeyValueStore.getLong(System.currentTimeMillis(), KEY_INIT_DATE_SAVE_TIME);
    }

    /**
     * 保存初始化信息
     *
     * @param info
     */
    public static void saveInitInfo(InitInfo info) {
        KeyValueStore.putObject(info, KEY_INIT_DATE);
    }

    /**
     * 读取保存的初始化的信息
     *
     * @return
     */
    public static InitInfo readInitInfo() {
        return KeyValueStore.getObject(InitInfo.class, KEY_INIT_DATE);
    }


    /**
     * 存储国家列表version信息
     *
     * @param version 版本号
     */
    public static void saveCountryVersionInfo(int version){
        // The version is kept as an int under its own key, apart from the country list that
        // saveCountryInfo stores.
        KeyValueStore.putInt(version, KEY_INIT_COUNTRY_VERSION_INFO);
    }

    /**
     * 读取本地国家版本号或者0
     * @return
     */
    public static Integer readCountryVersionInfo(){
        return KeyValueStore.getInt(0, KEY_INIT_COUNTRY_VERSION_INFO);
    }

    /**
     * 存储更新国家列表信息
     *
     * @param list
     */
    public static void saveCountryInfo(List<CountryInfo> list) {
        // putList takes the key first, the reverse of putObject. readCountryInfo must use the same
        // key and CountryInfo as the element class.
        KeyValueStore.putList(KEY_INIT_COUNTRY_LIST_INFO, list);
    }


    /**
     * 返回是否进行过国家信息更新
     * @return
     */
    public static boolean isReLoadCountryInfo(){
        // The flag defaults to true, so on a store that has never held this key the first call
        // sees true.
        boolean state = KeyValueStore.getBoolean(KEY_RELOAD_COUNTRY, true);
        if(state){
            // The flag is cleared before returning, so the check returns true once. Each later
            // call returns false until the key is removed from the store.
            KeyValueStore.putBoolean(KEY_RELOAD_COUNTRY, false);
            return true;
        }else {
            return false;
        }

    }


    /**
     * 提取本地保存国家列表信息
     * @return
     */
    public static List<CountryInfo> readCountryInfo(){
        // The list is rebuilt with CountryInfo as its element type. Its contents are whatever
        // saveCountryInfo last wrote under this key.
        return KeyValueStore.getList(CountryInfo.class, KEY_INIT_COUNTRY_LIST_INFO);
    }

    public static void saveClientConfigure(ClientConfigure configure) {
        KeyValueStore.putObject(configure, KEY_CLIENT_CONFIGURE);
    }

    public static ClientConfigure readClientConfigure() {
        // Returns whatever getObject yields when nothing was saved. Unlike the ticket and account
        // reads, there is no empty-object fallback here.
        return KeyValueStore.getObject(ClientConfigure.class, KEY_CLIENT_CONFIGURE);
    }

    /**
     * 保存ticket信息
     */
    public static void saveTicketInfo(TicketInfo info) {
        KeyValueStore.putObject(info, KEY_TICKET_INFO);
    }

    /**
     * 获取ticket信息
     *
     * @return
     */
    public static TicketInfo readTicketInfo() {
        // A missing or unreadable entry does not reach callers as null, because the lines below
        // replace it with a new empty TicketInfo.
        TicketInfo info = KeyValueStore.getObject(TicketInfo.class, KEY_TICKET_INFO);
        if (info != null) {
            return info;
        }
        // Callers always get a non-null TicketInfo, but it may be empty. An empty result cannot be
        // told apart from a real one without checking its fields.
        return new TicketInfo();
    }

    public static void saveCurrentAccountInfo(AccountInfo info) {
        KeyValueStore.putObject(info, KEY_ACCOUNT_INFO);
    }

    public static AccountInfo readCurrentAccountInfo() {
        // Works the same way as readTicketInfo: getObject may give null, which is replaced below
        // with a new AccountInfo.
        AccountInfo accountInfo = KeyValueStore.getObject(AccountInfo.class, KEY_ACCOUNT_INFO);
        if (accountInfo != null) {
            return accountInfo;
        }
        // This fresh AccountInfo is not written back to the store, so each call with nothing
        // stored builds a new instance.
        return new AccountInfo();
    }

    /**
     * 保存环境配置信息
     *
     * @param setting
     */
    public static void saveEnvConfig(UriSetting setting) {

        // Reads the existing record first so that saving a new UriSetting updates the stored
        // EnvInfo and does not start from scratch.
        EnvInfo envInfo = readEnvConfig();
        if (envInfo == null) {
            envInfo = new EnvInfo(setting);
        } else {
            // Only the env setting is changed on the loaded object. Anything else it carries is
            // written back unchanged on the next line.
            envInfo.setEnv(setting);
        }

        KeyValueStore.putObject(envInfo, KEY_DEBUG_ENV);

    }

    /**
     * 读取环境配置信息
     *
     * @return
     */
    public static EnvInfo readEnvConfig() {

        // Unlike the ticket and account reads, this may return null when nothing was saved.
        // saveEnvConfig relies on that null to choose the constructor path.
        EnvInfo envInfo = KeyValueStore.getObject(EnvInfo.class, KEY_DEBUG_ENV);
        return envInfo;

    }

    /**
     * 保存tab开关信息信息
     *
     * @param info
     */
    public static void saveTabSwitchConfigure(TabSwitchConfigure info) {
        KeyValueStore.putObject(info, KEY_TAB_CONFIGURE);
    }

    /**
     * 获取TAB配置信息
     *
     * @return
     */
    public static TabSwitchConfigure readTabSwitchConfigure() {
        return KeyValueStore.getObject(TabSwitchConfigure.class, KEY_TAB_CONFIGURE);
    }

    /**
     * 存储当前选择的国家信息
     *
     * @param info
     */
    public static void saveSelectCountryInfo(CountryInfo info) {
        KeyValueStore.putObject(info, KEY_SELECT_COUNTRY_INFO);
    }

    /**
     * 保存最新一次显示签到的时间
     *
     * @param value
     */
    public static void saveLatestMainPageShowSignInTime(String value) {
        // The value is stored as the caller passes it. Its format is set by the caller, and the
        // read below returns an empty string when nothing is stored.
        KeyValueStore.putString(KEY_LATEST_MAIN_PAGE_SHOW_SIGN_IN_TIME, value);
    }

    /**
     * 读取最新一次显示签到的时间
     *
     * @return
     */
    public static String readLatestMainPageShowSignInTime() {
        return KeyValueStore.getString(KEY_LATEST_MAIN_PAGE_SHOW_SIGN_IN_TIME, "");
    }

    /**
     * 获取选择的国家信息
     *
     * @return
     */
    public static CountryInfo readSelectCountryInfo() {
        return KeyValueStore.getObject(CountryInfo.class, KEY_SELECT_COUNTRY_INFO);
    }

    /**
     * 保存face json信息
     *
     * @param json
     */
    public static void saveFaceJson(FaceComponent json) {
        KeyValueStore.putObject(json, KEY_INIT_FACE_JSON);
    }

    /**
     * 读取face json信息
     *
     * @return
     */
    public static FaceComponent readFaceJson() {
        return KeyValueStore.getObject(FaceComponent.class, KEY_INIT_FACE_JSON);
    }

    /**
     * 告知应用程序是否更新了当前语言
     */
    public static void updateCurrentLanguage() {
        KeyValueStore.putBoolean(KEY_UPDATE_CURRENT_LANGUAGE, true);
    }

    /**
     * 检测是否更新了当前语言
     *
     * @return
     */
    public static boolean isUpdateCurrentLanguage() {
        return KeyValueStore.getBoolean(KEY_UPDATE_CURRENT_LANGUAGE, false);
    }


    /**
     * 保存Turing token
     *
     * @param token
     */
    public static void saveTuringToken(String token) {
        // The token is a plain string under a fixed key. It is not keyed by user, so a later save
        // overwrites any earlier one.
        KeyValueStore.putString(KEY_TURING_TOKEN, token);
    }

    /**
     * 读取Turing token
     *
     * @return
     */
    public static String getTuringToken() {
        // Returns an empty string when no token was saved, so callers should test for empty, not
        // null.
        return KeyValueStore.getString(KEY_TURING_TOKEN, "");
    }

    /**
     * 读取礼物列表信息
     *
     * @return
     */
    public static GiftListInfo readGiftList() {
        // May return null when no gift list has been saved, since there is no fallback object
        // here.
        return KeyValueStore.getObject(GiftListInfo.class, KEY_GIFT_LIST_INFO);
    }

    /**
     * 存储礼物列表
     */
    public static void saveGiftList(GiftListInfo info) {
        KeyValueStore.putObject(info, KEY_GIFT_LIST_INFO);
    }


    /**
     * 保存背包礼物列表
     *
     * @param list
     */
    public static void savePackageGiftList(List<GiftInfo> list) {
        // The package list uses its own key, apart from the GiftListInfo object under
        // KEY_GIFT_LIST_INFO, so saving one does not change the other.
        KeyValueStore.putList(KEY_PACKAGE_GIFT_LIST_INFO, list);
    }


    /**
     * 读取背包礼物列表
     *
     * @return
     */
    public static List<GiftInfo> readPackageGiftList() {
        // The list is rebuilt with GiftInfo as its element type from whatever savePackageGiftList
        // last stored.
        List<GiftInfo> giftInfos = KeyValueStore.getList(GiftInfo.class, KEY_PACKAGE_GIFT_LIST_INFO);
        return giftInfos;
    }

    /**
     * 保存订单信息：预信息
     *
     * @param userId
     * @param giftId
     * @param orderNumber
     */
    public static void saveOrderNumber(long userId, String giftId, String orderNumber) {
        // The key is the user ID and gift ID joined by an underscore. For example, user 1001 and
        // gift "g7" give the key "1001_g7". These keys share the store with all the fixed keys
        // above.
        KeyValueStore.putString(userId + "_" + giftId, orderNumber);
    }

    /**
     * 获取当前选择的礼物ID，其保存的订单号码
     *
     * @param userId 用户ID
     * @param giftId 礼物ID
     * @return 返回订单号
     */
    public static String getCacheOrderNum(long userId, String giftId) {

        // Builds the same userId_giftId key as saveOrderNumber. An empty string means no order
        // number is cached for that pair.
        return KeyValueStore.getString(userId + "_" + giftId, "");
    }

    /**
     * 删除订单号
     */
    public static void removeOrderNum(long userId, String giftId) {
        // Rebuilds the key the same way as saveOrderNumber, so removal targets the entry that save
        // wrote.
        String key = userId + "_" + giftId;
        if (!TextUtils.isEmpty(key)) {
            // Removes the entry from the underlying store, so a later getCacheOrderNum for the
            // same pair returns the empty default.
            KeyValueStore.getStore().removeValueForKey(key);
        }
    }


    /**
     * 保存通讯录信息
     *
     * @param model
     */
    public static void saveUserContactsModel(UserContactsModel model) {
        KeyValueStore.putObject(model, KEY_USER_CONTACTS_MODEL);
    }


    /**
     * 读取通讯录信息
     *
     * @return
     */
    public static UserContactsModel readUserContactsModel() {
        return KeyValueStore.getObject(UserContactsModel.class, KEY_USER_CONTACTS_MODEL);
    }

    /**
     * 保存RelationshipInfo
     *
     * @param userId
     * @param relationshipInfo
     */
    public static void saveRelationshipInfo(long userId, RelationshipInfo relationshipInfo) {
        // Each user's relation data has its own key, the prefix plus the ID. For example, user 42
        // is stored under "relationshipInfo_42".
        KeyValueStore.putObject(relationshipInfo, KEY_RELATIONSHIP_INFO_PREFIX + userId);
    }

    /**
     * 读取RelationshipInfo
     *
     * @param userId
     * @return
     */
    public static RelationshipInfo getRelationshipInfo(long userId) {
        // A user ID of 0 returns null before any lookup, so "relationshipInfo_0" is never read
        // even if something was saved under it.
        if (userId == 0) {
            return null;
        }
        return KeyValueStore.getObject(RelationshipInfo.class, KEY_RELATIONSHIP_INFO_PREFIX + userId);
    }

    /**
     * 设置Sudmgp游戏声音与音乐开关状态
     *
     * @param open
     */
    public static void saveLorraDorGameAudio(boolean open) {
        // Writes only the sound key. The music state is changed only through
        // saveLorraDorGameMusic.
        KeyValueStore.putBoolean(KEY_LORRADOR_GAME_SOUND, open);
    }

    /**
     * Music has its own key; saveLorraDorGameAudio writes only the sound key, so each switch must be
     * saved separately.
     */
    public static void saveLorraDorGameMusic(boolean open) {
        KeyValueStore.putBoolean(KEY_LORRADOR_GAME_MUSIC, open);
    }

    /**
     * 返回Sudmgp是否支持声音与音乐
     *
     * @return
     */
    public static boolean getLorraDorGameAudioState() {
        // Defaults to true, so the sound switch reads as on until false has been saved.
        return KeyValueStore.getBoolean(KEY_LORRADOR_GAME_SOUND, true);
    }

    public static boolean getLorraDorGameMusicState() {
        return KeyValueStore.getBoolean(KEY_LORRADOR_GAME_MUSIC, true);
    }

    /**
     * 设置房间小功能开关
     *
     * @param open
     */
    public static void saveRoomFunGiftEffectSwitch(boolean open) {
        KeyValueStore.putBoolean(KEY_ROOM_FUN_GIFT_EFFECT_SWITCH, open);
    }

    public static void saveRoomFunBannerSwitch(boolean open) {
        KeyValueStore.putBoolean(KEY_ROOM_FUN_BANNER_SWITCH, open);
    }

    /**
     * 返回房间小功能开关状态
     *
     * @return
     */
    public static boolean getRoomFunGiftEffectSwitch() {
        // The gift-effect switch defaults to true, so it reads as on until false is saved.
        return KeyValueStore.getBoolean(KEY_ROOM_FUN_GIFT_EFFECT_SWITCH, true);
    }

    public static boolean getRoomFunBannerSwitch() {
        return KeyValueStore.getBoolean(KEY_ROOM_FUN_BANNER_SWITCH, true);
    }


    /**
     * 设置个人音量大小
     *
     * @param value
     */
    public static void saveVolume(int value) {
        // The value is stored as given, with no range check here. The read below returns 50 when
        // nothing is stored.
        KeyValueStore.putInt(value, VOLUME);
    }

    /**
     * 获取存储的音量大小
     *
     * @return
     */
    public static int getVolume() {
        return KeyValueStore.getInt(50, VOLUME);
    }

    /**
     * 保存录音音量
     *
     * @param value
     */
    public static void saveRecordingVolume(int value) {
        KeyValueStore.putInt(value, RECORDING_VOLUME);
    }


    /**
     * 提取保存录音音量
     *
     * @return
     */
    public static int getRecordingVolume() {
        // The recording volume defaults to 100 when unset, while the personal volume defaults to
        // 50.
        return KeyValueStore.getInt(100, RECORDING_VOLUME);
    }


    /**
     * 保存当前播放模式
     *
     * @param state
     */
    public static void savePlayMode(int state) {
        KeyValueStore.putInt(state, PLAY_MODE);
    }


    /**
     * 读取当前播放模式
     *
     * @return
     */
    public static int getPlayMode() {
        // Returns 3 when no play mode has been saved. Any other int is returned exactly as
        // savePlayMode stored it.
        return KeyValueStore.getInt(3, PLAY_MODE);
    }


    /**
     * 存储通知的权限获取时间
     *
     * @param timeStamp
     */
    public static void saveNotificationPermissionTime(long timeStamp) {
        KeyValueStore.putLong(timeStamp, KEY_NOTIFICATION_PERMISSION_TIME);
    }

    /**
     * 返回获取打开权限时间
     *
     * @return
     */
    public static long readNotificationPermissionTime() {
        // Returns 0 when no time has been saved, so callers can treat 0 as "never recorded".
        return KeyValueStore.getLong(0L, KEY_NOTIFICATION_PERMISSION_TIME);
    }

    /**
     * 存储白名单直播间开关信息
     * @param roomInfo
     */
    public static void savePowerRoomInfo(List<LiveStatus> roomInfo){
        // The key ends with the uid of the account logged in at call time, with no separator. For
        // example, uid 42 gives "KEY_POWER_ROOM_INFO42", so each account keeps its own list.
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        KeyValueStore.putList(KEY_POWER_ROOM_INFO + uid, roomInfo );

    }

    /**
     * 读取存储白名单直播间开关信息
     * @return
     */
    public static List<LiveStatus> readPowerRoomInfo(){
        long uid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        // The same uid is used to build the key, so a read after switching accounts finds that
        // account's list, not the one last saved.
        return KeyValueStore.getList(LiveStatus.class, KEY_POWER_ROOM_INFO + uid);
    }


    /**
     * 保存是否需要通知房间关系绑定
     * @param status
     */
    public static void saveRelationSendGiftBindCountLimitTipEnable(boolean status){
        KeyValueStore.putBoolean(KEY_ROOM_SEND_RELATION_GIFT_COUNT_LIMIT_TIP_ENABLE, status);
    }

    /**
     * 返回是否绑定好友关系提示框开关
     */
    public static boolean getRelationSendGiftBindCountLimitTipEnable(){
        // Defaults to true, so the tip is enabled until false has been saved.
        return KeyValueStore.getBoolean(KEY_ROOM_SEND_RELATION_GIFT_COUNT_LIMIT_TIP_ENABLE, true);
    }


    /**
     * 重置当天显示数据
     */
    private static void resetKeyOnNewDay() {
        // The day marker has its own key, the splash key plus "_setDay", so clearing the count
        // does not clear the marker.
        String key = KEY_SPLASH_COUNT + "_setDay";
        // Defaults to 0 when no day has been recorded. Calendar day-of-year values run from 1 to
        // 366, so the first call always differs and resets.
        int setDay = KeyValueStore.getInt(0, key);
        // Only the day-of-year number from the device calendar in its default time zone is
        // compared, not the full date.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        // For example, a marker of 120 and a current day of 121 clears the count and stores 121. A
        // second call on day 121 does nothing.
        if (today != setDay) {

            if (!TextUtils.isEmpty(KEY_SPLASH_COUNT)) {
                // Removing the key makes the next read return the 0 default, which restarts the
                // daily count.
                KeyValueStore.getStore().removeValueForKey(KEY_SPLASH_COUNT);
            }
            // Records today as the reset day, so later calls on the same day keep the count.
            KeyValueStore.putInt(today, key);

        }
    }

    /**
     * 保存闪屏展示次数
     */
    public static void updateSplashImageCount() {
        // A missing count reads as 0, so the first display stores 1 and the next stores 2. This
        // method does not run the daily reset; that happens only in getSplashImageCount.
        int currentCount = KeyValueStore.getInt(0, KEY_SPLASH_COUNT) + 1;
        KeyValueStore.putInt(currentCount, KEY_SPLASH_COUNT);
    }

    /**
     * 闪屏展示次数
     *
     * @return
     */
    public static int getSplashImageCount() {
        // Runs the day check before reading, so the first read on a new day returns 0 even if
        // yesterday's count is still stored.
        resetKeyOnNewDay();
        return KeyValueStore.getInt(0, KEY_SPLASH_COUNT);
    }


    /**
     * 重置闪屏展示次数
     */
    public static void resetSplashImageCount() {
        // Sets the count to 0 but leaves the day marker alone, so the next new-day reset in
        // getSplashImageCount still happens as usual.
        KeyValueStore.putInt(0, KEY_SPLASH_COUNT);
    }
}
