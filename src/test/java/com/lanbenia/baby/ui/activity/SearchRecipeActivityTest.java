/*
 * Opens recipe search from the recipe tab. It checks results for a name match, a blank query and
 * an ingredient match, using both the search icon and the keyboard search action.
 */
package com.lanbenia.baby.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;

import app.baby.fragment.RecipeMonthFragment;

import com.lanbenia.baby.TestSupport;
import com.lanbenia.baby.main.MainActivity;
import com.lanbenia.baby.model.BabyFood;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Recipe search by name or ingredient, from the icon and the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class SearchRecipeActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void searchesNameOrIngredientButNotBlank() {
        MainActivity main = TestSupport.startMain();
        TestSupport.tap(((RecipeMonthFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).binding.frame);
        SearchRecipeActivity search = TestSupport.next(main, SearchRecipeActivity.class);

        // "粥" matches three recipes by name.
        search.binding.input.setText("粥");
        TestSupport.tap(search.binding.image);
        assertEquals(Arrays.asList("青菜粥", "鸡肉蔬菜粥", "小米南瓜粥"), names(search));

        // A blank query, whether from the icon or the keyboard, keeps the previous three results
        // and starts no refresh.
        search.binding.input.setText("  ");
        TestSupport.tap(search.binding.image);
        // onEditorAction with IME_ACTION_SEARCH simulates pressing the keyboard's search key.
        search.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals(3, names(search).size());
        assertFalse(search.binding.refresh.isRefreshing());

        // 蛋黄泥 has no 鸡蛋 in its name, so it can only match by ingredient; 番茄鸡蛋面 matches by name.
        search.binding.input.setText("鸡蛋");
        search.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idle();
        assertEquals(Arrays.asList("蛋黄泥", "番茄鸡蛋面"), names(search));
    }

    private static List<String> names(SearchRecipeActivity search) {
        List<String> names = new ArrayList<>();
        for (BabyFood food : search.adapter.getData()) names.add(food.getName());
        return names;
    }
}
