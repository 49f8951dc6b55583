/*
 * Maps the reply that carries SSL keys: RespId is the result code and LstKeys holds one entry per
 * domain. Every field is read-only here. ForcefullyAllow is a primitive boolean, so an entry
 * without it reads as false.
 */
package com.torleza.picsoleggy.Model;

import java.util.List;

/**
 * SSL keys per domain; SSL_Key arrives AES-encrypted (Constants.keyValue) and Base64-encoded.
 */
public class SSLResponseModel {

    private String RespId;
    private List<LstKeysBean> LstKeys;

    public String getRespId() {
        return RespId;
    }

    public List<LstKeysBean> getLstKeys() {
        return LstKeys;
    }

    public static class LstKeysBean {

        private String Domain;
        private String SSL_Key;
        private boolean ForcefullyAllow;

        public String getDomain() {
            return Domain;
        }

        public String getSSL_Key() {
            return SSL_Key;
        }

        public boolean isForcefullyAllow() {
            return ForcefullyAllow;
        }
    }
}
