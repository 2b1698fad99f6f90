/*
 * Static helpers shared across the app: URIs for bundled food images, dialog show and dismiss that
 * tolerate null, feedback submission, mapping test and course text to analytics event names, and
 * click debouncing. Feedback posts a form built from the message, device details and the package
 * version to a configurable URL through the shared HttpManager client. isFastClick keeps its last
 * accepted time in a static field, so every caller shares one 500 ms window.
 */
package app.data;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.lanbenia.baby.InitApp;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import com.lanbenia.baby.callback.ResultCallback;

import java.io.IOException;

public class AppUtils {

    /**
     * Time in ms of the last click isFastClick accepted; it starts at 0, so the first click always
     * passes, and it is shared by all callers.
     */
    public static long lastClickTime;
    /**
     * Package version name, read again on each feedback submission; it keeps its previous value if
     * the lookup fails.
     */
    public static String appVersion;

    /**
     * Points at an image bundled under the assets food_img folder; imageName is appended as is,
     * without encoding.
     */
    public static Uri getFoodImageUri(String imageName) {
        return Uri.parse("file:///android_asset/food_img/" + imageName);
    }

    /**
     * Does nothing for null or a dialog already hidden, so it can be called repeatedly.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing for null or a dialog already on screen, so repeated calls don't show it twice.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 反馈
     */
    public static void submitFeedback(String content, ResultCallback<String> callback) {
        // Sends an empty contact string so the user_contact form field is still present.
        submitFeedbackWithContact(content, "", callback);
    }

    /**
     * 反馈带用户联系方式
     */
    public static void submitFeedbackWithContact(String content, String userContact, ResultCallback<String> callback) {
        // Null or empty content returns early without calling the callback, so the caller gets no
        // result at all.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // A NameNotFoundException here is only logged, and the form is still built with whatever
        // appVersion holds.
        try {
            Application application = Utils.getApp();
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            if (packageInfo != null)
                appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Supplies the sys_version and sys_platform fields of the form.
        RomUtils.RomInfo sysInfo = RomUtils.getRomInfo();

        FormBody body = new FormBody.Builder()
                .add("app_id", InitApp.getAppContext().getPackageName())//应用包名
                .add("app_version", appVersion)//APP版本号
                .add("report_text", content)//反馈内容
                .add("user_contact", userContact)//联系方式
                .add("device_id", DeviceUtils.getUniqueDeviceId())//唯一设备ID
                .add("device_mode", DeviceUtils.getModel())//设备型号
                .add("sys_name", "Android")//操作系统名称
                .add("sys_version", sysInfo.getVersion())//操作系统版本
                .add("sys_platform", sysInfo.getName())//操作系统所对应平台
                .build();
        // The endpoint can be overridden with the baby.feedback.url system property; otherwise the
        // default URL is used.
        Request request = new Request.Builder()
                .url(System.getProperty("baby.feedback.url", "https://data.report.example/feedback/api/report/"))
                .post(body)
                .build();

        // Both outcomes call onSuccess: a response gives "反馈完成", a network failure gives "" and
        // its own toast. Callers tell the two apart by the empty result.
        HttpManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            // OkHttp runs both callbacks on its own worker thread, not the main thread, so callers
            // must switch threads before touching views.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closes the response without reading it, so any HTTP status, error codes
                // included, counts as a completed submission.
                response.close();
                ToastUtils.showShort("反馈完成");
                if (callback != null) {
                    callback.onSuccess("反馈完成");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort("反馈失败");
                if (callback != null) {
                    callback.onSuccess("");
                }
            }
        });
    }

    /**
     * Returns the event for the first keyword found in testItem, checked top to bottom; e.g.
     * "听觉测试" gives um_event_exam_auditory. Returns null when no keyword matches; testItem must not
     * be null.
     */
    public static String getExamEventName(String testItem) {
        if (testItem.contains("动作发展")) {
            return "um_event_exam_action";
        }
        if (testItem.contains("听觉")) {
            return "um_event_exam_auditory";
        }
        if (testItem.contains("视觉")) {
            return "um_event_exam_vision";
        }
        if (testItem.contains("触觉")) {
            return "um_event_exam_touch";
        }
        if (testItem.contains("肌肉关节觉")) {
            return "um_event_exam_muscle";
        }
        if (testItem.contains("前庭觉")) {
            return "um_event_exam_antecourt";
        }
        if (testItem.contains("感觉情绪")) {
            return "um_event_exam_feeling";
        }
        if (testItem.contains("认知发展")) {
            return "um_event_exam_cognize";
        }
        if (testItem.contains("计划动作能力")) {
            return "um_event_exam_plan_action";
        }
        if (testItem.contains("语言发展")) {
            return "um_event_exam_language";
        }
        if (testItem.contains("两侧协调能力")) {
            return "um_event_exam_coordinate";
        }
        if (testItem.contains("身体协调")) {
            return "um_event_exam_body_coordinate";
        }
        if (testItem.contains("高级感统")) {
            return "um_event_exam_high_sensory";
        }
        return null;
    }

    /**
     * Same first-match lookup as getExamEventName over its first eleven keywords; text containing
     * only 身体协调 or 高级感统 yields null here.
     */
    public static String getPracticeEventName(String courseCategory) {
        if (courseCategory.contains("动作发展")) {
            return "um_event_practice_action";
        }
        if (courseCategory.contains("听觉")) {
            return "um_event_practice_auditory";
        }
        if (courseCategory.contains("视觉")) {
            return "um_event_practice_vision";
        }
        if (courseCategory.contains("触觉")) {
            return "um_event_practice_touch";
        }
        if (courseCategory.contains("肌肉关节觉")) {
            return "um_event_practice_muscle";
        }
        if (courseCategory.contains("前庭觉")) {
            return "um_event_practice_antecourt";
        }
        if (courseCategory.contains("感觉情绪")) {
            return "um_event_practice_feeling";
        }
        if (courseCategory.contains("认知发展")) {
            return "um_event_practice_cognize";
        }
        if (courseCategory.contains("计划动作能力")) {
            return "um_event_practice_plan_action";
        }
        if (courseCategory.contains("语言发展")) {
            return "um_event_practice_language";
        }
        if (courseCategory.contains("两侧协调能力")) {
            return "um_event_practice_coordinate";
        }
        return null;
    }

    /**
     * True means the click came under 500 ms after the last accepted one; only accepted clicks
     * move lastClickTime. E.g. accepted at 1000, a click at 1300 is fast (300), and one at 1600 is
     * accepted (600) because the dropped 1300 click did not restart the window.
     */
    public static boolean isFastClick() {
        boolean result;
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - lastClickTime;
        long minInterval = 500;
        // Math.abs also makes a clock set back by less than 500 ms count as a fast click.
        if (Math.abs(elapsed) < minInterval) {
            result = true;
        } else {
            result = false;
            lastClickTime = System.currentTimeMillis();
        }
        return result;
    }
}
