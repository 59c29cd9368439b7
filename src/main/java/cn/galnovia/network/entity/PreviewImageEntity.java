/*
 * Holds one page image record tied to a documentId and pageNo, with a creation time, URL and two
 * generic fields, readable only through getters. With no setters, values get in only by writing
 * the public fields directly, and because pageNo stays text, pages must be parsed before they can
 * be ordered by number.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class PreviewImageEntity implements Serializable{
    public String createtime;
    public String documentId;
    public String field1;
    public String field2;
    public String id;
    /**
     * A string, so "10" sorts before "2" unless it is converted first.
     */
    public String pageNo;
    public String url;

    public final String getCreatetime() {
        return this.createtime;
    }

    public final String getDocumentId() {
        return this.documentId;
    }

    public final String getField1() {
        return this.field1;
    }

    public final String getField2() {
        return this.field2;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPageNo() {
        return this.pageNo;
    }

    public final String getUrl() {
        return this.url;
    }
}
