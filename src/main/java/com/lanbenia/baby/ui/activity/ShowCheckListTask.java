/*
 * Runs on the UI thread after LoadCheckItemsTask and passes its filled id list to
 * CheckActivity.loadChecks.
 */
package com.lanbenia.baby.ui.activity;

public class ShowCheckListTask implements Runnable {
    public final LoadCheckItemsTask loadTask;

    public ShowCheckListTask(final LoadCheckItemsTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        // 在主线程加载测评项
        loadTask.activity.loadChecks(loadTask.list);
    }
}
