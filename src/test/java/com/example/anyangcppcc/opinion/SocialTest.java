/*
 * Robolectric tests for social opinions. They add one with an attachment and download that
 * attachment, search and evaluate a handled opinion, edit an unreviewed one, and add a joint
 * opinion then check which joint list shows it. The open helper goes from the workbench through
 * one operation entry on the social screen to a list screen. Results are checked in the stub
 * server's store, on screen, and in one case in a downloaded file.
 */
package com.example.anyangcppcc.opinion;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.AddJointPeopleActivity;
import com.example.anyangcppcc.view.ui.social.AddSocialActivity;
import com.example.anyangcppcc.view.ui.social.SocialActivity;
import com.example.anyangcppcc.view.ui.social.SocialListActivity;
import com.example.anyangcppcc.view.ui.social.SocialPersonalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Social opinions: SocialActivity, SocialListActivity, SocialPersonalActivity, AddSocialActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SocialTest {

    /**
     * Each test method gets its own host, since JUnit makes a new test object for each.
     */
    private final AppHost host = new AppHost();

    /**
     * Reaches a list screen by tapping the operation entry with this text on the social screen.
     */
    private SocialListActivity open(String operation) {
        SocialActivity social = Steps.workbench(host, "社情民意", SocialActivity.class);
        Steps.tap(social, operation);
        return host.next(SocialListActivity.class);
    }

    @Test
    public void addOpinionWithAttachmentThenOpenItAndDownloadTheAttachment() throws Exception {
        SocialActivity social = Steps.workbench(host, "社情民意", SocialActivity.class);
        AppHost.click(social, R.id.add_opinion);
        AddSocialActivity add = host.next(AddSocialActivity.class);
        // The form checks in this order: reason, then content, then type, each with its own toast.
        AppHost.click(add, R.id.tv_submit_opinion);
        AppHost.waitToast("请输入案由");
        Steps.write(host, add, R.id.opinion_name, "关于增加城区停车泊位的建议");
        AppHost.click(add, R.id.tv_submit_opinion);
        AppHost.waitToast("请输入内容");
        Steps.write(host, add, R.id.opinion_content, "建议利用边角地块建设立体停车场。");
        AppHost.click(add, R.id.tv_submit_opinion);
        AppHost.waitToast("请选择类型");
        AppHost.click(add, R.id.opinion_type);
        Steps.pick("社会治理");
        host.attach(add, R.id.tv_enclosure, "停车调查.txt");
        AppHost.click(add, R.id.tv_submit_opinion);
        AppHost.waitToast("添加成功");
        assertTrue(add.isFinishing());
        JsonObject rec = Steps.stored("socials", "关于增加城区停车泊位的建议");
        assertEquals(3, rec.get("type").getAsInt());
        // The stored enclosure holds the uploaded name, the ΩΩ separator and a path under social/.
        assertTrue(rec.get("enclosure").toString().contains("停车调查.txtΩΩsocial/"));

        // The social screen is still alive under the finished form, so its submitted entry can be
        // tapped.
        Steps.tap(social, "已提交");
        SocialListActivity list = host.next(SocialListActivity.class);
        Steps.tap(list, "关于增加城区停车泊位的建议");
        SocialPersonalActivity detail = host.next(SocialPersonalActivity.class);
        AppHost.waitText(detail, "建议利用边角地块建设立体停车场。");
        // A fresh opinion is unreviewed and still offers editing on its detail screen.
        assertTrue(AppHost.shows(detail, "未审核"));
        assertTrue(AppHost.shows(detail, "编辑"));
        // Tapping the attachment name starts a download that ends with a success toast.
        Steps.tap(detail, "停车调查.txt");
        AppHost.waitUntil(() -> ShadowToast.showedToast("下载成功"));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "停车调查.txt");
        // The file is saved under its own name in the app's external files folder, and must hold
        // exactly the expected stub text.
        assertEquals("内容：停车调查.txt", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void evaluateTheHandledOpinion() {
        SocialListActivity list = open("全部社情");
        AppHost.waitText(list, "关于加快农村生活污水治理的建议");
        // Waits until the unrelated seeded opinion leaves the list, so the tap below hits a row
        // from the search results.
        AppHost.search(list, R.id.social_search, "电梯");
        AppHost.waitUntil(() -> !AppHost.shows(list, "关于加快农村生活污水治理的建议"));
        Steps.tap(list, "关于加快老旧小区加装电梯的建议");
        SocialPersonalActivity detail = host.next(SocialPersonalActivity.class);
        AppHost.waitText(detail, "待评价");
        assertTrue(AppHost.shows(detail, "已出台老旧小区加装电梯实施办法，审批时限压缩至十五个工作日。"));
        AppHost.click(detail, R.id.evaluate_degree);
        Steps.pick("满意");
        AppHost.click(detail, R.id.evaluate_mode);
        Steps.pick("电话联系");
        AppHost.type(detail, R.id.evaluate_opinion, "办理及时，效果明显");
        AppHost.click(detail, R.id.tv_submit_evaluate);
        AppHost.waitToast("评价成功");
        AppHost.waitText(detail, "已评价");
        assertTrue(AppHost.shows(detail, "满意 办理及时，效果明显"));
        // After a successful evaluation the submit-evaluation control is no longer shown.
        assertFalse(AppHost.shows(detail, "提交评价"));
        JsonObject rec = Steps.stored("socials", "关于加快老旧小区加装电梯的建议");
        assertEquals(7, rec.get("status").getAsInt());
        // The chosen contact mode is stored as its text, and the test expects status 7.
        assertEquals("电话联系", rec.get("cmode").getAsString());
    }

    @Test
    public void editAnUnreviewedOpinionKeepsItsType() {
        SocialListActivity list = open("已提交");
        Steps.tap(list, "关于规范城区共享单车停放的建议");
        SocialPersonalActivity detail = host.next(SocialPersonalActivity.class);
        Steps.tap(detail, "编辑");
        AddSocialActivity edit = host.next(AddSocialActivity.class);
        assertTrue(AppHost.shows(edit, "社会治理"));
        Steps.typeFound(edit);
        Steps.write(host, edit, R.id.opinion_name, "关于规范共享单车停放管理的建议");
        AppHost.click(edit, R.id.tv_submit_opinion);
        // Saving an edit shows the same toast as adding.
        AppHost.waitToast("添加成功");
        // Reads record 2 by id, which proves the existing record was updated rather than a new one
        // being added.
        JsonObject rec = AppHost.server().store().find("socials", 2);
        assertEquals("关于规范共享单车停放管理的建议", rec.get("title").getAsString());
        // The type shown when the form opened is sent unchanged, because typeFound waited for its
        // id.
        assertEquals(3, rec.get("type").getAsInt());
    }

    @Test
    public void jointOpinionListsUnderStartedNotUnderAskedToJoin() {
        SocialActivity social = Steps.workbench(host, "社情民意", SocialActivity.class);
        AppHost.click(social, R.id.add_opinion);
        AddSocialActivity add = host.next(AddSocialActivity.class);
        Steps.write(host, add, R.id.opinion_name, "关于建设滨河绿道的建议");
        Steps.write(host, add, R.id.opinion_content, "建议沿洹河建设滨河绿道。");
        AppHost.click(add, R.id.opinion_type);
        Steps.pick("生态环境");
        // Opens the joint-member picker; its result must be handed back to the form before it
        // shows.
        AppHost.click(add, R.id.opinion_joint);
        AddJointPeopleActivity people = host.next(AddJointPeopleActivity.class);
        Steps.tap(people, "张丽");
        AppHost.click(people, R.id.add_jointPeople);
        AppHost.deliverResult(add, people);
        AppHost.waitText(add, "张丽(第十四届)");
        AppHost.click(add, R.id.tv_submit_opinion);
        AppHost.waitUntil(add::isFinishing);
        // Only the id of the chosen member is stored, as a one-element array.
        assertEquals("[3]", Steps.stored("socials", "关于建设滨河绿道的建议").get("joint").toString());

        // The joint menu on the social screen offers the started and asked-to-join lists.
        AppHost.click(social, R.id.opinion_joint);
        Steps.tap(social, "发起联名");
        SocialListActivity started = host.next(SocialListActivity.class);
        AppHost.waitText(started, "关于建设滨河绿道的建议");
        assertTrue(AppHost.shows(started, "联名社情"));
        // Another seeded opinion does not belong in the started list.
        assertFalse(AppHost.shows(started, "关于完善社区医疗服务网点的建议"));
        Steps.tap(social, "被联名");
        SocialListActivity asked = host.next(SocialListActivity.class);
        AppHost.waitText(asked, "提交人：张丽");
        // The asked-to-join list shows opinions submitted by the chosen member, not the one this
        // user started.
        assertFalse(AppHost.shows(asked, "关于建设滨河绿道的建议"));
    }
}
