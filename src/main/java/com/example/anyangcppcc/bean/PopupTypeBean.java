/*
 * Pairs a string id with a title; both can be read and written.
 */
package com.example.anyangcppcc.bean;

public class PopupTypeBean {

    private String id;
    private String title;

    /**
     * Leaves id and title null, so the setters must run before either is read as text.
     */
    public PopupTypeBean() {
    }

    public PopupTypeBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
