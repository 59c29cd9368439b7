/*
 * Login request body whose grant type is fixed to "password". The username and password start as
 * empty strings and are filled through setters.
 */
package cn.galnovia.network.body;

public final class LoginBody {
    public String password;
    public String username;
    /**
     * Final with no getter or setter, so only the constructor ever writes it.
     */
    public final String grant_type;

    public final String getPassword() {
        return this.password;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public LoginBody() {
        String GRANT_TYPE_PASSWORD = "password";
        String username = "";
        String password = "";
        this.grant_type = GRANT_TYPE_PASSWORD;
        this.username = username;
        this.password = password;
    }
}
