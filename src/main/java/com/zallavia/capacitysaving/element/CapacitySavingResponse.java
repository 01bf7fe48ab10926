package com.zallavia.capacitysaving.element;

/**
 * The gateway's reply, read from its XML body, or the service's own error answer.
 */
public class CapacitySavingResponse {

    /**
     * status is the code inside the reply body, which can differ from the HTTP status.
     */
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
