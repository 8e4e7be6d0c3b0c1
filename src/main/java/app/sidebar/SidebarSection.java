package app.sidebar;

/**
 * A letter of the contact sidebar.
 */
public class SidebarSection {
    public final String title;

    public SidebarSection(String title) {
        this.title = title;
    }
}
