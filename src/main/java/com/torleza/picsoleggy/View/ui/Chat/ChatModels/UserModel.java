/*
 * A read-only chat user with name, AppNotificationToken and NOTIFY_APPID strings; values come from
 * a mapper that writes fields, and absent keys read as null.
 */
package com.torleza.picsoleggy.View.ui.Chat.ChatModels;

/**
 * A chat user as stored under LeggyC_&_T_Users.
 */
public class UserModel {

    private String name;
    private String AppNotificationToken;
    private String NOTIFY_APPID;

    public String getName() {
        return name;
    }

    public String getAppNotificationToken() {
        return AppNotificationToken;
    }

    public String getNOTIFY_APPID() {
        return NOTIFY_APPID;
    }
}
