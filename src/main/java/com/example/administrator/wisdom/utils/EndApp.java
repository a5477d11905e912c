/*
 * Keeps one shared list of activities. addActivity appends, duplicates included, and the shown
 * code never removes an entry, so each added activity stays referenced.
 */
package com.example.administrator.wisdom.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that register themselves when created.
 */
public class EndApp {
    private static final EndApp instance = new EndApp();
    private final List<Activity> activities = new ArrayList<>();

    public static EndApp getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
