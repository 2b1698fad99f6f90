/*
 * Plain JUnit with no Robolectric runner: checks the analytics event names looked up by category
 * for exams and practice, including categories with no name, which give null. It then drives
 * isFastClick through the static lastClickTime to check the 500 ms guard.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Event names by category, and the 500 ms double-tap guard. */
public class AppUtilsTest {

    @Test
    public void eventNamesAndFastClickWindow() {
        assertEquals("um_event_exam_action", AppUtils.getExamEventName("动作发展与听觉"));
        assertEquals("um_event_practice_language", AppUtils.getPracticeEventName("语言发展"));
        assertEquals("um_event_exam_body_coordinate", AppUtils.getExamEventName("身体协调"));
        // The same category can have an exam name and no practice name.
        assertNull(AppUtils.getPracticeEventName("身体协调"));
        assertNull(AppUtils.getExamEventName("其他"));

        // From 0 the first call is not fast and records the current time, so an immediate second
        // call falls inside the window.
        AppUtils.lastClickTime = 0;
        assertFalse(AppUtils.isFastClick());
        assertTrue(AppUtils.isFastClick());
        // 600 ms ago is past the 500 ms window, so the next call is allowed and again starts a
        // fresh window.
        AppUtils.lastClickTime = System.currentTimeMillis() - 600;
        assertFalse(AppUtils.isFastClick());
        assertTrue(AppUtils.isFastClick());
    }
}
