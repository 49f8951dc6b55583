/*
 * Holds an Android View together with three strings, Head, body and id, through plain getters and
 * setters. It has no logic of its own, and each value stays null until it is set.
 */
package com.torleza.picsoleggy.Model;

import android.view.View;

public class SpotlightViewModel {
    View view;

    public String getBody() {
        return body;
    }

    public String getHead() {
        return Head;
    }

    public String getId() {
        return id;
    }

    public View getView() {
        return view;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHead(String head) {
        Head = head;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * These fields are package-private, so other classes in this package can read or write them
     * directly without going through the accessors.
     */
    String Head,body,id;
}
