/*
 * Signs a user in either with account and password or with phone and SMS code, and loginType
 * decides which inputs are visible. Clicks are dispatched by view id. The code path asks the
 * presenter to send an SMS and keeps the code it reports through getSendSms; getLogin compares the
 * entered code with it before calling login. onSuccess stores the token and its type, then
 * requests the role and personal information. getInformationDate saves the profile, opens the main
 * screen and closes this one. The loading dialog is shown in getLogin and dismissed in onSuccess,
 * onError and getInformationDate.
 */
package com.example.anyangcppcc.view.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.LoginBean;
import com.example.anyangcppcc.contract.LoginContract;
import com.example.anyangcppcc.customView.CountDownTextView;
import com.example.anyangcppcc.presenter.LoginPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.xw.repo.XEditText;

/**
 * 登录页面
 */
@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.edit_userPhone)
    XEditText editUserPhone;
    @BindView(R.id.edit_code)
    XEditText editCode;
    @BindView(R.id.tv_getCode)
    CountDownTextView tvGetCode;
    @BindView(R.id.lin_code)
    LinearLayout linCode;
    @BindView(R.id.lin_identity)
    LinearLayout linIdentity;
    @BindView(R.id.edit_password)
    XEditText editPassword;
    @BindView(R.id.identity_select)
    TextView identitySelect;
    @BindView(R.id.drop_down)
    ImageView dropDown;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.login_password)
    TextView loginPassword;
    @BindView(R.id.login_type_select)
    LinearLayout loginTypeSelect;
    /**
     * Created once in initView, so getLogin and the presenter callbacks rely on initView having
     * run first.
     */
    private Dialog dialog;
    /**
     * 0 means SMS code login and 1 means password login; the two tab clicks are the only places
     * that change it, and getLogin ignores any other value.
     */
    private int loginType = 1;//默认密码登录
    /**
     * Holds the code last reported by the presenter; it is null until a send is reported, so code
     * login fails the comparison before that.
     */
    private String mSms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(LoginActivity.this, "登录中...");
    }

    @OnClick({2131296766, 2131296765, 2131297140, 2131297153, 2131296717, 2131296536, 2131297194, 2131296904})
    public void onClick(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.tv_getCode:
                // The countdown starts before the send request; an empty phone only shows a toast.
                if (!StringUtils.isEmpty(editUserPhone.getTextEx())) {
                    //发送验证码
                    tvGetCode.removeMessages();
                    tvGetCode.start();
                    mPresenter.sendSms(editUserPhone.getTextEx());
                } else {
                    ToastUtil.show("请输入手机号");
                }
                break;
            //忘记密码
            case R.id.forget_password:
                ARouter.getInstance().build("/app/UpdatePasswordActivity").navigation();
                break;
            //用户协议
            case R.id.user_agreement:
                DialogUtils.openStatementDialog(LoginActivity.this, "《用户协议》", "user_agreement.txt").show();
                break;
            //隐私协议
            case R.id.privacy_agreement:
                DialogUtils.openStatementDialog(LoginActivity.this, "《隐私政策》", "privacy_agreement.txt").show();
                break;

            //选择登录方式
            case R.id.login_code:
                // Code mode shows the code row, hides the password field and highlights the
                // selected tab by color; the password case below does the reverse.
                editUserPhone.setHint("请输入手机号");
                loginCode.setTextColor(Color.parseColor("#0177D5"));
                loginPassword.setTextColor(Color.parseColor("#212121"));
                editPassword.setVisibility(View.GONE);
                linCode.setVisibility(View.VISIBLE);
                loginType = 0;
                break;
            case R.id.login_password:
                editUserPhone.setHint("请输入账号");
                loginPassword.setTextColor(Color.parseColor("#0177D5"));
                loginCode.setTextColor(Color.parseColor("#212121"));
                linCode.setVisibility(View.GONE);
                editPassword.setVisibility(View.VISIBLE);
                loginType = 1;
                break;
            //登录
            case R.id.tv_login:
                getLogin();
                break;

        }
    }

    @Override
    public void onSuccess(LoginBean data) {
        dialog.dismiss();
        ToastUtil.show(data.getMsg());
        String access_token = data.getAccess_token();
        String token_type = data.getToken_type();
        // The token and its type are stored separately, and the two follow-up calls receive the
        // type followed directly by the token.
        SPUtils.setParam("token", access_token);
        SPUtils.setParam("tokenType", token_type);
        //获取角色ID
        mPresenter.getRoleList(token_type + access_token);
        //获取个人信息
        mPresenter.getInformationDate(token_type + access_token);
    }

    @Override
    public void getSendSms(String sms) {
        mSms = sms;
    }


    @Override
    public void onError(String error) {
        dialog.dismiss();
        ToastUtil.show(error);
    }

    @Override
    public void getInformationDate(InformationBean data) {
        dialog.dismiss();
        // Stores the profile, then opens the main screen and finishes this one, so this screen is
        // removed from the back stack.
        SPUtils.putBean(data);
        ARouter.getInstance().build("/app/MainActivity").navigation();
        finish();
    }

    /**
     * Saves the role id as a string, e.g. 3 is stored as "3"; this callback does not touch the
     * loading dialog.
     */
    @Override
    public void getRole(int code) {
        /**
         * 保存角色ID
         */
        SPUtils.setParam("role_id", code + "");
    }

    /**
     * 获取手机号登录  密码登录
     */
    private void getLogin() {
        dialog.show();
        String mobile = editUserPhone.getTextEx();
        String pushClientId = SPUtils.getParam("pushClientId", "").toString();
        // Code mode requires a non-empty code equal to the one received, and it dismisses the
        // dialog with a toast on either failure; password mode sends the password with no local
        // check.
        if (loginType == 0) {
            //获取验证码登录
            String code = editCode.getTextEx();
            if (!StringUtils.isEmpty(code)) {
                //验证码输入正确
                if (code.equals(mSms)) {
                    mPresenter.login(mobile, "", code, pushClientId, loginType);
                } else {
                    dialog.dismiss();
                    ToastUtil.show("验证码不正确");
                }

            } else {
                dialog.dismiss();
                ToastUtil.show("验证码为空");
            }
        } else if (loginType == 1) {
            //密码登录
            String password = editPassword.getTextEx();
            mPresenter.login(mobile, password, "", pushClientId, loginType);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent to quitApp and returns false without calling super, so the default back
        // handling that would finish the activity is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitApp();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
