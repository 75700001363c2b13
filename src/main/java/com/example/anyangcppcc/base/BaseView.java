package com.example.anyangcppcc.base;

/**
 * 所有 View 的基础接口
 */
public interface BaseView {
}
