/*
 * Holds a list of child areas, each an id and a title. The list is null when the key is missing.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class AreaBean {

    private List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
