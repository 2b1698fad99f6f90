/*
 * Seeds favourites for foods 2 and 6, opens the favourites list from the recipe tab, and follows a
 * row into its detail screen. Un-favouriting there and coming back must drop the row from the
 * list. Removing and re-adding must leave it. The last test checks that favourite rows of one food
 * collapse to one entry in a HashSet.
 */
package com.lanbenia.baby.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.baby.fragment.RecipeMonthFragment;
import app.data.DatabaseManager;

import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.main.MainActivity;
import com.lanbenia.baby.model.BabyFood;
import com.lanbenia.baby.model.CollectionRecipe;
import com.lanbenia.baby.model.RecipeListDataInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The favourites list, and a recipe un-favourited in its detail screen leaving it. */
@RunWith(RobolectricTestRunner.class)
public class RecipeListActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        // Saved after reset and before the main screen starts, so the list loads both rows.
        save(2L);
        save(6L);
    }

    @Test
    public void unfavouritedRecipeLeavesTheList() {
        RecipeListActivity list = openFavourites();
        // listType 1 is the favourites mode, titled 我的收藏.
        assertEquals(1, list.listType);
        assertEquals("我的收藏", list.binding.actionBarTitle.getText().toString());
        assertEquals(Arrays.asList("南瓜泥", "蛋黄泥"), names(list));

        // The first row is 南瓜泥. After un-favouriting it and going back, idle lets the list refresh
        // so only 蛋黄泥 remains.
        RecipeDetailActivity detail = openRow(list);
        TestSupport.tap(detail.binding.checkbox);
        detail.onBackPressed();
        TestSupport.idle();
        assertEquals(Arrays.asList("蛋黄泥"), names(list));
    }

    /** Removed then added again in the detail screen reports no removal. */
    @Test
    public void reAddedRecipeStaysInTheList() {
        RecipeListActivity list = openFavourites();
        RecipeDetailActivity detail = openRow(list);
        TestSupport.tap(detail.binding.checkbox);
        TestSupport.tap(detail.binding.checkbox);
        detail.onBackPressed();
        TestSupport.idle();
        assertEquals(Arrays.asList("南瓜泥", "蛋黄泥"), names(list));
    }

    /** Favourites of one recipe are one entry in a hash set, whatever their row ids. */
    @Test
    public void favouritesOfOneRecipeAreOneEntry() {
        // A second row for food 2 makes three rows. A set size of 2 means equals and hashCode
        // treat the two food-2 rows as equal despite their different ids.
        save(2L);
        assertEquals(2, new HashSet<>(DatabaseManager.getInstance().getSecondaryDao().getCollectionRecipeDao().loadAll()).size());
    }

    private static RecipeListActivity openFavourites() {
        MainActivity main = TestSupport.startMain();
        // "f0" is the recipe tab's page in the main pager.
        RecipeMonthFragment tab = (RecipeMonthFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        TestSupport.tap(tab.binding.icon);
        return TestSupport.next(main, RecipeListActivity.class);
    }

    private static RecipeDetailActivity openRow(RecipeListActivity list) {
        // getChildAt(0) is the first child view on screen, which is row 0 while the list is at the
        // top.
        TestSupport.tap(list.binding.list.getChildAt(0));
        RecipeDetailActivity detail = TestSupport.next(list, RecipeDetailActivity.class);
        // Opened from the favourites, the detail checkbox must start checked.
        assertTrue(detail.binding.checkbox.isChecked());
        return detail;
    }

    private static List<String> names(RecipeListActivity list) {
        List<String> names = new ArrayList<>();
        for (RecipeListDataInterface item : list.adapter.getData()) names.add(item.getName());
        return names;
    }

    private static void save(long foodId) {
        // Copies the food's fields into a new row with a null id, so the dao assigns one.
        BabyFood food = DatabaseManager.getInstance().getBabyDao().getBabyFoodDao().load(foodId);
        DatabaseManager.getInstance().getSecondaryDao().getCollectionRecipeDao().insert(new CollectionRecipe(null,
                foodId, food.getName(), food.getIngredient(), food.getPractice(), food.getPrompt(), food.getMonth(), food.getPicName()));
    }
}
