/*
 * Converts colors to and from hue, chroma and lightness along the CAM16 steps, reading every
 * viewing parameter from r13 fields. a runs a color int through d62.q per channel, two 3×3
 * matrices, per-channel factors and a nonlinear compression. b fills the same six fields straight
 * from lightness, chroma and hue. c retraces a's steps backwards under a given r13 and hands the
 * result to cx.a.
 */
package unnamed;

import android.graphics.Color;

public final class CamColor {
    /**
     * Fields in constructor order: hue in degrees, chroma, lightness, the compressed lightness
     * 1.7·c/(0.007·c+1), then mstar·cos(hue) and mstar·sin(hue).
     */
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;

    public CamColor(float hue, float chroma, float lightness, float ucsLightness, float ucsRedGreen, float ucsBlueYellow) {
        this.a = hue;
        this.b = chroma;
        this.c = lightness;
        this.d = ucsLightness;
        this.e = ucsRedGreen;
        this.f = ucsBlueYellow;
    }

    public static CamColor a(int argb) {
        r13 viewingConditions = r13.k;
        float red = d62.q(Color.red(argb));
        float green = d62.q(Color.green(argb));
        float blue = d62.q(Color.blue(argb));
        // Each matrix row is a dot product: d62.s gives x, y, z, and d62.p turns those into rT,
        // gT, bT.
        float[][] rgbToXyz = d62.s;
        float[] xRow = rgbToXyz[0];
        float x = xRow[0] * red + xRow[1] * green + xRow[2] * blue;
        float[] yRow = rgbToXyz[1];
        float y = yRow[0] * red + yRow[1] * green + yRow[2] * blue;
        float[] zRow = rgbToXyz[2];
        float z = red * zRow[0] + green * zRow[1] + blue * zRow[2];
        float[][] xyzToCone = d62.p;
        float[] rRow = xyzToCone[0];
        float rT = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        float[] gRow = xyzToCone[1];
        float gT = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        float[] bRow = xyzToCone[2];
        float bT = x * bRow[0] + y * bRow[1] + z * bRow[2];
        float[] rgbD = viewingConditions.g;
        float flRoot = viewingConditions.i;
        float c = viewingConditions.d;
        float aw = viewingConditions.a;
        float rD = rgbD[0] * rT;
        float gD = rgbD[1] * gT;
        float bD = rgbD[2] * bT;
        float fl = viewingConditions.h;
        // Compression uses the magnitude and restores the sign: f = (|v|·h/100)^0.42, then
        // signum·400·f/(f+27.13). The result tends toward ±400; f = 27.13 gives exactly ±200.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double bADouble = bA;
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0F;
        float yellowBlue = (float) (rA + gA - bADouble * 2.0) / 9.0F;
        float gAScaled = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gAScaled)) / 20.0F;
        float p2 = (rA * 40.0F + gAScaled + bA) / 20.0F;
        // atan2 gives −180 to 180 degrees, so a negative angle gets 360 added; −90 becomes 270.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // Lightness = 100·(p2·b/a)^(j·d); c inverts this power.
        float lightness = (float) Math.pow(p2 * viewingConditions.b / aw, viewingConditions.j * c) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        float awPlus4 = aw + 4.0F;
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.e * viewingConditions.c * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.f), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        Math.sqrt(alpha * c / awPlus4);
        // mstar = ln(1 + 0.0228·i·chroma)·43.85965; chroma 0 gives ln 1 = 0, so astar and bstar
        // are both 0.
        float mstar = (float) Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansDouble = hueRadians;
        float astar = mstar * (float) Math.cos(hueRadiansDouble);
        float bstar = mstar * (float) Math.sin(hueRadiansDouble);
        // In the fourth value, lightness 0 stays 0, 100 gives 170/1.7 = 100, and 50 rises to about
        // 62.96.
        return new CamColor(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    /**
     * No matrix or compression work is done here: only mstar, its hue components and the
     * compressed lightness are derived, with r13.k.i scaling chroma. The arguments reach the
     * constructor reordered as hue, chroma, lightness.
     */
    public static CamColor b(float lightness, float chroma, float hue) {
        r13 viewingConditions = r13.k;
        float c = viewingConditions.d;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float awPlus4 = viewingConditions.a + 4.0F;
        float colorfulness = viewingConditions.i * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * viewingConditions.d / awPlus4);
        float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new CamColor(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    public final int c(r13 viewingConditions) {
        float chroma = this.b;
        float lightness = this.c;
        double lightnessDouble;
        float alpha;
        // Zero chroma or zero lightness forces alpha to 0, which avoids division by sqrt(0). t and
        // gamma are then 0, and rA, gA and bA all equal p2·460/1403.
        if (chroma != 0.0 && (lightnessDouble = lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightnessDouble / 100.0);
        } else {
            alpha = 0.0F;
        }
        double alphaDouble = alpha;
        float n = viewingConditions.f;
        float fl = viewingConditions.h;
        // Inverts a's alpha = k·t^0.9 by raising alpha/k to 1/0.9, with k = (1.64 − 0.29^f)^0.73.
        float t = (float) Math.pow(alphaDouble / Math.pow(1.64 - Math.pow(0.29, n), 0.73), 1.1111111111111112);
        double hueRadians = this.a * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverts a's lightness power; lightness 100 gives ac = a, so p2 = a/b.
        float ac = viewingConditions.a * (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.d / viewingConditions.j);
        float p1 = eHue * 3846.1538F * viewingConditions.e * viewingConditions.c;
        float p2 = ac / viewingConditions.b;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * yellowBlue + (451.0F * redGreen + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float bA = (p2Scaled - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;
        // Above |rA| = 400 the denominator turns negative, and max with 0 keeps pow from getting a
        // negative base and returning NaN. Exponent 1/0.42 and factor 100/h undo a's compression.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rASign = Math.signum(rA);
        float flScale = 100.0F / fl;
        float rC = rASign * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = viewingConditions.g;
        // Dividing by r13.g undoes the per-channel factors that a applies.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] coneToXyz = d62.q;
        float[] xRow = coneToXyz[0];
        float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        float[] yRow = coneToXyz[1];
        float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        float[] zRow = coneToXyz[2];
        return cx.a(x, y, rF * zRow[0] + gF * zRow[1] + bF * zRow[2]);
    }
}
