/*
 * Null-or-empty check for strings.
 */
package com.example.anyangcppcc.utils;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only text such as " " does not count as empty here.
        return str == null || str.length() == 0;
    }
}
