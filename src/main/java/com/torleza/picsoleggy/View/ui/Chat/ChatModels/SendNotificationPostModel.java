/*
 * Request body for sending a push notification: the recipient string in to, a content_available
 * flag, and a nested DataModel carrying the payload values. Every DataModel value is a String,
 * even ones named like flags such as autoCancel and onGoing, so any reader must parse them itself.
 * Both classes are Serializable, with public fields and matching getters and setters.
 */
package com.torleza.picsoleggy.View.ui.Chat.ChatModels;

import java.io.Serializable;

public class SendNotificationPostModel implements Serializable {
    /**
     * Null until setData is called; a null here leaves the body with no payload.
     */
    public DataModel data;
    public String to;
    /**
     * Primitive boolean, so it is false unless set to true.
     */
    public boolean content_available;

    public DataModel getData() {
        return data;
    }

    public String getTo() {
        return to;
    }

    public boolean isContent_available() {
        return content_available;
    }

    public void setContent_available(boolean content_available) {
        this.content_available = content_available;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Payload values; any field left unset stays null.
     */
    public static class DataModel implements Serializable {
        public String notifyID;
        public String userid;
        public String title;
        public String message;
        public String bigText;
        /**
         * A String, not a boolean, so values such as "true" and "false" are passed through as
         * text.
         */
        public String autoCancel;
        public String onGoing;
        public String image;
        /**
         * These four keep their mixed capitalization, so a field-name-based mapping emits keys
         * spelled exactly like App_ID or Order_ID, and the reading side must match that spelling.
         */
        public String App_ID;
        public String Screen_Category;
        public String Product_name;
        public String Order_ID;
        public String getApp_ID() {
            return App_ID;
        }

        public String getAutoCancel() {
            return autoCancel;
        }

        public String getBigText() {
            return bigText;
        }

        public String getImage() {
            return image;
        }

        public String getMessage() {
            return message;
        }

        public String getNotifyID() {
            return notifyID;
        }

        public String getOnGoing() {
            return onGoing;
        }

        public String getOrder_ID() {
            return Order_ID;
        }


        public String getProduct_name() {
            return Product_name;
        }

        public String getScreen_Category() {
            return Screen_Category;
        }

        public String getTitle() {
            return title;
        }

        public String getUserid() {
            return userid;
        }

        public void setApp_ID(String App_ID) {
            this.App_ID = App_ID;
        }

        public void setAutoCancel(String autoCancel) {
            this.autoCancel = autoCancel;
        }

        public void setBigText(String bigText) {
            this.bigText = bigText;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNotifyID(String notifyID) {
            this.notifyID = notifyID;
        }

        public void setOnGoing(String onGoing) {
            this.onGoing = onGoing;
        }

        public void setOrder_ID(String Order_ID) {
            this.Order_ID = Order_ID;
        }


        public void setProduct_name(String Product_name) {
            this.Product_name = Product_name;
        }

        public void setScreen_Category(String Screen_Category) {
            this.Screen_Category = Screen_Category;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }


    }


}
