package com.lorrara.android.cafeteria.environmentconfig.bean;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One backend environment: its client credentials, the host it uses for each service key, and
 * extra values as a JSON object string (written escaped, as build configs hold it).
 * A Java class, so Kotlin callers may read {@code clientId} or call {@code getClientId()}.
 */
public class EnvironmentBean {
    private final String name;
    private final String clientId;
    private final String clientSecret;
    private final boolean product;
    private final Map<String, String> domains;
    private final String ext;

    public EnvironmentBean(String name, String clientId, String clientSecret, boolean product,
                           Map<String, String> domains, String ext) {
        this.name = name;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.product = product;
        this.domains = Collections.unmodifiableMap(domains);
        this.ext = ext;
    }

    public String getName() {
        return name;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public boolean isProduct() {
        return product;
    }

    /** Service key to host name. */
    public Map<String, String> getDomains() {
        return domains;
    }

    /** The extra value under key, or null when absent. */
    public String getExtValue(String key) {
        try {
            JSONObject json = new JSONObject(ext.replace("\\\"", "\""));
            return json.has(key) ? json.getString(key) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EnvironmentBean && ((EnvironmentBean) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "EnvironmentBean(" + name + ")";
    }
}
