/*
 * Holds the body that links a login to a push token and topic. There are no getters, so only
 * reflection can read these values back, as a field-based JSON mapper does, and such a mapper
 * would use the field names as keys, capitals and underscore included.
 */
package com.torleza.picsoleggy.Model;

/**
 * Request body mapping a login to its push token and topic.
 */
public class FirebaseModel {

    private String AppName;
    private String Client_Id;
    private String EnterBy;
    private String Token;
    private String Topic;

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public void setClient_Id(String Client_Id) {
        this.Client_Id = Client_Id;
    }

    public void setEnterBy(String EnterBy) {
        this.EnterBy = EnterBy;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setTopic(String Topic) {
        this.Topic = Topic;
    }
}
