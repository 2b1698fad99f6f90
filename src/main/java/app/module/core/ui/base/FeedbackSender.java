/*
 * Submits the message text with the contact address through the app's data layer, then turns the
 * string reply into a boolean for the caller.
 */
package app.module.core.ui.base;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.data.AppUtils;

import com.lanbenia.baby.callback.ResultCallback;

/**
 * Sends feedback with the user's email and reports success or failure on the main thread.
 */
public class FeedbackSender {

    public interface ResultListener {
        void onResult(boolean success);
    }

    public static void send(Context context, String email, String message, ResultListener listener) {
        // The handler is bound to the main looper, so the listener runs on the UI thread whatever
        // thread delivers the callback.
        Handler handler = new Handler(context.getMainLooper());
        AppUtils.submitFeedbackWithContact(message, email, new ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                // Any non-empty reply counts as success. A null or empty reply is a failure.
                boolean success = !TextUtils.isEmpty(data);
                handler.post(() -> listener.onResult(success));
            }
        });
    }
}
