/*
 * A set of static helpers that share no mutable state except one lock object. It holds constants
 * built once in a static block, a small composer-driven wrapper, and builders that chain one
 * element onto a zh1 through d. It also measures a view's window size, checks radix and index
 * ranges, compares characters and searches a map's parallel hash and key arrays. saveAppLocales
 * and loadAppLocales keep an XML locales record in a private file and serialize on the lock.
 * visitBeyondBoundsAncestors widens an item interval one step at a time until a callback returns a
 * result.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import de.landelio.potillus.domain.model.DaySummary;
import de.landelio.potillus.domain.model.LimitViolations;
import de.landelio.potillus.domain.model.TrafficLight;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class ComposeSupport {
    /**
     * Shared instances built once at class load; code that uses them reads the same objects each
     * time.
     */
    public static final yl negativeBias = new yl(-1.0F);
    public static final yl positiveBias = new yl(1.0F);
    public static final xl negativeCrossBias = new xl(-1.0F);
    public static final xl positiveCrossBias = new xl(1.0F);
    public static final Object lock = new Object();
    public static final gz firstLambda;
    public static final gz secondLambda;
    public static final gz thirdLambda;
    public static final gz fourthLambda;
    public static final gz fifthLambda;
    public static final gz sixthLambda;
    public static final gz seventhLambda;
    public static final gz eighthLambda;
    public static final gz ninthLambda;
    public static final gz tenthLambda;
    public static final ky1 nullKeyedEntry;
    public static final vw primaryColor;
    public static final vw onSurfaceColor;
    /**
     * The three opacities are fractions from 0 to 1, assigned in the static block.
     */
    public static final float lowOpacity;
    public static final vw onSurfaceVariantColor;
    public static final float disabledOpacity;
    public static final float fullOpacity;
    public static final vw onPrimaryColor;
    public static final l01 indexedEntry;
    public static final vw inverseSurfaceColor;
    public static final ze2 extraSmallCorner;
    public static final vw inverseOnSurfaceColor;
    public static final bx2 bodySmallStyle;
    public static final jl1 variantSeventeen;
    public static final qz variantTwo;
    public static final qq1 combinedVariant;
    public static final long[] emptyLongArray;

    static {
        // Each gz gets a lambda object, a false flag and a fixed int key; the keys are distinct
        // and must stay unchanged for each lambda.
        firstLambda = new gz(new ox(1), false, -649980148);
        secondLambda = new gz(new ox(2), false, 2139778988);
        thirdLambda = new gz(new sz(1), false, -778387840);
        fourthLambda = new gz(new sz(2), false, -1657718135);
        fifthLambda = new gz(new pz(17), false, 150005407);
        sixthLambda = new gz(new sz(3), false, 1648829942);
        seventhLambda = new gz(new sz(4), false, 1963892511);
        eighthLambda = new gz(new pz(18), false, 1324821176);
        ninthLambda = new gz(new pz(19), false, -1168010250);
        tenthLambda = new gz(new sz(5), false, 1757544081);
        nullKeyedEntry = new ky1(null, new vx1());
        primaryColor = vw.Primary;
        onSurfaceColor = vw.OnSurface;
        lowOpacity = 0.1F;
        onSurfaceVariantColor = vw.OnSurfaceVariant;
        disabledOpacity = 0.38F;
        fullOpacity = 1.0F;
        onPrimaryColor = vw.OnPrimary;
        indexedEntry = new l01(1, new w10(18));
        inverseSurfaceColor = vw.InverseSurface;
        extraSmallCorner = ze2.CornerExtraSmall;
        inverseOnSurfaceColor = vw.InverseOnSurface;
        bodySmallStyle = bx2.BodySmall;
        variantSeventeen = new jl1(17);
        variantTwo = new qz(2);
        combinedVariant = new qq1(8, new f91(10), new jl1(23));
        // One shared zero-length array, so callers need not allocate a new empty array.
        emptyLongArray = new long[0];
    }

    /**
     * The changed mask carries per-argument bits, 0x6 for state and 0x30 for onClick; when a
     * caller leaves a pair at zero, the composer is asked and 4/2 or 32/16 is set. Example: both
     * answers false gives dirty 2|16 = 18, so P receives false as its second argument. When P
     * returns false, S runs instead of the body.
     */
    public static final void SwitchContent(boolean state, wt0 onClick, dv0 composer, int changed) {
        composer.Z(-1339183247);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onClick) ? 32 : 16;
        }
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            // Masking with 0x7e drops bit 0 and anything above bit 6, passing only the two
            // argument pairs on.
            z90.b(state, onClick, composer, dirty & 0x7e);
        } else {
            composer.S();
        }
        // When s() yields a scope, its d field gets an uj holding the same arguments and the
        // original changed mask, not dirty.
        v22 scope = composer.s();
        if (scope != null) {
            scope.d = new uj(state, onClick, changed, 1);
        }
    }

    /**
     * Only d8 is accepted; a null image also fails the instanceof test and throws.
     */
    public static final Bitmap toBitmap(d8 image) {
        if (!(image instanceof d8)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
        }
        return image.a;
    }

    public static final zh1 appendClip(zh1 modifier, ao shape) {
        return modifier.d(new yn(shape));
    }

    /**
     * Prefers metrics from the window of the nearest Activity, InputMethodService or Application
     * context, and falls back to the configuration's dp screen size when none is reached. Both
     * paths return a kc0 with a packed pixel size and a dp size.
     */
    public static final kc0 findViewSize(View view) {
        Context context = view.getContext();
        Context current = context;
        // unwrap the context until an Activity, InputMethodService or Application is reached
        while (true) {
            // The loop ends with current null when a non-wrapper context is met or a wrapper has a
            // null base context.
            if (current instanceof ContextWrapper) {
                if (current instanceof Activity || current instanceof InputMethodService
                        || current instanceof Application) {
                    break;
                }
                ContextWrapper wrapper = (ContextWrapper) current;
                if (wrapper.getBaseContext() != null) {
                    current = wrapper.getBaseContext();
                    continue;
                }
            }
            current = null;
            break;
        }
        if (current != null) {
            r33 windowInfo = p33.b;
            ContextWrapper wrapper = (ContextWrapper) current;
            // API level 34 and up takes metrics from t33.d, older levels from mb2.t.
            o33 metrics = (Build.VERSION.SDK_INT >= 34 ? t33.d : mb2.t).e(wrapper, windowInfo.b);
            int width = metrics.a().width();
            // width in the high 32 bits, height in the low 32 bits
            long size = 0xffffffffL & metrics.a().height() | (long) width << 32;
            long dpSize = q6.d(current).A(mv.X(size));
            return new kc0(size, dpSize);
        }
        Configuration configuration = context.getResources().getConfiguration();
        gc0 density = q6.d(context);
        long dpSize = cv.a(configuration.screenWidthDp, configuration.screenHeightDp);
        long pxSize = density.d0(dpSize);
        // Each half of pxSize holds float bits, so they are decoded and truncated to int before
        // repacking as width high, height low.
        int width = (int) Float.intBitsToFloat((int) (pxSize >> 32));
        long size = (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) & 0xffffffffL | (long) width << 32;
        return new kc0(size, dpSize);
    }

    /**
     * Accepts radix 2 through 36 inclusive; 1 or 37 builds the message with the 2..36 range
     * appended and throws.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(n02.q(radix, "radix ", " was not in valid range ")
                    .append(new p11(2, 36, 1)).toString());
        }
    }

    /**
     * Equal bounds pass, so an empty range is valid. Example: (3, 2, 5) clears the first check and
     * reaches gt0.h with a "fromIndex > toIndex" message.
     */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex <= toIndex) {
            return;
        }
        gt0.h(n02.k(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
    }

    /**
     * This and the following builders wrap one handler in its own element type and chain it onto
     * the given modifier.
     */
    public static final zh1 withPointerHandler(zh1 modifier, hu0 pointerHandler) {
        return modifier.d(new lg0(pointerHandler));
    }

    public static final zh1 withKeyHandler(zh1 modifier, hu0 keyHandler) {
        return modifier.d(new sg0(keyHandler));
    }

    public static final zh1 withScrollHandler(zh1 modifier, hu0 scrollHandler) {
        return modifier.d(new tg0(scrollHandler));
    }

    /**
     * Comparing the lowercase of the uppercase forms catches letters whose uppercase mappings
     * differ but fold to the same lowercase. Example: 'a' and 'A' match only when ignoreCase is
     * true.
     */
    public static final boolean regionMatches(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Returns the source itself when source.b().f() is true; otherwise a new jp1 wraps it.
     */
    public static final z31 wrapWithCache(z31 source) {
        if (source.b().f()) {
            return source;
        }
        return new jp1(source);
    }

    /**
     * Non-wd0 continuations always get a new tr tagged 1. A wd0 reuses o() only when it is
     * non-null and F() is true; otherwise a new tr tagged 2 is made.
     */
    public static final tr resolveLayoutNode(p30 continuation) {
        if (!(continuation instanceof wd0)) {
            return new tr(1, continuation);
        }
        tr reusable = ((wd0) continuation).o();
        if (reusable != null) {
            if (!reusable.F()) {
                reusable = null;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new tr(2, continuation);
    }

    public static zh1 withTransform(zh1 modifier, nj1 nj) {
        return modifier.d(new tx0(nj));
    }

    /**
     * Returns the index of key in map.e, a negative result from q6.n as is, or ~end when the hash
     * exists but the key does not. An IndexOutOfBoundsException from the search is reported as
     * ConcurrentModificationException. Example: d = [5, 7, 7, 9], hash 7, q6.n gives 1, key at
     * neither 1 nor 2: end stops at 3, the backward scan stops at hash 5, and ~3 = -4 is returned.
     */
    public static final int findHashIndex(oi map, Object key, int hash) {
        int size = map.f;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = q6.n(size, hash, map.d);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        if (index < 0 || q21.k(key, map.e[index])) {
            return index;
        }
        int end;
        // Several keys may share a hash, so the run of equal hashes is scanned forward and then
        // backward from the found slot.
        for (end = index + 1; end < size && map.d[end] == hash; end++) {
            if (q21.k(key, map.e[end])) {
                return end;
            }
        }
        index--;
        for (; index >= 0 && map.d[index] == hash; index--) {
            if (q21.k(key, map.e[index])) {
                return index;
            }
        }
        return ~end;
    }

    /**
     * isWhitespace excludes non-breaking spaces that isSpaceChar accepts, so either test passing
     * counts.
     */
    public static boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static zh1 withGestureFilter(zh1 modifier, vn1 filter) {
        return modifier.d(new yn1(filter));
    }

    /**
     * Holds the lock so a concurrent load in the same process cannot read a half-written file. A
     * non-empty string is written as one locales element; an empty string deletes the record.
     */
    public static void saveAppLocales(Context context, String locales) {
        synchronized (lock) {
            if (!locales.equals("")) {
                FileOutputStream stream;
                try {
                    // Mode 0 opens the private file and replaces any earlier content.
                    stream = context.openFileOutput(
                            "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
                } catch (FileNotFoundException e) {
                    Log.w("AppLocalesStorageHelper",
                            "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
                    return;
                }
                XmlSerializer serializer = Xml.newSerializer();
                try {
                    serializer.setOutput(stream, null);
                    serializer.startDocument("UTF-8", Boolean.TRUE);
                    serializer.startTag(null, "locales");
                    serializer.attribute(null, "application_locales", locales);
                    serializer.endTag(null, "locales");
                    serializer.endDocument();
                } catch (Exception e) {
                    Log.w("AppLocalesStorageHelper",
                            "Storing App Locales : Failed to persist app-locales in storage ", e);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            }
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
    }

    /**
     * Returns "" when the file is missing. The stored record is kept only if a non-empty value is
     * read.
     */
    public static String loadAppLocales(Context context) {
        String locales;
        synchronized (lock) {
            locales = "";
            FileInputStream stream;
            try {
                stream = context.openFileInput(
                        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException e) {
                return "";
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stream, "UTF-8");
                int depth = parser.getDepth();
                while (true) {
                    int type = parser.next();
                    // 1 = END_DOCUMENT, 3 = END_TAG, 4 = TEXT
                    if (type == 1 || (type == 3 && parser.getDepth() <= depth)) {
                        break;
                    }
                    // Skips end tags and text; the first other event named locales supplies the
                    // attribute, and the loop stops.
                    if (type == 3 || type == 4 || !parser.getName().equals("locales")) {
                        continue;
                    }
                    locales = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            } catch (XmlPullParserException | IOException e) {
                Log.w("AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // An empty result, including after a parse failure, removes the file so it is not read
            // again.
            if (locales.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        }
        return locales;
    }

    /**
     * First finds the nearest uq0 ancestor. When none exists or it shares a different P0() than
     * this node, it grows an item interval in the requested direction and calls block after each
     * step. It returns the first non-null result, or null when no growth is done.
     */
    public static final Object visitBeyondBoundsAncestors(uq0 node, int direction, hu0 block) {
        if (!node.d.q) {
            c01.b("visitAncestors called on an unattached node");
        }
        // Starts from this node's h link, then continues through parent layout nodes via u().
        yh1 current = node.d.h;
        r51 layoutNode = sw.c0(node);
        yh1 found;
        // walk up the tree looking for the nearest ancestor of the same node kind
        search: while (true) {
            if (layoutNode == null) {
                found = null;
                break;
            }
            // Bit 0x400 in a layout node's aggregate mask shows whether any entry in it can match,
            // so its chain is only walked when set.
            if ((layoutNode.H.f.g & 0x400) != 0) {
                for (; current != null; current = current.h) {
                    if ((current.f & 0x400) != 0) {
                        found = current;
                        qk1 stack = null;
                        while (found != null) {
                            if (found instanceof uq0) {
                                break search;
                            }
                            // A wb0 is searched through its child list; a single match is followed
                            // directly, and two or more are pushed onto a stack drawn from by
                            // sw.j.
                            if ((found.f & 0x400) != 0 && found instanceof wb0) {
                                yh1 child = ((wb0) found).s;
                                int matches = 0;
                                for (; child != null; child = child.i) {
                                    if ((child.f & 0x400) != 0) {
                                        if (++matches == 1) {
                                            found = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new qk1(new yh1[16]);
                                            }
                                            if (found != null) {
                                                stack.b(found);
                                                found = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            found = sw.j(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                no1 nodes = layoutNode.H;
                if (nodes != null) {
                    current = nodes.e;
                    continue;
                }
            }
            current = null;
        }
        uq0 ancestor = (uq0) found;
        if (ancestor == null || !q21.k(ancestor.P0(), node.P0())) {
            n71 state = node.P0();
            if (state != null) {
                int layoutDirection;
                // Directions 1 and 2 are swapped, 3 through 6 pass through unchanged, and any
                // other value is reported and yields null.
                switch (direction) {
                    case 1:
                        layoutDirection = 2;
                        break;
                    case 2:
                        layoutDirection = 1;
                        break;
                    case 3:
                        layoutDirection = 3;
                        break;
                    case 4:
                        layoutDirection = 4;
                        break;
                    case 5:
                        layoutDirection = 5;
                        break;
                    case 6:
                        layoutDirection = 6;
                        break;
                    default:
                        l1.h("Unsupported direction for beyond bounds layout");
                        return null;
                }
                // Growth needs a positive a() count, r.c() true and state.q set; otherwise block
                // runs once with n71.u.
                if (state.r.a() > 0 && state.r.c() && state.q) {
                    boolean forward = state.M0(layoutDirection);
                    o71 info = state.r;
                    int start;
                    if (forward) {
                        start = info.b();
                    } else {
                        start = info.e();
                    }
                    n32 intervalRef = new n32();
                    xn intervals = state.s;
                    j71 interval = new j71(start, start);
                    intervals.a.b(interval);
                    intervalRef.d = interval;
                    // The step limit is twice r.d(), capped at a(). Example: d() = 4 and a() = 5
                    // gives at most 5 steps.
                    int maxSteps = state.r.d() * 2;
                    int itemCount = state.r.a();
                    if (maxSteps > itemCount) {
                        maxSteps = itemCount;
                    }
                    Object result = null;
                    int steps = 0;
                    // Each step adds the widened interval before removing the old one, so one
                    // stays registered throughout. Example: forward from start 10 goes [10,10],
                    // [10,11], [10,12].
                    while (result == null && state.L0((j71) intervalRef.d, layoutDirection) && steps < maxSteps) {
                        j71 last = (j71) intervalRef.d;
                        int first = last.a;
                        int end = last.b;
                        if (state.M0(layoutDirection)) {
                            end++;
                        } else {
                            first--;
                        }
                        xn intervals2 = state.s;
                        j71 next = new j71(first, end);
                        intervals2.a.b(next);
                        xn intervals3 = state.s;
                        j71 previous = (j71) intervalRef.d;
                        intervals3.a.k(previous);
                        intervalRef.d = next;
                        steps++;
                        // k() is called on the state's layout node after each change so block sees
                        // the new interval.
                        sw.c0(state).k();
                        result = block.k(new m71(state, intervalRef, layoutDirection));
                    }
                    // The final interval is removed and k() runs again whether or not a result was
                    // found.
                    xn intervals4 = state.s;
                    j71 finalInterval = (j71) intervalRef.d;
                    intervals4.a.k(finalInterval);
                    sw.c0(state).k();
                    return result;
                }
                return block.k(n71.u);
            }
        }
        return null;
    }

    public static final zh1 wrapAsModifier(rp2 element) {
        return new bo2(element);
    }

    /**
     * Codes 0 through 4 map to fixed configs; any other value falls back to ARGB_8888, the same as
     * 0.
     */
    public static final Bitmap.Config toBitmapConfig(int i) {
        if (i == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (i == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (i == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (i == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        return i == 4 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    }

    /**
     * All arguments go into one st2 element, chained onto uh1.a rather than onto a caller-supplied
     * modifier.
     */
    public static final zh1 createFocusModifier(boolean enabled, nj1 nj, boolean focusable, w52 role, hu0 onChanged) {
        st2 element = new st2(enabled, nj, focusable, role, onChanged);
        return uh1.a.d(element);
    }

}
