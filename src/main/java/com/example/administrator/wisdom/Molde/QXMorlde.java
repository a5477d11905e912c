/*
 * Carries xiangqingcha's reply as plain public strings; status, health and every other field keep
 * the server's text unchecked and unconverted.
 */
package com.example.administrator.wisdom.Molde;

/**
 * Reply of xiangqingcha: the detail of one measurement.
 */
public class QXMorlde {
    public String classify;
    public String clinic;
    public String illmessage;
    public String illtitle;
    public String message;
    public String pathogeny;
    public String status;
    public String suggest;
    public String time;
    public String title;
    public String health;
    public String offer;
}
