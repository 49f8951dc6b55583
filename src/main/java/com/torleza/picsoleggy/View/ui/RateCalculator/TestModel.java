/*
 * Holds one catalogue item for the rate calculator: identifying and price strings, a nested rate
 * group, barcode and child-test lists, and two UI selection flags. The only logic is
 * checkIfChildsContained, which compares child lists by code so a caller can tell whether one
 * item's tests already include another's. BarcodesBean and ChildsBean implement Parcelable,
 * writing and reading their strings in one fixed order; RateBean and the outer class do not. Every
 * other member is a plain getter or setter with no validation, so fields stay null until set.
 */
package com.torleza.picsoleggy.View.ui.RateCalculator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One selectable POP, profile, test or outlab test in the rate calculator.
 */
public class TestModel {

    private String billrate;
    private String code;
    private String fasting;
    private String name;
    private String product;
    private String type;
    private int isAB;
    /**
     * Rates are kept as strings, so any arithmetic on them needs parsing first.
     */
    private RateBean rate;
    private ArrayList<BarcodesBean> barcodes;
    private ArrayList<ChildsBean> childs;
    /**
     * Has both a getter and a setter, unlike ischecked below.
     */
    private boolean clickstatus;
    /**
     * Package-private with a setter but no getter, so only code in this package can read it.
     */
    boolean ischecked;

    /**
     * True when every child test of the given item is also a child of this one, so selecting
     * this item covers it.
     */
    public boolean checkIfChildsContained(TestModel testModel) {
        // An argument with no children is never counted as covered, even though an empty list
        // would trivially be contained; both lists being null also gives false.
        if (childs == null || testModel.getChilds() == null || testModel.getChilds().isEmpty()) return false;
        // Nested scan, so cost grows with the product of the two list sizes; duplicate codes in
        // the argument are each checked and may match the same own entry.
        for (ChildsBean child : testModel.getChilds()) {
            boolean found = false;
            for (ChildsBean own : childs) {
                // Own entries with a null code are skipped. An argument child with a null code
                // never matches, because equalsIgnoreCase(null) is false. Example: own codes A, B,
                // C against argument codes b, c gives true.
                if (own.getCode() != null && own.getCode().equalsIgnoreCase(child.getCode())) {
                    found = true;
                    break;
                }
            }
            // Stops at the first unmatched child, e.g. argument codes B, D fail at D.
            if (!found) return false;
        }
        // Reached only when every child of the argument found a match.
        return true;
    }

    public String getBillrate() {
        return billrate;
    }

    public String getCode() {
        return code;
    }

    public String getFasting() {
        return fasting;
    }

    public String getName() {
        return name;
    }

    public String getProduct() {
        return product;
    }

    public String getType() {
        return type;
    }

    public int getIsAB() {
        return isAB;
    }

    public RateBean getRate() {
        return rate;
    }

    public ArrayList<BarcodesBean> getBarcodes() {
        return barcodes;
    }

    public ArrayList<ChildsBean> getChilds() {
        return childs;
    }

    public boolean getClickstatus() {
        return clickstatus;
    }

    public void setBillrate(String billrate) {
        this.billrate = billrate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFasting(String fasting) {
        this.fasting = fasting;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsAB(int isAB) {
        this.isAB = isAB;
    }

    public void setRate(RateBean rate) {
        this.rate = rate;
    }

    public void setBarcodes(ArrayList<BarcodesBean> barcodes) {
        this.barcodes = barcodes;
    }

    public void setChilds(ArrayList<ChildsBean> childs) {
        this.childs = childs;
    }

    public void setClickstatus(boolean clickstatus) {
        this.clickstatus = clickstatus;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    /**
     * Four rate strings grouped under the item; not Parcelable, unlike the two list element types.
     */
    public static class RateBean {

        private String b2b;
        private String b2c;
        private String cplr;
        private String rplr;

        public String getB2b() {
            return b2b;
        }

        public String getB2c() {
            return b2c;
        }

        public String getCplr() {
            return cplr;
        }

        public String getRplr() {
            return rplr;
        }

        public void setB2b(String b2b) {
            this.b2b = b2b;
        }

        public void setB2c(String b2c) {
            this.b2c = b2c;
        }

        public void setCplr(String cplr) {
            this.cplr = cplr;
        }

        public void setRplr(String rplr) {
            this.rplr = rplr;
        }
    }

    public static class BarcodesBean implements Parcelable {

        /**
         * Android rebuilds instances through this field when reading a Parcel; newArray returns an
         * array of nulls.
         */
        public static final Creator<BarcodesBean> CREATOR = new Creator<BarcodesBean>() {
            @Override
            public BarcodesBean createFromParcel(Parcel in) {
                return new BarcodesBean(in);
            }

            @Override
            public BarcodesBean[] newArray(int size) {
                return new BarcodesBean[size];
            }
        };

        private String code;
        private String specimen_type;

        public BarcodesBean() {
        }

        /**
         * Reads code, then specimen_type, the same order writeToParcel writes them; swapping
         * either side would exchange the two values.
         */
        protected BarcodesBean(Parcel in) {
            code = in.readString();
            specimen_type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(specimen_type);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        public String getCode() {
            return code;
        }

        public String getSpecimen_type() {
            return specimen_type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setSpecimen_type(String specimen_type) {
            this.specimen_type = specimen_type;
        }
    }

    public static class ChildsBean implements Parcelable {

        /**
         * Used by Android to rebuild children from a Parcel, for example when a child list is
         * passed in a Bundle.
         */
        public static final Creator<ChildsBean> CREATOR = new Creator<ChildsBean>() {
            @Override
            public ChildsBean createFromParcel(Parcel in) {
                return new ChildsBean(in);
            }

            @Override
            public ChildsBean[] newArray(int size) {
                return new ChildsBean[size];
            }
        };

        /**
         * The only field checkIfChildsContained compares.
         */
        private String code;
        private String group_name;
        private String name;
        private String type;

        public ChildsBean() {
        }

        /**
         * The read order code, group_name, name, type must match writeToParcel exactly, since a
         * Parcel holds values by position, not by name.
         */
        protected ChildsBean(Parcel in) {
            code = in.readString();
            group_name = in.readString();
            name = in.readString();
            type = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(group_name);
            dest.writeString(name);
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCode() {
            return code;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
