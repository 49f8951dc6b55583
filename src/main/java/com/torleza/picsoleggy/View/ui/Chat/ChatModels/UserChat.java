/*
 * Holds one chat-list entry: a uid and username, plus the last message and its time as a long.
 * There are only setters, so the values are read back by reflection, as a database mapper does.
 */
package com.torleza.picsoleggy.View.ui.Chat.ChatModels;

/**
 * One chat-list entry (users-chats node).
 */
public class UserChat {

    private String uid;
    private String username;
    private String lastMessage;
    private long lastMessageTime;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }
}
