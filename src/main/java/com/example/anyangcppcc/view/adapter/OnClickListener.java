package com.example.anyangcppcc.view.adapter;

/**
 * Callback that receives the adapter position of a tapped row; NoticeAdapter and OperationAdapter
 * both use it.
 */
public interface OnClickListener {
    void onClick(int positon);
}
