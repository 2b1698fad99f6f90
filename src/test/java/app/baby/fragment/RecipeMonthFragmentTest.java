/*
 * Starts MainActivity, whose default tab holds the recipe month grid under tag f0, and checks the
 * visible month titles and each item's picture name. It then taps the second month to start
 * RecipeListActivity and that list's second row to start RecipeDetailActivity. Each started
 * activity is built from the recorded intent by TestSupport.next and read through its binding.
 */
package app.baby.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.baby.R;
import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.main.MainActivity;
import com.lanbenia.baby.ui.activity.RecipeDetailActivity;
import com.lanbenia.baby.ui.activity.RecipeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The month grid opens a month's recipes, a row opens the recipe. */
@RunWith(RobolectricTestRunner.class)
public class RecipeMonthFragmentTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void monthOpensItsRecipesAndRowOpensRecipe() {
        MainActivity main = TestSupport.startMain();
        RecyclerView months = main.findViewById(R.id.recy_recipe);
        // Titles are read from laid-out children, so this is what the grid shows, in layout order.
        assertEquals(Arrays.asList("4个月", "6个月", "7-8个月", "11-12个月"), titles(months));
        RecipeMonthFragment tab = (RecipeMonthFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        List<String> pics = new ArrayList<>();
        // Picture names come from the adapter items rather than views, one per month, in the same
        // order as the titles.
        for (int i = 0; i < 4; i++) pics.add(tab.monthAdapter.getItem(i).getPicName());
        assertEquals(Arrays.asList("food_1.png", "food_3.png", "food_6.png", "food_8.png"), pics);

        // Child 1 is the second laid-out cell, the second month, since the grid is unscrolled.
        TestSupport.tap(months.getChildAt(1));
        RecipeListActivity list = TestSupport.next(main, RecipeListActivity.class);
        assertEquals(0, list.listType);
        // The list shows the recipes of the tapped month only, three rows in this order.
        assertEquals(Arrays.asList("胡萝卜泥", "苹果泥", "土豆泥"), titles(list.binding.list));

        TestSupport.tap(list.binding.list.getChildAt(1));
        RecipeDetailActivity detail = TestSupport.next(list, RecipeDetailActivity.class);
        // The detail's title bar carries the name of the row tapped, the second of the list.
        assertEquals("苹果泥", detail.binding.actionBarTitle.getText().toString());
    }

    /**
     * Counts getChildCount, the attached views, not the adapter's items, so rows off screen would
     * be missed.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        return out;
    }
}
