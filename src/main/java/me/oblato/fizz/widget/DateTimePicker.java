/*
 * Shows a bottom-sheet dialog with linked day, hour and minute wheels, preselects them from a
 * given Calendar, and passes the chosen wheel positions to a listener when the OK label is tapped.
 * The day position picks the hour list: position 0 starts with a label for the current hour, and
 * later days list 0 to 23. The day and hour positions together decide whether the minute wheel is
 * empty or filled from buildMinutes.
 */
package me.oblato.fizz.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import me.oblato.fizz.R;

public class DateTimePicker {

    private BottomSheetDialog dialog;
    /**
     * The OK handler calls this without a null check, so setListener must be called before the
     * user confirms.
     */
    private OnDateTimeSelectedListener listener;
    /**
     * Full minute list, loaded on first use by buildMinutes and reused after that.
     */
    private List<String> minutes;

    private List<String> hours;

    public DateTimePicker(Context context, Calendar current) {
        dialog = new BottomSheetDialog(context);
        View embedView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_date_time, null);
        WheelPicker day = (WheelPicker) embedView.findViewById(R.id.day);
        WheelPicker hour = (WheelPicker) embedView.findViewById(R.id.hour);
        WheelPicker minute = (WheelPicker) embedView.findViewById(R.id.minute);
        List<String> data = buildDays(context);
        day.setData(data);
        Calendar now = Calendar.getInstance();
        // Both offsets count from January 1 of now's year, because the loop adds each whole year's
        // length up to the target's year. For example, now is 31 December of a 365-day year (365)
        // and the target is 2 January next year: 2 + 365 = 367, which gives position 2.
        int dayOffset = now.get(Calendar.DAY_OF_YEAR);
        int targetDayOffset = current.get(Calendar.DAY_OF_YEAR);
        for (int year = now.get(Calendar.YEAR); year < current.get(Calendar.YEAR); year++) {
            targetDayOffset += new GregorianCalendar(year, Calendar.JANUARY, 1).getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        // Day position is the difference in days between the target and now, counted across year
        // ends, clamped at 0.
        // For example, today 100 and target 102 give position 2; a past target selects the first
        // day.
        int dayPosition = Math.max(0, targetDayOffset - dayOffset);
        day.setSelectedItemPosition(Math.max(dayPosition, 0));

        int hourPosition = current.get(Calendar.HOUR_OF_DAY);
        hour.setData(buildHours(dayPosition));

        // Today's list has the label at 0 and nowHour+1 at 1, so hour h sits at h - nowHour. Now
        // 14 and target 17 give 3, and past hours fall back to the label. Later days use the hour
        // itself as the position.
        if (dayPosition == 0) {
            hour.setSelectedItemPosition(Math.max(0, current.get(Calendar.HOUR_OF_DAY) - now.get(Calendar.HOUR_OF_DAY)));
        } else {
            hour.setSelectedItemPosition(hourPosition);
        }

        if (dayPosition == 0 && hour.getSelectedItemPosition() == 0) {
            minute.setData(Collections.emptyList());
        } else {
            List<String> minutes = buildMinutes(dayPosition, hourPosition, context);
            minute.setData(minutes);
            // Quarter index: minute 37 gives 2.
            int minuteIndex = current.get(Calendar.MINUTE) / 15;
            minute.setSelectedItemPosition(minute.getData().size() == 3 ? minuteIndex - 1 : minuteIndex);
        }

        day.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // A new day rebuilds its hour list, resets to the first hour and applies the
                // constructor's empty-or-filled minute rule again.
                hours = buildHours(position);
                hour.setData(hours);
                hour.setSelectedItemPosition(0);
                if (day.getCurrentItemPosition() == 0 && hour.getCurrentItemPosition() == 0) {
                    minute.setData(Collections.emptyList());
                } else {
                    minute.setData(buildMinutes(position, hour.getSelectedItemPosition(), context));
                    minute.setSelectedItemPosition(0);
                }
            }
        });

        hour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                if (day.getCurrentItemPosition() == 0 && position == 0) {
                    minute.setData(Collections.emptyList());
                } else {
                    minute.setData(buildMinutes(day.getCurrentItemPosition(), position, context));
                    minute.setSelectedItemPosition(0);
                }
            }
        });

        TextView ok = (TextView) embedView.findViewById(R.id.tv_ok);
        ok.setOnClickListener(view -> {
            // These are positions, not clock values: on day 0, hour position k means the current
            // hour plus k.
            int currentDay = day.getCurrentItemPosition();
            int currentHour = hour.getCurrentItemPosition();
            int currentMinute = minute.getCurrentItemPosition();
            // the three-entry minute list has no zero entry, so its positions are shifted by one
            if (minute.getData().size() == 3) {
                currentMinute++;
            }
            String dateText = data.get(currentDay);
            listener.onSelected(dateText, currentDay, currentHour, currentMinute);
            dialog.dismiss();
        });


        dialog.setContentView(embedView);
    }

    /**
     * For example, at 21:xx day 0 gives the label, "22" and "23"; at 23:xx it gives only the
     * label.
     */
    private List<String> buildHours(int dayOffset) {
        List<String> hours = new ArrayList<>();
        if (dayOffset == 0) {
            // build from current
            GregorianCalendar time = new GregorianCalendar();
            int currentHour = time.get(Calendar.HOUR_OF_DAY);
            hours.add("现在");
            for (int start = currentHour + 1; start < 24; start++) {
                hours.add(start + "");
            }
        } else {
            for (int start = 0; start < 24; start++) {
                hours.add(start + "");
            }
        }
        return hours;
    }

    /**
     * This shorter list is not cached, so the minutes field keeps the full list.
     */
    private List<String> buildMinutes(int dayOffset, int hourOffset, Context context) {
        Calendar c = Calendar.getInstance();
        // close to midnight, minute zero of the next day's first hour is left out
        if (dayOffset == 1 && hourOffset == 0 && c.get(Calendar.HOUR_OF_DAY) == 23 && c.get(Calendar.MINUTE) > 55) {
            return Arrays.asList(context.getResources().getStringArray(R.array.array_minute_no_zero));
        }

        // An empty cached list counts as a miss, and the resource is read again.
        if (minutes != null && minutes.size() > 0) {
            return minutes;
        }
        minutes = Arrays.asList(context.getResources().getStringArray(R.array.array_minute));
        return minutes;
    }

    private List<String> buildDays(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.array_day));
    }

    public void show() {
        dialog.show();
    }

    public void setListener(OnDateTimeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateTimeSelectedListener {
        /**
         * dayOffset, hour and minute are the wheel positions read in the OK handler.
         */
        void onSelected(String date, int dayOffset, int hour, int minute);
    }
}
