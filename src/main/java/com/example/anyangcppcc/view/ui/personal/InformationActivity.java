/*
 * Shows a profile stored locally as an InformationBean. initDate loads the bean through SPUtils,
 * and initView copies its fields, with Chinese labels, into the text views and loads the avatar
 * with Glide. The nation field holds an id, which is turned into a name by looking it up in a JSON
 * list read from the app assets. A back button closes the screen.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.NationBean;
import com.example.anyangcppcc.utils.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

@Route(path = "/app/InformationActivity")
public class InformationActivity extends BaseIActivity {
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
    @BindView(R.id.info_nation)
    TextView infoNation;
    @BindView(R.id.info_birthday)
    TextView infoBirthday;
    @BindView(R.id.contact_address)
    TextView contactAddress;
    @BindView(R.id.work_time)
    TextView workTime;
    @BindView(R.id.info_circles)
    TextView inFoCircles;


    /**
     * Set in initDate; initView fills views only when it is non-null, so initDate must run first
     * or every view keeps its layout text.
     */
    private InformationBean informationBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initView() {
        if (informationBean != null) {
            cardName.setText(informationBean.getName());
            cardDuties.setText(informationBean.getPost());
            // Shows app_logo while loading and on failure, and rounds the corners with a radius of
            // 25 pixels.
            Glide.with(this)
                    .load("http://app.example//statics/" + informationBean.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.mipmap.app_logo).error(R.mipmap.app_logo))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)))
                    .into(infoImg);
            infoName.setText("姓名：" + informationBean.getName());
            // 1 shows male and 0 female; any other value leaves infoSex unchanged.
            if (informationBean.getSex() == 1) {
                infoSex.setText("性别：男");
            } else if (informationBean.getSex() == 0) {
                infoSex.setText("性别：女");
            }
            inFoCircles.setText("界别："+informationBean.getCircles());
            // The mobile number is shown bare, without a label.
            infoMobile.setText(""+informationBean.getMobile());
            infoParty.setText("党派：" + informationBean.getParty());
            infoCommittee.setText("专委会：" + informationBean.getCommittee());
            infoKoji.setText("届次：" + informationBean.getKoji());
            contactAddress.setText("通讯地址：" + informationBean.getDz());
            // Only the label is set for work time; no bean value is added.
            workTime.setText("参加工作时间：");
            infoNative.setText("籍贯：" + informationBean.getNativeX());
            infoPost.setText("单位及职务：" + informationBean.getPost());
            infoEducation.setText("学历：" + informationBean.getEducation());
            // try-with-resources closes the reader and then the stream, even if parsing fails.
            try (InputStream inputStream = getAssets().open("ay_nation.json");
                 InputStreamReader streamReader = new InputStreamReader(inputStream)) {
                Gson gson = new Gson();
                NationBean nation = gson.fromJson(streamReader, NationBean.class);
                List<NationBean.NationListBean> nationList = nation.getNationList();
                for (int i = 0; i < nationList.size(); i++) {
                    // Compares the stored nation id with each entry's id; with no break the last
                    // match wins, and with no match infoNation keeps its layout text.
                    if (nationList.get(i).getId().equals(informationBean.getNation())) {
                        infoNation.setText("民族：" + nationList.get(i).getNation());
                    }
                }
            } catch (IOException e) {
                // A failed read only logs the trace; the birthday below is still set.
                e.printStackTrace();
            }
            infoBirthday.setText("出生日期：" + informationBean.getBirthday());
        }
    }

    @Override
    protected void initDate() {
        informationBean = SPUtils.getBean(InformationBean.class);
    }

    /**
     * The back button only closes the screen.
     */
    @OnClick(R.id.img_return)
    public void onClick() {
        finish();
    }
}
