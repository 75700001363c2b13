/*
 * Lets the user write a circle post, attach photos and submit it. Photos chosen in the picker are
 * uploaded at once, one request each. The stored name returned for each photo is kept in
 * photoNameMap under its local path, and pendingUploads counts the requests still out so the
 * upload dialog closes after the last one. On submit, isCirclePush first asks the server whether
 * posting is enabled. Then addCircle joins the stored names of the photos still in the grid, in
 * display order, and posts them with the text. Both dialogs and the token used by every request
 * are set in initDate.
 */
package com.example.anyangcppcc.view.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseActivity;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.SwitchBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.LogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.google.gson.Gson;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached by the router path shown. The nine-photo grid gets this class as its delegate only after
 * read-storage permission is granted, so its add, click and delete callbacks reach this class only
 * from then on.
 */
@Route(path = "/app/AddCircleActivity")
public class AddCircleActivity extends BaseIActivity implements BGASortableNinePhotoLayout.Delegate{
    @BindView(R.id.edit_content)
    XEditText editContent;
    @BindView(R.id.circle_content_img)
    BGASortableNinePhotoLayout circleContentImg;
    /**
     * Authorization value used by every request here: the token type and the token joined by one
     * space.
     */
    private String token;
    /**
     * Request codes that tell a picker result from a preview result in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Submit dialog, shown once the switch check allows posting and dismissed by addCircle on
     * every path.
     */
    private Dialog dialog;
    /**
     * Upload dialog, shown when a pick result arrives and dismissed when pendingUploads falls to
     * zero.
     */
    private Dialog uploadDialog;
    /**
     * Holds only the files of the latest picker result. It is cleared before each batch
     * of uploads.
     */
    private ArrayList<File> mFileadd = new ArrayList<>();
    /**
     * Stored name of each uploaded photo, keyed by its path
     */
    private Map<String,String> photoNameMap = new HashMap<>();
    /**
     * Number of photo uploads sent but not yet answered. Each callback lowers it, and the one that
     * brings it to zero dismisses uploadDialog. It is added to and never reset, so a second pick
     * made while uploads are still running extends the same wait.
     */
    private int pendingUploads;
    /**
     * 是否开启圈子
     */
    private int is_circle_open;
    /**
     * 照片地址集合
     */
    private List<String> fileNameList = new ArrayList<>();
    /**
     * Comma-separated photos_list value, rebuilt by addCircle on each submit.
     */
    private StringBuffer fileNameBuffer = new StringBuffer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_add;
    }

    @Override
    protected void initView() {
        // Asks for read access to external storage. On denial the grid is left without a delegate
        // and only a notice is shown.
        requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new BaseActivity.RequestPermissionCallBack() {
            @Override
            public void granted() {
                circleContentImg.setDelegate(AddCircleActivity.this);
            }

            @Override
            public void denied() {
                ToastUtil.show("获取相册权限失败");
            }
        });
    }

    @Override
    protected void initDate() {
        // Both dialogs are created once here and reused for every submit and every upload batch.
        dialog = DialogUtils.openLoadingDialog(this,"提交中。。。");
        uploadDialog = DialogUtils.openLoadingDialog(this,"上传中。。。");
        // For example, token type "Bearer" and token "abc" give "Bearer abc".
        token = SPUtils.getParam("tokenType","").toString()+" "+SPUtils.getParam("token","").toString();
        // Defaults to 0 when the extra is absent. Only 1 makes a successful post show the review
        // notice.
        is_circle_open = getIntent().getIntExtra("is_circle_open",0);
    }

    @OnClick({R.id.add_circle, R.id.img_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.add_circle:
                // Submitting always passes through the server switch check before addCircle runs.
                isCirclePush();
                break;
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        // Opens the picker, limited to the slots still free in the grid.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Removing the item from the grid is what drops the photo from the post, because addCircle
        // collects only paths still in the grid. Its entry stays in photoNameMap.
        circleContentImg.removeItem(i);
        try {
            if(fileNameList!=null&&fileNameList.size()>0){
                fileNameList.remove(i);
            }
        }catch (Exception e){

        }

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Previews the whole grid as both the shown and the selected photos, starting at the
        // tapped one. The photos still selected come back under RC_PHOTO_PREVIEW and replace the
        // grid's data.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(arrayList) // 当前预览的图片路径集合
                .selectedPhotos(arrayList) // 当前已选中的图片路径集合
                .maxChooseCount(circleContentImg.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(i) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }
    private void choicePhotoWrapper() {
        // Camera shots are saved in a named subfolder of the DCIM folder on external storage.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/DCIM/", "AnYangZhengXie");
        // The choose count is the grid's capacity minus the photos already shown. For example, a
        // capacity of 9 with 4 shown allows 5 more.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(circleContentImg.getMaxItemCount() - circleContentImg.getItemCount()) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), RC_CHOOSE_PHOTO);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker or preview closed without data returns here, before any dialog is shown.
        if (data == null) {
            return;
        }
        // Picked photos are appended to the grid, so earlier ones are kept.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            circleContentImg.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            circleContentImg.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            // The kept photos were uploaded when picked, so their stored names are reused.
            return;
        }
        // Shown for any other result that has data, including a non-OK pick. It is dismissed once
        // every upload of the batch has returned.
        uploadDialog.show();
        if(mFileadd!=null){
            mFileadd.clear();
        }
        // Only a pick result reaches this point, so kept photos are not uploaded again.
        ArrayList<String> selectedPhotos=BGAPhotoPickerActivity.getSelectedPhotos(data);
        // An empty pick sends no upload.
        if(selectedPhotos.size()>0){
            try {
                for (String photoPath:selectedPhotos) {
                    mFileadd.add(new File(photoPath));
                }
                if(mFileadd!=null&&mFileadd.size()>0){
                    // The counter is raised by the whole batch before any request is sent. A fast
                    // first reply therefore cannot bring it to zero while later uploads in the
                    // batch are still pending.
                    pendingUploads += mFileadd.size();
                    for (int i=0;i<mFileadd.size();i++){
                        File file=mFileadd.get(i);
                        // mFileadd and selectedPhotos are filled in the same order, so index i
                        // pairs each file with the path used as its map key.
                        final String photoPath = selectedPhotos.get(i);
                        // Sends one upload request per file, carrying the token and the file's
                        // name.
                        OkhttpUtils.getInstener().uploadFild("/api/public/upload/accessory/circle", token, file.getName(), file, new OnNetListener() {
                            @Override
                            public void OnSuccess(String json) {
                                UploadFileBean bean = new Gson().fromJson(json,UploadFileBean.class);
                                // A reply with any other code stores nothing. That photo stays in
                                // the grid but is left out of photos_list.
                                if(bean.getCode()==200){
                                    UploadFileBean.DataBean dataBean = bean.getData();
                                    String file_name = dataBean.getFile_name();
                                    String original_name = dataBean.getOriginal_name();
                                    // For example, original "a.jpg" stored as "x1.jpg" gives
                                    // "circle/a.jpgΩΩx1.jpg". Entries are keyed by photo path, so
                                    // the post follows the order of the photos shown.
                                    photoNameMap.put(photoPath, "circle/"+original_name+"ΩΩ"+file_name);
                                }
                                // Dismissed once every upload of the batch has returned.
                                if(--pendingUploads==0){
                                    uploadDialog.dismiss();
                                }
                            }

                            @Override
                            public void OnFailed(Exception e) {
                                // A failed upload still counts toward the batch, so the dialog
                                // closes even when some requests fail.
                                ToastUtil.show("上传失败");
                                if(--pendingUploads==0){
                                    uploadDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Any exception thrown while the loop builds or sends the requests is shown as a
                // notice.
                ToastUtil.show(e.toString());
            }
        }
    }


    /**
     * 圈子是否打开、开启
     */
    private void isCirclePush() {
        // Checks the server switch before each post. is_open 2 blocks posting and any other value
        // proceeds. A non-200 code does nothing and a failed request shows a notice.
        OkhttpUtils.getInstener().doGet("/api/public/switch", token, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                SwitchBean switchBean=new Gson().fromJson(json,SwitchBean.class);
                if(switchBean.getCode()==200){
                    if(switchBean.getData().getCircle_push().getIs_open()==2){
                      ToastUtil.show("该功能已被管理员关闭");
                    }else {
                        dialog.show();
                        addCircle();
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {
                ToastUtil.show("请求失败");
            }
        });
    }
    /**
     * Builds photos_list and posts. The loading dialog is already showing on entry and is
     * dismissed on empty text or when the request returns.
     */
    private void addCircle(){
        // 每次提交重新拼接，避免重复提交时照片地址重复
        fileNameBuffer.setLength(0);
        // Rebuilt from the grid's current paths each time. Removed photos are left out, and so are
        // photos whose upload failed or has not returned yet.
        fileNameList.clear();
        for (String photoPath : circleContentImg.getData()) {
            if (photoNameMap.containsKey(photoPath)) {
                fileNameList.add(photoNameMap.get(photoPath));
            }
        }
        // Joins with commas and adds no trailing comma. For example, "circle/a.jpgΩΩx1.jpg" and
        // "circle/b.jpgΩΩx2.jpg" give "circle/a.jpgΩΩx1.jpg,circle/b.jpgΩΩx2.jpg". No photos give
        // an empty string.
        for (int i=0;i<fileNameList.size();i++){
            if(i==(fileNameList.size()-1)){
                fileNameBuffer.append(fileNameList.get(i));
            }else {
                fileNameBuffer.append(fileNameList.get(i)+",");
            }
        }
        LogUtils.d(fileNameBuffer.toString());
        // Text is required, so photos alone cannot be posted.
        if(editContent.getTextEx().equals("")){
            dialog.dismiss();
            ToastUtil.show("请输入内容");
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("content",editContent.getTextEx());
        params.put("photos_list",fileNameBuffer.toString());
        // Posts the text with the joined stored names under photos_list.
        OkhttpUtils.getInstener().doPost("/api/circle/circle.add", token, params, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                OperateTwoBean operateTwoBean=new Gson().fromJson(json,OperateTwoBean.class);
                if(operateTwoBean.getCode()==200){
                    dialog.dismiss();
                    // The review notice appears only when the intent flag is 1. With any other
                    // value a successful post closes the screen without a notice.
                    if(is_circle_open ==1){
                        ToastUtil.show("添加成功,等待管理员审核");
                    }
                    finish();
                } else {
                    dialog.dismiss();
                    ToastUtil.show("提交失败");
                }
            }

            @Override
            public void OnFailed(Exception e) {
                dialog.dismiss();
                ToastUtil.show("提交失败");
            }
        });
    }
}
