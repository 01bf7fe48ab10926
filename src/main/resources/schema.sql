CREATE TABLE api_gateway_properties (
    cloud_id INT PRIMARY KEY,
    gate_way_url VARCHAR(512),
    client_id VARCHAR(255),
    client_secret VARCHAR(255),
    scope VARCHAR(255),
    tenant_id VARCHAR(255)
);
