/*
 * Runs a QR scanner on top of a zxing-based capture activity and turns each scanned code into a
 * sign-in request to the server. onResult reads meeting_id, aid and id_code from the scanned link
 * and sends one of three requests: a meeting sign-in, an aid sign-in or an activity sign-up. The
 * first two post to the path taken from the code, and only when isServerPath accepts that path.
 * Continuous scanning is on and auto restart is off, so every outcome that does not finish the
 * activity calls restartPreviewAndDecode to scan again.
 */
package com.example.anyangcppcc.view.ui;

import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.StatusBarCompat;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.LogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.king.zxing.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/ScanningActivity")
public class ScanningActivity extends CaptureActivity {
    private ImageView ivFlash;
    private ImageView img_return;
    /**
     * The authorization value sent with every request, built once in onCreate.
     */
    private String token;
    /**
     * Read from the launch intent; it is -1 when the intent carries no "type" extra.
     */
    private int type;

    @Override
    public boolean isContinuousScan() {
        return true;
    }

    //识别后不自动重新开始预览和解码
    @Override
    public boolean isAutoRestartPreviewAndDecode() {
        // Because this returns false, the scanner stays paused after a result until
        // restartPreviewAndDecode is called.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first child of the content frame is the inflated layout; letting it fit system
        // windows keeps its top clear of the status bar, which is tinted next.
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null) {
            parentView.setFitsSystemWindows(true);
        }
        StatusBarCompat.compat(this, Color.parseColor("#0177D5"));
        ivFlash = findViewById(R.id.ivFlash);//开启关闭手电筒
        img_return = findViewById(R.id.img_return);//返回

        // The token type and the token are read from SPUtils and joined with one space; for
        // example type "T" and token "k" give "T k".
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        type = getIntent().getIntExtra("type", -1);

        ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFlash(v);
            }
        });

        img_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each decoded code triggers a beep and a vibration.
        getBeepManager().setPlayBeep(true);
        getBeepManager().setVibrate(true);
    }

    //点击开启关闭灯光
    private void clickFlash(View v) {
        // The button's selected state records whether the torch is on, so each click flips both
        // the light and that state.
        if (v.isSelected()) {
            offFlash();
            v.setSelected(false);
        } else {
            openFlash();
            v.setSelected(true);
        }
    }

    private void offFlash() {
        // Changes the legacy Camera parameters of the camera the scanner has open; FLASH_MODE_OFF
        // turns the light off.
        Camera cm = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = cm.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        cm.setParameters(parameters);
    }

    /**
     * 开灯
     */
    public void openFlash() {
        Camera cm = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = cm.getParameters();
        // FLASH_MODE_TORCH keeps the light on continuously rather than firing only during capture.
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        cm.setParameters(parameters);
    }

    @Override
    public void onResult(Result result) {
        // Query parameters are read only from hierarchical URIs; for opaque text such as "abc:def"
        // all three stay null, and the code falls through to setActivitySign.
        super.onResult(result);
        Uri uri = Uri.parse(result.getText());
        //二维码参数id_code
        String codeQuery = uri.isHierarchical() ? uri.getQueryParameter("id_code") : null;
        //二维码参数meeting_id
        String meetingQuery = uri.isHierarchical() ? uri.getQueryParameter("meeting_id") : null;
        //二维码参数aid
        String aidQuery = uri.isHierarchical() ? uri.getQueryParameter("aid") : null;
        //二维码后台接口地址path
        String path = result.toString().split("\\?")[0].replace("http://server.example/", "");
        // path is the text before the first '?' with the fixed server prefix removed; for example
        // that prefix followed by "api/sign?meeting_id=7&id_code=9" gives path "api/sign",
        // meetingQuery "7" and codeQuery "9". A code that carries meeting_id or aid with a path
        // isServerPath rejects is dropped, and scanning resumes.
        if ((!StringUtils.isEmpty(meetingQuery) || !StringUtils.isEmpty(aidQuery)) && !isServerPath(path)) {
            restartPreviewAndDecode();
            return;
        }
        // meeting_id takes priority when both meeting_id and aid are present.
        if (!StringUtils.isEmpty(meetingQuery)) {
            setSign(path, meetingQuery, codeQuery);
        } else if (!StringUtils.isEmpty(aidQuery)) {
            setActivitySignAid(path, aidQuery, codeQuery);
        } else {
            // With neither parameter, the whole scanned text is appended after the '?' of the
            // fixed activity sign-up endpoint.
            setActivitySign(result.toString());
        }
    }

    /**
     * 二维码中的接口地址必须是本服务器下的相对路径
     */
    private boolean isServerPath(String path) {
        // Rejects paths that begin with "//", which Uri would read as a host, or with a backslash;
        // any path with a scheme such as "https:" also returns false, so only relative paths pass.
        if (path.startsWith("//") || path.startsWith("\\")) {
            return false;
        }
        return Uri.parse(path).getScheme() == null;
    }

    /**
     * 会议签到
     */
    public void setSign(String path, String meeting_id, String id_code) {
        // Fixed fields are sent with every meeting sign-in: status is always "2" and the two leave
        // fields are empty.
        Map<String, String> params = new HashMap<>();
        params.put("meeting_id", meeting_id);
        params.put("status", "2");
        params.put("accessory", "");
        params.put("reason_for_leave", "");
        params.put("id_code", id_code);
        // On a 200 code the callback shows a success toast, opens the meeting list with label 0
        // and finishes; any other code shows the failure reason and resumes scanning.
        OkhttpUtils.getInstener().doPost(path, token, params, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(result, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200) {
                    ToastUtil.show("签到成功");
                    ARouter.getInstance().build("/app/MeetingListActivity")//会议
                            .withInt("label", 0)
                            .navigation();
                    ScanningActivity.this.finish();
                } else {
                    ToastUtil.show("失败原因：当前时间不在签到时间范围内或者您不属于参会人员。");
                    restartPreviewAndDecode();
                }
            }

            @Override
            public void OnFailed(Exception error) {
                // A network failure resumes scanning without showing any message.
                restartPreviewAndDecode();
            }
        });
    }

    /**
     * 活动签到
     */
    private void setActivitySign(String path) {
        // This request is a GET rather than a POST, and the scanned text forms its entire query
        // string.
        OkhttpUtils.getInstener().doGet("/api/activity/activity.sign.up?" + path, token, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                // The server message is logged before the code is checked.
                LogUtils.d(operateTwoBean.getMsg());
                if (operateTwoBean.getCode() == 200) {
                    ToastUtil.show("签到成功");
                    ARouter.getInstance().build("/app/ActiveListActivity")//活动
                            .navigation();
                    ScanningActivity.this.finish();
                } else {
                    ToastUtil.show("失败原因：当前时间不在签到时间范围内或者您不属于活动人员。");
                    restartPreviewAndDecode();
                }
            }

            @Override
            public void OnFailed(Exception error) {
                restartPreviewAndDecode();
            }
        });
    }

    /**
     * 带aid参数的签到
     */
    private void setActivitySignAid(String path, String aid, String id_code) {
        // Only aid and id_code are posted; on a 200 code the callback opens NetworkActivity and
        // finishes.
        Map<String, String> params = new HashMap<>();
        params.put("aid", aid);
        params.put("id_code", id_code);
        OkhttpUtils.getInstener().doPost(path, token, params, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(result, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200) {
                    ToastUtil.show("签到成功");
                    ARouter.getInstance().build("/app/NetworkActivity")
                            .navigation();
                    ScanningActivity.this.finish();
                } else {
                    ToastUtil.show("失败原因：当前时间不在签到时间范围内或者您不属于活动人员。");
                    restartPreviewAndDecode();
                }
            }

            @Override
            public void OnFailed(Exception error) {
                restartPreviewAndDecode();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The activity_scan layout must contain the ivFlash and img_return views, since onCreate
        // sets listeners on both without a null check.
        return R.layout.activity_scan;
    }
}
