/*
 * Arrays of attribute ids for styleable lookups; when an array is passed to a styled-attribute
 * lookup, each value comes back at the same index as its id here.
 */
package com.welvilor.foxtrot;

/**
 * Attribute id arrays used for styleable lookups.
 */
public final class ResourceIds {
    private ResourceIds() { }

    public static final class Styleable {
        public static final int[] triAttrIds = new int[] {
                R.attr.inactiveIcon,
                R.attr.inactiveTint,
                R.attr.activeTint,
        };

        public static final int[] pairAttrIds = new int[] {
                R.attr.tall_key_height,
                R.attr.wide_key_width,
        };
    }
}
