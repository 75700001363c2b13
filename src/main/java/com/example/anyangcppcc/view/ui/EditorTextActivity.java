/*
 * Edits a text passed in by the caller and hands it back. Label 1001 marks content with a
 * 300000-character limit, and label 1000 marks a title with a 20000-character limit. A counter
 * shows the current length. initView relies on the label and text that initDate reads from the
 * intent. On confirm, a text within its limit is returned with the label itself as the result
 * code, so the caller can tell which field was edited.
 */
package com.example.anyangcppcc.view.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.utils.ToastUtil;
import com.xw.repo.XEditText;

@Route(path = "/app/EditorTextActivity")
public class EditorTextActivity extends BaseIActivity {
    /**
     * -1 when the extra is missing. Any label other than 1000 or 1001 gets no counter updates and
     * no limit.
     */
    private int label;
    @BindView(R.id.edit_content)
    XEditText editContent;
    /**
     * Initial text. initView calls length() on it, so the caller must supply the extra.
     */
    private String text;
    @BindView(R.id.text_num)
    TextView textNum;
    /**
     * Limits are counted in chars of the text.
     */
    private int CONTENT_MAX_LENGTH = 300000;//提交内容长度设置
    private int TITLE_MAX_LENGTH=20000;//提交标题内容长度设置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editortext;
    }

    @Override
    protected void initView() {
        if(label ==1001){//提交的是内容
            textNum.setText("0");
        }else if(label ==1000){//提交的是标题
            textNum.setText("0");
        }
        // The text is set before the watcher is added, so this first fill does not trigger the
        // watcher or its over-limit notice.
        editContent.setTextEx(text);
        if(text.length()>0){
            if(label ==1001){//提交的是内容
                textNum.setText(""+text.length());
            }else if(label ==1000){//提交的是标题
                textNum.setText(""+text.length());
            }
        }
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing past the limit only warns and the text is kept. The confirm button is
                // what refuses it.
                if(label ==1001){//提交的是内容
                    textNum.setText(""+s.length());
                    if(s.length()>CONTENT_MAX_LENGTH){
                        ToastUtil.show("超过字数限制!");
                    }
                }else if(label ==1000){//提交的是标题
                    textNum.setText(""+s.length());
                    if(s.length()>TITLE_MAX_LENGTH){
                        ToastUtil.show("超过字数限制!");
                    }
                }
            }
        });
    }

    @Override
    protected void initDate() {
        label = getIntent().getIntExtra("label", -1);
        text = getIntent().getStringExtra("text");
    }

    @OnClick({R.id.img_return, R.id.tv_editor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_editor:
                if(label ==1001){//提交的是内容
                    if(editContent.getTextEx().length()>CONTENT_MAX_LENGTH){
                        ToastUtil.show("超过字数限制!");
                        return;
                    }
                }else if(label ==1000){//提交的是标题
                    if(editContent.getTextEx().length()>TITLE_MAX_LENGTH){
                        ToastUtil.show("超过字数限制!");
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("text", editContent.getTextEx());
                // The label doubles as the result code, for example 1001 for content.
                setResult(label, intent);
                finish();
                break;
        }
    }
}
