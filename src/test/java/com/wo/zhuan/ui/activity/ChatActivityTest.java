/*
 * Tests the robot chat screen against the test server and the local chat table. Before each test,
 * launch runs the service that the application queued at start. The tests read the list through
 * shown, which returns rows from newest to oldest and then the footer text. One test asks
 * questions and checks the answers, the tappable fallback reply and a reopened screen. The other
 * seeds twelve messages and checks paging as the list is flung upwards.
 */
package com.wo.zhuan.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.Rows;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.data.database.bean.ChatMessage;
import com.wo.zhuan.database.table.ChatMessageTable;
import com.wo.zhuan.service.LauncherService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The robot chat (ChatActivity): history from ChatMessageTable, questions answered by the server's problem endpoint. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends ServerTestCase {

    private static final String GREETING = "我是我赚机器人，有什么能帮助你的吗？";

    /** The service the application starts at launch gives DatabaseManager its context. */
    @Before
    public void launch() {
        // This takes the service start that the application queued; if there is none, started is
        // null and the next line throws.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LauncherService.class.getName(), started.getComponent().getClassName());
        // Robolectric calls onStartCommand only through startCommand, so create alone would not
        // run the service's start work.
        Robolectric.buildService(LauncherService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void questionsAreAnsweredSavedAndComeBackWithTheirText() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        idleUntil(() -> shown(chat).contains(GREETING));

        send(chat, "怎么提现");
        // The greeting and the footer make 2 rows, and one question plus its answer bring the
        // count to 4; index 0 is the newest row, the answer.
        idleUntil(() -> shown(chat).size() == 4);
        String answer = shown(chat).get(0);
        assertTrue(answer, answer.startsWith("满1元即可提现到支付宝"));

        send(chat, "今天天气好吗");
        idleUntil(() -> shown(chat).size() == 6);
        String kefu = "暂时无法回答您的问题，请点此联系人工客服";
        // A question the server cannot answer gets the fallback row, which is tappable and opens a
        // QQ chat; the footer still shows the no-more text.
        assertEquals(Arrays.asList(kefu, "今天天气好吗", answer, "怎么提现", GREETING, chat.getString(R.string.load_no_more)), shown(chat));
        ((RecyclerView) chat.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=1234567890", shadowOf(chat).getNextStartedActivity().getDataString());

        // The table must hold all five messages (the greeting, two questions and two answers)
        // before leaving, so that the reopened screen reads the full history.
        idleUntil(() -> ChatMessageTable.getInstance().queryPage(1).size() == 5);
        chat.findViewById(R.id.img_left).performClick();
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class).setup().get();
        idleUntil(() -> shown(again).size() == 6);
        // The reopened screen shows the same history, but its footer text is empty.
        assertEquals(Arrays.asList(kefu, "今天天气好吗", answer, "怎么提现", GREETING, ""), shown(again));
    }

    @Test
    public void olderPagesComeOnScrollingUp() throws Exception {
        List<String> newestFirst = new ArrayList<>();
        // Each message is one second later than the one before, and directions alternate; adding
        // at index 0 keeps newestFirst in the list's display order.
        for (int i = 1; i <= 12; i++) {
            ChatMessage message = new ChatMessage();
            message.content = "消息" + i;
            message.time = 1000L * i;
            message.direction = i % 2;
            message.imgUrlSmall = "https://img.example/small-" + i + ".png";
            ChatMessageTable.getInstance().insert(message);
            newestFirst.add(0, message.content);
        }
        // Page 1 holds the ten newest messages, oldest first, so index 9 is message 12; the screen
        // then shows those ten plus the footer, 11 rows.
        assertEquals("https://img.example/small-12.png", ChatMessageTable.getInstance().queryPage(1).get(9).imgUrlSmall);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        idleUntil(() -> shown(chat).size() == 11);

        // A strong upward fling (negative velocity) reaches the top and loads the next page, where
        // the two remaining messages bring the list to 13 rows.
        Rows.fling(chat.findViewById(R.id.recycler_view), -20000);
        idleUntil(() -> shown(chat).size() == 13);
        // Once the oldest page has loaded, the footer text is empty.
        newestFirst.add("");
        assertEquals(newestFirst, shown(chat));
    }

    private static void send(ChatActivity chat, String text) {
        type(chat, R.id.et_input, text);
        chat.findViewById(R.id.tv_send).performClick();
    }

    /** Rows from the newest (bottom) to the oldest, then the footer's text. */
    private static List<String> shown(ChatActivity chat) {
        return Rows.texts(chat.findViewById(R.id.recycler_view), R.id.tv, R.id.tv_info);
    }
}
