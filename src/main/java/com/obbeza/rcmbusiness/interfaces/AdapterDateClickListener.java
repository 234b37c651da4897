package com.obbeza.rcmbusiness.interfaces;

import com.obbeza.rcmbusiness.pojo.PucDocumentResult;

/**
 * A date field of a document row was tapped; type is "issue_date" or "expiry_date".
 */
public interface AdapterDateClickListener {
    void onAdapterDateClick(String type, PucDocumentResult.Document document);
}
