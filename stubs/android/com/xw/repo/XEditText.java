/*
 * Stand-in for XEditText (com.xw.repo), written from this app's calls; not the library's code.
 * An EditText that adds no separators, so getTextEx() is its plain text.
 */
package com.xw.repo;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class XEditText extends AppCompatEditText {

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextEx() {
        return getText() == null ? "" : getText().toString();
    }

    public void setTextEx(CharSequence text) {
        setText(text);
    }
}
