/*
 * Checks custom widgets under Robolectric. SetItemView and TextTextViewItem copy their XML
 * attributes into their child views, the CustomPopupWindow singleton shows a string resource, and
 * CommonDialog reports its listener calls. JUnit makes a new instance per test, so each test gets
 * its own Activity. Attribute sets are built in code with Robolectric.buildAttributeSet rather
 * than inflated from XML.
 */
package com.wo.zhuan.widget;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetLayoutsTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void itemViewsReadTheirXmlAttributesIntoTheirOwnLayouts() {
        // Icons are given as @drawable references so they resolve to real resources. The later
        // non-null checks only prove that some drawable was set, not which one.
        SetItemView set = new SetItemView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.siv_title, "设置中心")
                .addAttribute(R.attr.siv_left_icon, "@drawable/user_set")
                .addAttribute(R.attr.siv_right_icon, "@drawable/icon_arrow_more").build());
        assertEquals("设置中心", ((TextView) set.findViewById(R.id.title)).getText().toString());
        assertNotNull(((ImageView) set.findViewById(R.id.img_left)).getDrawable());
        assertNotNull(((ImageView) set.findViewById(R.id.img_right)).getDrawable());

        TextTextViewItem money = new TextTextViewItem(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ttv_title, "可用余额")
                .addAttribute(R.attr.ttv_value, "12.50").build());
        assertEquals("可用余额", ((TextView) money.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("12.50", ((TextView) money.findViewById(R.id.tv_value)).getText().toString());
    }

    /** The shared popup: empty info shows the app text named by its id. */
    @Test
    public void popupShowsTheAppTextNamedByItsId() {
        CustomPopupWindow popup = CustomPopupWindow.getInstance();
        popup.init(activity);
        View parent = activity.getWindow().getDecorView();
        // A single space counts as empty info. checkInfo returns false and fills the popup with
        // the text of the given string id.
        assertFalse(popup.checkInfo(parent, " ", R.string.jd_no_login));
        // popupWindow is a static field shared through getInstance, so the text is read from the
        // one shared window. It is dismissed at the end of the test.
        TextView text = CustomPopupWindow.popupWindow.getContentView().findViewById(R.id.text);
        assertEquals(activity.getString(R.string.jd_no_login), text.getText().toString());
        popup.dismiss();
    }

    @Test
    public void commonDialogShowsItsMessageAndConfirmCloses() {
        final List<String> calls = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setDialogListener(new DialogListener() {
            public void onConfirm() { calls.add("confirm"); }
            public void onCancel() { calls.add("cancel"); }
            public void onDismiss() { calls.add("dismiss"); }
        });
        dialog.setTitle("确定退出登录吗？");
        dialog.show();
        assertEquals("确定退出登录吗？", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());

        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // The click may post its dismiss work, so idling the main looper runs it before isShowing
        // and the call list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Confirm is reported before dismiss, and onCancel is not called on this path.
        assertEquals("[confirm, dismiss]", calls.toString());
    }
}
