package com.obbeza.rcmbusiness.interfaces;

import com.obbeza.rcmbusiness.pojo.PucDocumentResult;

/**
 * The image of a document row was tapped.
 */
public interface AdapterBitmapClickListener {
    void onAdapterBitmapClick(PucDocumentResult.Document document);
}
