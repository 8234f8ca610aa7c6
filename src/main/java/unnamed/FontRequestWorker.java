/*
 * Fetches a Typeface for a list of ir0 font requests, checking a string-keyed store first.
 * getFontSync gets families from hr0.a and folds their status codes into one result. Only when
 * that result is 0 does it build the Typeface through tw2, store it under cacheKey and wrap it in
 * an nr0; failures return an nr0 holding the code.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestWorker {
    /**
     * Holds Typeface values under the cacheKey string; read with c and written with d.
     */
    public static final ee1 a = new ee1(16);
    public static final ThreadPoolExecutor b;
    public static final Object c;
    public static final of2 d;

    static {
        j42 threadFactory = new j42();
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Core size 0, at most one thread and an unbounded queue, so queued tasks run one at a
        // time. The lone thread ends after 10000 ms idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, unit, queue, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        b = executor;
        c = new Object();
        d = new of2(0);
    }

    /**
     * Joins each request's g with the style, with ';' between entries. Requests with g values A
     * and B and style 1 give A-1;B-1, and an empty list gives an empty string.
     */
    public static String a(int style, List request) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < request.size(); i++) {
            id.append(((ir0) request.get(i)).g);
            id.append("-");
            id.append(style);
            if (i < request.size() - 1) {
                id.append(";");
            }
        }
        return id.toString();
    }

    public static nr0 getFontSync(String cacheKey, Context context, List request, int style) {
        ee1 cache = FontRequestWorker.a;
        rd2.c("getFontSync");
        try {
            Typeface cached = (Typeface) cache.c(cacheKey);
            if (cached != null) {
                return new nr0(cached);
            }
            as0 fontFamily;
            try {
                // A missing package ends the call with code -1, before any status check.
                fontFamily = hr0.a(context, request);
            } catch (PackageManager.NameNotFoundException e) {
                return new nr0(-1);
            }
            List families = fontFamily.b;
            int statusCode = fontFamily.a;
            int resultCode;
            // Folds the lookup into resultCode. Status 0 scans the first family's bs0 array: the
            // first nonzero f decides (negative becomes -3, positive is kept), all zeros give 0,
            // and a null or empty array gives 1. Status 1 gives -2, any other status -3. For f
            // values 0, 3, -1 the result is 3.
            decided: {
                failed: {
                    if (statusCode == 0) {
                        bs0[] fonts = (bs0[]) families.get(0);
                        if (fonts != null && fonts.length != 0) {
                            for (bs0 font : fonts) {
                                resultCode = font.f;
                                if (resultCode != 0) {
                                    if (resultCode < 0) {
                                        break failed;
                                    }
                                    break decided;
                                }
                            }
                            resultCode = 0;
                            break decided;
                        }
                        resultCode = 1;
                        break decided;
                    }
                    if (statusCode == 1) {
                        resultCode = -2;
                        break decided;
                    }
                }
                resultCode = -3;
            }
            if (resultCode != 0) {
                return new nr0(resultCode);
            }
            Typeface typeface;
            // More than one family goes through tw2.a.h inside its own trace section; a single
            // family goes through tw2.a with that family's array.
            if (families.size() > 1) {
                wx1 compatImpl = tw2.a;
                rd2.c("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    typeface = tw2.a.h(context, families, style);
                } finally {
                    Trace.endSection();
                }
            } else {
                typeface = tw2.a(context, (bs0[]) families.get(0), style);
            }
            if (typeface != null) {
                cache.d(cacheKey, typeface);
                return new nr0(typeface);
            }
            return new nr0(-3);
        } finally {
            Trace.endSection();
        }
    }
}
