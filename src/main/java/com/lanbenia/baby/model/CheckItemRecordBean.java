/*
 * Pairs a check id with an integer answer. Its only constructor takes both, so every instance
 * starts with both set, though checkId may still be null.
 */
package com.lanbenia.baby.model;

public class CheckItemRecordBean {
    private Long checkId;
    private int answer;

    public CheckItemRecordBean(Long checkId, int answer) {
        this.checkId = checkId;
        this.answer = answer;
    }

    public int getAnswer() {
        return answer;
    }

    public Long getCheckId() {
        return checkId;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setCheckId(Long checkId) {
        this.checkId = checkId;
    }
}
