package com.example.administrator.wisdom.Molde;

/**
 * Reply of yujinged. SlowActivity parses it but reads no field.
 */
public class YuJModelds {
}
