/*
 * Holds one page of store lessons: the content list plus counters and flags about its place in the
 * full result, all filled field by field with no checks between them. Nothing here ties
 * numberOfElements to content.size(), or last to number and totalPages, so each is only as
 * consistent as whatever sets it. The nested StoreLessonEntity keeps lesson fields as text and
 * adds two boolean views, isBuy_2 and isRecommend, derived from fixed string matches.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;
import java.util.ArrayList;

public final class StoreLessonsListInfo implements Serializable {
    /**
     * Null until set, so getContent can return null as well as an empty list.
     */
    public ArrayList<StoreLessonEntity> content;
    /**
     * Starts true while last starts false and the ints start at 0, so an instance that is never
     * filled reads as a first page.
     */
    public boolean first = true;
    public boolean last;
    public int number;
    public int numberOfElements;
    public int size;
    /**
     * Untyped; nothing here reads it beyond the getter.
     */
    public Object sort;
    public int totalElements;
    public int totalPages;

    /**
     * Non-static inner class: each instance holds a hidden reference to an enclosing
     * StoreLessonsListInfo, must be created through one, and carries it along when
     * Java-serialized.
     */
    public final class StoreLessonEntity implements Serializable {
        public String cover;
        public String desc;
        public String express;
        public String id;
        public String isBuy;
        /**
         * A String, unlike the outer int number; the two are separate fields.
         */
        public String number;
        public String price;
        public String recommend;
        public String subtitle;
        public String title;
        public boolean tried;

        public final String getCover() {
            return this.cover;
        }

        public final String getDesc() {
            return this.desc;
        }

        public final String getExpress() {
            return this.express;
        }

        public final String getId() {
            return this.id;
        }

        public final String getNumber() {
            return this.number;
        }

        public final String getPrice() {
            return this.price;
        }

        public final String getRecommend() {
            return this.recommend;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final boolean getTried() {
            return this.tried;
        }

        /**
         * Returns the raw isBuy text; isBuy_2 gives the boolean reading.
         */
        public final String isBuy() {
            return this.isBuy;
        }

        /**
         * True only for exactly "1"; null, "0", " 1" or "true" all give false.
         */
        public final boolean isBuy_2() {
            return "1".equals(isBuy);
        }

        /**
         * Case-sensitive match: "YES" gives true, while "yes" or null gives false.
         */
        public final boolean isRecommend() {
            return "YES".equals(recommend);
        }

        /**
         * Writes isBuy; named setBuy to pair with the isBuy getter.
         */
        public final void setBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public final void setCover(String cover) {
            this.cover = cover;
        }

        public final void setDesc(String desc) {
            this.desc = desc;
        }

        public final void setExpress(String express) {
            this.express = express;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setNumber(String number) {
            this.number = number;
        }

        public final void setPrice(String price) {
            this.price = price;
        }

        public final void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setTried(boolean tried) {
            this.tried = tried;
        }
    }

    public final ArrayList<StoreLessonEntity> getContent() {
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

    public final void setContent(ArrayList<StoreLessonEntity> content) {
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
