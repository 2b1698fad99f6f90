/*
 * Starts the app after a reset and checks the main screen. The content database file must already
 * exist, the month list and the tab pager must each hold four items, the tab buttons and pager
 * pages must stay in step both ways, and back must finish the screen.
 */
package com.lanbenia.baby.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first start copies the content database and shows the four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void startShowsFourTabsInStepWithTheButtons() {
        Context app = RuntimeEnvironment.getApplication();
        // This is checked before the main screen starts, so the file must already be in place once
        // reset has run.
        assertTrue(app.getDatabasePath("v1_baby.db").isFile());

        MainActivity activity = TestSupport.startMain();
        RecyclerView months = activity.findViewById(R.id.recy_recipe);
        assertEquals(4, months.getAdapter().getItemCount());
        assertEquals(4, activity.viewPager.getAdapter().getItemCount());

        RadioGroup tabs = activity.findViewById(R.id.mainRg);
        // Checking the training button must move the pager to page 2.
        tabs.check(R.id.mainRbTraining);
        assertEquals(2, activity.viewPager.getCurrentItem());
        // Moving the pager to page 3 must check the data button. Idle lets the page-change
        // callback run before the check.
        activity.viewPager.setCurrentItem(3);
        TestSupport.idle();
        assertEquals(R.id.mainRbData, tabs.getCheckedRadioButtonId());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
