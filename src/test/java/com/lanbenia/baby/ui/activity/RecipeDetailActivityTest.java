/*
 * Opens the recipe detail screen for food 2 from the content database and checks its title and
 * three text fields. It then toggles the favourite checkbox, counting matching rows in the
 * secondary database and reading the toast text. The second test starts from a saved favourite and
 * checks that remove, add, remove leaves no row.
 */
package com.lanbenia.baby.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.data.DatabaseManager;

import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.greendao.CollectionRecipeDao;
import com.lanbenia.baby.model.CollectionRecipe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A recipe's details and its favourite toggle. */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void showsRecipeAndTogglesFavourite() {
        RecipeDetailActivity detail = open(2L);
        assertEquals("南瓜泥", detail.binding.actionBarTitle.getText().toString());
        assertEquals("每次只添加一种新食物。", detail.binding.text1.getText().toString());
        assertEquals("南瓜50克", detail.binding.text2.getText().toString());
        assertEquals("南瓜去皮切块，蒸熟后压成细泥。", detail.binding.text3.getText().toString());

        // Each tap writes at once: checking adds one row and shows 已收藏, unchecking deletes it and
        // shows 已取消收藏.
        TestSupport.tap(detail.binding.checkbox);
        assertEquals(1, saved(2L));
        assertEquals("已收藏", toast());
        TestSupport.tap(detail.binding.checkbox);
        assertEquals(0, saved(2L));
        assertEquals("已取消收藏", toast());
    }

    @Test
    public void removeAfterReAddOfALoadedFavouriteLeavesNone() {
        // Saved before the screen opens, so the checkbox starts checked.
        CollectionRecipe recipe = new CollectionRecipe();
        recipe.setFood_id(2L);
        DatabaseManager.getInstance().getSecondaryDao().getCollectionRecipeDao().insert(recipe);
        RecipeDetailActivity detail = open(2L);
        // The three taps remove, re-add and remove. The count must reach 0, so the last removal
        // has to delete the row the re-add created, not only the one loaded at start.
        TestSupport.tap(detail.binding.checkbox);
        TestSupport.tap(detail.binding.checkbox);
        TestSupport.tap(detail.binding.checkbox);
        assertEquals(0, saved(2L));
    }

    private static RecipeDetailActivity open(long foodId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity.class)
                .putExtra("RECIPE_DATA", DatabaseManager.getInstance().getBabyDao().getBabyFoodDao().load(foodId));
        RecipeDetailActivity detail = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();
        TestSupport.idle();
        return detail;
    }

    /**
     * Counts rows for the food id, so a duplicate favourite would show as 2.
     */
    private static long saved(long foodId) {
        return DatabaseManager.getInstance().getSecondaryDao().getCollectionRecipeDao().queryBuilder()
                .where(CollectionRecipeDao.Properties.Food_id.eq(foodId)).count();
    }

    private static String toast() {
        // Reads the message view of the latest toast, which needs a toast built with a view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }
}
