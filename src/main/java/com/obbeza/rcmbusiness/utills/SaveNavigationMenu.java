package com.obbeza.rcmbusiness.utills;

import android.content.Context;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.pojo.ExpandList;
import com.obbeza.rcmbusiness.pojo.PucDetailResult;

import java.util.ArrayList;

/**
 * Builds the drawer's menu (AppController.navigationDrawerList) from the menu rows of a login
 * reply: a row whose Root is 0 is a group, the rest hang under the row whose Menuid is their Root.
 */
public class SaveNavigationMenu {

    public static void save(Context mContext, PucDetailResult.Data data) {
        try {
            AppController.navigationDrawerList.clear();
            if (data.getMenu() != null) {
                AppController.navigationDrawerList.addAll(getChildMenu(data.getMenu(), 0));
            }
        } catch (Exception e) {
            AppUtils.sendExceptionMail(mContext, e, "SaveNavigationMenu");
        }
    }

    private static ArrayList<ExpandList> getChildMenu(ArrayList<PucDetailResult.Menu> menuList, long rootId) {
        ArrayList<ExpandList> expandLists = new ArrayList<>();
        for (PucDetailResult.Menu menu : menuList) {
            if (menu.getRoot() == rootId && menu.getMenuid() != rootId) {
                expandLists.add(new ExpandList("" + menu.getName(), "" + menu.getIcon(), "" + menu.getMenuid(), "" + menu.getRoot(), getChildMenu(menuList, menu.getMenuid())));
            }
        }
        return expandLists;
    }
}
