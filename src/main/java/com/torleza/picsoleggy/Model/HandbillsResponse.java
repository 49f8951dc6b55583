/*
 * Maps the reply that lists a client's saved handbills. ResId and Response carry the result code
 * and message, and each HandbillsByCleintBean is one handbill. The outer class has only getters,
 * so a deserializer that writes fields directly fills it. The bean has setters as well.
 * HandbillAdapter reads only getName and getUrl from each bean.
 */
package com.torleza.picsoleggy.Model;

import java.util.List;

/**
 * The customer's saved handbills; HandbillsByCleint stays null when the server sends none.
 */
public class HandbillsResponse {

    private String ResId;
    private String Response;
    private List<HandbillsByCleintBean> HandbillsByCleint;

    public String getResId() {
        return ResId;
    }

    public String getResponse() {
        return Response;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this response.
     */
    public List<HandbillsByCleintBean> getHandbillsByCleint() {
        return HandbillsByCleint;
    }

    public static class HandbillsByCleintBean {

        /**
         * Identifier of a saved image, kept as text; a new upload sends it empty.
         */
        private String Imgid;
        private String Name;
        private String Address;
        private String Pincode;
        private String Mobile;
        private String Email;
        /**
         * Lower-case unlike its siblings, so a name-matched mapper expects the key spelled this
         * way; HandbillAdapter turns its backslashes into forward slashes before loading it.
         */
        private String url;

        public String getImgid() {
            return Imgid;
        }

        public String getName() {
            return Name;
        }

        public String getAddress() {
            return Address;
        }

        public String getPincode() {
            return Pincode;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getEmail() {
            return Email;
        }

        public String getUrl() {
            return url;
        }

        public void setImgid(String Imgid) {
            this.Imgid = Imgid;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setPincode(String Pincode) {
            this.Pincode = Pincode;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
