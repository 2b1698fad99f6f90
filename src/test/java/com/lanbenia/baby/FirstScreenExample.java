/*
 * Starts the app as the other tests do, after resetting static state, and prints to standard
 * output the labels of the main tab bar, marking the selected tab with a star. It then prints the
 * title of each recipe month shown on the first screen. It asserts nothing.
 */
package com.lanbenia.baby;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.baby.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start example: starts InitApp and MainActivity under Robolectric and prints what the
 * first screen shows. Run it with `mvn -B -q test -Dtest=FirstScreenExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstScreenExample {

    @Test
    public void printFirstScreen() {
        TestSupport.reset();
        MainActivity activity = TestSupport.startMain();
        RadioGroup tabs = activity.findViewById(R.id.mainRg);
        // Each tab's label follows in bar order, with a star after the checked one, for example
        // "Tabs: A* B C".
        StringBuilder out = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            out.append(' ').append(tab.getText()).append(tab.isChecked() ? "*" : "");
        }
        out.append("\nRecipe months:");
        RecyclerView list = activity.findViewById(R.id.recy_recipe);
        // Only laid-out children are printed, so months scrolled off screen would not appear.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            out.append("\n  ").append(title.getText());
        }
        // Printed once as a single block so the output stays together in the test log.
        System.out.println(out);
    }
}
