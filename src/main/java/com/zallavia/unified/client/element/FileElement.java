/*
 * Mutable holder pairing one path string with a backup id and a folder flag; RestoreEventDto
 * carries it, and nothing here checks or normalises the path.
 */
package com.zallavia.unified.client.element;

public class FileElement {
 
   
    private String fileCompletePath;
    private String backupId;
    /**
     * Primitive boolean, so an element whose flag is never set reads as not a folder.
     */
    private boolean folder;

    public String getFileCompletePath() {
        return fileCompletePath;
    }

    public void setFileCompletePath(String fileCompletePath) {
        this.fileCompletePath = fileCompletePath;
    }

    public String getBackupId() {
        return backupId;
    }

    public void setBackupId(String backupId) {
        this.backupId = backupId;
    }

    public boolean isFolder() {
        return folder;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }

}
