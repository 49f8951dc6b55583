/*
 * Carries a response made of resp and respId strings plus a list of ResultBean records, each with
 * twelve string fields, and lets both types cross Android process or component boundaries as
 * Parcelable. writeToParcel writes the fields one after another, and the Parcel constructor reads
 * them back in exactly the same sequence. A parcel carries no field names, so the two sequences
 * must stay in step. The nested list travels through ResultBean's own writeToParcel and CREATOR.
 * Each type's only constructor takes a Parcel, so instances are built by unparcelling and then
 * filled or changed through the setters.
 */
package com.torleza.picsoleggy.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TestKnowledgeModel implements Parcelable {

    private String resp;
    private String respId;
    /**
     * Sent as a typed list, so each element goes through ResultBean.writeToParcel rather than
     * generic serialization.
     */
    private ArrayList<ResultBean> result;

    /**
     * Reads resp, then respId, then the list, mirroring writeToParcel. Swapping the first two
     * reads would silently put the respId text into resp, because both values are plain strings.
     */
    public TestKnowledgeModel(Parcel in) {
        resp = in.readString();
        respId = in.readString();
        // Rebuilds each element through ResultBean.CREATOR into a fresh ArrayList, so the receiver
        // gets new objects rather than the sender's instances.
        result = in.createTypedArrayList(ResultBean.CREATOR);

    }
    /**
     * Zero signals that the parcel holds no special contents such as file descriptors; the same
     * holds for ResultBean.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    public String getResp() {
        return resp;
    }

    public String getRespId() {
        return respId;
    }

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    public void setRespId(String respId) {
        this.respId = respId;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }
    /**
     * The write order here must match the read order in the Parcel constructor; a field added to
     * one must be added at the same position in the other.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(resp);
      parcel.writeString(respId);
      parcel.writeTypedList(result);
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling, and
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<TestKnowledgeModel> CREATOR = new Creator<TestKnowledgeModel>() {
        @Override
        public TestKnowledgeModel createFromParcel(Parcel in) {
            return new TestKnowledgeModel(in);
        }

        @Override
        public TestKnowledgeModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; it does not create
            // any objects.
            return new TestKnowledgeModel[size];
        }
    };

    /**
     * Record for one list entry, holding twelve strings that are parcelled in their own fixed
     * sequence, which differs from the order the fields are declared in.
     */
    public static class ResultBean implements Parcelable{

        private String Who_prescribes;
        private String Clinical_Significance;
        private String Lab_done;
        private String Automation;
        private String Reporting_tat;
        private String B2B;
        private String Test_Name;
        private String B2C;
        private String Technique;
        private String fasting;
        private String Sample_Type;
        private String reference_img;

        /**
         * Reads Automation, B2B, B2C and so on through reference_img, the same order that
         * writeToParcel uses. If Technique were read before Sample_Type, each would receive the
         * other's value and nothing would fail.
         */
        public  ResultBean(Parcel in) {
            Automation = in.readString();
            B2B = in.readString();
            B2C = in.readString();
            Clinical_Significance = in.readString();
            Lab_done = in.readString();
            Reporting_tat = in.readString();
            Sample_Type = in.readString();
            Technique = in.readString();
            Test_Name = in.readString();
            Who_prescribes = in.readString();
            fasting = in.readString();
            reference_img = in.readString();

        }
        @Override
        public int describeContents() {
            return 0;
        }
        public String getWho_prescribes() {
            return Who_prescribes;
        }

        public String getClinical_Significance() {
            return Clinical_Significance;
        }

        public String getLab_done() {
            return Lab_done;
        }

        public String getAutomation() {
            return Automation;
        }

        public String getReporting_tat() {
            return Reporting_tat;
        }

        public String getB2B() {
            return B2B;
        }

        public String getTest_Name() {
            return Test_Name;
        }

        public String getB2C() {
            return B2C;
        }

        public String getTechnique() {
            return Technique;
        }

        public String getFasting() {
            return fasting;
        }

        public String getSample_Type() {
            return Sample_Type;
        }

        public String getReference_img() {
            return reference_img;
        }

        public void setWho_prescribes(String Who_prescribes) {
            this.Who_prescribes = Who_prescribes;
        }

        public void setClinical_Significance(String Clinical_Significance) {
            this.Clinical_Significance = Clinical_Significance;
        }

        public void setLab_done(String Lab_done) {
            this.Lab_done = Lab_done;
        }

        public void setAutomation(String Automation) {
            this.Automation = Automation;
        }

        public void setReporting_tat(String Reporting_tat) {
            this.Reporting_tat = Reporting_tat;
        }

        public void setB2B(String B2B) {
            this.B2B = B2B;
        }

        public void setTest_Name(String Test_Name) {
            this.Test_Name = Test_Name;
        }

        public void setB2C(String B2C) {
            this.B2C = B2C;
        }

        public void setTechnique(String Technique) {
            this.Technique = Technique;
        }

        public void setFasting(String fasting) {
            this.fasting = fasting;
        }

        public void setSample_Type(String Sample_Type) {
            this.Sample_Type = Sample_Type;
        }

        public void setReference_img(String reference_img) {
            this.reference_img = reference_img;
        }
        /**
         * Twelve writeString calls in the order the Parcel constructor expects; reordering, adding
         * or removing one here without the same change there shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {

            parcel.writeString(Automation);
            parcel.writeString(B2B);
            parcel.writeString(B2C);
            parcel.writeString(Clinical_Significance);
            parcel.writeString(Lab_done);
            parcel.writeString(Reporting_tat);
            parcel.writeString(Sample_Type);
            parcel.writeString(Technique);
            parcel.writeString(Test_Name);
            parcel.writeString(Who_prescribes);
            parcel.writeString(fasting);
            parcel.writeString(reference_img);

        }

        /**
         * The outer class uses this creator in createTypedArrayList to rebuild each ResultBean in
         * its result list.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
