package notifier;

/**
 * Name and number the fake incoming-call notification shows.
 */
public class FakeCallContact {
    public final CharSequence name;
    public final CharSequence number;

    public FakeCallContact(CharSequence name, CharSequence number) {
        this.name = name;
        this.number = number;
    }
}
