/*
 * Formats timestamps and durations for display: labels relative to the current day for chat and
 * list views, fixed-pattern and Moscow-zone date strings, and duration strings from milliseconds
 * or seconds. The date methods share static SimpleDateFormat, Calendar and Date objects. Each call
 * reapplies the pattern it needs and overwrites their time, so after any call a formatter's
 * pattern and a calendar's time are whatever that method left. getTimeShowString and
 * getChatTimeShowString find local midnight, sort the timestamp against it, and pass same-day
 * times to getTodayTimeBucket; getTimeShowString also calls isSameWeekDates and getWeekOfDate. The
 * duration helpers work only on their arguments.
 */
package com.elronor.wego_core.kit;

import com.qualerix.library_utils.log.LogUtil;
import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_core.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeKit {
    /**
     * Millisecond units built from SECOND, so MINUTE is 60,000 and DAY is 86,400,000; the *_OF_*
     * constants are plain counts used as remainders in millis2String.
     */
    public static final long SECOND = 1000;
    public static final long SECONDS_OF_MINUTE = 60;
    public static final long MINUTE = 60 * SECOND;
    public static final long MINUTES_OF_HOUR = 60;
    public static final long HOUR = 60 * MINUTE;
    public static final long HOURS_OF_DAY = 24;
    public static final long DAY = 24 * HOUR;
    public static final String TIME_ZONE_MOSCOW = "Europe/Moscow";
    public static final String RULE_y_MM_dd = "yyyy-MM-dd";
    public static final String RULE_y_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static final String RULE_dd_MM_y = "dd/MM/yyyy";
    public static final String RULE_HH_mm = "HH:mm";
    public static final String RULE_HH_mm_ss = "HH:mm:ss";
    public static final String RULE_hh_mm = "hh:mm";
    public static final String RULE_KK_mm = "KK:mm";
    /**
     * Resolved once when the class loads. The Sunday-first order matches Calendar.DAY_OF_WEEK
     * minus one, which getWeekOfDate uses as the index.
     */
    private static final String[] weekDaysName = {
            StringUtils.getString(R.string.sunday),
            StringUtils.getString(R.string.monday),
            StringUtils.getString(R.string.tuesday),
            StringUtils.getString(R.string.wednesday),
            StringUtils.getString(R.string.thursday),
            StringUtils.getString(R.string.friday),
            StringUtils.getString(R.string.saturday)
    };
    /**
     * Each method sets its own pattern with applyPattern; a second formatter lets
     * getTodayTimeBucket keep the KK:mm and hh:mm patterns at the same time.
     */
    private static final SimpleDateFormat FORMATTER_1 = new SimpleDateFormat(RULE_y_MM_dd, Locale.US);
    private static final SimpleDateFormat FORMATTER_2 = new SimpleDateFormat(RULE_y_MM_dd, Locale.US);
    /**
     * Shared scratch objects reused by the date methods. Any call changes their time, so a value
     * read from them must be taken before another method here runs.
     */
    private static final Calendar CURRENT_CALENDAR = Calendar.getInstance();
    private static final Calendar POST_CALENDAR = Calendar.getInstance();
    private static final Date CURRENT_TIME = new Date();
    private static final Date DATE = new Date();

    /**
     * Labels a chat timestamp against local midnight. Before yesterday's midnight it gives
     * dd/MM/yyyy, between the two midnights it gives the yesterday string, and today it gives an
     * empty label. With the flag true, today returns the time bucket and earlier times return the
     * label alone. With it false the result is label, space, HH:mm, so 14:30 today yields "
     * 14:30".
     */
    public static String getChatTimeShowString(long time, boolean is24HourFormat) {
        CURRENT_TIME.setTime(time);
        DATE.setTime(System.currentTimeMillis());
        CURRENT_CALENDAR.setTimeInMillis(System.currentTimeMillis());
        // Zeroing these fields turns the current instant into the start of today in the default
        // zone.
        CURRENT_CALENDAR.set(Calendar.HOUR_OF_DAY, 0);
        CURRENT_CALENDAR.set(Calendar.MINUTE, 0);
        CURRENT_CALENDAR.set(Calendar.SECOND, 0);
        CURRENT_CALENDAR.set(Calendar.MILLISECOND, 0);

        Date todayZoneTime = CURRENT_CALENDAR.getTime();
        // Yesterday's start is taken as exactly one DAY before today's midnight.
        Date yesterdayZoneTime = new Date(todayZoneTime.getTime() - DAY);

        String yesterday = "";
        if (CURRENT_TIME.before(todayZoneTime)) {
            if (CURRENT_TIME.before(yesterdayZoneTime)) {
                FORMATTER_1.applyPattern(RULE_dd_MM_y);
                yesterday = FORMATTER_1.format(CURRENT_TIME);
            } else {
                yesterday = StringUtils.getString(R.string.str_yesterday);
            }
        }

        FORMATTER_1.applyPattern(RULE_HH_mm);
        String hh_mm = FORMATTER_1.format(CURRENT_TIME);
        if (is24HourFormat) {
            if (!CURRENT_TIME.before(todayZoneTime)) {
                return getTodayTimeBucket(CURRENT_TIME);
            }
            return yesterday;
        } else {
            return yesterday + " " + hh_mm;
        }
    }

    /**
     * The given pattern stays applied to FORMATTER_1 after the call.
     */
    public static String getDateTimeStrByMoscow(long timeMillis, String rule) {
        FORMATTER_1.applyPattern(rule);
        // The previous zone is set back after formatting, so other methods keep their own zone.
        TimeZone previousZone = FORMATTER_1.getTimeZone();
        FORMATTER_1.setTimeZone(TimeZone.getTimeZone(TIME_ZONE_MOSCOW));
        DATE.setTime(timeMillis);
        String result = FORMATTER_1.format(DATE);
        FORMATTER_1.setTimeZone(previousZone);
        return result;
    }

    /**
     * Formats in the formatter's current zone with the given pattern.
     */
    public static String getDateTimeString(long currentTimeMillis, String rule) {
        FORMATTER_1.applyPattern(rule);
        DATE.setTime(currentTimeMillis);
        return FORMATTER_1.format(DATE);
    }

    /**
     * The flag picks rounding, not flooring: true rounds half up and false truncates toward zero.
     * For 129,600,000 ms (1.5 days) true gives 2 and false gives 1. The division is done in float.
     */
    public static int getDaysByMilliseconds(long milliseconds, boolean floor) {
        if (floor) {
            return BigDecimal.valueOf(milliseconds / 1000f / 60f / 60f / 24f).setScale(0, RoundingMode.HALF_UP).intValue();
        } else {
            return BigDecimal.valueOf(milliseconds / 1000f / 60f / 60f / 24f).intValue();
        }
    }

    /**
     * Replaces the words hour, min and sec in the description with two-digit local clock values of
     * the timestamp. For 09:05:07 and "hour:min:sec" the result is "09:05:07". replaceAll reads
     * its first argument as a regex, and these words have no special characters.
     */
    public static String getFormatTimeString(long timeMillis, String timeDescription) {
        //将描述进行格式化显示
        if (timeDescription == null || timeDescription.length() == 0) {
            return null;
        }

        CURRENT_CALENDAR.setTimeInMillis(timeMillis);
        int hour = CURRENT_CALENDAR.get(Calendar.HOUR_OF_DAY);
        int min = CURRENT_CALENDAR.get(Calendar.MINUTE);
        int sec = CURRENT_CALENDAR.get(Calendar.SECOND);

        try {
            String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
            String minStr = min < 10 ? "0" + min : String.valueOf(min);
            String secStr = sec < 10 ? "0" + sec : String.valueOf(sec);
            timeDescription = timeDescription.replaceAll("hour", hourStr);
            timeDescription = timeDescription.replaceAll("min", minStr);
            timeDescription = timeDescription.replaceAll("sec", secStr);
        } catch (Exception e) {
            LogUtil.d("TimeUtils", "getFormatTimeString error! " + e);
            timeDescription = null;
        }

        return timeDescription;
    }

    /**
     * Rounds half up to whole seconds, so 1,499 gives 1 and 1,500 gives 2. The value passes
     * through int before widening to long.
     */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return BigDecimal.valueOf(milliseconds / 1000f).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * Picks a label from five ranges: today, yesterday, the day before yesterday, the weekday name
     * when the timestamp is in the same week as now, else yyyy-MM-dd. The flag works as in
     * getChatTimeShowString: true returns the bucket for today and the bare label for earlier
     * days, and false appends a space and HH:mm.
     */
    public static String getTimeShowString(long time, boolean is24HourFormat) {
        CURRENT_TIME.setTime(time);
        DATE.setTime(System.currentTimeMillis());
        CURRENT_CALENDAR.setTimeInMillis(System.currentTimeMillis());
        CURRENT_CALENDAR.set(Calendar.HOUR_OF_DAY, 0);
        CURRENT_CALENDAR.set(Calendar.MINUTE, 0);
        CURRENT_CALENDAR.set(Calendar.SECOND, 0);
        CURRENT_CALENDAR.set(Calendar.MILLISECOND, 0);

        Date todayZoneTime = CURRENT_CALENDAR.getTime();
        Date yesterdayZoneTime = new Date(todayZoneTime.getTime() - DAY);
        Date dayBeforeYesterdayZoneTime = new Date(yesterdayZoneTime.getTime() - DAY);

        String yesterday = "";
        if (!CURRENT_TIME.before(todayZoneTime)) {
            yesterday = StringUtils.getString(R.string.str_today);
        } else if (!CURRENT_TIME.before(yesterdayZoneTime)) {
            yesterday = StringUtils.getString(R.string.str_yesterday);
        } else if (!CURRENT_TIME.before(dayBeforeYesterdayZoneTime)) {
            yesterday = StringUtils.getString(R.string.str_day_before_yesterday);
        } else {
            // The midnights were already copied into Date objects, so isSameWeekDates and
            // getWeekOfDate overwriting CURRENT_CALENDAR does not change them; DATE holds the
            // current time.
            if (isSameWeekDates(CURRENT_TIME, DATE)) {
                yesterday = getWeekOfDate(CURRENT_TIME);
            } else {
                FORMATTER_1.applyPattern(RULE_y_MM_dd);
                yesterday = FORMATTER_1.format(CURRENT_TIME);
            }
        }

        FORMATTER_1.applyPattern(RULE_HH_mm);
        String hh_mm = FORMATTER_1.format(CURRENT_TIME);
        if (is24HourFormat) {
            if (!CURRENT_TIME.before(todayZoneTime)) {
                return getTodayTimeBucket(CURRENT_TIME);
            }
            return yesterday;
        } else {
            return yesterday + " " + hh_mm;
        }
    }


    /**
     * 按时段（凌晨/上午/下午/晚上）拼接时间
     */
    public static String getTodayTimeBucket(Date date) {
        // Hours 0–4 and 5–11 use KK:mm (hours shown as 0–11), while 12–17 and 18–23 use hh:mm
        // (hours shown as 1–12). So 00:15 prints as 00:15, and 12:30 prints as 12:30 rather than
        // 00:30.
        CURRENT_CALENDAR.setTime(date);
        FORMATTER_1.applyPattern(RULE_KK_mm);
        FORMATTER_2.applyPattern(RULE_hh_mm);
        int hour = CURRENT_CALENDAR.get(Calendar.HOUR_OF_DAY);
        if (0 <= hour && hour < 5) {
            /** 凌晨{time}*/
            return StringUtils.getString(R.string.wee_hours) + FORMATTER_1.format(date);
        } else if (hour < 12) {
            /** 上午{time}*/
            return StringUtils.getString(R.string.am) + FORMATTER_1.format(date);
        } else if (hour < 18) {
            /** 下午{time}*/
            return StringUtils.getString(R.string.pm) + FORMATTER_2.format(date);
        } else {
            /** 晚上{time}*/
            return StringUtils.getString(R.string.night) + FORMATTER_2.format(date);
        }
    }

    public static String getWeekOfDate(Date date) {
        CURRENT_CALENDAR.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives indexes 0 to
        // 6 into weekDaysName.
        int index = CURRENT_CALENDAR.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDaysName[index];
    }

    /**
     * judge the two dates whether are the same week
     */
    public static boolean isSameWeekDates(Date date1, Date date2) {
        // Overwrites both shared calendars, including the CURRENT_CALENDAR that the other methods
        // use.
        Calendar cal1 = CURRENT_CALENDAR;
        cal1.setTime(date1);
        Calendar cal2 = POST_CALENDAR;
        cal2.setTime(date2);
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        // Within one year the week numbers must match and the months may differ by at most one.
        // This rejects a late-December day that the calendar already counts as week 1 when it is
        // paired with early January.
        if (0 == subYear) {
            if (!(cal1.get(Calendar.WEEK_OF_YEAR) == cal2
                    .get(Calendar.WEEK_OF_YEAR))
                    || Math.abs(cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH)) > 1) {
                return false;
            }
        } else if (1 == subYear
                && 11 == cal2.get(Calendar.MONTH)) {
            // 如果12月的最后一周横跨来年第一周的话则最后一周即算做来年的第一周
            if (!(cal1.get(Calendar.WEEK_OF_YEAR) == cal2
                    .get(Calendar.WEEK_OF_YEAR))) {
                return false;
            }
        } else if (-1 == subYear
                && 11 == cal1.get(Calendar.MONTH)) {
            // Mirror of the previous branch with the roles swapped: date1 is in December and date2
            // is in the following year.
            if (!(cal1.get(Calendar.WEEK_OF_YEAR) == cal2
                    .get(Calendar.WEEK_OF_YEAR))) {
                return false;
            }
        } else {
            // Any other year gap, or a one-year gap where the earlier date is not in December,
            // counts as different weeks.
            return false;
        }
        return true;
    }

    /**
     * Splits the value into days and the remaining hours, minutes and seconds. 90,061,000 ms gives
     * "01d 01h 01m 01s"; under a day the day field is dropped, so 3,661,000 gives "01h 01m 01s".
     */
    public static String millis2String(long millis) {
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis) % HOURS_OF_DAY;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % MINUTES_OF_HOUR;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % SECONDS_OF_MINUTE;
        if (days == 0) {
            return String.format(Locale.US, "%02dh %02dm %02ds", hours, minutes, seconds);
        } else {
            return String.format(Locale.US, "%02dd %02dh %02dm %02ds", days, hours, minutes, seconds);
        }
    }

    /**
     * 秒转时分秒
     */
    public static String secToTime(long s) {
        String hourStr, minuteStr, secondStr;
        // Zero or negative input gives "00:00".
        if (s <= 0) {
            return "00:00";
        } else {
            long minute = s / 60;
            // Under an hour the result is mm:ss, and from an hour on it is HH:mm:ss. For 3,725 s:
            // minute 62, hour 1, minute 2, second 5, giving "01:02:05".
            if (minute < 60) {
                minuteStr = unitFormat(minute);
                secondStr = unitFormat(s % 60);
                return minuteStr + ":" + secondStr;
            } else {
                long hour = minute / 60;
                // Any value from 100 hours up is clamped to "99:59:59".
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                secondStr = unitFormat(s - (hour * 3600) - (minute * 60));
                hourStr = unitFormat(hour);
                minuteStr = unitFormat(minute);
                return hourStr + ":" + minuteStr + ":" + secondStr;
            }
        }
    }

    /**
     * 将毫秒数转换为00:00:00 的格式
     *
     * @param milTime 毫秒数
     */
    public static String secondToTimes(long milTime) {
        // Whole days are removed first, so only the time within the day shows: 90,061,000 ms
        // becomes 3,661,000 and prints "01:01:01".
        long day = 24 * 3600 * 1000;
        milTime = milTime - (milTime / day) * day;

        long hour = milTime / (3600 * 1000);
        long minute = (milTime - hour * 3600 * 1000) / (60 * 1000);

        long sec = (milTime - hour * 3600 * 1000 - minute * 60 * 1000) / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(hour >= 10 ? String.valueOf(hour) : hour > 0 ? "0" + hour : "00");
        sb.append(":");
        sb.append(minute >= 10 ? String.valueOf(minute) : minute > 0 ? "0" + minute : "00");
        sb.append(":");
        sb.append(sec >= 10 ? String.valueOf(sec) : sec > 0 ? "0" + sec : "00");
        return sb.toString();
    }

    /**
     * Pads 0 to 9 with a leading zero; negatives and values of 10 or more print unchanged, so 100
     * stays "100".
     */
    public static String unitFormat(final long num) {
        return num >= 0 && num < 10 ? "0" + num : String.valueOf(num);
    }
}
