/*
 * Holds a name, a type string and an int image; the constructor sets all three once, and
 * afterwards they are only read.
 */
package com.example.anyangcppcc.bean;

public class OperationBean {

    private String name;
    private String type;
    private int image;

    /**
     * Stores the three arguments as given, with no checks, so a null name or type is kept.
     */
    public OperationBean(String name, String type, int image) {
        this.name = name;
        this.type = type;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getImage() {
        return image;
    }
}
