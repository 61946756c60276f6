package com.dalveren.sc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.base.ui.activity.im.ChatHistoryListActivity;
import com.dalveren.spx.base.ui.activity.im.ChatRoomActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Chat with the buyer, as the return driver 81200004, over the backend's chat endpoints and the core server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private Backend backend;

    @Before
    public void logIn() throws Exception {
        backend = LaunchApp.startBackend();
        LaunchApp.logInToHome("81200004");
        LaunchApp.putOffDialogs();
        LaunchApp.startCoreServer();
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

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Opens the chat history as the home's chat entry does, and waits for its conversations. */
    private static RecyclerView openChatHistory() {
        ((ExpressBaseActivity) LaunchApp.current()).openChatHistory();
        LaunchApp.settle();
        ChatHistoryListActivity screen = (ChatHistoryListActivity) LaunchApp.current();
        RecyclerView rows = list(screen.getWindow().getDecorView());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        for (int i = 0; i < 20 && adapter.getData().size() < 2; i++) {
            LaunchApp.settle();
        }
        layOutLists(rows);
        return rows;
    }

    /**
     * The home's chat entry opens the chat history: the driver's two conversations, newest first, each with its buyer
     * (the nick name, else the user name) and its last message, whose content comes over the core server connection.
     */
    @Test
    public void chatHistoryListsTheDriversConversationsWithTheirLastMessage() {
        RecyclerView rows = openChatHistory();
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        StringBuilder first = new StringBuilder();
        texts(rows.findViewHolderForAdapterPosition(0).itemView, first);
        assertTrue(first.toString(), first.indexOf("Sari") >= 0 && first.indexOf("Please leave it at the gate") >= 0);
        StringBuilder second = new StringBuilder();
        texts(rows.findViewHolderForAdapterPosition(1).itemView, second);
        assertTrue(second.toString(), second.indexOf("budi.s") >= 0 && second.indexOf("Can you come after 5 pm?") >= 0);
    }

    /** The messages of a conversation at the server, newest last. */
    private JsonArray messages(String conversationId) {
        synchronized (backend) {
            for (JsonElement c : backend.data("chat").getAsJsonArray("conversations")) {
                if (c.getAsJsonObject().get("conversation_id").getAsString().equals(conversationId)) {
                    return c.getAsJsonObject().getAsJsonArray("messages").deepCopy();
                }
            }
        }
        return null;
    }

    /** The screen's texts, its lists laid out at a phone's size so that their rows are bound. */
    private static String shown() {
        View root = LaunchApp.current().getWindow().getDecorView();
        layOutLists(root);
        StringBuilder out = new StringBuilder();
        texts(root, out);
        return out.toString();
    }

    private static void layOutLists(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 1600);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * A conversation of the history opens its chat room with the conversation's messages (their ids and contents over
     * the core server connection) and its order with the buyer; an empty input sends nothing.
     */
    @Test
    public void chatRoomShowsTheConversationsMessagesAndSendsNoEmptyText() {
        openChatHistory().findViewHolderForAdapterPosition(0).itemView.performClick();
        LaunchApp.settle();
        assertTrue(String.valueOf(LaunchApp.current()), LaunchApp.current() instanceof ChatRoomActivity);
        for (int i = 0; i < 20 && shown().indexOf("Please leave it at the gate") < 0; i++) {
            LaunchApp.settle();
        }
        assertTrue(shown(), shown().contains("I am on my way with your parcel") && shown().contains("Please leave it at the gate"));
        assertTrue(shown(), shown().contains("SPXID0004001"));

        LaunchApp.step("click:ivChatSend");
        assertEquals(2, messages("880001").size());
    }
}
