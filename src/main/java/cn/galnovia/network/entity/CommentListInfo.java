/*
 * Serializable page of CommentEntity items with paging counters: page number, page size, element
 * counts, total pages and first/last flags. Every value has a getter and a setter.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;
import java.util.ArrayList;

public final class CommentListInfo implements Serializable {
    /**
     * May be null when never set, which differs from an empty list; callers iterating it must
     * check.
     */
    public ArrayList<CommentEntity> content;
    public boolean last;
    public int number;
    public int numberOfElements;
    public int size;
    public int totalElements;
    public int totalPages;
    /**
     * Typed as Object, so its contents carry no structure that this class defines.
     */
    public Object sort;
    /**
     * Defaults to true while last defaults to false and the counters to 0, so an unfilled object
     * reads as a first page with no items.
     */
    public boolean first = true;

    public final ArrayList<CommentEntity> getContent() {
        return this.content;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final boolean getLast() {
        return this.last;
    }

    public final int getNumber() {
        return this.number;
    }

    public final int getNumberOfElements() {
        return this.numberOfElements;
    }

    public final int getSize() {
        return this.size;
    }

    public final Object getSort() {
        return this.sort;
    }

    public final int getTotalElements() {
        return this.totalElements;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    public final void setContent(ArrayList<CommentEntity> content) {
        this.content = content;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final void setLast(boolean last) {
        this.last = last;
    }

    public final void setNumber(int number) {
        this.number = number;
    }

    public final void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setSort(Object sort) {
        this.sort = sort;
    }

    public final void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
