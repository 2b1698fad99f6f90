/*
 * Drives MainActivity under Robolectric and reads analytics events back from the log tag
 * "Analytics", so the test relies on each event name being logged there.
 */
package app.baby.fragment;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** A recipe month tap and a practice type tap are reported to analytics. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void monthAndPracticeTypeTapsAreReported() {
        MainActivity main = TestSupport.startMain();
        // The first recipe row is expected to report the four-month event, so reordering that list
        // changes which event this tap sends.
        TestSupport.tap(((RecyclerView) main.findViewById(R.id.recy_recipe)).getChildAt(0));
        TestSupport.tap(main.findViewById(R.id.mainRbTraining));
        // "f2" is the tag under which the practice tab's fragment is found once the radio button
        // has switched tabs.
        TrainingFragment practice = (TrainingFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        TestSupport.tap(practice.binding.firstList.getChildAt(1));
        List<String> events = new ArrayList<>();
        // Collecting every message lets the assertion text print the full event list when an
        // expected name is missing.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) events.add(item.msg);
        assertTrue(events.toString(), events.contains("um_event_recipe_4months"));
        assertTrue(events.toString(), events.contains("um_event_practice_vision"));
    }
}
