package com.obbeza.rcmbusiness.interfaces;

/**
 * What the out-for-delivery list asks of its screen.
 */
public interface Methodcall {
    void ResendOTP(String orderNo, String itemName);

    void onDeliveryLocationOnMapButtonClick(String latitude, String longitude);
}
