/*
 * Stand-in for Android-PickerView's TimePickerView, written from this app's calls; not the
 * library's code. show() opens a plain dialog with a NumberPicker for each shown field (starting
 * at the current time); its submit button, or returnData(), calls onTimeSelect with the date.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * In the library's TimePickerView the day wheel narrows to the chosen month, but each wheel here
 * keeps a fixed range, so returnData clamps the day instead: day 31 in February 2023 gives 28
 * February. returnData here also closes the dialog and passes a null view.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final OnTimeSelectListener listener;
    private final AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          String submitText, String cancelText) {
        this.listener = listener;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setMinValue(MIN[i]);
            pickers[i].setMaxValue(MAX[i]);
            if (type[i]) {
                row.addView(pickers[i]);
                if (labels != null) {
                    TextView label = new TextView(context);
                    label.setText(labels[i]);
                    row.addView(label);
                }
            }
        }
        setDate(Calendar.getInstance());
        dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        returnData();
                    }
                })
                .setNegativeButton(cancelText, null)
                .create();
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i].setValue(date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    public void show() {
        dialog.show();
    }

    /** Confirms the picked time: closes the picker and calls onTimeSelect. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        int day = Math.min(pickers[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, day,
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        dialog.dismiss();
        listener.onTimeSelect(calendar.getTime(), null);
    }
}
