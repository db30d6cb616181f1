// Stand-in for a Facebook access token: the token and the user it was issued for.
package com.facebook;

public class AccessToken {
    private final String token;
    private final String userId;
    private final String email;

    public AccessToken(String token, String userId, String email) {
        this.token = token;
        this.userId = userId;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Facebook's AccessToken has no email; there it comes from a Graph request.
     */
    public String getEmail() {
        return email;
    }
}
