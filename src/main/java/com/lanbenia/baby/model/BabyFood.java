/*
 * Recipe record holding an id and six text fields. It is parcelable, so it can be passed between
 * Android components, and it is readable through RecipeListDataInterface alongside
 * CollectionRecipe. Identity rests on id alone: equals and hashCode compare only id, so two
 * objects with the same id but different text are equal. A null id makes both methods throw
 * NullPointerException.
 */
package com.lanbenia.baby.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BabyFood implements  Parcelable, RecipeListDataInterface{
    /**
     * Both factory methods delegate: createFromParcel to the Parcel constructor, newArray to a
     * plain array.
     */
    public static final Creator<BabyFood> CREATOR = new Creator<BabyFood>() {
        @Override
        public BabyFood createFromParcel(Parcel source) {
            return new BabyFood(source);
        }

        @Override
        public BabyFood[] newArray(int size) {
            return new BabyFood[size];
        }
    };
    private Long id;

    private String name;

    private String ingredient;

    private String practice;

    private String prompt;

    private String month;

    private String picName;

    public BabyFood(Long id, String name, String ingredient, String practice,
            String prompt, String month, String picName) {
        this.id = id;
        this.name = name;
        this.ingredient = ingredient;
        this.practice = practice;
        this.prompt = prompt;
        this.month = month;
        this.picName = picName;
    }

    public BabyFood() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the id as a nullable value, then name,
     * ingredient, practice, prompt, month, picName. Changing either side alone shifts every later
     * field.
     */
    public BabyFood(Parcel source) {
        // readValue, unlike readLong, restores a null id written by writeValue.
        id = (Long) source.readValue(Long.class.getClassLoader());
        name = source.readString();
        ingredient = source.readString();
        practice = source.readString();
        prompt = source.readString();
        month = source.readString();
        picName = source.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        BabyFood that = (BabyFood) obj;
        // Throws when this id is null. Returns false when only the other id is null.
        return id.equals(that.id);
    }

    public Long getId() {
        return id;
    }

    @Override
    public String getIngredient() {
        return ingredient;
    }

    @Override
    public String getMonth() {
        return month;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPicName() {
        return picName;
    }

    @Override
    public String getPractice() {
        return practice;
    }

    @Override
    public String getPrompt() {
        return prompt;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Refills an existing object with the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        id = (Long) source.readValue(Long.class.getClassLoader());
        name = source.readString();
        ingredient = source.readString();
        practice = source.readString();
        prompt = source.readString();
        month = source.readString();
        picName = source.readString();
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
        // Zero means no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value, so a null id survives the round trip.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(ingredient);
        dest.writeString(practice);
        dest.writeString(prompt);
        dest.writeString(month);
        dest.writeString(picName);
    }
}
