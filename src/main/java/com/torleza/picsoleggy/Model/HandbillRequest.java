/*
 * Carries one handbill upload from Previewhandbill_Activity to AsyncTaskPost_Multipartfile. The
 * nine string fields become the text parts and Files is the image part. Each field has a plain
 * getter and setter with no checks, so an unset field reads as null.
 */
package com.torleza.picsoleggy.Model;

import java.io.File;

/**
 * One handbill to upload: the form text parts and the image file.
 */
public class HandbillRequest {

    private String Name;
    private String Address;
    private String Pincode;
    private String Mobile;
    private String Email;
    private String Enteredby;
    /**
     * Previewhandbill_Activity sets "Insert" here for a new handbill.
     */
    private String Action;
    /**
     * Held as text, not a number; the upload path sets "1".
     */
    private String ImgStatus;
    private String Imgid;
    /**
     * The JPEG that CommanUtils.bitmapToFile writes from the drawn preview.
     */
    private File Files;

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

    public String getEnteredby() {
        return Enteredby;
    }

    public String getAction() {
        return Action;
    }

    public String getImgStatus() {
        return ImgStatus;
    }

    public String getImgid() {
        return Imgid;
    }

    public File getFiles() {
        return Files;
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

    public void setEnteredby(String Enteredby) {
        this.Enteredby = Enteredby;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public void setImgStatus(String ImgStatus) {
        this.ImgStatus = ImgStatus;
    }

    public void setImgid(String Imgid) {
        this.Imgid = Imgid;
    }

    public void setFiles(File Files) {
        this.Files = Files;
    }
}
