/*
 * EventHubDao's BeanPropertyRowMapper fills each field from the api_gateway_properties column with
 * the snake_case form of its name, so tenant_id fills tenantId. Renaming a setter leaves its field
 * null and raises no error. The last four fields are the four arguments that
 * AzureTokenGenerator.generateToken takes.
 */
package com.zallavia.pcbd.domain;

/**
 * One cloud's API gateway settings: where the gateway is and the credentials its token needs.
 */
public class ApiGateWayProperties {

    private String gateWayUrl;
    private String clientId;
    private String clientSecret;
    private String scope;
    private String tenantId;

    public String getGateWayUrl() {
        return gateWayUrl;
    }

    public void setGateWayUrl(String gateWayUrl) {
        this.gateWayUrl = gateWayUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
