/*
 * Link record pairing a check item id with a type id, plus its own row id. The two link ids are
 * int primitives, so the no-argument constructor leaves them at 0 while id stays null.
 */
package com.lanbenia.baby.model;

public class BabyType2Check {
    private Long id;

    private int checkItemId;

    private int typeId;

    public BabyType2Check(Long id, int checkItemId, int typeId) {
        this.id = id;
        this.checkItemId = checkItemId;
        this.typeId = typeId;
    }

    public BabyType2Check() {
    }

    public int getCheckItemId() {
        return this.checkItemId;
    }

    public Long getId() {
        return this.id;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public void setCheckItemId(int checkItemId) {
        this.checkItemId = checkItemId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
