/*
 * Lets the user choose attachment files found under external storage and returns their absolute
 * paths to the caller. Once read permission is granted, a background thread walks the storage tree
 * into fileList, and the UI thread then builds the list from it. fileList index and list position
 * must stay the same, because both the single-tap return and the submit step read paths from
 * fileList by position. The multi-select list enforces maxNum by taking back any check that goes
 * past it.
 */
package com.example.anyangcppcc.view.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseActivity;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加附件：列出存储卡上的文件供选择，选中文件的路径以 "fileList" 返回，结果码 1003（调用方的请求码）。
 * Extras: maxNum, how many files may be chosen (default 9); isSelect false makes a tap on a file
 * return that one file at once.
 */
@Route(path = "/app/AddEnclosureActivity")
public class AddEnclosureActivity extends BaseIActivity {
    @BindView(R.id.enclosure_list)
    ListView enclosureList;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.tv_submit_enclosure)
    TextView tvSubmitEnclosure;
    /**
     * Read in initDate and used in onClickFile as the limit on checked rows.
     */
    private int maxNum;
    private boolean isSelect;
    /**
     * Written by the walker thread and read on the UI thread only after runOnUiThread posts, once
     * the walk has finished.
     */
    private List<File> fileList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_enclosure;
    }

    @Override
    protected void initDate() {
        maxNum = getIntent().getIntExtra("maxNum", 9);
        // Read here and not in initView, because initView uses it to pick the choice mode and the
        // submit button's visibility.
        isSelect = getIntent().getBooleanExtra("isSelect", true);
    }

    @Override
    protected void initView() {
        enclosureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClickFile(position);
            }
        });
        enclosureList.setChoiceMode(isSelect ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        tvSubmitEnclosure.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        // If permission is denied, only a toast is shown; the list stays empty and the no-data
        // view is not changed.
        requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new BaseActivity.RequestPermissionCallBack() {
            @Override
            public void granted() {
                showFiles();
            }

            @Override
            public void denied() {
                ToastUtil.show("获取存储权限失败");
            }
        });
    }

    /**
     * Walks the storage card off the main thread, then shows the list on it.
     */
    private void showFiles() {
        // Cleared on the UI thread before the thread starts, so a second call cannot add to a list
        // that still holds the old walk.
        fileList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the whole recursive walk before anything is shown, so a large storage tree
                // delays the list until the walk ends.
                addFiles(Environment.getExternalStorageDirectory());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> names = new ArrayList<>();
                        for (File file : fileList) {
                            names.add(file.getName());
                        }
                        // The multiple-choice layout gives each row a checkmark; the plain layout
                        // is used when a tap returns at once.
                        int itemLayout = isSelect ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1;
                        enclosureList.setAdapter(new ArrayAdapter<>(AddEnclosureActivity.this, itemLayout, names));
                        linNoData.setVisibility(fileList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }).start();
    }

    /**
     * 列出目录及其子目录下的文件，隐藏文件除外，按路径排序
     */
    private void addFiles(File dir) {
        // listFiles returns null for a directory that cannot be read, so that directory is skipped
        // rather than failing the walk.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // File sorts by path name, with folders and files mixed. For a.txt, b/ (holding c.txt) and
        // d.txt, the result is a.txt, b/c.txt, d.txt.
        Arrays.sort(files);
        for (File file : files) {
            // Hidden names such as .cache are skipped, and so is everything inside them.
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                addFiles(file);
            } else {
                fileList.add(file);
            }
        }
    }

    private void onClickFile(int position) {
        // In single mode the tapped file is returned at once and no check state is used.
        if (!isSelect) {
            ArrayList<String> list = new ArrayList<>();
            list.add(fileList.get(position).getAbsolutePath());
            returnFiles(list);
            return;
        }
        // The list has already checked the row; a check past maxNum is taken back.
        if (enclosureList.getCheckedItemCount() > maxNum) {
            enclosureList.setItemChecked(position, false);
            ToastUtil.show("最多选择" + maxNum + "个附件");
        }
    }

    @OnClick({R.id.img_return, R.id.tv_submit_enclosure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_submit_enclosure:
                ArrayList<String> list = new ArrayList<>();
                SparseBooleanArray checked = enclosureList.getCheckedItemPositions();
                // Checked positions index fileList directly, because the adapter's names were
                // built from fileList in the same order.
                for (int i = 0; i < fileList.size(); i++) {
                    if (checked != null && checked.get(i)) {
                        list.add(fileList.get(i).getAbsolutePath());
                    }
                }
                // Submitting with nothing checked keeps the screen open and shows a prompt.
                if (list.size() <= 0) {
                    ToastUtil.show("请选择附件");
                    return;
                }
                returnFiles(list);
                break;
        }
    }

    private void returnFiles(ArrayList<String> list) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("fileList", list);
        // The callers read result code 1003, not RESULT_OK.
        setResult(1003, intent);
        finish();
    }
}
