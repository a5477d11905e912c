/*
 * Pairs dizhi's status text with its list of TakeSitepeModelds address entries.
 */
package com.example.administrator.wisdom.Molde;

import java.util.List;

/**
 * Reply of dizhi: the status code and the user's addresses.
 */
public class TakeSiteModelds {
    public String status;
    public List<TakeSitepeModelds> data;
}
