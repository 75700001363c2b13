/*
 * Robolectric tests of the circle tab that set up posts and comments directly in the stub server's
 * Store, open the tab as the logged-in member 2, and check what the screens show and what the app
 * stores. post() and comment() insert rows with unique nanoTime suffixes so that Tabs.row can find
 * their rows; circleTab() returns the circle fragment's view on Main. Tests that change a shared
 * row, such as a switch, a post or a user, undo the change in a finally block. Publishing uploads
 * a real PNG from the photo picker and then waits for the server-loaded image on both the list row
 * and the picture viewer.
 */
package com.example.anyangcppcc.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.fragment.CommFragment;
import com.example.anyangcppcc.view.ui.AddCircleActivity;
import com.example.anyangcppcc.view.ui.SeePictureActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import stubserver.Store;

/** The circle tab's lists, publishing with a photo that shows from the server, likes, follows, comments and their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Tabs.TALL)
public class CircleTabTest {
    /**
     * The stub server's store; tests write fixtures into it and read back what the app sent.
     */
    private final Store store = AppHost.server().store();

    /** A shown post of another member (id 3 or 4), or of the logged-in one (2), stored for the test. */
    private JsonObject post(int userId, String content) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", userId);
        // nanoTime makes each content unique, so rows are found by their content even when posts
        // come from earlier tests.
        p.addProperty("content", content + System.nanoTime());
        // Status 1 is a shown post, the same value the publish test filters on.
        p.addProperty("status", 1);
        p.add("ups", new JsonArray());
        p.add("photos_list", new JsonArray());
        p.addProperty("created_at", "2024-05-01 10:00:00");
        return store.insert("circle", p);
    }

    private JsonObject comment(JsonObject post, int userId, int status) {
        JsonObject c = new JsonObject();
        c.add("circle_id", post.get("id"));
        c.addProperty("user_id", userId);
        c.addProperty("content", "评论" + System.nanoTime());
        // Status 0 marks a comment that is waiting for review, as a new comment is stored below.
        c.addProperty("status", status);
        return store.insert("circle_comment", c);
    }

    private View circleTab(Activity main) {
        // Tabs.tab opens the main_comm tab and returns the CommFragment it shows.
        return Tabs.tab(main, R.id.main_comm, CommFragment.class).getView();
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void publishWithPhotoShowsInMine() throws IOException {
        // A real 40 x 30 PNG is written so the picker can list it and the image loaders can decode
        // it.
        File photo = new File(Environment.getExternalStorageDirectory(), "circle_photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost host = new AppHost();
        Activity main = host.login();
        View tab = circleTab(main);
        RecyclerView list = tab.findViewById(R.id.notice_list);
        List<JsonObject> shown = store.filter("circle", r -> "1".equals(Store.text(r, "status")));
        // Finds the row of the newest shown post in the store, so the list has loaded before
        // publishing starts.
        Tabs.row(list, Store.text(shown.get(shown.size() - 1), "content"));
        tab.findViewById(R.id.add_circle).performClick();
        AddCircleActivity add = host.next(AddCircleActivity.class);
        ViewGroup photos = add.findViewById(R.id.circle_content_img);
        // The last cell of the photo area is the one that opens the photo picker.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        BGAPhotoPickerActivity picker = host.next(BGAPhotoPickerActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        // Clicking the first child of the picker's root confirms the choice and sets the result
        // intent read next.
        root.getChildAt(0).performClick();
        String picked = new File(BGAPhotoPickerActivity.getSelectedPhotos(Shadows.shadowOf(picker).getResultIntent()).get(0)).getName();
        Shadows.shadowOf(add).receiveResult(picker.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        // The photo is uploaded as soon as it is picked, before the post is submitted.
        AppHost.waitUntil(() -> store.findBy("files", "original_name", picked) != null);

        AppHost.click(add, R.id.add_circle);
        // Publishing with empty content is refused.
        AppHost.waitToast("请输入内容");
        String content = "委员履职随笔" + System.nanoTime();
        AppHost.type(add, R.id.edit_content, content);
        AppHost.click(add, R.id.add_circle);
        AppHost.waitToast("添加成功,等待管理员审核");
        JsonObject stored = store.findBy("circle", "content", content);
        // A new post is stored with status 0 until an administrator reviews it.
        assertEquals(0, stored.get("status").getAsInt());
        String file = Store.text(store.findBy("files", "original_name", picked), "file_name");
        // Each photos_list entry joins the folder, the original name and the stored file name, in
        // the form circle/<original name>ΩΩ<stored name>.
        assertEquals("circle/" + picked + "ΩΩ" + file, stored.getAsJsonArray("photos_list").get(0).getAsString());

        ((TabLayout) tab.findViewById(R.id.comm_tab)).getTabAt(2).select();
        View mine = Tabs.row(list, content);
        RecyclerView images = mine.findViewById(R.id.circle_content_img);
        AppHost.waitUntil(() -> images.getChildCount() == 1);
        ImageView shot = images.getChildAt(0).findViewById(R.id.item_img);
        AppHost.waitUntil(() -> showsPhoto(shot));
        shot.performClick();
        SeePictureActivity see = host.next(SeePictureActivity.class);
        // The viewer pages over the post's one photo.
        assertEquals(1, ((android.support.v4.view.ViewPager) see.findViewById(R.id.show_view_pager)).getAdapter().getCount());
        AppHost.waitUntil(() -> showsPhoto(see.findViewById(R.id.item_image)));
    }

    /** The view shows a bitmap of the published 40 x 30 photo's shape, loaded from the server. */
    private static boolean showsPhoto(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Compares aspect ratios without division: 40 x 30 gives 40*3 - 30*4 = 0, and the
        // tolerance of 4 lets scaled copies pass, such as 41 x 30, which gives 123 - 120 = 3.
        return Math.abs(shown.getWidth() * 3 - shown.getHeight() * 4) <= 4;
    }

    @Test
    public void likeAndFollowAnotherMembersPost() {
        JsonObject post = post(4, "读书心得");
        Activity main = new AppHost().login();
        View tab = circleTab(main);
        RecyclerView list = tab.findViewById(R.id.notice_list);
        View row = Tabs.row(list, Store.text(post, "content"));
        row.findViewById(R.id.lin_likes).performClick();
        // The row is looked up again on each check, because refreshing the list may replace the
        // row views.
        AppHost.waitUntil(() -> "1".equals(((TextView) Tabs.row(list, Store.text(post, "content")).findViewById(R.id.tv_likes)).getText().toString()));
        // A like adds the member's id 2 to ups.
        assertTrue(store.find("circle", post.get("id").getAsInt()).getAsJsonArray("ups").contains(new JsonPrimitive(2)));
        Tabs.row(list, Store.text(post, "content")).findViewById(R.id.lin_likes).performClick();
        // A second click on the same post removes the like again.
        AppHost.waitUntil(() -> store.find("circle", post.get("id").getAsInt()).getAsJsonArray("ups").size() == 0);

        TextView follow = Tabs.row(list, Store.text(post, "content")).findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        AppHost.waitToast("关注成功");
        // The follow is stored as a circle_follow row from user 2 to user 4.
        assertTrue(follows(4));
        ((TabLayout) tab.findViewById(R.id.comm_tab)).getTabAt(1).select();
        // Tab 1 lists only followed members' posts, so post 1 of another author disappears.
        AppHost.waitUntil(() -> !AppHost.texts(list).contains(Store.text(store.find("circle", 1), "content")));
        // In this list the row offers to unfollow the author.
        TextView unfollow = Tabs.row(list, Store.text(post, "content")).findViewById(R.id.tv_follow);
        assertEquals("取消关注", unfollow.getText().toString());
        unfollow.performClick();
        AppHost.waitToast("取消关注成功");
        assertFalse(follows(4));
    }

    /** A post liked by a member whose name holds this member's name is not liked by this member. */
    @Test
    public void likeGoesByEachLikersWholeName() {
        // The copy of an existing user gets a new mobile and a name that contains the logged-in
        // member's name.
        JsonObject namesake = store.findBy("users", "mobile", "13800000003").deepCopy();
        namesake.remove("id");
        namesake.addProperty("mobile", "13900000002");
        namesake.addProperty("name", "李明远");
        int namesakeId = store.insert("users", namesake).get("id").getAsInt();
        JsonObject post = post(4, "读书心得");
        JsonObject liked = new JsonObject();
        liked.add("ups", new JsonArray());
        liked.getAsJsonArray("ups").add(namesakeId);
        // The post starts out liked only by the namesake.
        store.update("circle", post.get("id").getAsInt(), liked);
        try {
            RecyclerView list = circleTab(new AppHost().login()).findViewById(R.id.notice_list);
            Tabs.row(list, Store.text(post, "content")).findViewById(R.id.lin_likes).performClick();
            // Liking must still add id 2, so a like by the namesake is not read as this member's
            // own like.
            AppHost.waitUntil(() -> store.find("circle", post.get("id").getAsInt()).getAsJsonArray("ups").contains(new JsonPrimitive(2)));
        } finally {
            // Both rows are removed even if the wait fails, so other tests do not see them.
            store.delete("circle", post.get("id").getAsInt());
            store.delete("users", namesakeId);
        }
    }

    private boolean follows(int userId) {
        // Looks for a follow from the logged-in member 2 to this user; ids are compared as text.
        return !store.filter("circle_follow", r -> "2".equals(Store.text(r, "user_id"))
                && String.valueOf(userId).equals(Store.text(r, "follow_id"))).isEmpty();
    }

    /** A comment goes to review; deleting one's own comment takes that one off, even after a hidden one. */
    @Test
    public void commentAndDeleteOwnComment() {
        JsonObject post = post(3, "调研随想");
        // A comment from another member that is still under review, added before the member's own
        // shown comment.
        comment(post, 4, 0);
        JsonObject mine = comment(post, 2, 1);
        Activity main = new AppHost().login();
        RecyclerView list = circleTab(main).findViewById(R.id.notice_list);
        Tabs.row(list, Store.text(post, "content")).findViewById(R.id.tv_comments).performClick();
        android.support.v4.app.FragmentManager fm = ((AppCompatActivity) main).getSupportFragmentManager();
        // The comment input is a DialogFragment tagged "dialog", shown asynchronously.
        AppHost.waitUntil(() -> fm.findFragmentByTag("dialog") != null);
        Dialog input = ((DialogFragment) fm.findFragmentByTag("dialog")).getDialog();
        input.findViewById(R.id.utils_key_map_send).performClick();
        // Sending empty input is refused with a toast.
        AppHost.waitToast("请输入内容");
        ((TextView) input.findViewById(R.id.utils_key_map_input)).setText("很有收获");
        input.findViewById(R.id.utils_key_map_send).performClick();
        AppHost.waitToast("发布评论成功，等待管理员审核");
        JsonObject sent = store.findBy("circle_comment", "content", "很有收获");
        assertEquals(post.get("id"), sent.get("circle_id"));
        // A new comment is stored for the post with status 0, waiting for review.
        assertEquals(0, sent.get("status").getAsInt());

        RecyclerView comments = Tabs.row(list, Store.text(post, "content")).findViewById(R.id.circle_comments);
        // Clicking one's own comment asks for confirmation before deleting it.
        Tabs.row(comments, Store.text(mine, "content")).performClick();
        confirm();
        // The deleted row must be the member's own comment, not the hidden comment before it.
        AppHost.waitUntil(() -> store.find("circle_comment", mine.get("id").getAsInt()) == null);
        // The deleted comment also leaves the list.
        AppHost.waitUntil(() -> !AppHost.texts(list).contains(Store.text(mine, "content")));
    }

    @Test
    public void withdrawOwnPost() {
        JsonObject post = post(2, "我的动态");
        Activity main = new AppHost().login();
        RecyclerView list = circleTab(main).findViewById(R.id.notice_list);
        // On the member's own post, the follow button offers to withdraw the post instead.
        TextView withdraw = Tabs.row(list, Store.text(post, "content")).findViewById(R.id.tv_follow);
        assertEquals("撤回", withdraw.getText().toString());
        withdraw.performClick();
        confirm();
        AppHost.waitToast("撤回成功");
        // A confirmed withdraw deletes the post from the store.
        assertEquals(null, store.find("circle", post.get("id").getAsInt()));
        assertFalse(AppHost.texts(list).contains(Store.text(post, "content")));
    }

    /** With publishing closed by the administrator, adding and commenting say so. */
    @Test
    public void closedSwitchRefusesPublishing() {
        JsonObject sw = store.findBy("switch", "name", "circle_push");
        JsonObject closed = new JsonObject();
        // is_open 2 closes circle publishing.
        closed.addProperty("is_open", 2);
        store.update("switch", sw.get("id").getAsInt(), closed);
        try {
            Activity main = new AppHost().login();
            View tab = circleTab(main);
            View row = Tabs.row(tab.findViewById(R.id.notice_list), Store.text(store.find("circle", 1), "content"));
            row.findViewById(R.id.tv_comments).performClick();
            AppHost.waitToast("该功能已被管理员关闭");
            // Clears the recorded toasts so that the second wait cannot be met by the first toast.
            org.robolectric.shadows.ShadowToast.reset();
            tab.findViewById(R.id.add_circle).performClick();
            AppHost.waitToast("该功能已被管理员关闭");
        } finally {
            // Writes the saved switch row back so other tests see publishing open again.
            store.update("switch", sw.get("id").getAsInt(), sw);
        }
    }
}
