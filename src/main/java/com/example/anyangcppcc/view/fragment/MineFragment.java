/*
 * Profile screen: shows name, post and avatar from a cached profile bean and sends each menu tap
 * to a screen through ARouter. Sign-out removes the stored token, opens login and calls
 * finishAllActivity. The card row shows a QR dialog built from the profile id. The update entry
 * checks for a new build and asks the user to confirm. It then downloads the package behind a
 * progress dialog and passes the file to DownloadUtils.openFile.
 */
package com.example.anyangcppcc.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.anyangcppcc.MyApplication;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIFragment;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.utils.AppManager;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.DownloadCircleDialog;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;

public class MineFragment extends BaseIFragment {
    @BindView(R.id.mine_head_img)
    ImageView mineHeadImg;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_duties)
    TextView mineDuties;
    private Dialog dialog;
    /**
     * Created once in initUI and reused by every download.
     */
    private DownloadCircleDialog downloadCircleDialog;
    /**
     * Null when no profile is cached; the header then keeps its layout defaults and the card tap
     * does nothing.
     */
    private InformationBean informationBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        informationBean = SPUtils.getBean(InformationBean.class);
        if (informationBean != null) {
            mineName.setText(informationBean.getName());
            mineDuties.setText(informationBean.getPost());
            // Avatar URL is a fixed server prefix plus the stored file name; the app logo is shown
            // while loading and on error, and corners are rounded with radius 20 px.
            Glide.with(this)
                    .load("http://app-server.example//statics/" + informationBean.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.mipmap.app_logo).error(R.mipmap.app_logo))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(mineHeadImg);
        }
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        downloadCircleDialog = new DownloadCircleDialog(mContext);
    }

    @OnClick({R.id.mine_statistical, R.id.mine_data, R.id.mine_collection, R.id.mine_set, R.id.mine_help, R.id.mine_update, R.id.mine_about, R.id.mine_feedback, R.id.tv_sign_out, R.id.lin_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_statistical:
                ARouter.getInstance().build("/app/PerformDutiesActivity").navigation();
                break;
            case R.id.mine_data:
                ARouter.getInstance().build("/app/InformationActivity").navigation();
                break;
            case R.id.mine_collection:
                ARouter.getInstance().build("/app/CollectionActivity").navigation();
                break;
            case R.id.mine_set:
                ARouter.getInstance().build("/app/SetActivity").navigation();
                break;
            case R.id.mine_help:
                ARouter.getInstance().build("/app/HelpActivity").navigation();
                break;
            case R.id.mine_update:
                updataAPP();
                break;
            case R.id.mine_about:
                ARouter.getInstance().build("/app/AboutMeActivity").navigation();
                break;
            case R.id.mine_feedback:
                ARouter.getInstance().build("/app/FeedbackActivity").navigation();
                break;
            case R.id.tv_sign_out:
                // Only the token key is removed; other stored values stay.
                SPUtils.clear("token");
                ARouter.getInstance().build("/app/LoginActivity").navigation();
                getActivity().finish();
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.lin_card:
                // Without a cached profile there is no id to encode, so the tap is ignored.
                if (informationBean == null) {
                    break;
                }
                // The profile id is converted to a string to form the QR content.
                dialog = DialogUtils.openQRImageDialog(mContext, informationBean.getId() + "");
                dialog.show();
                break;
        }
    }

    private void updataAPP() {
        // register starts the check; the result arrives later through one of the three listener
        // methods below.
        new PgyUpdateManager.Builder()
                .setForced(true)
                .setUserCanRetry(true)
                .setDeleteHistroyApk(false)
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        ToastUtil.show("已经是最新版本");
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        AlertDialog dialog = new AlertDialog.Builder(mContext)
                                .setTitle("有新版本")
                                .setMessage(appBean.getReleaseNote())
                                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // All stored preferences are cleared before the download
                                        // starts, so the user must sign in again afterward.
                                        SPUtils.clearAll();
                                        downloadApk(appBean);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .create();
                        dialog.show();
                        // Button colours are set after show because AlertDialog creates its
                        // buttons only when shown, and getButton returns null before that.
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0177D5"));
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0177D5"));

                    }

                    // A failed check shows nothing to the user.
                    @Override
                    public void checkUpdateFailed(Exception e) {
                    }
                })
                .register();
    }

    private void downloadApk(AppBean appBean) {
        downloadCircleDialog.show();
        // File name is a fixed prefix, an underscore, then the version name and ".apk", e.g.
        // version "1.2.0" ends in "_1.2.0.apk".
        DownloadUtils.get().download(appBean.getDownloadURL(), "南阳政协_" + appBean.getVersionName() + ".apk", new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // The message is set and the dialog dismissed right away, then the downloaded file
                // is opened with the application context.
                downloadCircleDialog.setMsg("下载完成");
                downloadCircleDialog.dismiss();
                DownloadUtils.openFile(MyApplication.getInstance().getApplicationContext(), file);
            }

            @Override
            public void onDownloading(int progress) {
                downloadCircleDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // On failure the progress dialog closes and a short toast is shown; nothing is
                // retried here.
                downloadCircleDialog.dismiss();
                ToastUtil.show("下载失败");
            }
        });
    }
}
