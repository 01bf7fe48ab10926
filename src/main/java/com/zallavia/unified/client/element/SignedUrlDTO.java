package com.zallavia.unified.client.element;

/**
 * A signed download link for one file.
 */
public class SignedUrlDTO {

    private String fileName;
    private String signedUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }
}
