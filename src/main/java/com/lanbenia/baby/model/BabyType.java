/*
 * Plain holder for a type record: a row id, a separate typeId, a name and an icon string. Nothing
 * is validated, and the no-argument constructor leaves every field null.
 */
package com.lanbenia.baby.model;

public class BabyType {
    private Long id;

    private Long typeId;

    private String typeName;

    private String typeIcon;

    /**
     * typeId is stored apart from id, so the two can differ.
     */
    public BabyType(Long id, Long typeId, String typeName, String typeIcon) {
        this.id = id;
        this.typeId = typeId;
        this.typeName = typeName;
        this.typeIcon = typeIcon;
    }

    public BabyType() {
    }

    public Long getId() {
        return this.id;
    }

    public String getTypeIcon() {
        return this.typeIcon;
    }

    public Long getTypeId() {
        return this.typeId;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
