package com.torleza.picsoleggy.Model.RateCal.userModel;

/**
 * Holder of a profile's child tests grouped by name.
 */
public class GroupWiseChild_Model {

    public static class Child {

        /**
         * Holds only the child's name. ProfileActvity makes one per child test.
         */
        private String chld_name;

        public String getChld_name() {
            return chld_name;
        }

        public void setChld_name(String chld_name) {
            this.chld_name = chld_name;
        }
    }
}
