/*
 * Lists three drink fields in fixed order: NAME, VOLUME_ML, ALCOHOL_PERCENT.
 */
package unnamed;

public enum DrinkColumn { NAME, VOLUME_ML, ALCOHOL_PERCENT }
