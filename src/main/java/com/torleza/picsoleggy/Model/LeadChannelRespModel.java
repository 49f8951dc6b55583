/*
 * Holds a response made of an identifier, a response string and two lists, channelList and
 * fromList, whose entries each wrap a single data string. The class only stores and returns what
 * its setters receive, without checks or copies.
 */
package com.torleza.picsoleggy.Model;

import java.util.ArrayList;

public class LeadChannelRespModel {

    private String respId;
    private String response;
    /**
     * Both lists stay null until their setters run. The getters hand back the same list object, so
     * a caller that adds to it changes this model.
     */
    private ArrayList<ChannelListDTO> channelList;
    private ArrayList<FromListDTO> fromList;

    public ArrayList<ChannelListDTO> getChannelList() {
        return channelList;
    }

    public ArrayList<FromListDTO> getFromList() {
        return fromList;
    }

    public String getRespId() {
        return respId;
    }

    public String getResponse() {
        return response;
    }

    public void setChannelList(ArrayList<ChannelListDTO> channelList) {
        this.channelList = channelList;
    }

    public void setFromList(ArrayList<FromListDTO> fromList) {
        this.fromList = fromList;
    }

    public void setRespId(String respId) {
        this.respId = respId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public static class FromListDTO {

        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    public static class ChannelListDTO {

        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
