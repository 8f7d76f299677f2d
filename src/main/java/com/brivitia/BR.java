/*
 * Gives each bindable property name a fixed int id, from _all at 0 to town at 9; InnerBrLookup
 * maps these ids back to the same names.
 */
package com.brivitia;

public class BR {
  public static final int _all = 0;

  public static final int addr = 1;

  public static final int address = 2;

  public static final int data = 3;

  public static final int mark = 4;

  public static final int nickName = 5;

  public static final int ownerName = 6;

  public static final int phoneNumber = 7;

  public static final int storeName = 8;

  public static final int town = 9;
}
