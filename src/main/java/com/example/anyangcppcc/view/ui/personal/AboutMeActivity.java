/*
 * Shows an about screen with the app's version name. Tapping the number row asks for the
 * phone-call permission; if it is granted, a fixed number is dialed through the system call
 * action, and if it is denied, a toast appears instead.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseActivity;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.utils.ToastUtil;

@Route(path = "/app/AboutMeActivity")
public class AboutMeActivity extends BaseIActivity {
    /**
     * Assigned from the layout by the generated binding class; initView writes the version text
     * into it.
     */
    @BindView(R.id.about_versionName)
    TextView aboutVersionName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {
        aboutVersionName.setText(getVersionName(this));
    }

    @Override
    protected void initDate() {

    }

    /**
     * The return icon closes the screen, and the number row starts the permission flow; both
     * arrive here and are told apart by view id.
     */
    @OnClick({R.id.img_return, R.id.about_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.about_number:
                // The call is placed only from the granted callback, because ACTION_CALL dials
                // directly and needs CALL_PHONE at runtime.
                requestPermissions(AboutMeActivity.this, new String[]{Manifest.permission.CALL_PHONE}, new BaseActivity.RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        callPhone();
                    }

                    @Override
                    public void denied() {
                        ToastUtil.show("获取权限失败，无法拨打电话");
                    }
                });

                break;
        }
    }

    /**
     * Uses ACTION_CALL rather than ACTION_DIAL, so the call starts with no dialer confirmation
     * step; it relies on the permission granted in onClick.
     */
    private void callPhone(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "13800000000"));
        startActivity(intent);
    }
}
