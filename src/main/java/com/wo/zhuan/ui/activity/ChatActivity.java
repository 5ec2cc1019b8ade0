/*
 * Runs a chat screen whose list is laid out in reverse. Index 0, the newest message, sits at the
 * bottom, and the LoadMoreBean footer, kept last in the list, sits at the top. subscribeChatLoad
 * loads history through ChatLoadSource, both at startup and each time onLoadMore fires. Sending a
 * message inserts it at index 0, saves it with ChatSaveTask and posts its text to the chat API;
 * ChatReplyConsumer handles the reply and ChatAutoReplyHandler handles failure. Every Rx chain is
 * composed with lifecycleSubject and DESTROY, which onDestroy emits.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wo.zhuan.R;
import com.wo.zhuan.data.database.bean.ChatMessage;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.ui.adapter.bean.ChatInTextBean;
import com.wo.zhuan.ui.adapter.bean.ChatOutTextBean;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.f.a.adapter.ChatInTextBinder;
import com.wo.zhuan.f.a.adapter.ChatOutTextBinder;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChatActivity extends Activity implements View.OnClickListener,
    ScrollCallback, Reloadable {

  public static void start(Context context) {
    Intent intent = new Intent(context, ChatActivity.class);
    context.startActivity(intent);
  }

  RecyclerView recyclerView;
  MultiTypeAdapter adapter;
  /**
   * Lifecycle stream: onCreate emits CREATE and onDestroy emits DESTROY. Being a BehaviorSubject,
   * it replays the latest event to each new subscriber.
   */
  public final io.reactivex.subjects.BehaviorSubject<LifecycleEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
  /**
   * Adapter backing list, holding chat beans with the newest at index 0 and the footer at the end.
   */
  List messages = new ArrayList<>();
  LoadMoreBean loadMoreItem = new LoadMoreBean();
  int page = 1;
  private EditText inputEditText;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // CREATE is emitted before the views are built or any Rx chain subscribes.
    lifecycleSubject.onNext(LifecycleEvent.CREATE);
    setContentView(R.layout.activity_chat);
    initViews();
    initData();
  }

  private void initViews() {
    findViewById(R.id.img_left).setOnClickListener(this);
    findViewById(R.id.tv_send).setOnClickListener(this);
    inputEditText = (EditText) findViewById(R.id.et_input);
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    // Reverse layout draws index 0 at the bottom. Inserting at 0 therefore puts the newest message
    // at the bottom, and the footer, last in the list, at the top.
    layoutManager.setReverseLayout(true);
    recyclerView.setLayoutManager(layoutManager);
    LoadMoreScrollListener loadingMoreListener =
        new LoadMoreScrollListener(this, layoutManager);
    // The listener is told the layout is reversed, matching the layout manager above.
    loadingMoreListener.setReverse(true);
    recyclerView.addOnScrollListener(loadingMoreListener);
    adapter = new MultiTypeAdapter(messages);
    recyclerView.setAdapter(adapter);
    LoadMoreBinder loadMoreBinder = new LoadMoreBinder();
    loadMoreBinder.setLoadErrListener(this);
    adapter.register(LoadMoreBean.class, loadMoreBinder);
    adapter.register(ChatInTextBean.class, new ChatInTextBinder());
    adapter.register(ChatOutTextBean.class, new ChatOutTextBinder());
  }

  private void initData() {
    // The footer starts in state 3 before the first history load; onLoadMore sets the same state
    // for later loads.
    loadMoreItem.setState(3);
    messages.add(loadMoreItem);
    adapter.notifyDataSetChanged();
    loadInitialMessages();
  }

  private void loadInitialMessages() {
    subscribeChatLoad();
  }

  private void subscribeChatLoad() {
    // Each call builds a new chain: ChatLoadSource runs through RxUtils.ioToMain, results go to
    // ChatHistoryLoadConsumer, and errors go to ChatLoadErrorHandler. Each of these gets this
    // activity.
    io.reactivex.Observable
        .create(new ChatLoadSource(this))
        .compose(RxUtils.ioToMain())
        .compose(RxUtils.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY))
        .subscribe(new ChatHistoryLoadConsumer(this), new ChatLoadErrorHandler(this));
  }

  /**
   * Adds the greeting only when the list holds just the footer, i.e. no history came back. It goes
   * in at index 0 as the newest entry and is also passed to saveChatMessage.
   */
  final void addGreeting() {
    if (messages.size() == 1) {
      ChatMessage greeting = buildGreetingMessage();
      ChatInTextBean greetingBean = new ChatInTextBean(greeting);
      messages.add(0, greetingBean);
      saveChatMessage(greeting);
    }
  }

  private ChatMessage buildGreetingMessage() {
    // The greeting uses direction 1 and is wrapped in ChatInTextBean, while sendUserMessage uses
    // direction 0 with ChatOutTextBean.
    return createChatBean("我是我赚机器人，有什么能帮助你的吗？", 1);
  }

  /**
   * Stamps the message with the current wall-clock time in milliseconds; status keeps its default
   * value.
   */
  final ChatMessage createChatBean(String msg, int direction) {
    ChatMessage chatBean = new ChatMessage();
    chatBean.content = msg;
    chatBean.time = System.currentTimeMillis();
    chatBean.direction = direction;
    return chatBean;
  }

  /**
   * Runs ChatSaveTask for the message, bound until DESTROY. Success goes to ChatNoopConsumer and
   * failure to ChatSaveErrorHandler.
   */
  void saveChatMessage(ChatMessage chatBean) {
    io.reactivex.Observable
        .create(new ChatSaveTask(this, chatBean))
        .compose(RxUtils.ioToMain())
        .compose(RxUtils.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY))
        .subscribe(new ChatNoopConsumer(this), new ChatSaveErrorHandler(this));
  }

  /**
   * Sends only the text content to the chat API. The reply goes to ChatReplyConsumer and failure
   * to ChatAutoReplyHandler.
   */
  private void sendMessageToServer(ChatMessage chatBean) {
    RetrofitClient.getApiService().getProblem(chatBean.content)
        .compose(RxUtils.bindLifecycle(lifecycleSubject, LifecycleEvent.DESTROY))
        .subscribe(new ChatReplyConsumer(this),
            new ChatAutoReplyHandler(this));
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_left:
        finish();
        break;
      case R.id.tv_send:
        // Empty input is ignored, and the field is cleared only after a message is sent.
        String inputContent = inputEditText.getText().toString();
        if (!TextUtils.isEmpty(inputContent)) {
          sendUserMessage(inputContent);
          inputEditText.getText().clear();
        }
        break;
      default:
        break;
    }
  }

  private void sendUserMessage(String msg) {
    ChatMessage chatBean = new ChatMessage();
    chatBean.content = msg;
    chatBean.time = System.currentTimeMillis();
    chatBean.direction = 0;
    // Outgoing messages start with direction 0 and status 0.
    chatBean.status = 0;
    // Inserted at 0 so it shows at the bottom of the reversed list; only that single insertion is
    // notified.
    messages.add(0, new ChatOutTextBean(chatBean));
    adapter.notifyItemInserted(0);
    scrollToBottom();

    // Saving and sending start one after the other on separate chains; neither waits for the other
    // to finish.
    saveChatMessage(chatBean);
    sendMessageToServer(chatBean);
  }

  @Override public void onLoadMore() {
    // Marks the footer, the last row, and then loads history through the same chain as the first
    // load.
    loadMoreItem.setState(3);
    adapter.notifyItemChanged(messages.size() - 1, "");
    subscribeChatLoad();
  }

  @Override public void onTopChanged(boolean top) {
  }

  @Override public void onScrolled(int dy) {
  }

  @Override public void onRetry() {
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Emits DESTROY, the event every Rx chain in this activity is composed with.
    lifecycleSubject.onNext(LifecycleEvent.DESTROY);
  }

  final void scrollToBottom() {
    // Runs ChatScrollToBottomTask through the RecyclerView's message queue 100 ms later instead of
    // right away.
    recyclerView.postDelayed(new ChatScrollToBottomTask(this), 100);
  }
}
