/*
 * Holds one child test's code, name, type and group_name as read-only strings. With no setters,
 * values come only from a deserializer that writes fields, and absent keys read as null.
 */
package com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP;

/**
 * One child test of a profile or POP.
 */
public class Childs {

    private String code;
    private String group_name;
    private String name;
    private String type;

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
}
