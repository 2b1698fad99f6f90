/*
 * Parcelable month entry holding an id, a value string, a display string and a picture name. It
 * defines no equals or hashCode, so two instances with the same data are still distinct in sets
 * and lists. Reads and writes follow one fixed field order.
 */
package com.lanbenia.baby.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BabyFoodMonth implements Parcelable {
    public static final Creator<BabyFoodMonth> CREATOR = new Creator<BabyFoodMonth>() {
        @Override
        public BabyFoodMonth createFromParcel(Parcel source) {
            return new BabyFoodMonth(source);
        }

        @Override
        public BabyFoodMonth[] newArray(int size) {
            return new BabyFoodMonth[size];
        }
    };
    private Long id;

    private String monthValue;

    private String monthShow;

    private String picName;

    /**
     * picName is not set here and stays null until setPicName is called.
     */
    public BabyFoodMonth(Long id, String monthValue, String monthShow) {
        this.id = id;
        this.monthValue = monthValue;
        this.monthShow = monthShow;
    }

    public BabyFoodMonth() {
    }

    /**
     * Order must match writeToParcel: id, monthValue, monthShow, picName.
     */
    public BabyFoodMonth(Parcel source) {
        id = (Long) source.readValue(Long.class.getClassLoader());
        monthValue = source.readString();
        monthShow = source.readString();
        picName = source.readString();
    }

    public Long getId() {
        return this.id;
    }

    public String getMonthShow() {
        return this.monthShow;
    }

    public String getMonthValue() {
        return this.monthValue;
    }

    public String getPicName() {
        return this.picName;
    }

    /**
     * Same read order as the Parcel constructor, applied to an existing object.
     */
    public void readFromParcel(Parcel source) {
        id = (Long) source.readValue(Long.class.getClassLoader());
        monthValue = source.readString();
        monthShow = source.readString();
        picName = source.readString();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMonthShow(String monthShow) {
        this.monthShow = monthShow;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null id pass through and be read back as null.
        dest.writeValue(id);
        dest.writeString(monthValue);
        dest.writeString(monthShow);
        dest.writeString(picName);
    }
}
