/*
 * Holds seven raw resource identifiers as int constants, numbered consecutively from 0x7f0f0000 in
 * alphabetical order of name.
 */
package app.resources;

public final class RawIds {
    public static final int button = 0x7f0f0000;
    public static final int fly = 0x7f0f0001;
    public static final int hint = 0x7f0f0002;
    public static final int right = 0x7f0f0003;
    public static final int timer = 0x7f0f0004;
    public static final int win = 0x7f0f0005;
    public static final int wrong = 0x7f0f0006;
}
