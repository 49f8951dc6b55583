/*
 * Plain data holder for one chat message, read and written by Firebase Realtime Database through
 * its getter and setter pairs and by Gson through the @SerializedName keys. Beside sender,
 * receiver, body, date and status, it keeps a copy of the message being replied to (text, key,
 * position, user id, user name, image URL), so a reply can be drawn without loading the original.
 * Each field is a String except the two flags seen and message_deleted. No method does more than
 * read or assign one field.
 */
package com.torleza.picsoleggy.View.ui.Chat.ChatModels;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With this annotation Firebase silently skips stored keys that have no matching property, so
 * records carrying extra keys still load into this class.
 */
@IgnoreExtraProperties
public class Message {

    /**
     * Each Gson key here is the field name spelled exactly the same. Renaming a field without its
     * key changes what Gson reads and writes for that field.
     */
    @SerializedName("senderUid")
    @Expose
    private String senderUid;

    @SerializedName("receiverUid")
    @Expose
    private String receiverUid;

    @SerializedName("data")
    @Expose
    private String data;

    @SerializedName("messageDate")
    @Expose
    private String messageDate;

    /**
     * Record key of the message, held as a String and set through setMessage_key like any other
     * field.
     */
    @SerializedName("message_key")
    @Expose
    private String message_key;

    /**
     * The replied_ fields stay null unless a caller sets them.
     */
    @SerializedName("replied_message")
    @Expose
    private String replied_message;

    @SerializedName("replied_message_key")
    @Expose
    private String replied_message_key;

    /**
     * Kept as a String, not a number, so anyone using it as a list index must parse it first and
     * handle null.
     */
    @SerializedName("replied_message_position")
    @Expose
    private String replied_message_position;

    @SerializedName("replied_message_userid")
    @Expose
    private String replied_message_userid;
    @SerializedName("replied_message_username")
    @Expose
    private String replied_message_username;

    @SerializedName("status")
    @Expose
    private String status;



    /**
     * Stored and read apart from type below; neither field is derived from the other.
     */
    @SerializedName("messagetype")
    @Expose
    private String messagetype;

    @SerializedName("imageURL")
    @Expose
    private String imageURL;

    @SerializedName("bdn_userNameandEcode")
    @Expose
    private String bdn_userNameandEcode;

    @SerializedName("replied_image_url")
    @Expose
    private String replied_image_url;

    @SerializedName("type")
    @Expose
    private String type;

    private boolean seen;

    /**
     * Same mapping as seen: Gson with expose-only rules skips it, and it defaults to false until
     * set.
     */
    private boolean message_deleted;

    public String getBdn_userNameandEcode() {
        return bdn_userNameandEcode;
    }

    public String getData() {
        return data;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessage_key() {
        return message_key;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public String getReceiverUid() {
        return receiverUid;
    }

    public String getReplied_image_url() {
        return replied_image_url;
    }

    public String getReplied_message() {
        return replied_message;
    }

    public String getReplied_message_key() {
        return replied_message_key;
    }

    public String getReplied_message_position() {
        return replied_message_position;
    }

    public String getReplied_message_userid() {
        return replied_message_userid;
    }

    public String getReplied_message_username() {
        return replied_message_username;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isMessage_deleted() {
        return message_deleted;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setBdn_userNameandEcode(String bdn_userNameandEcode) {
        this.bdn_userNameandEcode = bdn_userNameandEcode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessage_deleted(boolean message_deleted) {
        this.message_deleted = message_deleted;
    }

    public void setMessage_key(String message_key) {
        this.message_key = message_key;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public void setReceiverUid(String receiverUid) {
        this.receiverUid = receiverUid;
    }

    public void setReplied_image_url(String replied_image_url) {
        this.replied_image_url = replied_image_url;
    }

    public void setReplied_message(String replied_message) {
        this.replied_message = replied_message;
    }

    public void setReplied_message_key(String replied_message_key) {
        this.replied_message_key = replied_message_key;
    }

    public void setReplied_message_position(String replied_message_position) {
        this.replied_message_position = replied_message_position;
    }

    public void setReplied_message_userid(String replied_message_userid) {
        this.replied_message_userid = replied_message_userid;
    }

    public void setReplied_message_username(String replied_message_username) {
        this.replied_message_username = replied_message_username;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
