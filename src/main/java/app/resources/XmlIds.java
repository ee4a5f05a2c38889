/*
 * Holds three XML resource identifiers, 0x7f130000 to 0x7f130002, one per field.
 */
package app.resources;

public final class XmlIds {
    public static final int about = 0x7f130000;
    public static final int backup_rules = 0x7f130001;
    public static final int preferences = 0x7f130002;
}
