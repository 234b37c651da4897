/*
 * Declares one callback method that receives any number of untyped values.
 */
package com.obbeza.rcmbusiness.directionhelpers;

public interface TaskLoadedCallback {
    void onTaskDone(Object... values);
}
