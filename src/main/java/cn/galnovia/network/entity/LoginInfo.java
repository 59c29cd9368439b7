/*
 * Holds an access token together with its expiry, scope and type; there are getters but no
 * setters, so values get in only by writing the public fields directly.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class LoginInfo implements Serializable {
    public String access_token;

    public long expires_in;

    public String scope;

    public String token_type;

    public final String getAccess_token() {
        return this.access_token;
    }

    public final long getExpires_in() {
        return this.expires_in;
    }

    public final String getScope() {
        return this.scope;
    }

    public final String getToken_type() {
        return this.token_type;
    }
}
