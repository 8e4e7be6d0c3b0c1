package app.indexer;

import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Groups a sorted list of index texts into sections by their first letter. A section starts at
 * the first item whose letter differs from the one before it.
 */
public class ItemSectionIndexer implements SectionIndexer {

    /** One section: its title (the letter) and the position of its first item. */
    public static class Section {
        public final CharSequence title;
        public final int position;

        public Section(CharSequence title, int position) {
            this.title = title;
            this.position = position;
        }

        @Override
        public String toString() {
            return String.valueOf(title);
        }
    }

    public final Section[] sections;
    public final int itemCount;

    /**
     * @param texts the index text of each item, in list order
     * @param groupOthers true to put items that do not start with a letter under "#"
     */
    public ItemSectionIndexer(List<String> texts, boolean groupOthers) {
        List<Section> list = new ArrayList<>();
        String last = null;
        for (int i = 0; i < texts.size(); i++) {
            String letter = letterOf(texts.get(i), groupOthers);
            if (!letter.equals(last)) {
                list.add(new Section(letter, i));
                last = letter;
            }
        }
        this.sections = list.toArray(new Section[0]);
        this.itemCount = texts.size();
    }

    private static String letterOf(String text, boolean groupOthers) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char first = text.trim().charAt(0);
        if (groupOthers && !Character.isLetter(first)) {
            return "#";
        }
        return String.valueOf(first).toUpperCase(Locale.ROOT);
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= sections.length) {
            return -1;
        }
        return sections[section].position;
    }

    @Override
    public int getSectionForPosition(int position) {
        int result = 0;
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].position <= position) {
                result = i;
            }
        }
        return result;
    }
}
