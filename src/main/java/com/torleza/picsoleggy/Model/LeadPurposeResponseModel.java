/*
 * Holds a response identifier, a response string and a list of purpose entries, each carrying a
 * data string and a remarks string. Values pass through the setters and getters unchanged.
 */
package com.torleza.picsoleggy.Model;

import java.util.List;

public class LeadPurposeResponseModel {

    private String respId;
    private String response;
    /**
     * Declared as List rather than ArrayList, so any List implementation may be set; it is null
     * until setPurposeList runs.
     */
    private List<PurposeListDTO> purposeList;

    public List<PurposeListDTO> getPurposeList() {
        return purposeList;
    }

    public String getRespId() {
        return respId;
    }

    public String getResponse() {
        return response;
    }

    public void setPurposeList(List<PurposeListDTO> purposeList) {
        this.purposeList = purposeList;
    }

    public void setRespId(String respId) {
        this.respId = respId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public static class PurposeListDTO {

        private String data;
        private String remarks;

        public String getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
