/*
 * Pairs a BabyCheck with the integer answer given for it, both as public mutable fields.
 */
package com.lanbenia.baby.model;

public class CheckResultDetailBean {
    public BabyCheck babyCheck;
    public int answer;

    public CheckResultDetailBean(BabyCheck babyCheck, int answer) {
        this.babyCheck = babyCheck;
        this.answer = answer;
    }
}
