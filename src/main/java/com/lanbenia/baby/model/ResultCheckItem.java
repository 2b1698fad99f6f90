/*
 * Record tying one answer to a result history entry and to a check item, each by Long id, with its
 * own row id. The no-argument constructor leaves all three ids null and the answer 0.
 */
package com.lanbenia.baby.model;

// 检测结果对应的回答内容
public class ResultCheckItem {
    /**
     * Public unlike the other fields, yet it also has getId and setId.
     */
    public Long id;

    /**
     * Groups answers: entries sharing this id belong to the same result history entry.
     */
    private Long resultHistoryId;

    private Long checkId;

    private int answer;

    public ResultCheckItem(Long id, Long resultHistoryId, Long checkId, int answer) {
        this.id = id;
        this.resultHistoryId = resultHistoryId;
        this.checkId = checkId;
        this.answer = answer;
    }

    public ResultCheckItem() {
    }

    public int getAnswer() {
        return this.answer;
    }

    public Long getCheckId() {
        return this.checkId;
    }

    public Long getId() {
        return this.id;
    }

    public Long getResultHistoryId() {
        return this.resultHistoryId;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setCheckId(Long checkId) {
        this.checkId = checkId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setResultHistoryId(Long resultHistoryId) {
        this.resultHistoryId = resultHistoryId;
    }
}
