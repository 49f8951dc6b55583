/*
 * Carries a feedback result: a response text, a Resid and a list of OutputBean entries. Each entry
 * pairs a feedback type and a star value with its own list of strings.
 */
package com.torleza.picsoleggy.Model.response;

import java.util.ArrayList;

public class GetFeedbackResponseModel {

    private String Resid;
    private String Response;
    private ArrayList<OutputBean> Output;

    public String getResid() {
        return Resid;
    }

    public String getResponse() {
        return Response;
    }

    public ArrayList<OutputBean> getOutput() {
        return Output;
    }

    public void setResid(String Resid) {
        this.Resid = Resid;
    }

    public void setResponse(String Response) {
        this.Response = Response;
    }

    public void setOutput(ArrayList<OutputBean> Output) {
        this.Output = Output;
    }

    /**
     * Entry type. Its Output list is separate from the outer Output field of the same name:
     * getOutput on the outer object returns entries, while getOutput on an entry returns strings.
     */
    public static class OutputBean {

        private String FeedbackType;
        private String Star;
        private ArrayList<String> Output;

        public String getFeedbackType() {
            return FeedbackType;
        }

        public String getStar() {
            return Star;
        }

        public ArrayList<String> getOutput() {
            return Output;
        }

        public void setFeedbackType(String FeedbackType) {
            this.FeedbackType = FeedbackType;
        }

        public void setStar(String Star) {
            this.Star = Star;
        }

        public void setOutput(ArrayList<String> Output) {
            this.Output = Output;
        }
    }
}
