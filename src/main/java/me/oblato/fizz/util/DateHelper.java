/*
 * Wraps a GregorianCalendar whose time is fixed at construction: the current time, a
 * year/month/day, or Unix seconds. It exposes date fields, pattern formatting and the time in
 * seconds. formatWithStrategy measures how many seconds lie between the stored time and now and
 * passes that to a TimeFormatStrategy. RelativeTimeFormatter turns that gap into relative text in
 * Chinese. All fields use the default time zone and locale.
 */
package me.oblato.fizz.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateHelper {

    Calendar calendar;

    public DateHelper() {
        calendar = new GregorianCalendar();
        calendar.setTime(new Date());
    }

    /**
     * month is zero-based, as Calendar expects, but getMonth() adds 1. So a month of 0 here is
     * read back as 1.
     */
    public DateHelper(int year, int month, int day) {
        calendar = new GregorianCalendar(year, month, day);
    }

    /**
     * The multiplication is done in long, so it cannot overflow for any realistic seconds value.
     */
    public DateHelper(long timeInSeconds) {
        calendar = new GregorianCalendar();
        calendar.setTime(new Date(timeInSeconds * 1000));
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public String format2(String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(calendar.getTime());
    }

    public int getMonth() {
        // Calendar.MONTH is zero-based, so 1 is added to give months 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public long getTimeInSeconds() {
        // Integer division drops the milliseconds, for example 1500999 ms becomes 1500 s.
        return calendar.getTime().getTime() / 1000;
    }

    public String formatWithStrategy(TimeFormatStrategy strategy) {
        // A positive gap means the stored time is in the past, and a negative gap means it is in
        // the future.
        long seconds = (System.currentTimeMillis() - calendar.getTime().getTime()) / 1000;
        return strategy.format3(this, seconds);
    }

    public static interface TimeFormatStrategy {
        String format3(DateHelper date, long subSeconds);
    }

    public static class RelativeTimeFormatter implements TimeFormatStrategy {

        /**
         * The fallback pattern is used once none of the relative rules apply. It defaults to
         * "MM-dd".
         */
        private String pattern;

        public RelativeTimeFormatter() {
            this("MM-dd");
        }

        public RelativeTimeFormatter(String pattern) {
            this.pattern = pattern;
        }

        /**
         * The rules are tried in order. Under 60 s gives seconds; under an hour gives whole
         * minutes; under 2 days gives hours, but only when today's day-of-month equals the date's;
         * under 3 days gives 昨天 with HH:mm when the date plus one day lands on today's
         * day-of-month; under 4 days gives 前天 with HH:mm for plus two days; otherwise the pattern
         * is used. Only the day-of-month is compared. For example, 5400 s on the same day gives
         * "1小时前".
         */
        @Override
        public String format3(DateHelper date, long subSeconds) {
            if (subSeconds >= 0) {
                return subSeconds / 60 < 1 ? subSeconds + "秒前" :
                        (subSeconds / 3600 < 1 ? subSeconds / 60 + "分钟前" :
                                (subSeconds / (24 * 3600) < 2 &&
                                        new DateHelper().getDayOfMonth() == date.getDayOfMonth() ?
                                        subSeconds / 3600 + "小时前" :
                                        (subSeconds / (24 * 3600) < 3 &&
                                                new DateHelper().getDayOfMonth() == new DateHelper(date.getTimeInSeconds() + 24 * 3600).getDayOfMonth() ?
                                                "昨天" + date.format2("HH:mm") :
                                                (subSeconds / (24 * 3600) < 4 &&
                                                        new DateHelper().getDayOfMonth() == new DateHelper(date.getTimeInSeconds() + 48 * 3600).getDayOfMonth() ?
                                                        "前天" + date.format2("HH:mm") :
                                                        date.format2(this.pattern)))));
            } else {
                // Future times mirror the past rules with "明天"/"后天".
                subSeconds = -subSeconds;
                // For example, a gap of -150 s is flipped to 150, which gives "2分钟后".
                return subSeconds / 60 < 1 ? subSeconds + "秒后" :
                        (subSeconds / 3600 < 1 ? subSeconds / 60 + "分钟后" :
                                (subSeconds / (24 * 3600) < 2 &&
                                        new DateHelper().getDayOfMonth() == date.getDayOfMonth() ?
                                        subSeconds / 3600 + "小时后" :
                                        (subSeconds / (24 * 3600) < 3 &&
                                                new DateHelper().getDayOfMonth() == new DateHelper(date.getTimeInSeconds() - 24 * 3600).getDayOfMonth() ?
                                                "明天" + date.format2("HH:mm") :
                                                (subSeconds / (24 * 3600) < 4 &&
                                                        new DateHelper().getDayOfMonth() == new DateHelper(date.getTimeInSeconds() - 48 * 3600).getDayOfMonth() ?
                                                        "后天" + date.format2("HH:mm") :
                                                        date.format2(this.pattern)))));
            }
        }
    }
}
