/*
 * Holds two Strings, an id and a Client, with plain getters and setters and no checks.
 */
package com.torleza.picsoleggy.Model.response;

public class Postorder_Req {

    private String id;
    private String Client;

    public String getId() {
        return id;
    }

    public String getClient() {
        return Client;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClient(String Client) {
        this.Client = Client;
    }
}
