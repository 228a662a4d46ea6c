/*
 * Static helpers that build display strings: discount labels, Chinese numerals for tens, dates
 * from Unix seconds through DateHelper, ages, and space-joined lists.
 */
package me.oblato.fizz.util;

import java.util.List;

public class TextFormatter {

    /**
     * Integer division drops the fraction, so 85 gives "8折". formatDiscount handles the half
     * steps.
     */
    public static String discountLabel(int discountPercent) {
        if (discountPercent == 100) {
            return "无折扣";
        }
        return discountPercent / 10 + "折";
    }

    /** 80 gives "8折", 85 "8.5折", 100 "无折扣". */
    public static String formatDiscount(int discountPercent) {
        return discountPercent % 10 == 0 ? discountLabel(discountPercent) : discountPercent / 10f + "折";
    }

    /**
     * The index is x/10-1. Values 10 to 19 map to the first entry and 100 to the last. x must be
     * between 10 and 109, or the index falls outside the array.
     */
    public static String chineseDigit(int x) {
        String[] numbers = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "不打折"};
        return numbers[x / 10 - 1];
    }

    public static String formatRelativeTime(long timeInSeconds) {
        return new DateHelper(timeInSeconds)
                .formatWithStrategy(new DateHelper.RelativeTimeFormatter());
    }

    public static String formatDate(long timeInSeconds) {
        return new DateHelper(timeInSeconds)
                .format2("yyyy-MM-dd");
    }

    public static String formatMonthDayTime(long timeInSeconds) {
        return new DateHelper(timeInSeconds)
                .format2("MM-dd HH:mm");
    }

    public static String formatChineseMonthDayTime(long timeInSeconds) {
        return new DateHelper(timeInSeconds)
                .format2("M月dd HH:mm");
    }

    public static String formatShortDateTime(long timeInSeconds) {
        return new DateHelper(timeInSeconds)
                .formatWithStrategy(new DateHelper.RelativeTimeFormatter("MM-dd HH:mm"));
    }

    /**
     * The year difference is reduced by one when this year's birthday month or day has not been
     * reached yet. For example, 30 years apart, with today in month 3 and the birthday in month 5,
     * gives 29. A difference of zero returns 0 directly.
     */
    public static int calculateAge(long birthdayTimestamp) {
        DateHelper today = new DateHelper();
        DateHelper birthday = new DateHelper(birthdayTimestamp);
        int diff = today.getYear() - birthday.getYear();
        return diff == 0 ? 0 : today.getMonth() < birthday.getMonth() ? --diff :
                ((today.getMonth() == birthday.getMonth()) && today.getDayOfMonth() < birthday.getDayOfMonth()) ? --diff : diff;
    }

    /**
     * Every tag is prefixed with " #", so ["a","b"] gives " #a #b" with a leading space. A null or
     * empty list gives "".
     */
    public static String joinHashTags(List<String> tags) {
        StringBuilder sb = new StringBuilder();
        if (tags == null || tags.size() <= 0) {
            return sb.toString();
        }
        for (String tag : tags) {
            sb.append(" #").append(tag);
        }
        return sb.toString();
    }

    /**
     * Every item is prefixed with a space, so the result starts with one. A null or empty list
     * gives "".
     */
    public static String joinWithSpaces(List<String> strings) {
        StringBuilder sb = new StringBuilder();
        if (strings == null || strings.size() <= 0) {
            return sb.toString();
        }
        for (String s : strings) {
            sb.append(" ").append(s);
        }
        return sb.toString();
    }

}
