/*
 * Shows one member's details, taken from a serialized bean in the launching intent, as a card with
 * an avatar and labelled text rows, and lets the user go back or call the member. initDate reads
 * the bean and builds a token from SPUtils. initView fills the rows only when the bean is not
 * null, and it resolves the nation and area ids against two JSON asset files. Tapping the mobile
 * row either warns that the number is hidden or asks for the call permission and, once it is
 * granted, starts a direct call.
 */
package com.example.anyangcppcc.view.ui.mail;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseActivity;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.AreaBean;
import com.example.anyangcppcc.bean.NationBean;
import com.example.anyangcppcc.bean.UserDetailsBean;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

@Route(path = "/app/UserDetailsActivity")
public class UserDetailsActivity extends BaseIActivity {

    /**
     * Stored token type and token joined with a space, with an empty default passed for each; for
     * example, type "Bearer" and token "abc" give "Bearer abc".
     */
    private String token;
    /**
     * Member data from the intent. It stays null when the extra is absent, and then initView
     * leaves every row as laid out.
     */
    private UserDetailsBean.DataBean informationBean;

    @BindView(R.id.info_img)
    ImageView infoImg;
    @BindView(R.id.card_name)
    TextView cardName;
    @BindView(R.id.card_duties)
    TextView cardDuties;

    @BindView(R.id.info_name)
    TextView infoName;
    @BindView(R.id.info_sex)
    TextView infoSex;
    @BindView(R.id.info_mobile)
    TextView infoMobile;
    @BindView(R.id.info_party)
    TextView infoParty;
    @BindView(R.id.info_committee)
    TextView infoCommittee;
    @BindView(R.id.info_koji)
    TextView infoKoji;
    @BindView(R.id.info_native)
    TextView infoNative;
    @BindView(R.id.info_post)
    TextView infoPost;
    @BindView(R.id.info_education)
    TextView infoEducation;
    @BindView(R.id.info_area)
    TextView infoArea;
    @BindView(R.id.info_nation)
    TextView infoNation;
    @BindView(R.id.info_birthday)
    TextView infoBirthday;
    @BindView(R.id.info_circles)
    TextView inFoCircles;
    @BindView(R.id.contact_address)
    TextView contactAddress;
    @BindView(R.id.work_time)
    TextView workTime;


    @Override
    protected void initView() {

        if (null != informationBean) {
            cardName.setText(informationBean.getName());
            cardDuties.setText(informationBean.getPost());
            // Loads the avatar by appending its path to a fixed base URL. The app logo shows while
            // loading and on error, and the image corners are rounded by 25 pixels.
            Glide.with(this)
                    .load("http://cppcc.example//statics/" + informationBean.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.mipmap.app_logo).error(R.mipmap.app_logo)).apply(RequestOptions.bitmapTransform(new RoundedCorners(25)))
                    .into(infoImg);
            infoName.setText("姓名：" + informationBean.getName());

            // Sex code 1 shows male and 0 shows female; any other value leaves the row as laid
            // out.
            switch (informationBean.getSex()) {
                case 1:
                    infoSex.setText("性别：男");
                    break;
                case 0:
                    infoSex.setText("性别：女");
                    break;
                default:
            }
            inFoCircles.setText("界别：" + informationBean.getCircles());

            // Appending an empty string turns the mobile value into text, so a null value shows as
            // the word null.
            infoMobile.setText(informationBean.getMobile() + "");
            infoParty.setText("党派：" + informationBean.getParty());
            infoCommittee.setText("专委会：" + String.valueOf(informationBean.getCommittee()));
            infoKoji.setText("届次：" + informationBean.getKoji());
            infoNative.setText("籍贯：" + informationBean.getNativeX());
            infoPost.setText("单位及职务：" + informationBean.getPost());
            infoEducation.setText("学历：" + informationBean.getEducation());
            // Area first shows the company; the area lookup below replaces it only when an id
            // matches.
            infoArea.setText("所属区域：" + informationBean.getCompany());
            workTime.setText("参加工作时间：");
            contactAddress.setText("通讯地址：" + informationBean.getDz());

            // Both asset files are parsed with Gson inside one try, so an IOException on the first
            // file skips the second lookup too, while the birthday is still set afterwards.
            try {
                InputStream is = getAssets().open("ay_nation.json");
                Gson gson = new Gson();
                NationBean nationBean;
                try {
                    nationBean = gson.fromJson(new InputStreamReader(is), NationBean.class);
                } finally {
                    is.close();
                }
                List<NationBean.NationListBean> listBeans = nationBean.getNationList();
                // Nation ids are compared with equals; if several entries match, the last one's
                // name stays.
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).getId().equals(informationBean.getNation())) {
                        infoNation.setText("民族：" + listBeans.get(i).getNation());
                    }
                }

                InputStream is2 = getAssets().open("area.json");
                Gson gson2 = new Gson();
                AreaBean areaBean;
                try {
                    areaBean = gson2.fromJson(new InputStreamReader(is2), AreaBean.class);
                } finally {
                    is2.close();
                }
                List<AreaBean.ChildrenBean> childBeans = areaBean.getChildren();
                for (int i = 0; i < childBeans.size(); i++) {
                    // Area ids are compared with ==; with no match, the company text set above
                    // stays.
                    if (childBeans.get(i).getId() == informationBean.getArea()) {
                        infoArea.setText("所属区域：" + childBeans.get(i).getTitle());
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            infoBirthday.setText("出生日期：" + informationBean.getBirthday());
        }

    }

    @Override
    protected void initDate() {
        // Reads the bean stored in the intent under the key userDetailsBean; the cast needs the
        // sender to have stored that type.
        informationBean = (UserDetailsBean.DataBean) getIntent().getSerializableExtra("userDetailsBean");
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_details;
    }

    @OnClick({R.id.img_return, R.id.info_mobile})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_return:
                finish();
                break;

            case R.id.info_mobile:
                try{
                    // A mobile_hide value of 1 blocks calling with a toast; any other value goes
                    // on to the permission request.
                    if (informationBean.getMobile_hide() == 1){
                        ToastUtil.show("手机号已隐藏，无法拨打电话");
                    }else{
                        // The call starts only from the granted callback, because ACTION_CALL
                        // dials directly and needs the CALL_PHONE permission.
                        requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, new BaseActivity.RequestPermissionCallBack() {
                            @Override
                            public void granted() {
                                callPhone();
                            }

                            @Override
                            public void denied() {
                                ToastUtil.show("获取权限失败，无法拨打电话");
                            }
                        });
                    }

                }catch (Exception e){
                    // Any exception thrown while checking the flag or asking for permission gets
                    // the same permission-failure toast.
                    ToastUtil.show("获取权限失败，无法拨打电话");
                }
                break;

        }
    }

    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // Builds a tel: URI from the stored mobile, so the number is dialed as given.
        intent.setData(Uri.parse("tel:" + informationBean.getMobile()));
        startActivity(intent);
    }
}
