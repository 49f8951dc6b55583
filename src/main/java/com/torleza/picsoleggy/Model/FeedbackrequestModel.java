/*
 * Wraps a list of FeedbacksBean entries, each holding who the feedback is for, who entered it, a
 * parameter and its value, so several feedback items travel together as one object.
 */
package com.torleza.picsoleggy.Model;

import java.util.ArrayList;

public class FeedbackrequestModel {

    /**
     * Kept by reference and null until set: getFeedbacks returns the same list the setter
     * received, so changes made to that list after setting are visible here.
     */
    private ArrayList<FeedbacksBean> feedbacks;

    public ArrayList<FeedbacksBean> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(ArrayList<FeedbacksBean> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public static class FeedbacksBean {
        private String Feedbck_To;
        private String Entry_by;
        private String Feedback_param;
        private String Feedbck_value;

        public String getFeedbck_To() {
            return Feedbck_To;
        }

        public String getEntry_by() {
            return Entry_by;
        }

        public String getFeedback_param() {
            return Feedback_param;
        }

        public String getFeedbck_value() {
            return Feedbck_value;
        }

        public void setFeedbck_To(String Feedbck_To) {
            this.Feedbck_To = Feedbck_To;
        }

        public void setEntry_by(String Entry_by) {
            this.Entry_by = Entry_by;
        }

        public void setFeedback_param(String Feedback_param) {
            this.Feedback_param = Feedback_param;
        }

        public void setFeedbck_value(String Feedbck_value) {
            this.Feedbck_value = Feedbck_value;
        }
    }
}
