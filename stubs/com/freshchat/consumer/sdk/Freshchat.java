// Stand-in for Freshchat's com.freshchat.consumer.sdk.Freshchat (the Freshchat SDK is not served): keeps the
// configuration it was initialised with and records the conversation screens asked for, instead of opening the
// Freshchat chat UI.
package com.freshchat.consumer.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Freshchat {
    private static Freshchat instance;
    /** Conversation options of every showConversations call, newest last. */
    public static final List<ConversationOptions> shownConversations = new ArrayList<>();
    private final Context context;
    private FreshchatConfig config;

    private Freshchat(Context context) {
        this.context = context;
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat(context.getApplicationContext());
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    public static void showConversations(Context context, ConversationOptions options) {
        shownConversations.add(options);
    }
}
