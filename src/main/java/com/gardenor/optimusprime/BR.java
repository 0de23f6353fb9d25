package com.gardenor.optimusprime;

/**
 * Ids of the bindable variables, as the data-binding compiler numbers them (sorted by name, _all
 * first). DataBinderMapperImpl.InnerBrLookup and the callers that pass literal ids rely on these
 * values.
 */
public class BR {
  public static final int _all = 0;

  public static final int buildConfig = 1;

  public static final int config = 2;

  public static final int isVisible = 3;

  public static final int viewModel = 4;
}
