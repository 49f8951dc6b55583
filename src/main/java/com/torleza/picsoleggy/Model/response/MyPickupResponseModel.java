/*
 * Carries a pickup list result: a response text, a Resid and a list of OutputBean rows. Each row
 * holds an LMECode, a date, a name, a flag, a time and a samplecount, all as Strings.
 */
package com.torleza.picsoleggy.Model.response;

import java.util.ArrayList;

public class MyPickupResponseModel {

    private String Resid;
    private String Response;
    /**
     * Null until setOutput runs; the setter keeps the caller's list reference rather than a copy.
     */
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
     * Row type. Date and Time are separate Strings, so ordering rows by time needs both parsed
     * together, and samplecount needs parsing before any arithmetic.
     */
    public static class OutputBean {

        private String LMECode;
        private String Date;
        private String Name;
        private String Flag;
        private String Time;
        /**
         * Unlike its sibling fields, this one starts in lowercase, so its accessors are
         * getSamplecount and setSamplecount.
         */
        private String samplecount;

        public String getLMECode() {
            return LMECode;
        }

        public String getDate() {
            return Date;
        }

        public String getName() {
            return Name;
        }

        public String getFlag() {
            return Flag;
        }

        public String getTime() {
            return Time;
        }

        public String getSamplecount() {
            return samplecount;
        }

        public void setLMECode(String LMECode) {
            this.LMECode = LMECode;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public void setSamplecount(String samplecount) {
            this.samplecount = samplecount;
        }
    }
}
