package com.obbeza.rcmbusiness.interfaces;

/**
 * A row of a list was tapped: the screen gets the row's position.
 */
public interface AdapterClickListener {
    void onAdapterClick(int position);
}
