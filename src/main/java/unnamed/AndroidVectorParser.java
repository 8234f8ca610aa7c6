/*
 * Reads typed attribute values for a vector resource parsed by xmlParser and records, in config,
 * which configuration changes the loaded values depend on. Each loader first checks that the
 * attribute name is present on the parser and falls back to a default when it is not. On every
 * return path it ORs the TypedArray's changing configurations into config through addConfig.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {

    /**
     * Created with a 64-float values buffer; it takes no part in equals, hashCode or toString.
     */
    public final NodeStack nodeStack;

    public final XmlPullParser xmlParser;

    /**
     * Bit set of configuration flags that only grows, since addConfig ORs new bits in and nothing
     * here clears them.
     */
    public int config = 0;

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.config)
                + (this.xmlParser.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AndroidVectorParser(xmlParser=" + this.xmlParser + ", config=" + this.config + ')';
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser other = (AndroidVectorParser) that;
        return Equality.areEqual(this.xmlParser, other.xmlParser) && this.config == other.config;
    }

    public AndroidVectorParser(XmlResourceParser xmlPullParser) {
        this.xmlParser = xmlPullParser;
        this.config = 0;
        NodeStack q = new NodeStack();
        q.values = new float[64];
        this.nodeStack = q;
    }

    /**
     * A value whose TypedValue type lies in 28 to 31, the color-integer range of
     * android.util.TypedValue, becomes a plain color from its data; any other value is inflated
     * from its resource ID. When the attribute is missing, inflation returns null or inflation
     * throws (the exception is logged), a ComplexColor of 0 is returned instead, so this method
     * never returns null.
     */
    public final ComplexColor loadComplexColor(TypedArray a, Resources.Theme theme, String s, int i) {
        ComplexColor a2;
        if (XmlAttributes.hasAttribute(xmlParser, s)) {
            TypedValue typedValue = new TypedValue();
            a.getValue(i, typedValue);
            if (typedValue.type < 28 || typedValue.type > 31) {
                Resources resources = a.getResources();
                int resourceId = a.getResourceId(i, 0);
                try {
                    a2 = ComplexColor.inflate(resources, resourceId, theme);
                } catch (Exception e) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                    a2 = null;
                }
                if (a2 != null) {
                    addConfig(a.getChangingConfigurations());
                    return a2;
                }
            } else {
                a2 = new ComplexColor(typedValue.data, null);
                addConfig(a.getChangingConfigurations());
                return a2;
            }
        }
        a2 = new ComplexColor(0, null);
        addConfig(a.getChangingConfigurations());
        return a2;
    }

    /**
     * Returns f unchanged when the attribute is absent, e.g. a missing attribute with f = 1.0
     * yields 1.0, yet config is still updated.
     */
    public final float loadFloat(TypedArray a, String s, int i, float f) {
        if (XmlAttributes.hasAttribute(xmlParser, s)) {
            f = a.getFloat(i, f);
        }
        addConfig(a.getChangingConfigurations());
        return f;
    }

    public final void addConfig(int i) {
        this.config = i | this.config;
    }
}
