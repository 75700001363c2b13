/*
 * Holds one comment: id, status, commenter name and text. Ints read 0 and strings null when
 * absent.
 */
package com.example.anyangcppcc.bean;

public class CommentListBean {

    private int id;
    private int status;
    private String name;
    private String content;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
