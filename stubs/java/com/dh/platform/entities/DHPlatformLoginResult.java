/* Stand-in for the DH SDK (outside code that cannot be had): called members only. */
package com.dh.platform.entities;

/**
 * DH's login answer; its JSON (gson) carries these names.
 */
public class DHPlatformLoginResult {
    private String token;
    private String accountid;
    private String logintype;
    private String account;

    public DHPlatformLoginResult(String token, String accountid, String logintype, String account) {
        this.token = token;
        this.accountid = accountid;
        this.logintype = logintype;
        this.account = account;
    }
}
