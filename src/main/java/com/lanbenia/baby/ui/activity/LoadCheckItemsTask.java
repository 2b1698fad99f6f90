/*
 * Reads, off the UI thread, the check ids linked to the activity's babyTypeId into the list that
 * loadBabyType passed in. It then posts ShowCheckListTask to the UI thread, so loadChecks runs
 * there with the filled list.
 */
package com.lanbenia.baby.ui.activity;

import android.database.Cursor;

import app.data.DatabaseManager;

import java.util.List;

// 在后台读取指定类型的测评项id
public class LoadCheckItemsTask implements Runnable {
    public final CheckActivity activity;
    public final List<Integer> list;

    public LoadCheckItemsTask(final CheckActivity activity, List<Integer> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        String sql = "SELECT check_item_id FROM portal_type2check WHERE type_id = ?";
        // The type id is bound as a string argument of the query.
        Cursor cursor = DatabaseManager.getInstance().getBabyDao().getDatabase().rawQuery(sql, new String[]{ "" + activity.babyTypeId });
        try {
            if (cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndex("check_item_id");
                    // Each id is read as text and parsed to an Integer.
                    list.add(Integer.valueOf(cursor.getString(columnIndex)));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        // Posting to one of the activity's views hands control back to the UI thread.
        activity.binding.contentLayout.post(new ShowCheckListTask(this));
    }
}
