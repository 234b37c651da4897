/*
 * iText calls tableLayout once the table is placed. The rectangle runs from the first to the last
 * column edge and from the first to the last row line, and is stroked on the line canvas.
 */
package com.obbeza.rcmbusiness.utills;

import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPTableEvent;

/**
 * Draws one border around a whole PDF table (its cells have none).
 */
public class BorderEvent implements PdfPTableEvent {

    @Override
    public void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows, int rowStart, PdfContentByte[] canvases) {
        // Only the first row's column edges are used, so the border takes the width of that row.
        float[] width = widths[0];
        float x1 = width[0];
        float x2 = width[width.length - 1];
        float y1 = heights[0];
        float y2 = heights[heights.length - 1];
        PdfContentByte cb = canvases[PdfPTable.LINECANVAS];
        cb.rectangle(x1, y1, x2 - x1, y2 - y1);
        cb.stroke();
        cb.resetRGBColorStroke();
    }
}
