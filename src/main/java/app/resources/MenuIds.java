/*
 * Holds three menu resource identifiers, 0x7f0d0000 to 0x7f0d0002, declared in descending order.
 */
package app.resources;

public final class MenuIds {
    public static final int submenu_options = 0x7f0d0002;
    public static final int options = 0x7f0d0001;
    public static final int main_menu_options = 0x7f0d0000;
}
