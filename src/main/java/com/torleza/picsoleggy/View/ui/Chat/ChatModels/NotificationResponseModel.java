/*
 * Holds the reply to a push-notification send request: a multicast id, counts of successes,
 * failures and canonical ids, and a list of Results entries that each carry one message id. Fields
 * are public with plain getters and setters beside them, and both this class and Results are
 * Serializable.
 */
package com.torleza.picsoleggy.View.ui.Chat.ChatModels;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationResponseModel implements Serializable {
    /**
     * A 64-bit id, beyond the int range.
     */
    public long multicast_id;
    public int success;
    public int failure;
    public int canonical_ids;
    /**
     * Null until set; nothing here checks its size against success or failure.
     */
    public ArrayList<Results> results;

    public int getCanonical_ids() {
        return canonical_ids;
    }

    public int getFailure() {
        return failure;
    }

    public long getMulticast_id() {
        return multicast_id;
    }

    public ArrayList<Results> getResults() {
        return results;
    }

    public int getSuccess() {
        return success;
    }

    public void setCanonical_ids(int canonical_ids) {
        this.canonical_ids = canonical_ids;
    }

    public void setFailure(int failure) {
        this.failure = failure;
    }

    public void setMulticast_id(long multicast_id) {
        this.multicast_id = multicast_id;
    }

    public void setResults(ArrayList<Results> results) {
        this.results = results;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public static class Results implements Serializable {
       public String message_id;

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }
    }
}
