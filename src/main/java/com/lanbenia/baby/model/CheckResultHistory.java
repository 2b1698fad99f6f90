package com.lanbenia.baby.model;

/**
 * One assessment run: its month, its type name ("null" for a full assessment), the answers given
 * so far (progress) and the finish time (0 while unfinished).
 */
public class CheckResultHistory {
    private Long id;

    private int month;

    private String type;

    private long timestamp;

    private int progress;

    /**
     * Argument order matches the table columns. CheckResultHistoryDao.readEntity calls this
     * constructor in that order.
     */
    public CheckResultHistory(Long id, int month, String type, long timestamp, int progress) {
        this.id = id;
        this.month = month;
        this.type = type;
        this.timestamp = timestamp;
        this.progress = progress;
    }

    /**
     * This leaves timestamp and progress at 0, which is an unfinished run with no answers yet, and
     * leaves id null until the row is inserted.
     */
    public CheckResultHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public int getMonth() {
        return this.month;
    }

    public int getProgress() {
        return this.progress;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getType() {
        return this.type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}
