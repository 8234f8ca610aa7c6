/*
 * Value class holding two strings compared field by field: entries are equal only when both tag
 * and autonym match, and hashCode, the tag hash times 31 plus the autonym hash, agrees with that.
 * Both fields must be non-null, since equals and hashCode call methods on them.
 */
package unnamed;

/**
 * A language tag paired with the language's name in itself.
 */
public final class LocaleEntry {
    public final String tag;
    public final String autonym;

    public LocaleEntry(String tag, String autonym) {
        this.tag = tag;
        this.autonym = autonym;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LocaleEntry) {
                LocaleEntry other = (LocaleEntry) o;
                if (tag.equals(other.tag) && autonym.equals(other.autonym)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = tag.hashCode() * 31;
        return autonym.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Locale(tag=" + tag + ", autonym=" + autonym + ")";
    }
}
