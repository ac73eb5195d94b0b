/*
 * Integer ids of bindable variables, which setVariable and the field-change callbacks match on.
 */
package com.talvator;

public class BR {
  public static final int _all = 0;

  public static final int page = 1;

  public static final int progress = 2;

  public static final int viewModel = 3;
}
