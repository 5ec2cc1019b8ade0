/*
 * Drives the article tasks from a HomeFragment hosted in a bare FragmentActivity: the 赚钱秘籍 link,
 * the paged SoftFragment list, the detail page's softpager bridge and the submit screen's checks.
 * The list is reached through HomeFragment's child fragments, and texts reads each row's title
 * followed by the footer's info text, so its size and last entry show how far paging has got. Each
 * fling loads the next page, until the footer shows load_no_more. A submit needs a picked image
 * and a task path, succeeds once, and is then refused as a repeat.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.wo.zhuan.R;
import com.wo.zhuan.Rows;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.ui.tab.HomeFragment;
import com.wo.zhuan.ui.tab2.SoftFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** HomeFragment's 赚钱秘籍 link, also after it returns from the back stack; article tasks: the list (SoftFragment in HomeFragment), the detail page's bridge "softpager", the submit screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked screenshot is decoded by ImageView.setImageURI
public class SoftTaskTest extends ServerTestCase {

    @Test
    public void aTaskIsPickedFromThePagedListAndSubmittedWithItsScreenshot() throws Exception {
        // Only a signed-in user can submit, which the end of this test needs.
        signIn("dave");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        // The link opens NormalWebViewActivity with its title passed as an extra.
        host.findViewById(R.id.tv_wozhuan).performClick();
        assertEquals("赚钱秘籍", shadowOf(host).getNextStartedActivity().getStringExtra(NormalWebViewActivity.URL_TITLE_KEY));
        // Selecting the tab shows SoftFragment, and idling lets the fragment be created before the
        // list is read.
        host.findViewById(R.id.rb_soft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 11 entries are ten task titles plus the footer.
        idleUntil(() -> texts(host).size() == 11);
        assertEquals("下载注册购物助手", texts(host).get(0));
        // One fling loads the second page: twelve tasks, with the footer's text at index 12 still
        // empty.
        Rows.fling(list(host), 20000);
        idleUntil(() -> texts(host).size() == 13);
        assertEquals("", texts(host).get(12));
        Rows.fling(list(host), 20000);
        // The next fling finds no more tasks, and the footer says so.
        idleUntil(() -> host.getString(R.string.load_no_more).equals(texts(host).get(12)));

        // The first task starts SoftPagerDetailActivity, which is built from exactly the intent
        // the list started.
        list(host).findViewHolderForAdapterPosition(0).itemView.performClick();
        SoftPagerDetailActivity detail = Robolectric.buildActivity(SoftPagerDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WebView page = detail.findViewById(R.id.web_view);
        ((SoftPagerDetailActivity.TaskJsBridge) shadowOf(page).getJavascriptInterface("softpager")).submitTask();
        SoftPagerActivity submit = Robolectric.buildActivity(SoftPagerActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        submit.findViewById(R.id.tv_up_task).performClick();
        // The image is checked before the task path, so this toast comes first.
        assertEquals("请选择图片再上传", ShadowToast.getTextOfLatestToast());
        pickScreenshot(submit);
        submit.findViewById(R.id.tv_up_task).performClick();
        assertEquals("请填写任务路径再上传", ShadowToast.getTextOfLatestToast());
        type(submit, R.id.et_task_url, "http://bbs.example/thread/1");
        submit.findViewById(R.id.tv_up_task).performClick();
        // Both fields are filled, so the server accepts the task.
        idleUntil(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));

        submit.findViewById(R.id.tv_up_task).performClick();
        // The same task submitted again brings the already-submitted toast.
        idleUntil(() -> "该任务已经提交过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeFragmentComesBackFromTheBackStack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        // The replacement destroys HomeFragment's view while the back stack keeps the fragment,
        // and executePendingTransactions runs the commit before the pop.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().popBackStackImmediate(); // its view is made again, the fragment is the same
        // The link must still work on the view that was made again.
        host.findViewById(R.id.tv_wozhuan).performClick();
        assertEquals("赚钱秘籍", shadowOf(host).getNextStartedActivity().getStringExtra(NormalWebViewActivity.URL_TITLE_KEY));
    }

    /** The picker answers with a PNG the test wrote. */
    private static void pickScreenshot(SoftPagerActivity submit) throws Exception {
        // Tapping the image starts a picker, whose intent is answered below with a file URI.
        submit.findViewById(R.id.img_up_pic).performClick();
        Intent pick = shadowOf(submit).getNextStartedActivity();
        File png = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4x4 bitmap is written as a PNG so the screen has a real image to decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private static RecyclerView list(FragmentActivity host) {
        // Index 0 is the HomeFragment the test added; the list is the view of the first
        // SoftFragment among its children, and get() throws if there is none.
        Fragment home = host.getSupportFragmentManager().getFragments().get(0);
        return (RecyclerView) home.getChildFragmentManager().getFragments().stream()
                .filter(SoftFragment.class::isInstance).findFirst().get().getView();
    }

    /** Task titles in order, then the footer's text. */
    private static List<String> texts(FragmentActivity host) {
        return Rows.texts(list(host), R.id.tv_title, R.id.tv_info);
    }
}
