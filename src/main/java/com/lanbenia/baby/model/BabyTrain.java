/*
 * A Serializable holder of one item's id, text and month, so it can go into an Intent extra or a
 * Bundle. id may be null, and month defaults to 0 after the empty constructor until setMonth is
 * called.
 */
package com.lanbenia.baby.model;

import java.io.Serializable;

/**
 * Practice item shown for one month of age.
 */
public class BabyTrain implements Serializable {
    private Long id;

    private String content;

    private int month;

    public BabyTrain(Long id, String content, int month) {
        this.id = id;
        this.content = content;
        this.month = month;
    }

    public BabyTrain() {
    }

    public String getContent() {
        return this.content;
    }

    public Long getId() {
        return this.id;
    }

    public int getMonth() {
        return this.month;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
