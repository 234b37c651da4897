/*
 * Represents one node of a tree: name, icon, menuId and rootId strings, plus expandList, which
 * holds child nodes of the same type.
 */
package com.obbeza.rcmbusiness.pojo;

import java.util.ArrayList;

public class ExpandList {
    public String name = "";
    public String icon = "";
    public String menuId = "";
    public String rootId = "";
    public ArrayList<ExpandList> expandList = new ArrayList<>();

    /**
     * Overwrites every initializer, so a null argument leaves that field null. The child list is
     * stored by reference, so later changes to the caller's list show up in this node.
     */
    public ExpandList(String name, String icon, String menuId, String rootId, ArrayList<ExpandList> expandList) {
        this.name = name;
        this.icon = icon;
        this.menuId = menuId;
        this.rootId = rootId;
        this.expandList = expandList;
    }

    public ArrayList<ExpandList> getExpandList() {
        return expandList;
    }

    public String getIcon() {
        return icon;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public String getRootId() {
        return rootId;
    }
}
