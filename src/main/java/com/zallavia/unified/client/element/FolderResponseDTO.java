package com.zallavia.unified.client.element;

/**
 * One mail folder of a mailbox.
 */
public class FolderResponseDTO {

    private String folderId;
    private String folderName;

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
