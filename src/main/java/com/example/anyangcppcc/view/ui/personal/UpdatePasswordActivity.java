/*
 * Two-step password reset screen: the user requests an SMS code for a phone number, enters the
 * code to reveal the new-password panel, and then submits. Button taps go through onClick, which
 * calls the presenter's sendSms and forgetPassword. The presenter answers through getSendSms,
 * which stores the code used for the local comparison, and through forgetPassword, which logs the
 * user out. Submitting comes after a successful code check, because only that check makes the
 * new-password panel visible.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.contract.UpdatePasswordContract;
import com.example.anyangcppcc.customView.CountDownTextView;
import com.example.anyangcppcc.presenter.UpdatePasswordPresenter;
import com.example.anyangcppcc.utils.AppManager;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.xw.repo.XEditText;

@Route(path = "/app/UpdatePasswordActivity")
public class UpdatePasswordActivity extends BaseMvpActivity<UpdatePasswordPresenter> implements UpdatePasswordContract.View {
    @BindView(R.id.edit_userPhone)
    XEditText editUserPhone;
    @BindView(R.id.tv_getCode)
    CountDownTextView tvGetCode;
    @BindView(R.id.edit_code)
    XEditText editCode;
    @BindView(R.id.lin_password_verification)
    LinearLayout linPasswordVerification;
    @BindView(R.id.password_new)
    XEditText passwordNew;
    @BindView(R.id.password_new_determine)
    XEditText passwordNewDetermine;
    @BindView(R.id.lin_update_password)
    LinearLayout linUpdatePassword;
    /**
     * Code returned by the presenter after sendSms; it stays null until then, so any entry made
     * earlier fails the comparison.
     */
    private String mSms;
    /**
     * Loading dialog that is shown during submission and dismissed when the presenter reports
     * success.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initView() {
        // Created once here and reused for every submission.
        dialog = DialogUtils.openLoadingDialog(this, "提交中...");
    }

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter();
    }

    @OnClick({R.id.img_return, R.id.tv_getCode, R.id.tv_determine, R.id.tv_determine_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_determine:
                String editCodes = editCode.getTextEx();
                // An empty entry stops here with a toast, before any comparison.
                if (StringUtils.isEmpty(editCodes)) {
                    dialog.dismiss();
                    ToastUtil.show("验证码为空");
                    return;
                }
                // A code that exactly matches the stored one hides the verification panel and
                // shows the new-password panel.
                if (editCodes.equals(mSms)) {
                    linPasswordVerification.setVisibility(View.GONE);
                    linUpdatePassword.setVisibility(View.VISIBLE);
                } else {
                    dialog.dismiss();
                    ToastUtil.show("验证码不正确");
                }
                break;
            case R.id.tv_determine_update:
                // Rejects passwords shorter than six characters: "12345" fails, while "123456"
                // moves on to the confirmation check.
                if (passwordNew.getTextEx().length() < 6) {
                    ToastUtil.show("密码必须是6-16位的数字、字母或者两者组合");
                    return;
                }
                // Both entries must match exactly; then the phone, code and new password go to the
                // presenter while the loading dialog is showing.
                if (passwordNewDetermine.getTextEx().equals(passwordNew.getTextEx())) {
                    dialog.show();
                    mPresenter.forgetPassword(editUserPhone.getTextEx(), editCode.getTextEx(), passwordNew.getTextEx());
                } else {
                    ToastUtil.show("两次输入的密码不正确");
                }

                break;
            case R.id.tv_getCode:
                if (!StringUtils.isEmpty(editUserPhone.getTextEx())) {
                    // Resets any running countdown before restarting it, then asks the presenter
                    // to send the code.
                    tvGetCode.removeMessages();
                    tvGetCode.start();
                    mPresenter.sendSms(editUserPhone.getTextEx());
                } else {
                    ToastUtil.show("请输入手机号");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getSendSms(String sendSms) {
        mSms = sendSms;
    }

    @Override
    public void forgetPassword(String forgetPassword) {
        dialog.dismiss();
        ToastUtil.show(forgetPassword);
        SPUtils.clear("token");
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        finish();
        AppManager.getAppManager().finishAllActivity();

    }
}
