// Stand-in for pdfium's PdfDocument: the data and password it was opened with.
package com.shockwave.pdfium;

public class PdfDocument {
    private final byte[] data;
    private final String password;

    public PdfDocument(byte[] data, String password) {
        this.data = data;
        this.password = password;
    }

    public byte[] getData() {
        return data;
    }

    public String getPassword() {
        return password;
    }
}
