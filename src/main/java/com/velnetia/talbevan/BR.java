/*
 * Integer ids, one per binding variable name, that layouts and binding classes use to set or
 * notify a variable; _all is 0 and the other names follow in alphabetical order.
 */
package com.velnetia.talbevan;

public class BR {
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int approver = 2;
  public static final int avatarItem = 3;
  public static final int data = 4;
  public static final int device = 5;
  public static final int info = 6;
  public static final int item = 7;
  public static final int leaveRequest = 8;
  public static final int listener = 9;
  public static final int profile = 10;
  public static final int selection = 11;
  public static final int viewModel = 12;
  public static final int vm = 13;
}
