package com.melsaren.transferfile.common;

/*
 * 常量数据
 */
public class Constants {
    public static boolean testMode = true;

    public static final int PORT = 1995;
    
}
