package com.obbeza.rcmbusiness.interfaces;

/**
 * A service complaint row was tapped: the screen gets the row's position and whether the tap
 * asks for the preview (print) of the complaint.
 */
public interface ServiceAdapterClickListener {
    void onAdapterClick(int position, boolean forPreview);
}
