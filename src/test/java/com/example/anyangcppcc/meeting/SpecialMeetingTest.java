/*
 * Robolectric test of the special-meeting flow in one run: log in, open a seeded meeting, enroll,
 * send a speech with an attachment, then send a suggestion. Helpers in Meetings drive the screens
 * and read the stub server's store. Each screen is reached from the one before it through
 * host.next, so the steps must run in this order. The test ends by checking both the stored
 * participation row and what the refreshed detail screen shows.
 */
package com.example.anyangcppcc.meeting;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.special_meeting.AddSpecialRostrumActivity;
import com.example.anyangcppcc.view.ui.special_meeting.AddSpecialSuggestionActivity;
import com.example.anyangcppcc.view.ui.special_meeting.SpecialMeetingDetailsActivity;
import com.example.anyangcppcc.view.ui.special_meeting.SpecialMeetingListActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xw.repo.XEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Special meetings, enroll, then a speech with an attachment and a suggestion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SpecialMeetingTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    @Test
    public void enrollThenSubmitSpeechAndSuggestion() throws IOException {
        // Signs in with the default account and opens the special-meeting list from the workbench
        // entry with this label.
        SpecialMeetingListActivity list = Meetings.workbench(host, AppHost.ACCOUNT, "专题议政", SpecialMeetingListActivity.class);
        Meetings.tap(list, "优化营商环境专题议政会");
        SpecialMeetingDetailsActivity detail = host.next(SpecialMeetingDetailsActivity.class);
        // The seeded meeting starts in the pending state and already lists an outline attachment;
        // both must show before enrolling.
        AppHost.waitText(detail, "待处理");
        AppHost.waitText(detail, "议政提纲.txt");
        AppHost.click(detail, R.id.tv_enroll);
        AppHost.waitToast("报名成功");
        // After the enroll toast, the status text on the same detail screen must change to
        // enrolled without reopening it.
        AppHost.waitText(detail, "已报名");

        AppHost.click(detail, R.id.submission_speak);
        AddSpecialRostrumActivity speech = host.next(AddSpecialRostrumActivity.class);
        // Attaches a file named here to the enclosure field; its name reappears in the stored row
        // and on the detail screen.
        host.attach(speech, R.id.tv_enclosure, "议政发言.txt");
        ((XEditText) speech.findViewById(R.id.rosturm_content)).setTextEx("建议压缩企业开办审批时限。");
        AppHost.click(speech, R.id.tv_submit);
        // The speech screen finishes only after a successful submit, so waiting for that is how
        // the test knows the speech was saved.
        AppHost.waitUntil(speech::isFinishing);

        AppHost.click(detail, R.id.submission_proposal);
        AddSpecialSuggestionActivity suggestion = host.next(AddSpecialSuggestionActivity.class);
        ((XEditText) suggestion.findViewById(R.id.special_content)).setTextEx("推行企业开办一网通办。");
        AppHost.click(suggestion, R.id.tv_submit);
        // Only the content is filled, so the submit is refused with the title-required toast; the
        // title is added next and the submit is repeated.
        AppHost.waitToast("请输入建议案标题");
        ((XEditText) suggestion.findViewById(R.id.special_name)).setTextEx("关于推行一网通办的建议");
        AppHost.click(suggestion, R.id.tv_submit);
        AppHost.waitUntil(suggestion::isFinishing);

        // Reads the participation row for meeting 1 and user 2, which is where the enroll, the
        // speech and the suggestion are all stored.
        JsonObject join = Meetings.join("special_participation", 1, 2);
        // The stored attachment begins with the uploaded name, then the ΩΩ separator, then a path
        // under special_meeting/.
        assertTrue(Store.text(join, "rostrum_accessory").startsWith("special_meeting/议政发言.txtΩΩspecial_meeting/"));
        assertEquals("推行企业开办一网通办。", Store.text(join, "suggestion"));
        ((SmartRefreshLayout) detail.findViewById(R.id.meeting_smart)).autoRefresh();
        // The detail screen only shows the new suggestion title and speech attachment after the
        // pull-to-refresh started above.
        AppHost.waitText(detail, "关于推行一网通办的建议");
        AppHost.waitText(detail, "议政发言.txt");
        // Once a suggestion is stored, the detail screen no longer lets the suggestion button be
        // tapped.
        assertFalse(detail.findViewById(R.id.submission_proposal).isClickable());
    }
}
