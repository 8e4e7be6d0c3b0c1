package app.sidebar;

/**
 * The section of the contact sidebar under the finger; sectionIndex is -1 outside any section.
 */
public class SectionInfo {
    public final int sectionIndex;
    public final String title;

    public SectionInfo(int sectionIndex, String title) {
        this.sectionIndex = sectionIndex;
        this.title = title;
    }
}
