/*
 * Shows one file's details, fetched by id through the presenter, with pull-to-refresh, a list of
 * downloadable attachments and a button that collects or uncollects the file. Opening the screen
 * starts an automatic refresh, and onRefresh asks the presenter for the details. The presenter
 * answers through getFileDetails, which fills the views and sets the button text. That text then
 * decides the next action, and both collection paths end in collectionSuccess reloading the
 * details. The token and file_id read in initDate go with every request.
 */
package com.example.anyangcppcc.view.ui.adminfile;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.FileDetailBean;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.FileDetailsContract;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.presenter.FileDetailsPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/FileDetailsActivity")
public class FileDetailsActivity extends BaseMvpActivity<FileDetailsPresenter> implements FileDetailsContract.View
        , OnRefreshListener {
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.file_type)
    TextView fileType;
    @BindView(R.id.file_username)
    TextView fileUsername;
    @BindView(R.id.file_time)
    TextView fileTime;
    @BindView(R.id.file_status)
    TextView fileStatus;
    @BindView(R.id.file_examination)
    RecyclerView fileExamination;
    @BindView(R.id.file_details)
    ConstraintLayout fileDetails;
    @BindView(R.id.file_remarks)
    TextView fileRemarks;
    @BindView(R.id.file_collection)
    TextView fileCollection;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;
    @BindView(R.id.file_smart)
    SmartRefreshLayout fileSmart;
    /**
     * Authorization value built as token type, a space, then the token; e.g. type T and token abc
     * give T abc.
     */
    private String token;
    private String file_id;
    /**
     * Reused buffers: popupList holds the collection types shown in the popup, and enclosureList
     * holds the parsed attachments that the adapter and click handler index into.
     */
    private List<PopupTypeBean> popupList;
    private List<UploadFileBean.DataBean> enclosureList;
    /**
     * Loading dialog created once in initView and shown or dismissed by the download callbacks.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_details;
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "下载中。。。");
        // Content stays hidden until the first details arrive; setDisableContentWhenRefresh blocks
        // touches on the content while a refresh runs.
        scrollContent.setVisibility(View.GONE);
        fileSmart.setDisableContentWhenRefresh(true);
        fileSmart.setOnRefreshListener(this);
        // Starts the first load: the refresh calls onRefresh, which requests the details.
        fileSmart.autoRefresh();
    }

    @Override
    protected void initDate() {
        token = SPUtils.getParam("tokenType", "").toString() + " "
                + SPUtils.getParam("token", "").toString();
        // File id passed in by the caller under the extra key id; onRefresh and the collection
        // calls both send it.
        file_id = getIntent().getStringExtra("id");
        popupList = new ArrayList<>();
        enclosureList = new ArrayList<>();
    }

    @Override
    protected FileDetailsPresenter createPresenter() {
        return new FileDetailsPresenter();
    }

    @Override
    public void getFileDetails(FileDetailBean.DataBean dataBean) {
        // Ends the refresh animation and reveals the content and the collection button, which stay
        // hidden until this first success.
        fileSmart.finishRefresh();
        scrollContent.setVisibility(View.VISIBLE);
        fileCollection.setVisibility(View.VISIBLE);
        fileName.setText(dataBean.getTheme());
        fileType.setText(dataBean.getType());
        fileUsername.setText(dataBean.getName());
        fileStatus.setText(dataBean.getIs_focu());
        fileRemarks.setText(dataBean.getExplain());
        fileTime.setText(dataBean.getCreated_at());
        List<String> enclosure = dataBean.getEnclosure();

        // With no attachments, the list and its adapter are left as they were.
        if (enclosure.size() > 0) {
            enclosureList.clear();
            for (int i = 0; i < enclosure.size(); i++) {
                // entries are stored as "originalName" + "ΩΩ" + "fileName"
                String[] split = enclosure.get(i).split("ΩΩ");
                // An entry without the separator uses its whole text for both fields; e.g.
                // a.pdfΩΩb.pdf yields parts a.pdf and b.pdf, while plain.pdf is stored in both
                // fields.
                if (split.length > 1) {
                    enclosureList.add(new UploadFileBean.DataBean(split[1], split[0]));
                } else {
                    enclosureList.add(new UploadFileBean.DataBean(enclosure.get(i), enclosure.get(i)));
                }
            }
            // A new layout manager and adapter are set on each load, so every refresh rebuilds the
            // list from enclosureList.
            fileExamination.setLayoutManager(new LinearLayoutManager(this));
            EnclosureAdapter adapter = new EnclosureAdapter(enclosureList, this, false);
            fileExamination.setAdapter(adapter);
            adapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int i) {
                    // The saved name is the last slash-separated segment of the original name,
                    // e.g. docs/2/report.pdf gives report.pdf, and a name with no slash is kept
                    // whole. The download address instead appends the stored file name to a fixed
                    // base.
                    String[] split = enclosureList.get(i).getOriginal_name().split("/");
                    String url = "https://files.example//statics/" + enclosureList.get(i).getFile_name();
                    download(url, split[split.length - 1]);
                }
            });
        }
        // The button label mirrors the server's status text: only the exact value 已收藏 shows 取消收藏,
        // and any other value shows 收藏. onClick relies on these exact labels.
        if (dataBean.getIs_focu().equals("已收藏")) {
            fileCollection.setText("取消收藏");
        } else {
            fileCollection.setText("收藏");
        }
    }

    @Override
    public void collectionSuccess() {
        ToastUtil.show("操作成功");
        // Reloads the details so the status and button label reflect the change.
        mPresenter.getFileDetails(token, file_id);
    }

    @Override
    public void getCollectionType(List<TypeBean.DataBean> dataBeans) {
        // The list is cleared first so repeated opens do not pile up entries; each type's numeric
        // id is turned into text for the popup, e.g. 7 becomes 7.
        popupList.clear();
        for (int i = 0; i < dataBeans.size(); i++) {
            PopupTypeBean typeBean = new PopupTypeBean();
            typeBean.setId(dataBeans.get(i).getId() + "");
            typeBean.setTitle(dataBeans.get(i).getTitle());
            popupList.add(typeBean);
        }
        // The popup is anchored at the details layout; choosing an item collects the file under
        // that item's id, and the item name is ignored.
        PopupWindowUtil.openTypePopupWindow(this, this, fileDetails, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String name, String id) {
                mPresenter.setCollection(token, file_id, id);
            }
        });
    }

    @OnClick({R.id.img_return, R.id.file_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.file_collection:
                // The current label picks the action: 收藏 fetches the collection types, whose
                // callback opens the type popup, while 取消收藏 calls setCollection with an empty type
                // id instead of a chosen one. Any other label does nothing.
                if (fileCollection.getText().equals("收藏")) {
                    mPresenter.getCollectionType(token);
                } else if (fileCollection.getText().equals("取消收藏")) {
                    mPresenter.setCollection(token, file_id, "");
                }
                break;
            case R.id.img_return:
                this.finish();
                break;
        }
    }

    /**
     * Downloads with the auth token and opens the saved file on success. The dialog is shown on
     * every progress report rather than at the start, and dismissed on either outcome.
     */
    private void download(String url, String filename) {
        DownloadUtils.get().download(url, token, filename, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                dialog.dismiss();
                ToastUtil.show("下载成功");
                DownloadUtils.openFile(getApplicationContext(), file);
            }

            @Override
            public void onDownloading(int progress) {
                dialog.show();
            }

            @Override
            public void onDownloadFailed(Exception e) {
                dialog.dismiss();
                ToastUtil.show("下载失败");
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull or automatic refresh re-requests the details, and getFileDetails ends the
        // refresh when they arrive.
        mPresenter.getFileDetails(token, file_id);
    }
}
