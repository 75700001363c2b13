/*
 * Settings screen that shows the user's name, a notification switch and a text-size choice.
 * initDate reads the saved user bean and the stored size code before initView fills in the name
 * and matches the switch to the system notification state. Tapping the switch opens a prompt that
 * can send the user to the system notification settings, and cancelling that prompt re-reads the
 * real state. Choosing a size saves a code from 1 to 3 and restarts the app at the splash route.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.utils.AppManager;
import com.example.anyangcppcc.utils.SPUtils;

@Route(path = "/app/SetActivity")
public class SetActivity extends BaseIActivity {
    @BindView(R.id.set_username)
    TextView setUsername;
    @BindView(R.id.switch_activityTabSetting)
    SwitchCompat switchActivityTabSetting;
    /**
     * Loaded in initDate and read in initView with no null check, so it must already be set when
     * initView calls getName on it.
     */
    private InformationBean informationBean;
    private NotificationManagerCompat notification;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    /**
     * Last notification state read from the system; it is refreshed whenever the prompt dialog is
     * cancelled.
     */
    private boolean isEnabled;
    /**
     * Built on the first size tap and reused afterwards, so its listeners keep writing to the same
     * currentIndex.
     */
    private AlertDialog alertDialog;
    /**
     * Zero-based position in the size list; the stored code is this value plus one, so position 2
     * is saved as "3".
     */
    private int currentIndex=0;
    private String text_size;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initDate() {
        informationBean = SPUtils.getBean(InformationBean.class);
        // Reads the stored size as a string code, defaulting to "1" when nothing is saved.
        text_size=SPUtils.getParam("text_size","1").toString();
        // Maps each code to its label and list position; for example "2" shows the medium label
        // and selects position 1.
        switch (text_size){
            case "1":
                tvTextSize.setText("标准");
                currentIndex=0;
                break;
            case "2":
                tvTextSize.setText("中号");
                currentIndex=1;
                break;
            case "3":
                tvTextSize.setText("大号");
                currentIndex=2;
                break;
            // Any other code shows the standard label but leaves currentIndex as it was, which is
            // 0 on a fresh activity.
            default:
                tvTextSize.setText("标准");
                break;
        }
    }

    @Override
    protected void initView() {

        setUsername.setText(informationBean.getName());
        notification = NotificationManagerCompat.from(this);
        // The switch starts at the app's current system-level notification permission, not at a
        // saved preference.
        isEnabled = notification.areNotificationsEnabled();
        switchActivityTabSetting.setChecked(isEnabled);
        // SwitchCompat flips its own checked state on a click; the prompt's cancel listener later
        // overwrites that with the real system state once the prompt is closed by either button.
        switchActivityTabSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNotification();
            }
        });
    }

    /**
     * One handler serves the back icon, the password row and the text-size row, and tells them
     * apart by view id.
     */
    @OnClick({R.id.img_return, R.id.lin_update_password,R.id.lin_text_size})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.lin_update_password:
                ARouter.getInstance().build("/app/UpdatePasswordActivity").navigation();
                break;
            case R.id.lin_text_size:
                // Created once, so later taps reopen the same dialog, and its checked item shows
                // the last tapped position even if that choice was never confirmed.
                if (alertDialog == null) {
                    alertDialog = new AlertDialog
                            .Builder(this)
                            .setSingleChoiceItems(R.array.arrays_animation, currentIndex, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Only records the tapped position; nothing is saved until the
                                    // positive button is pressed.
                                    currentIndex = i;
                                }
                            })
                            .setTitle("选择字体大小")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    switch (currentIndex){
                                        case 0:
                                            tvTextSize.setText("标准");
                                            break;
                                        case 1:
                                            tvTextSize.setText("中号");
                                            break;
                                        case 2:
                                            tvTextSize.setText("大号");
                                            break;
                                        default:
                                            break;
                                    }
                                    // Saves position plus one so the value matches the codes
                                    // initDate reads: position 0 becomes "1" and position 2
                                    // becomes "3".
                                    SPUtils.setParam("text_size",String.valueOf(currentIndex+1));
                                    // Starts the splash route, then finishes this screen and asks
                                    // the app manager to finish all the activities it tracks.
                                    ARouter.getInstance().build("/app/SplashActivity").navigation();
                                    finish();
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            })
                            .create();
                }
                // Hides both scroll bars of the choice list before every show.
                alertDialog.getListView().setVerticalScrollBarEnabled(false);
                alertDialog.getListView().setHorizontalScrollBarEnabled(false);
                alertDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a prompt about the notification permission; its positive button opens the notification
     * settings page that suits the running Android version.
     */
    private void openNotification() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("请在“通知”中控制通知权限，如果关闭此应用的通知,您可能会错过重要提醒")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling triggers the cancel listener below, which sets the switch
                        // back to the current permission.
                        dialogInterface.cancel();
                        Intent intent = new Intent();
                        // API 26 and up receive the package through the platform extra.
                        if (Build.VERSION.SDK_INT >= 26) {
                            // android 8.0引导
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        } else if (Build.VERSION.SDK_INT >= 21) {
                            // android 5.0-7.1
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            // API 21 to 25 read the package and uid from these plain string extras
                            // instead.
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", getApplicationInfo().uid);
                        } else if (Build.VERSION.SDK_INT == 19) {
                            // android 4.4
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                        } else if (Build.VERSION.SDK_INT >= 15) {
                            // 其他较低版本
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // API 15 to 18, and also 20, land here because 20 fails both the >=21
                            // and the ==19 tests; this branch opens the general app details page.
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));

                        }
                        startActivity(intent);
                        dialogInterface.cancel();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Runs for both buttons, since each calls cancel, and also for back
                        // presses; it resyncs the switch with the actual permission.
                        isEnabled = notification.areNotificationsEnabled();
                        switchActivityTabSetting.setChecked(isEnabled);
                    }
                }).create();
        dialog.show();
        // The buttons are fetched only after show, because AlertDialog sets them up when it is
        // shown; both get the same colour.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0177D5"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0177D5"));
    }
}
