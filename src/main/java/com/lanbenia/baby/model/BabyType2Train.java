/*
 * Link record pairing a training item id with a type id, plus its own row id. With the no-argument
 * constructor the int ids default to 0 and id to null.
 */
package com.lanbenia.baby.model;

public class BabyType2Train {
    private Long id;

    private int trainItemId;

    /**
     * Capitalised field name, reached only through getTypeId and setTypeId.
     */
    private int TypeId;

    public BabyType2Train(Long id, int trainItemId, int TypeId) {
        this.id = id;
        this.trainItemId = trainItemId;
        this.TypeId = TypeId;
    }

    public BabyType2Train() {
    }

    public Long getId() {
        return this.id;
    }

    public int getTrainItemId() {
        return this.trainItemId;
    }

    public int getTypeId() {
        return this.TypeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTrainItemId(int trainItemId) {
        this.trainItemId = trainItemId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

}
