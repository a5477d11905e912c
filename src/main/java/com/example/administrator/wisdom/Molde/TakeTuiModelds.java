/*
 * Carries tuiding's status code and message as strings, unconverted.
 */
package com.example.administrator.wisdom.Molde;

/**
 * Reply of tuiding: the status code and the message to show.
 */
public class TakeTuiModelds {
    public String status;
    public String message;
}
