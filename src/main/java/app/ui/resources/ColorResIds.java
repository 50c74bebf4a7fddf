/*
 * One int constant, inlined at compile time into every class that reads it.
 */
package app.ui.resources;

public final class ColorResIds {
    public static final int colorPrimary = 2131820544;
}
