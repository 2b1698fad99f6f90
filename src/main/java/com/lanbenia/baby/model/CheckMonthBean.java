/*
 * Month number with an item count and a type tag, sortable by month ascending.
 */
package com.lanbenia.baby.model;

public class CheckMonthBean implements Comparable<CheckMonthBean> {

    public static final int DATA_TYPE = 0;
    public static final int OTHER_TYPE = 1;

    public int monthNum;
    public int itemCount;
    /**
     * The constructor leaves this at 0, which equals DATA_TYPE until assigned.
     */
    public int itemType;
    public CheckMonthBean(int monthNum,int itemCount) {
        this.monthNum = monthNum;
        this.itemCount = itemCount;
    }

    @Override
    public int compareTo(CheckMonthBean checkMonthBean) {
        // Subtracts month numbers. For months 3 and 6 this gives -3, so 3 sorts first, and equal
        // months give 0.
        return this.monthNum - checkMonthBean.monthNum;
    }
}
