/*
 * Holds an error description and an on/off flag, both changeable after construction through the
 * setters.
 */
package com.lanbenia.baby.model;

public class ErrorTypeBean {
    private boolean isActive;

    private String errDesc;

    public ErrorTypeBean(boolean isActive, String errDesc) {
        this.isActive = isActive;
        this.errDesc = errDesc;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }
}
