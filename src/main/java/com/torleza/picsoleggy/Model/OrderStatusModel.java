/*
 * Describes one order's status row: an amount, an item count, and strings for who entered and
 * ordered it, when, its request ID and its status.
 */
package com.torleza.picsoleggy.Model;

public class OrderStatusModel {

    /**
     * Numeric fields default to 0.0 and 0 when never set, so a zero amount or count can mean
     * either a real zero or a missing value.
     */
    private double Amount;
    private String EntryBy;
    private int ItemCount;
    private String OrderBy;
    /**
     * OrderedTime is kept as text; no parsing or format check happens here.
     */
    private String OrderedTime;
    private String RequestID;
    private String Status;

    public double getAmount() {
        return Amount;
    }

    public String getEntryBy() {
        return EntryBy;
    }

    public int getItemCount() {
        return ItemCount;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public String getOrderedTime() {
        return OrderedTime;
    }

    public String getRequestID() {
        return RequestID;
    }

    public String getStatus() {
        return Status;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setEntryBy(String entryBy) {
        EntryBy = entryBy;
    }

    public void setItemCount(int itemCount) {
        ItemCount = itemCount;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    public void setOrderedTime(String orderedTime) {
        OrderedTime = orderedTime;
    }

    public void setRequestID(String requestID) {
        RequestID = requestID;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
