package com.dalveren.sc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.chat.business.ChatRepo;
import com.dalveren.sc.chat.business.db.ChatDBManager;
import com.dalveren.sc.chat.business.db.ChatOrder;
import com.dalveren.sc.chat.business.db.ConversationDao;
import com.dalveren.sc.chat.business.db.DBConversation;
import com.dalveren.spx.base.ui.activity.im.ChatHistoryListActivity;
import com.dalveren.spx.base.ui.activity.im.ChatRoomActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import coreserver.CoreServerStandIn;

/**
 * Chat with the buyer, as the return driver 81200004 logged in with the ToB login (chat is a ToB feature), over the
 * backend's chat endpoints and the core server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The chat's condition-task service keeps its user for the process (a second login of the same user doesn't restart
// it) while each test here is a new app: the one test that sends runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatJobsTest {

    private Backend backend;
    private CoreServerStandIn server;

    @Before
    public void startBackend() throws Exception {
        backend = LaunchApp.startBackend();
    }

    private void logIn() throws Exception {
        server = LaunchApp.logInWithTob("nonce-81200004");
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the chat history from the home's chat entry (the title bar's chat menu, there once the delivery config and
     * the chat's grey-scale switch say chat is on), and waits for its conversations.
     */
    private static RecyclerView openChatHistory() {
        LaunchApp.step("click:menu_chat");
        ChatHistoryListActivity screen = (ChatHistoryListActivity) LaunchApp.current();
        RecyclerView rows = list(screen.getWindow().getDecorView());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        LaunchApp.await(() -> adapter.getData().size() < 2 ? null : true, 120_000);
        return rows;
    }

    /**
     * The home's chat entry opens the chat history: the driver's two conversations, newest first, each with its buyer
     * (the nick name, else the user name) and its last message, whose content comes over the core server connection.
     */
    @Test
    public void chatHistoryListsTheDriversConversationsWithTheirLastMessage() throws Exception {
        logIn();
        RecyclerView rows = openChatHistory();
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        String first = String.join("\n", LaunchApp.texts(rows.findViewHolderForAdapterPosition(0).itemView));
        assertTrue(first.toString(), first.indexOf("Sari") >= 0 && first.indexOf("Please leave it at the gate") >= 0);
        String second = String.join("\n", LaunchApp.texts(rows.findViewHolderForAdapterPosition(1).itemView));
        assertTrue(second.toString(), second.indexOf("budi.s") >= 0 && second.indexOf("Can you come after 5 pm?") >= 0);
    }

    /** The messages of a conversation at the server, newest last. */
    static JsonArray messages(Backend backend, String conversationId) {
        synchronized (backend) {
            for (JsonElement c : backend.data("chat").getAsJsonArray("conversations")) {
                if (c.getAsJsonObject().get("conversation_id").getAsString().equals(conversationId)) {
                    return c.getAsJsonObject().getAsJsonArray("messages").deepCopy();
                }
            }
        }
        return null;
    }

    /** The screen's texts. */
    static String shown() {
        View root = LaunchApp.current().getWindow().getDecorView();
        return String.join("\n", LaunchApp.texts(root));
    }

    /**
     * The texts of the room's messages, newest first, each row scrolled to as a user scrolls up through the
     * conversation (the last row is the hidden loading footer), then the list back at the newest.
     */
    static String roomTexts() {
        RecyclerView rows = LaunchApp.current().findViewById(com.dalveren.spx.base.ViewIds.rvContent);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount() - 1; i++) {
            texts.append(String.join("\n", LaunchApp.texts(LaunchApp.row(rows, i).itemView))).append('\n');
        }
        LaunchApp.row(rows, 0);
        return texts.toString();
    }

    /**
     * Opens the first conversation of the history and waits for its messages (scrolled up to where an earlier test's
     * messages, kept by the chat for the process, push them).
     */
    static void openFirstConversation() {
        openChatHistory().findViewHolderForAdapterPosition(0).itemView.performClick();
        LaunchApp.settle();
        LaunchApp.await(() -> shown().contains("Please leave it at the gate") || roomTexts().contains("Please leave it at the gate") ? true : null, 120_000);
    }

    /**
     * The buyer's message arrives over the connection and shows in the open room, which marks the conversation read (at
     * the server too); the history, back from the room, lists it as the conversation's last message. Texts typed in the
     * room while the phone is offline wait as the chat's condition tasks (shown, not sent) and go out over the core
     * server when the network comes back, kept in the conversation as the driver's.
     */
    @Test
    public void aBuyersMessageShowsInTheRoomAndTheHistoryAndTextsTypedOfflineAreSentWhenTheNetworkReturns() throws Exception {
        logIn();
        openFirstConversation();
        LaunchApp.step("core:chat:880001=The gate is open now");
        LaunchApp.await(() -> !shown().contains("The gate is open now") ? null : true, 120_000);
        assertTrue(shown(), shown().contains("The gate is open now"));
        LaunchApp.step("back");
        LaunchApp.await(() -> !shown().contains("The gate is open now") ? null : true, 120_000);
        RecyclerView rows = list(LaunchApp.current().getWindow().getDecorView());
        String first = String.join("\n", LaunchApp.texts(rows.findViewHolderForAdapterPosition(0).itemView));
        assertTrue(first.toString(), first.indexOf("Sari") >= 0 && first.indexOf("The gate is open now") >= 0);
        synchronized (backend) {
            assertEquals(0, backend.data("chat").getAsJsonArray("conversations").get(0).getAsJsonObject()
                    .get("unread_count").getAsInt());
        }

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        LaunchApp.await(() -> !(LaunchApp.current() instanceof ChatRoomActivity && shown().contains("The gate is open now")) ? null : true, 120_000);
        LaunchApp.step("offline");
        LaunchApp.step("wait:1");
        LaunchApp.step("type:etChat=See you at the gate");
        LaunchApp.step("click:ivChatSend");
        // the next text is typed once the first shows, as a user types on after seeing it
        LaunchApp.await(() -> !shown().contains("See you at the gate") ? null : true);
        LaunchApp.step("type:etChat=I am five minutes away");
        LaunchApp.step("click:ivChatSend");
        // each row scrolled to: the app's clock, set from the answers' Date header, runs on the host's own clock between
        // answers, so two texts typed seconds apart may stand in either order
        String typed = LaunchApp.await(() -> {
            String texts = roomTexts();
            return texts.contains("See you at the gate") && texts.contains("I am five minutes away") ? texts : null;
        });
        assertTrue(roomTexts(), typed != null);
        assertEquals(3, messages(backend, "880001").size());

        LaunchApp.step("online");
        // the condition task sends from the chat's own threads, in real time
        LaunchApp.await(() -> messages(backend, "880001").size() < 5 ? null : true, 120_000);
        java.util.Set<String> sent = new java.util.HashSet<>();
        for (int i = 3; i < 5; i++) {
            JsonObject message = messages(backend, "880001").get(i).getAsJsonObject();
            assertEquals(1005L, message.get("from_userid").getAsLong());
            sent.add(message.get("text").getAsString());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("See you at the gate", "I am five minutes away")), sent);

        // the history pulled again still lists the conversation just written to (its texts stamped by the phone's
        // clock, which the minute waited offline put ahead of the server's), with the text the server got last
        LaunchApp.step("back");
        LaunchApp.step("refresh");
        String pulled = LaunchApp.await(() -> shown().contains("budi.s") && shown().contains("Sari") ? shown() : null);
        assertTrue(shown(), pulled != null && pulled.contains(messages(backend, "880001").get(4).getAsJsonObject().get("text").getAsString()));
    }

    /**
     * A conversation of the history opens its chat room with the conversation's messages (their ids and contents over
     * the core server connection) and its order with the buyer; an empty input sends nothing.
     */
    @Test
    public void chatRoomShowsTheConversationsMessagesAndSendsNoEmptyText() throws Exception {
        logIn();
        openFirstConversation();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ChatRoomActivity);
        String messages = roomTexts();
        assertTrue(messages, messages.contains("I am on my way with your parcel") && messages.contains("Please leave it at the gate"));
        assertTrue(shown(), shown().contains("SPXID0004001"));

        LaunchApp.step("click:ivChatSend");
        assertEquals(2, messages(backend, "880001").size());
    }

    /** Runs one of the chat's suspending calls to its end. */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /** Stores a conversation of the driver with a buyer, linked to the orders given. */
    private static void store(ConversationDao dao, long conversationId, String buyerId, ChatOrder... orders) throws Exception {
        long time = orders.length == 0 ? 0 : orders[0].getAssignTime();
        DBConversation conversation = new DBConversation(5, conversationId, 0L, buyerId,
                new ArrayList<>(Arrays.asList(orders)), time, time, 0L, 0L);
        run((scope, c) -> dao.insertConversation(conversation, c));
    }

    /**
     * The room's orders with the buyer set the conversation's first assign time (the driver's messages about an order
     * count from it) and its last one (the orders are cleared a day after it).
     */
    @Test
    public void theRoomsOrdersKeepTheConversationsFirstAndLastAssignTimes() throws Exception {
        logIn();
        ConversationDao dao = ChatDBManager.INSTANCE.getChatDB().safeConversationDao();
        store(dao, 990001L, "7101");
        HashMap<String, Long> orders = new HashMap<>();
        orders.put("SPXID0009001", 1765700000L);
        orders.put("SPXID0009002", 1765770000L);
        run((scope, c) -> ChatRepo.INSTANCE.updateConversationOrderList(990001L, orders, c));
        DBConversation stored = run((scope, c) -> dao.getConversation(990001L, c));
        assertEquals(1765700000L, stored.getFirstAssignTime());
        assertEquals(1765770000L, stored.getLastAssignTime());
    }

    /** A delivered order that was a conversation's last one empties that conversation's orders, not another buyer's. */
    @Test
    public void theLastOrderOfAConversationGoesWithoutTheOtherConversationsOrders() throws Exception {
        logIn();
        ConversationDao dao = ChatDBManager.INSTANCE.getChatDB().safeConversationDao();
        store(dao, 990001L, "7101", new ChatOrder("SPXID0009001", 1765700000L));
        store(dao, 990002L, "7102", new ChatOrder("SPXID0009002", 1765770000L));
        run((scope, c) -> ChatRepo.INSTANCE.delOrderInConversation(Collections.singletonList("SPXID0009001"), "7101", 5, c));
        DBConversation delivered = run((scope, c) -> dao.getConversation(990001L, c));
        assertTrue(delivered.getOrderList().toString(), delivered.getOrderList().isEmpty());
        DBConversation other = run((scope, c) -> dao.getConversation(990002L, c));
        assertEquals(Collections.singletonList(new ChatOrder("SPXID0009002", 1765770000L)), other.getOrderList());
        assertEquals(1765770000L, other.getLastAssignTime());
    }
}
