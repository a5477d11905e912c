/*
 * One address entry held as strings; SiteActivityTest shows a tapped row passing on its own ua_id
 * and isdefault.
 */
package com.example.administrator.wisdom.Molde;

/**
 * One address of dizhi's reply. isdefault is "1" for the default address.
 */
public class TakeSitepeModelds {
    public String ua_id;
    public String consignee;
    public String moblie;
    public String address;
    public String isdefault;
}
