/*
 * Read-only text view of a recipe, implemented by BabyFood and CollectionRecipe, so code can read
 * either type through one interface.
 */
package com.lanbenia.baby.model;

public interface RecipeListDataInterface {
    public String getIngredient();

    public String getMonth();

    public String getName();

    public String getPicName();

    public String getPractice();

    public String getPrompt();
}
