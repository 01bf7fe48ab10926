package com.zallavia.unified.client.element;

/**
 * Names the mailbox whose folders are listed.
 */
public class FolderRequestDTO {

    private String cloudName;
    private String userName;
    private String product;

    public String getCloudName() {
        return cloudName;
    }

    public void setCloudName(String cloudName) {
        this.cloudName = cloudName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
