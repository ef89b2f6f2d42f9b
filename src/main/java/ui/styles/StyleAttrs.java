package ui.styles;

/**
 * Attribute id arrays for styled attribute lookups.
 */
public abstract class StyleAttrs {

  /**
   * Ids stay in ascending order, as obtainStyledAttributes requires. Array order fixes each
   * attribute's index.
   */
  public static final int[] optionAttrIds = new int[]{
    16842931, 2130903681, 2130903682, 2130903683, 2130903732,
    2130903742, 2130903743
  };

  public static final int[] attrIds = new int[]{
    2130903665, 2130904074
  };
}
