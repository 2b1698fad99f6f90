package com.lanbenia.baby.data.multitype;

/**
 * One item kind of a {@link MultiTypeAdapter}: which items it takes, its layout, and how it fills it.
 */
public interface MultiTypeItemBinder<T> {

    void convert(MultiTypeViewHolder holder, T item, int position);

    /**
     * This should give the same answer for a given item and position, because the first true
     * result picks the layout.
     */
    boolean matches(T item, int position);

    int layoutId();
}
