/*
 * Saved copy of a recipe: its own row id, a food_id for the food it holds, and the same six text
 * fields as BabyFood. It is exposed through RecipeListDataInterface and is parcelable. equals and
 * hashCode use food_id only, so a contains or set lookup finds a saved entry by its food
 * regardless of row id. The parcel order is two nullable Longs followed by six strings.
 */
package com.lanbenia.baby.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionRecipe implements Parcelable, RecipeListDataInterface {
    public static final Creator<CollectionRecipe> CREATOR = new Creator<CollectionRecipe>() {
        @Override
        public CollectionRecipe createFromParcel(Parcel source) {
            return new CollectionRecipe(source);
        }

        @Override
        public CollectionRecipe[] newArray(int size) {
            return new CollectionRecipe[size];
        }
    };
    /**
     * Both ids are public fields and also have getters and setters, so either route changes them.
     */
    public Long id;
    public Long food_id;
    private String name;
    private String ingredient;
    private String practice;
    private String prompt;
    private String month;
    private String picName;

    public CollectionRecipe(Long id, Long food_id, String name, String ingredient,
            String practice, String prompt, String month, String picName) {
        this.id = id;
        this.food_id = food_id;
        this.name = name;
        this.ingredient = ingredient;
        this.practice = practice;
        this.prompt = prompt;
        this.month = month;
        this.picName = picName;
    }

    public CollectionRecipe() {
    }

    /**
     * Must mirror writeToParcel: id, food_id, then name, ingredient, practice, prompt, month,
     * picName.
     */
    public CollectionRecipe(Parcel source) {
        id = (Long) source.readValue(Long.class.getClassLoader());
        food_id = (Long) source.readValue(Long.class.getClassLoader());
        name = source.readString();
        ingredient = source.readString();
        practice = source.readString();
        prompt = source.readString();
        month = source.readString();
        picName = source.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // A BabyFood whose id matches food_id is still unequal, because the classes differ.
        if (obj == null || getClass() != obj.getClass()) return false;
        CollectionRecipe recipe = (CollectionRecipe) obj;
        // Two saved recipes are equal when they hold the same food, whatever their own row ids; a
        // null food_id in this object throws.
        return this.food_id.equals(recipe.getFood_id());
    }

    public Long getFood_id() {
        return this.food_id;
    }

    public Long getId() {
        return this.id;
    }

    @Override
    public String getIngredient() {
        return this.ingredient;
    }

    @Override
    public String getMonth() {
        return this.month;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getPicName() {
        return this.picName;
    }

    @Override
    public String getPractice() {
        return this.practice;
    }

    @Override
    public String getPrompt() {
        return this.prompt;
    }

    @Override
    public int hashCode() {
        // Like equals, only food_id counts.
        return food_id.hashCode();
    }

    /**
     * Refills an existing object using the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        id = (Long) source.readValue(Long.class.getClassLoader());
        food_id = (Long) source.readValue(Long.class.getClassLoader());
        name = source.readString();
        ingredient = source.readString();
        practice = source.readString();
        prompt = source.readString();
        month = source.readString();
        picName = source.readString();
    }

    public void setFood_id(Long food_id) {
        this.food_id = food_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ids use writeValue, so nulls survive and are read back by readValue.
        dest.writeValue(id);
        dest.writeValue(food_id);
        dest.writeString(name);
        dest.writeString(ingredient);
        dest.writeString(practice);
        dest.writeString(prompt);
        dest.writeString(month);
        dest.writeString(picName);
    }
}
