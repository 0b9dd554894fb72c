/*
 * Date and time-of-day helpers built on the device clock and on yyyy-MM-dd strings. The formatters
 * and a single reusable Date are static and shared, and each public method is synchronized on the
 * class. This keeps one caller's use of that Date, or of a SimpleDateFormat, which is not
 * thread-safe, from interleaving with another's. getNow and getTomorrow overwrite the same Date,
 * so each result is valid only until the next call.
 */
package cn.evberex.myforecast.resource;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    private static final String[] WEEKDAY_NAMES = {"", "", "", "", "", "", ""};

    /**
     * Hour boundaries: morning is 6-11, afternoon is 12-14 and night is 19 through 5. Hours 15-18
     * are neither afternoon nor night but still count as daytime.
     */
    private static final int MORNING_START_HOUR = 6;
    private static final int NOON_START_HOUR = 12;
    private static final int AFTERNOON_END_HOUR = 15;
    private static final int NIGHT_START_HOUR = 19;

    /**
     * 1000*60*60 fits in an int; multiplying by 24L makes the product a long, 86,400,000.
     */
    private static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24L;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("");
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static Date reusableDate = new Date();

    public synchronized static int getCurrentHour() {
        // Date.getHours reads the hour in the device's default time zone.
        return getNow().getHours();
    }

    public synchronized static int getCurrentMonth() {
        return getNow().getMonth() + 1;
    }

    private static Date getNow() {
        reusableDate.setTime(System.currentTimeMillis());
        return reusableDate;
    }

    public synchronized static boolean isToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        return date.equals(DATE_FORMAT.format(getNow()));
    }

    /**
     * Not synchronized itself; it is reached only from isTomorrow, which holds the class lock.
     */
    private static  Date getTomorrow() {
        reusableDate.setTime(System.currentTimeMillis() + ONE_DAY_MILLIS);
        return reusableDate;
    }

    public synchronized static boolean isAfternoon() {
        int hour = getCurrentHour();
        return hour >= NOON_START_HOUR && hour < AFTERNOON_END_HOUR;
    }

    public synchronized static boolean isDaytime() {
        return !isNight();
    }

    public synchronized static boolean isMorning() {
        int hour = getCurrentHour();
        return hour >= MORNING_START_HOUR && hour < NOON_START_HOUR;
    }

    public synchronized static boolean isNight() {
        int hour = getCurrentHour();
        // This uses OR because the night range wraps past midnight: hour 23 and hour 2 both count.
        return hour >= NIGHT_START_HOUR || hour < MORNING_START_HOUR;
    }

    public synchronized static String formatDateTime(String dateTime) {
        try {
            // A string that doesn't match yyyy-MM-dd HH:mm:ss is returned unchanged after the
            // stack trace is printed.
            return TIME_FORMAT.format(DATE_TIME_FORMAT.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    public synchronized static String getWeekdayName(String date) {
        try {
            Date parsedTime = DATE_FORMAT.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedTime);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
            // seven-entry array from 0.
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            return WEEKDAY_NAMES[weekday -1];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public synchronized static String formatMonthDay(String date) {
        try {
            Date parsedTime = DATE_FORMAT.parse(date);
            // getMonth is zero-based, hence the +1; a date with month 03 and day 05 gives 3/5 with
            // no leading zeros.
            return (parsedTime.getMonth() + 1) + "/" + parsedTime.getDate();
        } catch (Exception e) {
        }
        return date;
    }

    public synchronized static boolean isTomorrow(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        return date.equals(DATE_FORMAT.format(getTomorrow()));
    }

    public synchronized static String getTodayString() {
        return DATE_FORMAT.format(getNow());
    }

}
