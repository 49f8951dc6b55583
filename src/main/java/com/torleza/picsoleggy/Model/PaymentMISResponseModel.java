/*
 * Holds a payment report response: a resID, a response string and a list of TransactionsBean
 * records, each describing one payment with its transaction ID, amount, status, date, time and
 * bank charges. Everything passes through the setters and getters unchanged, and nothing parses
 * the amount, date or time strings.
 */
package com.torleza.picsoleggy.Model;

import java.util.List;

public class PaymentMISResponseModel {

    private String resID;
    private String response;
    /**
     * The list is null until setTransactions runs, and the getter returns that same object, so
     * callers share it and can change it.
     */
    private List<TransactionsBean> Transactions;

    public String getResID() {
        return resID;
    }

    public String getResponse() {
        return response;
    }

    public List<TransactionsBean> getTransactions() {
        return Transactions;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTransactions(List<TransactionsBean> Transactions) {
        this.Transactions = Transactions;
    }

    public static class TransactionsBean {

        /**
         * bankCHARGES is an int while paymentAMOUNT is a string, so any arithmetic combining them
         * needs the caller to parse the amount first.
         */
        private int bankCHARGES;
        private String dateofPAYMENT;
        private String paymentAMOUNT;
        private String paymentSTATUS;
        /**
         * Date and time of payment are separate strings; a caller that needs them together must
         * join them itself.
         */
        private String timeofPAYMENT;
        private String transactionID;

        public int getBankCHARGES() {
            return bankCHARGES;
        }

        public String getDateofPAYMENT() {
            return dateofPAYMENT;
        }

        public String getPaymentAMOUNT() {
            return paymentAMOUNT;
        }

        public String getPaymentSTATUS() {
            return paymentSTATUS;
        }

        public String getTimeofPAYMENT() {
            return timeofPAYMENT;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public void setBankCHARGES(int bankCHARGES) {
            this.bankCHARGES = bankCHARGES;
        }

        public void setDateofPAYMENT(String dateofPAYMENT) {
            this.dateofPAYMENT = dateofPAYMENT;
        }

        public void setPaymentAMOUNT(String paymentAMOUNT) {
            this.paymentAMOUNT = paymentAMOUNT;
        }

        public void setPaymentSTATUS(String paymentSTATUS) {
            this.paymentSTATUS = paymentSTATUS;
        }

        public void setTimeofPAYMENT(String timeofPAYMENT) {
            this.timeofPAYMENT = timeofPAYMENT;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }
    }
}
