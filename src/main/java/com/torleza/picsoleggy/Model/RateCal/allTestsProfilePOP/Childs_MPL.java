/*
 * Holds one child entry of an MPL item: a code string, a type string, and a group name and name
 * kept as Object.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

public class Childs_MPL {
    private String code;
    /**
     * These are typed Object rather than String, so they accept any value, and readers must check
     * the runtime type before casting.
     */
    private Object group_name;
    private Object name;
    private String type;

    public String getCode() {
        return code;
    }

    public Object getGroup_name() {
        return group_name;
    }

    public Object getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGroup_name(Object group_name) {
        this.group_name = group_name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
