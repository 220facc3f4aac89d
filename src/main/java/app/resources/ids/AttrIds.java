/*
 * Holds three constant arrays of attribute resource ids, with one, two and one entries.
 */
package app.resources.ids;

/**
 * 包含属性的数组信息
 */
public abstract class AttrIds {
    public static final int[] attrIdsFirst = {2130968672};

    public static final int[] attrIdsSecond = {2130969382, 2130969595};

    public static final int[] attrIdsThird = {2130970173};
}
